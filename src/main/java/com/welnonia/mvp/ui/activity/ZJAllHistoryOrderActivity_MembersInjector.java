/*
 * Dagger members injector that gives ZJAllHistoryOrderActivity its presenter. It holds a provider
 * given at construction. injectMembers rejects a null activity and hands the provider to
 * BaseActivity's injector, which sets mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJAllHistoryOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJAllHistoryOrderActivity_MembersInjector implements MembersInjector<ZJAllHistoryOrderActivity> {
  private final Provider<ZJAllHistoryOrderPresenter> mPresenterProvider;

  public ZJAllHistoryOrderActivity_MembersInjector(
      Provider<ZJAllHistoryOrderPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled, so a null provider can otherwise get
    // through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJAllHistoryOrderActivity> create(
      Provider<ZJAllHistoryOrderPresenter> mPresenterProvider) {
    return new ZJAllHistoryOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJAllHistoryOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseActivity, so its injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
