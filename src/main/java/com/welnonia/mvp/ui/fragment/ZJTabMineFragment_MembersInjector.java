/*
 * Dagger members injector for ZJTabMineFragment. create stores the presenter provider, and each
 * injectMembers call passes the fragment and that provider to the base-fragment injector, which
 * fills the inherited presenter field.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabMinePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabMineFragment_MembersInjector implements MembersInjector<ZJTabMineFragment> {
  private final Provider<ZJTabMinePresenter> mPresenterProvider;

  public ZJTabMineFragment_MembersInjector(Provider<ZJTabMinePresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled, so in a normal build a null provider is
    // stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabMineFragment> create(
      Provider<ZJTabMinePresenter> mPresenterProvider) {
    return new ZJTabMineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabMineFragment instance) {
    // A null fragment fails at once with a clear NullPointerException, before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
