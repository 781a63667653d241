/*
 * Lets the multi-edit address activity receive its presenter: create wraps a presenter provider,
 * and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter. Only the provider is kept, so one injector can
 * serve many activity instances.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJNetMultiEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ZJNetMultiEditActivity_MembersInjector
    implements MembersInjector<ZJNetMultiEditActivity> {
  private final Provider<ZJNetMultiEditPresenter> mPresenterProvider;

  public ZJNetMultiEditActivity_MembersInjector(Provider<ZJNetMultiEditPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJNetMultiEditActivity> create(
      Provider<ZJNetMultiEditPresenter> mPresenterProvider) {
    return new ZJNetMultiEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJNetMultiEditActivity instance) {
    // A null target fails with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
