/*
 * Injects the activity's presenter by passing a stored presenter provider to the base activity's
 * presenter injection whenever injectMembers runs.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJRegistInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJRegistInfoActivity_MembersInjector implements MembersInjector<ZJRegistInfoActivity> {
  /**
   * Supplies the presenter instance at each injection.
   */
  private final Provider<ZJRegistInfoPresenter> mPresenterProvider;

  public ZJRegistInfoActivity_MembersInjector(Provider<ZJRegistInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJRegistInfoActivity> create(
      Provider<ZJRegistInfoPresenter> mPresenterProvider) {
    return new ZJRegistInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJRegistInfoActivity instance) {
    // A null activity fails fast with a NullPointerException instead of being injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
