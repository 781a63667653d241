/*
 * Fills the activity's presenter field from a Provider by delegating to the base activity's
 * injector. create wraps the provider, and injectMembers rejects a null activity with a
 * NullPointerException before injecting.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJAllHistoryOrder2Presenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJAllHistoryOrder2Activity_MembersInjector implements MembersInjector<ZJAllHistoryOrder2Activity> {
    private final Provider<ZJAllHistoryOrder2Presenter> mPresenterProvider;

    public ZJAllHistoryOrder2Activity_MembersInjector(Provider<ZJAllHistoryOrder2Presenter> mPresenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ZJAllHistoryOrder2Activity> create(Provider<ZJAllHistoryOrder2Presenter> mPresenterProvider) {
        return new ZJAllHistoryOrder2Activity_MembersInjector(mPresenterProvider);}

    @Override
    public void injectMembers(ZJAllHistoryOrder2Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
