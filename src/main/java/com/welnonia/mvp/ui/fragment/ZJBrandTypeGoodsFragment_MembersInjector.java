/*
 * Sets the presenter field of ZJBrandTypeGoodsFragment from a Provider, delegating the write to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJBrandTypeGoodsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJBrandTypeGoodsFragment_MembersInjector implements MembersInjector<ZJBrandTypeGoodsFragment> {
  private final Provider<ZJBrandTypeGoodsPresenter> mPresenterProvider;

  public ZJBrandTypeGoodsFragment_MembersInjector(Provider<ZJBrandTypeGoodsPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJBrandTypeGoodsFragment> create(Provider<ZJBrandTypeGoodsPresenter> mPresenterProvider) {
      return new ZJBrandTypeGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJBrandTypeGoodsFragment instance) {
    // Rejects a null fragment with an explicit exception before injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
