/*
 * Gives Dagger the ZJGoodsResult View from the constructor and ZJGoodsResultModel for the Model
 * interface.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJGoodsResultContract;
import com.welnonia.mvp.model.ZJGoodsResultModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJGoodsResultModule {
    private ZJGoodsResultContract.View view;

    public ZJGoodsResultModule(ZJGoodsResultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJGoodsResultContract.View provideZJGoodsResultView() {
        return this.view;
    }

    /**
     * One model per activity scope; the contract type hides the concrete class from its users.
     */
    @ActivityScope
    @Provides
    ZJGoodsResultContract.Model provideZJGoodsResultModel(ZJGoodsResultModel model) {
        return model;
    }
}
