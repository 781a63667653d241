/*
 * Keeps the ZJOptionalOrderContract view passed in and provides it, while binding the contract's
 * Model to ZJOptionalOrderModel, both cached once per activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJOptionalOrderContract;
import com.welnonia.mvp.model.ZJOptionalOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJOptionalOrderModule {
    private ZJOptionalOrderContract.View view;

    public ZJOptionalOrderModule(ZJOptionalOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJOptionalOrderContract.View provideZJOptionalOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJOptionalOrderContract.Model provideZJOptionalOrderModel(ZJOptionalOrderModel model) {
        return model;
    }
}
