/*
 * A Dagger members injector that hands the presenter from its Provider to the activity's presenter
 * field. It does this through BaseActivity's injector, because that field is inherited from
 * BaseActivity.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJSearchActivity_MembersInjector implements MembersInjector<ZJSearchActivity> {
  private final Provider<ZJSearchPresenter> mPresenterProvider;

  public ZJSearchActivity_MembersInjector(Provider<ZJSearchPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJSearchActivity> create(
      Provider<ZJSearchPresenter> mPresenterProvider) {
    return new ZJSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJSearchActivity instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Delegates to the base class injector, which writes the presenter into the field declared
      // on BaseActivity.
      BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
