/*
 * Dagger members injector for ZJGoodsSearchResultFragment. It holds a presenter Provider, and in
 * injectMembers it passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter, which injects the base class's presenter member.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJGoodsSearchResultPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJGoodsSearchResultFragment_MembersInjector
    implements MembersInjector<ZJGoodsSearchResultFragment> {
  private final Provider<ZJGoodsSearchResultPresenter> mPresenterProvider;

  public ZJGoodsSearchResultFragment_MembersInjector(
      Provider<ZJGoodsSearchResultPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJGoodsSearchResultFragment> create(
      Provider<ZJGoodsSearchResultPresenter> mPresenterProvider) {
    return new ZJGoodsSearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJGoodsSearchResultFragment instance) {
    // A null target fails at once with an explicit NullPointerException instead of failing inside
    // the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
