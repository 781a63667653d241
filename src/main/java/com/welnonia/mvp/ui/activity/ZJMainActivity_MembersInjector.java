/*
 * Dagger members injector for ZJMainActivity. It keeps the presenter provider given to its
 * constructor or to create, and injectMembers hands that provider and the activity to
 * BaseActivity_MembersInjector, which sets the activity's presenter field. A null activity throws
 * NullPointerException before any injection.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJMainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJMainActivity_MembersInjector implements MembersInjector<ZJMainActivity> {
    private final Provider<ZJMainPresenter> mPresenterProvider;

    public ZJMainActivity_MembersInjector(Provider<ZJMainPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ZJMainActivity> create(Provider<ZJMainPresenter> mPresenterProvider) {
        return new ZJMainActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ZJMainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
