/*
 * Supplies the home tab fragment with its presenter: injectMembers rejects a null fragment and
 * hands the presenter provider to the base fragment injector, which sets the mPresenter field.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabHomeFragment_MembersInjector implements MembersInjector<ZJTabHomeFragment> {
  private final Provider<ZJTabHomePresenter> mPresenterProvider;

  /**
   * The provider is stored and read on each injectMembers call.
   */
  public ZJTabHomeFragment_MembersInjector(Provider<ZJTabHomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabHomeFragment> create(
      Provider<ZJTabHomePresenter> mPresenterProvider) {
    return new ZJTabHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabHomeFragment instance) {
    // Fails early with a clear message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
