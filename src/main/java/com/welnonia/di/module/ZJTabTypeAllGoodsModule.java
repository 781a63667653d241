/*
 * Provides the ZJTabTypeAllGoodsContract view handed to the constructor and binds the contract's
 * Model to ZJTabTypeAllGoodsModel, each provider cached so the activity component shares one
 * instance.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabTypeAllGoodsContract;
import com.welnonia.mvp.model.ZJTabTypeAllGoodsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabTypeAllGoodsModule {
    private ZJTabTypeAllGoodsContract.View view;

    public ZJTabTypeAllGoodsModule(ZJTabTypeAllGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabTypeAllGoodsContract.View provideZJTabTypeAllGoodsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabTypeAllGoodsContract.Model provideZJTabTypeAllGoodsModel(ZJTabTypeAllGoodsModel model) {
        return model;
    }
}
