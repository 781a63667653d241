/*
 * Gives a ZJTabTypeAllGoodsFragment its presenter. create wraps a presenter Provider in this
 * injector. injectMembers rejects a null fragment, then hands the fragment and the provider to the
 * presenter injection shared with BaseFragment.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabTypeAllGoodsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabTypeAllGoodsFragment_MembersInjector implements MembersInjector<ZJTabTypeAllGoodsFragment> {
  private final Provider<ZJTabTypeAllGoodsPresenter> mPresenterProvider;

  public ZJTabTypeAllGoodsFragment_MembersInjector(
      Provider<ZJTabTypeAllGoodsPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled, so a null provider can otherwise
    // get through to injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabTypeAllGoodsFragment> create(
      Provider<ZJTabTypeAllGoodsPresenter> mPresenterProvider) {
    return new ZJTabTypeAllGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabTypeAllGoodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
