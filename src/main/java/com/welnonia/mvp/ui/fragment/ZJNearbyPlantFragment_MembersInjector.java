/*
 * Dagger members injector for ZJNearbyPlantFragment. It keeps a presenter provider and, on
 * injectMembers, passes the fragment and the provider to the BaseFragment injector, which sets
 * mPresenter.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJNearbyPlantPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJNearbyPlantFragment_MembersInjector
    implements MembersInjector<ZJNearbyPlantFragment> {
  private final Provider<ZJNearbyPlantPresenter> mPresenterProvider;

  public ZJNearbyPlantFragment_MembersInjector(
      Provider<ZJNearbyPlantPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled at run time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJNearbyPlantFragment> create(
      Provider<ZJNearbyPlantPresenter> mPresenterProvider) {
    return new ZJNearbyPlantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJNearbyPlantFragment instance) {
    // A null fragment throws before the presenter is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
