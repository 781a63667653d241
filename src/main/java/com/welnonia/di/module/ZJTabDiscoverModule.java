/*
 * Supplies the ZJTabDiscoverContract view from construction and binds that contract's Model to
 * ZJTabDiscoverModel, each provider scoped so one instance serves the activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabDiscoverContract;
import com.welnonia.mvp.model.ZJTabDiscoverModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabDiscoverModule {
    private ZJTabDiscoverContract.View view;

    public ZJTabDiscoverModule(ZJTabDiscoverContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabDiscoverContract.View provideZJTabDiscoverView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabDiscoverContract.Model provideZJTabDiscoverModel(ZJTabDiscoverModel model) {
        return model;
    }
}
