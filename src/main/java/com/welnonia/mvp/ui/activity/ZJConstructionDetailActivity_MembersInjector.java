/*
 * Dagger members injector for the activity. It holds a presenter Provider, and injectMembers
 * passes the activity and that provider to BaseActivity_MembersInjector.injectMPresenter. create
 * is the factory for it, and a null activity throws NullPointerException instead of being
 * injected.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJConstructionDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJConstructionDetailActivity_MembersInjector implements MembersInjector<ZJConstructionDetailActivity> {
  private final Provider<ZJConstructionDetailPresenter> mPresenterProvider;

  public ZJConstructionDetailActivity_MembersInjector(
      Provider<ZJConstructionDetailPresenter> mPresenterProvider) {
    // The assert checks the provider only when JVM assertions are enabled; otherwise the value is
    // stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJConstructionDetailActivity> create(
      Provider<ZJConstructionDetailPresenter> mPresenterProvider) {
    return new ZJConstructionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJConstructionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
