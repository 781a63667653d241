/*
 * Dagger members injector for ZJOtherOrderFragment. It holds the presenter provider it was built
 * with and, in injectMembers, passes it to the shared base-fragment injector, which sets the
 * fragment's presenter. Call injectMembers once the fragment exists, as setupFragmentComponent
 * does through the built component.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJOtherOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJOtherOrderFragment_MembersInjector implements MembersInjector<ZJOtherOrderFragment> {
  private final Provider<ZJOtherOrderPresenter> mPresenterProvider;

  public ZJOtherOrderFragment_MembersInjector(Provider<ZJOtherOrderPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJOtherOrderFragment> create(Provider<ZJOtherOrderPresenter> mPresenterProvider) {
      return new ZJOtherOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJOtherOrderFragment instance) {
    // A null fragment is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
