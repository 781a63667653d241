/*
 * Puts the presenter into a ZJGoodsSearchActivity by handing its provider to
 * BaseActivity_MembersInjector.injectMPresenter. A null activity throws NullPointerException. The
 * constructor's null check on the provider runs only when assertions are enabled.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJGoodsSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJGoodsSearchActivity_MembersInjector implements MembersInjector<ZJGoodsSearchActivity> {
  private final Provider<ZJGoodsSearchPresenter> mPresenterProvider;

  public ZJGoodsSearchActivity_MembersInjector(Provider<ZJGoodsSearchPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJGoodsSearchActivity> create(Provider<ZJGoodsSearchPresenter> mPresenterProvider) {
    return new ZJGoodsSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJGoodsSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
