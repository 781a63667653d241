/*
 * Supplies the ZJPlantPaymentDetailContract view handed to the constructor and binds that
 * contract's Model to ZJPlantPaymentDetailModel, each kept as one instance per activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJPlantPaymentDetailContract;
import com.welnonia.mvp.model.ZJPlantPaymentDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJPlantPaymentDetailModule {
    private ZJPlantPaymentDetailContract.View view;

    public ZJPlantPaymentDetailModule(ZJPlantPaymentDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJPlantPaymentDetailContract.View provideZJPlantPaymentDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJPlantPaymentDetailContract.Model provideZJPlantPaymentDetailModel(ZJPlantPaymentDetailModel model) {
        return model;
    }
}
