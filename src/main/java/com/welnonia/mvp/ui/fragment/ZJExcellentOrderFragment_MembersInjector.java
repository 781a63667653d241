/*
 * Sets a fragment's presenter from a Provider by handing both to
 * BaseFragment_MembersInjector.injectMPresenter. create is a factory for the same injector.
 * injectMembers throws NullPointerException for a null fragment, and the constructor asserts a
 * non-null provider, a check that runs only when assertions are enabled.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJExcellentOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJExcellentOrderFragment_MembersInjector implements MembersInjector<ZJExcellentOrderFragment> {
  private final Provider<ZJExcellentOrderPresenter> mPresenterProvider;

  public ZJExcellentOrderFragment_MembersInjector(
      Provider<ZJExcellentOrderPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJExcellentOrderFragment> create(
      Provider<ZJExcellentOrderPresenter> mPresenterProvider) {
    return new ZJExcellentOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJExcellentOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
