/*
 * Dagger member injector for the worker-list activity: it holds a provider for the presenter and,
 * when asked to inject an activity, passes that provider to the base activity's injector, which
 * sets mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJAllWorkerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJAllWorkerActivity_MembersInjector implements MembersInjector<ZJAllWorkerActivity> {
  private final Provider<ZJAllWorkerPresenter> mPresenterProvider;

  public ZJAllWorkerActivity_MembersInjector(Provider<ZJAllWorkerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJAllWorkerActivity> create(
      Provider<ZJAllWorkerPresenter> mPresenterProvider) {
    return new ZJAllWorkerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJAllWorkerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
