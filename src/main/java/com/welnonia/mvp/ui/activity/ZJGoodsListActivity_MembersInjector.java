/*
 * Dagger members injector that gives a ZJGoodsListActivity the presenter from its provider, by way
 * of the base activity's injector.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJGoodsListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJGoodsListActivity_MembersInjector implements MembersInjector<ZJGoodsListActivity> {
    private final Provider<ZJGoodsListPresenter> mPresenterProvider;

    public ZJGoodsListActivity_MembersInjector(Provider<ZJGoodsListPresenter> mPresenterProvider) {
        // This check takes effect only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ZJGoodsListActivity> create(Provider<ZJGoodsListPresenter> mPresenterProvider) {
        return new ZJGoodsListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ZJGoodsListActivity instance) {
        // A null activity is rejected with a NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
