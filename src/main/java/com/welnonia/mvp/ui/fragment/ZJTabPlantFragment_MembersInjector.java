/*
 * Dagger members injector for ZJTabPlantFragment. create keeps the presenter provider, and
 * injectMembers hands the fragment and the provider to the base-fragment injector, which sets the
 * inherited presenter field.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabPlantPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabPlantFragment_MembersInjector implements MembersInjector<ZJTabPlantFragment> {
  private final Provider<ZJTabPlantPresenter> mPresenterProvider;

  public ZJTabPlantFragment_MembersInjector(Provider<ZJTabPlantPresenter> mPresenterProvider) {
    // This assertion is checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJTabPlantFragment> create(
      Provider<ZJTabPlantPresenter> mPresenterProvider) {
    return new ZJTabPlantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJTabPlantFragment instance) {
    // Rejects a null fragment with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
