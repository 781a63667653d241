/*
 * Builds ZJTabQualityLifePresenter instances for dependency injection. It keeps one Provider per
 * constructor argument plus a members injector. The get method pulls a value from each provider,
 * calls the presenter constructor, then runs member injection on the result. The create method is
 * a static shortcut for the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabQualityLifeContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabQualityLifePresenter_Factory implements Factory<ZJTabQualityLifePresenter> {
	private final MembersInjector<ZJTabQualityLifePresenter> zJTabQualityLifePresenterMembersInjector;
	private final Provider<ZJTabQualityLifeContract.Model> modelProvider;
	private final Provider<ZJTabQualityLifeContract.View> rootViewProvider;
	private final Provider<RxErrorHandler> handlerProvider;
	private final Provider<Application> applicationProvider;
	/**
	 * The provider fields mirror the presenter's constructor parameters in the same order.
	 */
	private final Provider<AppManager> appManagerProvider;

	public ZJTabQualityLifePresenter_Factory(
			MembersInjector<ZJTabQualityLifePresenter> zJTabQualityLifePresenterMembersInjector,
			Provider<ZJTabQualityLifeContract.Model> modelProvider,
			Provider<ZJTabQualityLifeContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		// These asserts only run when Java assertions are enabled; otherwise a null provider fails
		// later, when get calls it.
		assert zJTabQualityLifePresenterMembersInjector != null;
		this.zJTabQualityLifePresenterMembersInjector = zJTabQualityLifePresenterMembersInjector;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert rootViewProvider != null;
		this.rootViewProvider = rootViewProvider;
		assert handlerProvider != null;
		this.handlerProvider = handlerProvider;
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert appManagerProvider != null;
		this.appManagerProvider = appManagerProvider;
	}

	@Override
	public ZJTabQualityLifePresenter get() {
		// Every call makes a new presenter and asks each provider again. The argument order must
		// match the presenter constructor, so changing that constructor means changing this call.
		return MembersInjectors.injectMembers(
				zJTabQualityLifePresenterMembersInjector,
				new ZJTabQualityLifePresenter(
						modelProvider.get(),
						rootViewProvider.get(),
						handlerProvider.get(),
						applicationProvider.get(),
						appManagerProvider.get()));
	}

	/**
	 * Same as the constructor, including its null asserts.
	 */
	public static Factory<ZJTabQualityLifePresenter> create(
			MembersInjector<ZJTabQualityLifePresenter> zJTabQualityLifePresenterMembersInjector,
			Provider<ZJTabQualityLifeContract.Model> modelProvider,
			Provider<ZJTabQualityLifeContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		return new ZJTabQualityLifePresenter_Factory(
				zJTabQualityLifePresenterMembersInjector,
				modelProvider,
				rootViewProvider,
				handlerProvider,
				applicationProvider,
				appManagerProvider);
	}
}
