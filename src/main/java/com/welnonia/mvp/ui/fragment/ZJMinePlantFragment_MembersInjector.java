/*
 * Dagger members injector for ZJMinePlantFragment. It stores the presenter Provider it was created
 * with, and in injectMembers it lets BaseFragment_MembersInjector.injectMPresenter inject the base
 * class's presenter member from that provider.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJMinePlantPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJMinePlantFragment_MembersInjector implements MembersInjector<ZJMinePlantFragment> {
  private final Provider<ZJMinePlantPresenter> mPresenterProvider;

  public ZJMinePlantFragment_MembersInjector(Provider<ZJMinePlantPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJMinePlantFragment> create(
      Provider<ZJMinePlantPresenter> mPresenterProvider) {
    return new ZJMinePlantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJMinePlantFragment instance) {
    if (instance == null) {
      // Rejects a null fragment with an explicit NullPointerException before delegating.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited presenter member is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
