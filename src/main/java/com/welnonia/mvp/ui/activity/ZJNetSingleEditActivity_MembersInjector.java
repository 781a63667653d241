/*
 * Dagger members injector that supplies ZJNetSingleEditActivity with its presenter. create and the
 * constructor keep the given Provider, and injectMembers passes it to
 * BaseActivity_MembersInjector, which sets mPresenter. A null activity causes a
 * NullPointerException. The constructor checks the provider only through an assert, so that check
 * applies only when assertions are enabled.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJNetSingleEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJNetSingleEditActivity_MembersInjector implements MembersInjector<ZJNetSingleEditActivity> {
  private final Provider<ZJNetSingleEditPresenter> mPresenterProvider;

  public ZJNetSingleEditActivity_MembersInjector(
      Provider<ZJNetSingleEditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJNetSingleEditActivity> create(
      Provider<ZJNetSingleEditPresenter> mPresenterProvider) {
    return new ZJNetSingleEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJNetSingleEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
