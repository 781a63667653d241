/*
 * Sets the activity's presenter. injectMembers rejects a null activity, then gives the activity
 * and the presenter provider to BaseActivity_MembersInjector.injectMPresenter, which assigns
 * mPresenter. The constructor and create only store the provider.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJBrandTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJBrandTypeActivity_MembersInjector
    implements MembersInjector<ZJBrandTypeActivity> {
  private final Provider<ZJBrandTypePresenter> mPresenterProvider;

  public ZJBrandTypeActivity_MembersInjector(
      Provider<ZJBrandTypePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJBrandTypeActivity> create(
      Provider<ZJBrandTypePresenter> mPresenterProvider) {
    return new ZJBrandTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJBrandTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
