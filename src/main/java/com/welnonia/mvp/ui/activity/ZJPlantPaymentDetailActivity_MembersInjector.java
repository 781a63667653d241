/*
 * Injects the presenter into ZJPlantPaymentDetailActivity from a Provider. create and the
 * constructor store the provider, and injectMembers passes the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJPlantPaymentDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJPlantPaymentDetailActivity_MembersInjector implements MembersInjector<ZJPlantPaymentDetailActivity> {
  private final Provider<ZJPlantPaymentDetailPresenter> mPresenterProvider;

  public ZJPlantPaymentDetailActivity_MembersInjector(
      Provider<ZJPlantPaymentDetailPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJPlantPaymentDetailActivity> create(
      Provider<ZJPlantPaymentDetailPresenter> mPresenterProvider) {
    return new ZJPlantPaymentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJPlantPaymentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
