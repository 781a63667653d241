/*
 * Puts the presenter into a ZJLoginActivity from a held Provider, by handing the Provider to the
 * BaseActivity injector helper.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJLoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJLoginActivity_MembersInjector
    implements MembersInjector<ZJLoginActivity> {
  private final Provider<ZJLoginPresenter> mPresenterProvider;


  public ZJLoginActivity_MembersInjector(
      Provider<ZJLoginPresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJLoginActivity> create(
      Provider<ZJLoginPresenter> mPresenterProvider) {
    return new ZJLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJLoginActivity instance) {
    // A null target fails fast with an explicit message instead of inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
