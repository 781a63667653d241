/*
 * Creates ZJTabTypeAllGoodsPresenter objects on request for dependency injection. It holds a
 * members injector and one Provider for each presenter constructor argument. The get method reads
 * all five providers, constructs the presenter, passes it through member injection and returns it.
 * The static create method only wraps the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabTypeAllGoodsContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabTypeAllGoodsPresenter_Factory implements Factory<ZJTabTypeAllGoodsPresenter> {
	private final MembersInjector<ZJTabTypeAllGoodsPresenter> zJTabTypeAllGoodsPresenterMembersInjector;
	private final Provider<ZJTabTypeAllGoodsContract.Model> modelProvider;
	private final Provider<ZJTabTypeAllGoodsContract.View> rootViewProvider;
	private final Provider<RxErrorHandler> handlerProvider;
	private final Provider<Application> applicationProvider;
	/**
	 * The fields follow the presenter constructor's parameter order: model, view, error handler,
	 * application, app manager.
	 */
	private final Provider<AppManager> appManagerProvider;

	public ZJTabTypeAllGoodsPresenter_Factory(
			MembersInjector<ZJTabTypeAllGoodsPresenter> zJTabTypeAllGoodsPresenterMembersInjector,
			Provider<ZJTabTypeAllGoodsContract.Model> modelProvider,
			Provider<ZJTabTypeAllGoodsContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		// These null checks work only with assertions enabled; without them, a null provider
		// surfaces as an exception on the first get.
		assert zJTabTypeAllGoodsPresenterMembersInjector != null;
		this.zJTabTypeAllGoodsPresenterMembersInjector = zJTabTypeAllGoodsPresenterMembersInjector;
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
	public ZJTabTypeAllGoodsPresenter get() {
		// No caching happens here: each get builds a fresh presenter from fresh provider values.
		return MembersInjectors.injectMembers(
				zJTabTypeAllGoodsPresenterMembersInjector,
				new ZJTabTypeAllGoodsPresenter(
						modelProvider.get(),
						rootViewProvider.get(),
						handlerProvider.get(),
						applicationProvider.get(),
						appManagerProvider.get()));
	}

	/**
	 * Equivalent to calling the constructor directly.
	 */
	public static Factory<ZJTabTypeAllGoodsPresenter> create(
			MembersInjector<ZJTabTypeAllGoodsPresenter> zJTabTypeAllGoodsPresenterMembersInjector,
			Provider<ZJTabTypeAllGoodsContract.Model> modelProvider,
			Provider<ZJTabTypeAllGoodsContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		return new ZJTabTypeAllGoodsPresenter_Factory(
				zJTabTypeAllGoodsPresenterMembersInjector,
				modelProvider,
				rootViewProvider,
				handlerProvider,
				applicationProvider,
				appManagerProvider);
	}
}
