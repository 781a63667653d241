/*
 * Fills ZJWorkerReserveActivity's presenter from a Provider, leaving the setting of mPresenter to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJWorkerReservePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJWorkerReserveActivity_MembersInjector implements MembersInjector<ZJWorkerReserveActivity> {
  private final Provider<ZJWorkerReservePresenter> mPresenterProvider;

  public ZJWorkerReserveActivity_MembersInjector(Provider<ZJWorkerReservePresenter> mPresenterProvider) {
    // This assert runs only when assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJWorkerReserveActivity> create(Provider<ZJWorkerReservePresenter> mPresenterProvider) {
    return new ZJWorkerReserveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJWorkerReserveActivity instance) {
    // A null activity fails at once with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
