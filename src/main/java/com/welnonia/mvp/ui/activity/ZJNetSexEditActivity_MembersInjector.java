/*
 * Dagger members injector that gives ZJNetSexEditActivity its presenter. It holds a Provider and
 * delegates to BaseActivity_MembersInjector, which fills mPresenter from that provider. Injecting
 * into a null activity throws NullPointerException. The constructor's null check is an assert, so
 * it runs only when assertions are enabled.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJNetSexEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJNetSexEditActivity_MembersInjector implements MembersInjector<ZJNetSexEditActivity> {
  private final Provider<ZJNetSexEditPresenter> mPresenterProvider;

  public ZJNetSexEditActivity_MembersInjector(Provider<ZJNetSexEditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJNetSexEditActivity> create(
      Provider<ZJNetSexEditPresenter> mPresenterProvider) {
    return new ZJNetSexEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJNetSexEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
