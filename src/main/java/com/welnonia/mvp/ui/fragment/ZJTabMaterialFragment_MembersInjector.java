/*
 * Dagger members injector for the material fragment. It stores a provider of the presenter, and on
 * each injectMembers call it passes that provider to the base fragment's injector to fill the
 * presenter field. A null target is rejected.
 */
package com.welnonia.mvp.ui.fragment;

import com.welnonia.mvp.presenter.ZJTabMaterialPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJTabMaterialFragment_MembersInjector
        implements MembersInjector<ZJTabMaterialFragment> {
    private final Provider<ZJTabMaterialPresenter> mPresenterProvider;

    public ZJTabMaterialFragment_MembersInjector(
            Provider<ZJTabMaterialPresenter> mPresenterProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider is accepted.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ZJTabMaterialFragment> create(
            Provider<ZJTabMaterialPresenter> mPresenterProvider) {
        return new ZJTabMaterialFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ZJTabMaterialFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed rather than an instance, so the presenter is obtained
        // inside the base injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
