/*
 * Injects ZJBuyOrderInfoActivity's presenter: injectMembers passes the held provider to the base
 * activity's mPresenter setter, and rejects a null activity.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJBuyOrderInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJBuyOrderInfoActivity_MembersInjector implements MembersInjector<ZJBuyOrderInfoActivity> {
  private final Provider<ZJBuyOrderInfoPresenter> mPresenterProvider;

  public ZJBuyOrderInfoActivity_MembersInjector(
      Provider<ZJBuyOrderInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJBuyOrderInfoActivity> create(
      Provider<ZJBuyOrderInfoPresenter> mPresenterProvider) {
    return new ZJBuyOrderInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJBuyOrderInfoActivity instance) {
    if (instance == null) {
      // A null target fails fast with a clear message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its injector performs the assignment.
    BaseActivity_MembersInjector.<ZJBuyOrderInfoPresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
