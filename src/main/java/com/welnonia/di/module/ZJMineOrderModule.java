/*
 * Wires the ZJMineOrder contract: the View comes from construction, the Model from an injected
 * ZJMineOrderModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJMineOrderContract;
import com.welnonia.mvp.model.ZJMineOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJMineOrderModule {
    private ZJMineOrderContract.View view;

    /**
     * Pass a non-null view; Dagger rejects null from this module's providers.
     */
    public ZJMineOrderModule(ZJMineOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJMineOrderContract.View provideZJMineOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJMineOrderContract.Model provideZJMineOrderModel(ZJMineOrderModel model) {
        return model;
    }
}
