/*
 * Sets the presenter on the order-detail screen by passing its stored provider to the base
 * activity's injector.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJOptionalOrderDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJOptionalOrderDetailActivity_MembersInjector implements MembersInjector<ZJOptionalOrderDetailActivity> {
  private final Provider<ZJOptionalOrderDetailPresenter> mPresenterProvider;

  public ZJOptionalOrderDetailActivity_MembersInjector(
      Provider<ZJOptionalOrderDetailPresenter> mPresenterProvider) {
    // This assert runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJOptionalOrderDetailActivity> create(
      Provider<ZJOptionalOrderDetailPresenter> mPresenterProvider) {
    return new ZJOptionalOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJOptionalOrderDetailActivity instance) {
    // A null target fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's injector assigns the presenter, given this instance and the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
