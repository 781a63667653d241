/*
 * Injects the presenter into a line-remit activity: the injector keeps a Provider and, in
 * injectMembers, passes the activity and the provider to BaseActivity_MembersInjector, which sets
 * mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJLineRemitPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ZJLineRemitActivity_MembersInjector
    implements MembersInjector<ZJLineRemitActivity> {
  private final Provider<ZJLineRemitPresenter> mPresenterProvider;

  public ZJLineRemitActivity_MembersInjector(Provider<ZJLineRemitPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJLineRemitActivity> create(
      Provider<ZJLineRemitPresenter> mPresenterProvider) {
    return new ZJLineRemitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJLineRemitActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
