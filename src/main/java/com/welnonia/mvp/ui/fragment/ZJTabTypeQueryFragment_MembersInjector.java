/*
 * Gives a ZJTabTypeQueryFragment its presenter. create wraps a presenter Provider, and
 * injectMembers throws NullPointerException for a null fragment. Otherwise it passes the fragment
 * and provider to the presenter injection that BaseFragment shares, which setupFragmentComponent
 * triggers through its component.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabTypeQueryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabTypeQueryFragment_MembersInjector implements MembersInjector<ZJTabTypeQueryFragment> {
  private final Provider<ZJTabTypeQueryPresenter> mPresenterProvider;

  public ZJTabTypeQueryFragment_MembersInjector(
      Provider<ZJTabTypeQueryPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabTypeQueryFragment> create(
      Provider<ZJTabTypeQueryPresenter> mPresenterProvider) {
    return new ZJTabTypeQueryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabTypeQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Forwards the provider, not a presenter instance, to the shared base injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
