/*
 * Dagger members injector for ZJTabQualityLifeFragment. The static create factory stores the
 * presenter provider, and injectMembers passes the fragment and that provider to the base-fragment
 * injector, which assigns the inherited presenter field.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabQualityLifePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabQualityLifeFragment_MembersInjector implements MembersInjector<ZJTabQualityLifeFragment> {
  private final Provider<ZJTabQualityLifePresenter> mPresenterProvider;

  public ZJTabQualityLifeFragment_MembersInjector(
      Provider<ZJTabQualityLifePresenter> mPresenterProvider) {
    // The null check is active only when assertions are enabled at run time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabQualityLifeFragment> create(
      Provider<ZJTabQualityLifePresenter> mPresenterProvider) {
    return new ZJTabQualityLifeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabQualityLifeFragment instance) {
    // A null fragment is rejected with a NullPointerException before the presenter is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
