/*
 * For ZJExcellentOrder, the View is whatever the module was constructed with and the Model is the
 * injected ZJExcellentOrderModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJExcellentOrderContract;
import com.welnonia.mvp.model.ZJExcellentOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJExcellentOrderModule {
    private ZJExcellentOrderContract.View view;

    public ZJExcellentOrderModule(ZJExcellentOrderContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope caches this result for the life of the component.
     */
    @ActivityScope
    @Provides
    ZJExcellentOrderContract.View provideZJExcellentOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJExcellentOrderContract.Model provideZJExcellentOrderModel(ZJExcellentOrderModel model) {
        return model;
    }
}
