/*
 * Injects the presenter into ZJReplaceOrderFragment: create wraps a presenter Provider, and
 * injectMembers rejects a null fragment with NullPointerException, then passes the fragment and
 * provider to the base fragment injector, which sets mPresenter.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJReplaceOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJReplaceOrderFragment_MembersInjector implements MembersInjector<ZJReplaceOrderFragment> {
  private final Provider<ZJReplaceOrderPresenter> mPresenterProvider;

  public ZJReplaceOrderFragment_MembersInjector(
      Provider<ZJReplaceOrderPresenter> mPresenterProvider) {
    // Checks only when Java assertions are enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJReplaceOrderFragment> create(
      Provider<ZJReplaceOrderPresenter> mPresenterProvider) {
    return new ZJReplaceOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJReplaceOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
