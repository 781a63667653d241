/*
 * Supplies the ZJBuyOrderInfo screen's View, given at construction, and binds ZJBuyOrderInfoModel
 * to its Model contract.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJBuyOrderInfoContract;
import com.welnonia.mvp.model.ZJBuyOrderInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJBuyOrderInfoModule {
    private ZJBuyOrderInfoContract.View view;

    public ZJBuyOrderInfoModule(ZJBuyOrderInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJBuyOrderInfoContract.View provideZJBuyOrderInfoView() {
        return this.view;
    }

    /**
     * The model argument comes from Dagger; this method only narrows it to the contract type, one
     * per activity scope.
     */
    @ActivityScope
    @Provides
    ZJBuyOrderInfoContract.Model provideZJBuyOrderInfoModel(ZJBuyOrderInfoModel model) {
        return model;
    }
}
