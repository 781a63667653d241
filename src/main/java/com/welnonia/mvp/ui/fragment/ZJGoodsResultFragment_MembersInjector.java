/*
 * Sets the presenter on a ZJGoodsResultFragment from a held provider; create builds the injector
 * from that provider, and injectMembers applies it.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJGoodsResultPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJGoodsResultFragment_MembersInjector implements MembersInjector<ZJGoodsResultFragment> {
  private final Provider<ZJGoodsResultPresenter> mPresenterProvider;

  public ZJGoodsResultFragment_MembersInjector(
      Provider<ZJGoodsResultPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is not
    // rejected here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJGoodsResultFragment> create(
      Provider<ZJGoodsResultPresenter> mPresenterProvider) {
    return new ZJGoodsResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJGoodsResultFragment instance) {
    // A null fragment is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is set from the provider through BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
