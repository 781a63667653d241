/*
 * Supplies the worker detail activity's presenter through Dagger's MembersInjector contract.
 * create wraps a presenter Provider in a new injector. injectMembers refuses a null activity, then
 * passes the activity and that provider to BaseActivity_MembersInjector.injectMPresenter, which
 * fills the presenter member declared by the base activity.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJWorkerDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJWorkerDetailActivity_MembersInjector
    implements MembersInjector<ZJWorkerDetailActivity> {
  private final Provider<ZJWorkerDetailPresenter> mPresenterProvider;

  public ZJWorkerDetailActivity_MembersInjector(
      Provider<ZJWorkerDetailPresenter> mPresenterProvider) {
    // Java asserts are skipped unless assertions are enabled, so a null provider can be stored
    // here without error.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJWorkerDetailActivity> create(
      Provider<ZJWorkerDetailPresenter> mPresenterProvider) {
    return new ZJWorkerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJWorkerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter the activity's reqZJWorkerDetailBeanMethod later calls comes from this
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
