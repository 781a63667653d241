/*
 * Lets an order screen activity receive its presenter: create wraps a presenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter. The injector keeps only the provider, so one
 * instance can inject any number of activities.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJMineOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ZJMineOrderActivity_MembersInjector
    implements MembersInjector<ZJMineOrderActivity> {
  private final Provider<ZJMineOrderPresenter> mPresenterProvider;

  public ZJMineOrderActivity_MembersInjector(Provider<ZJMineOrderPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJMineOrderActivity> create(
      Provider<ZJMineOrderPresenter> mPresenterProvider) {
    return new ZJMineOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJMineOrderActivity instance) {
    // A null target fails with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
