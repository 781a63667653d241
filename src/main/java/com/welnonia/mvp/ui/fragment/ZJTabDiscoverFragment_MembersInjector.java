/*
 * Injects the presenter into ZJTabDiscoverFragment: create wraps a presenter Provider, and
 * injectMembers rejects a null fragment with NullPointerException, then passes the fragment and
 * provider to the base fragment injector, which sets mPresenter.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabDiscoverPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabDiscoverFragment_MembersInjector implements MembersInjector<ZJTabDiscoverFragment> {
  private final Provider<ZJTabDiscoverPresenter> mPresenterProvider;

  public ZJTabDiscoverFragment_MembersInjector(
      Provider<ZJTabDiscoverPresenter> mPresenterProvider) {
    // Checks only when Java assertions are enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabDiscoverFragment> create(
      Provider<ZJTabDiscoverPresenter> mPresenterProvider) {
    return new ZJTabDiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabDiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
