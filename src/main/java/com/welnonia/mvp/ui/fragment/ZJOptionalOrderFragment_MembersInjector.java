/*
 * Dagger members injector for ZJOptionalOrderFragment. It keeps the presenter provider it was
 * built with and passes it to the shared base-fragment injector, which sets the fragment's
 * presenter. Build it with create or the constructor, then call injectMembers once the fragment
 * exists.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJOptionalOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJOptionalOrderFragment_MembersInjector implements MembersInjector<ZJOptionalOrderFragment> {
  private final Provider<ZJOptionalOrderPresenter> mPresenterProvider;
  
  public ZJOptionalOrderFragment_MembersInjector(Provider<ZJOptionalOrderPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ZJOptionalOrderFragment> create(Provider<ZJOptionalOrderPresenter> mPresenterProvider) {  
    return new ZJOptionalOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJOptionalOrderFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
