/*
 * Dagger members injector for the goods detail activity: it keeps the presenter provider and, in
 * injectMembers, rejects a null instance and then hands the provider to the base activity's
 * injector, which sets mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJGoodsInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJGoodsInfoActivity_MembersInjector
    implements MembersInjector<ZJGoodsInfoActivity> {
  private final Provider<ZJGoodsInfoPresenter> mPresenterProvider;

  public ZJGoodsInfoActivity_MembersInjector(
      Provider<ZJGoodsInfoPresenter> mPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJGoodsInfoActivity> create(
      Provider<ZJGoodsInfoPresenter> mPresenterProvider) {
    return new ZJGoodsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJGoodsInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
