/*
 * Sets the presenter field of ZJConstructionDetail2Fragment from a Provider and delegates the
 * write to BaseFragment_MembersInjector.injectMPresenter, the same pattern the other fragment
 * injectors use.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJConstructionDetail2Presenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJConstructionDetail2Fragment_MembersInjector implements MembersInjector<ZJConstructionDetail2Fragment> {
  private final Provider<ZJConstructionDetail2Presenter> mPresenterProvider;

  public ZJConstructionDetail2Fragment_MembersInjector(Provider<ZJConstructionDetail2Presenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJConstructionDetail2Fragment> create(Provider<ZJConstructionDetail2Presenter> mPresenterProvider) {
      return new ZJConstructionDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJConstructionDetail2Fragment instance) {
    // Rejects a null fragment with an explicit exception before injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
