/*
 * Injects the presenter into ZJCancleOrderActivity. It keeps a presenter provider and, for each
 * activity instance, passes it to the base activity's injector, which sets mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJCancleOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJCancleOrderActivity_MembersInjector implements MembersInjector<ZJCancleOrderActivity> {
    private final Provider<ZJCancleOrderPresenter> mPresenterProvider;

    public ZJCancleOrderActivity_MembersInjector(Provider<ZJCancleOrderPresenter> mPresenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // accepted here.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ZJCancleOrderActivity> create(Provider<ZJCancleOrderPresenter> mPresenterProvider) {
        return new ZJCancleOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ZJCancleOrderActivity instance) {
        // Fails fast with a clear message instead of failing later inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
