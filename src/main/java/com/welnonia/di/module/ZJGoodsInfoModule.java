/*
 * Module wiring the ZJGoodsInfo contract, returning its stored View and exposing ZJGoodsInfoModel
 * as the Model.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJGoodsInfoContract;
import com.welnonia.mvp.model.ZJGoodsInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJGoodsInfoModule {
    private ZJGoodsInfoContract.View view;

    public ZJGoodsInfoModule(ZJGoodsInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJGoodsInfoContract.View provideZJGoodsInfoView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model; this provider only narrows it to the contract type.
     */
    @ActivityScope
    @Provides
    ZJGoodsInfoContract.Model provideZJGoodsInfoModel(ZJGoodsInfoModel model) {
        return model;
    }
}
