/*
 * Supplies the splash activity's presenter through Dagger's MembersInjector contract. create wraps
 * a presenter Provider in a new injector. injectMembers rejects a null activity, then passes the
 * activity and that provider to BaseActivity_MembersInjector.injectMPresenter, which fills the
 * presenter member declared by the base activity.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJSplashPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJSplashActivity_MembersInjector implements MembersInjector<ZJSplashActivity> {
  private final Provider<ZJSplashPresenter> mPresenterProvider;

  public ZJSplashActivity_MembersInjector(Provider<ZJSplashPresenter> mPresenterProvider) {
    // A Java assert only runs when assertions are enabled, so otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJSplashActivity> create(
      Provider<ZJSplashPresenter> mPresenterProvider) {
    return new ZJSplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJSplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed on, not a presenter already taken from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
