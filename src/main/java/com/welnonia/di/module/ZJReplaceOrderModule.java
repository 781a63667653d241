/*
 * Holds the ZJReplaceOrderContract view from the constructor and offers it, while binding the
 * contract's Model to ZJReplaceOrderModel, each cached once per activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJReplaceOrderContract;
import com.welnonia.mvp.model.ZJReplaceOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJReplaceOrderModule {
    private ZJReplaceOrderContract.View view;

    public ZJReplaceOrderModule(ZJReplaceOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJReplaceOrderContract.View provideZJReplaceOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJReplaceOrderContract.Model provideZJReplaceOrderModel(ZJReplaceOrderModel model) {
        return model;
    }
}
