/*
 * Puts the presenter into ZJPlantPaymentDetail2Fragment during Dagger injection by passing the
 * fragment and the stored provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJPlantPaymentDetail2Presenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJPlantPaymentDetail2Fragment_MembersInjector implements MembersInjector<ZJPlantPaymentDetail2Fragment> {
  private final Provider<ZJPlantPaymentDetail2Presenter> mPresenterProvider;

  public ZJPlantPaymentDetail2Fragment_MembersInjector(
      Provider<ZJPlantPaymentDetail2Presenter> mPresenterProvider) {
    // The null check is an assert, so it runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJPlantPaymentDetail2Fragment> create(
      Provider<ZJPlantPaymentDetail2Presenter> mPresenterProvider) {
    return new ZJPlantPaymentDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJPlantPaymentDetail2Fragment instance) {
    // A null fragment fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
