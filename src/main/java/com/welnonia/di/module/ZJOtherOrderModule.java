/*
 * Offers the ZJOtherOrderContract view given at construction and binds the contract's Model to
 * ZJOtherOrderModel, one shared instance each within an activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJOtherOrderContract;
import com.welnonia.mvp.model.ZJOtherOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJOtherOrderModule {
    private ZJOtherOrderContract.View view;

    public ZJOtherOrderModule(ZJOtherOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJOtherOrderContract.View provideZJOtherOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJOtherOrderContract.Model provideZJOtherOrderModel(ZJOtherOrderModel model) {
        return model;
    }
}
