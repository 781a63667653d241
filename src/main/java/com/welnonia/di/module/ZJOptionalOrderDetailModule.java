/*
 * Provides the ZJOptionalOrderDetailContract view fixed at construction, and binds the contract's
 * Model to ZJOptionalOrderDetailModel; each provider is activity-scoped, so a component reuses a
 * single instance.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJOptionalOrderDetailContract;
import com.welnonia.mvp.model.ZJOptionalOrderDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJOptionalOrderDetailModule {
    private ZJOptionalOrderDetailContract.View view;

    public ZJOptionalOrderDetailModule(ZJOptionalOrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJOptionalOrderDetailContract.View provideZJOptionalOrderDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJOptionalOrderDetailContract.Model provideZJOptionalOrderDetailModel(ZJOptionalOrderDetailModel model) {
        return model;
    }
}
