/*
 * Keeps the ZJSplashContract view given to the constructor and provides it, and binds the
 * contract's Model to ZJSplashModel, both activity-scoped and cached per component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJSplashContract;
import com.welnonia.mvp.model.ZJSplashModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJSplashModule {
    private ZJSplashContract.View view;

    public ZJSplashModule(ZJSplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJSplashContract.View provideZJSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJSplashContract.Model provideZJSplashModel(ZJSplashModel model) {
        return model;
    }
}
