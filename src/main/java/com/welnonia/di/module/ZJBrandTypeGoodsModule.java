/*
 * Dagger module for the ZJBrandTypeGoods screen: it hands out the View passed to its constructor
 * and binds the Model contract to ZJBrandTypeGoodsModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJBrandTypeGoodsContract;
import com.welnonia.mvp.model.ZJBrandTypeGoodsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJBrandTypeGoodsModule {
    private ZJBrandTypeGoodsContract.View view;

    public ZJBrandTypeGoodsModule(ZJBrandTypeGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJBrandTypeGoodsContract.View provideZJBrandTypeGoodsView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model; ActivityScope keeps one per component.
     */
    @ActivityScope
    @Provides
    ZJBrandTypeGoodsContract.Model provideZJBrandTypeGoodsModel(ZJBrandTypeGoodsModel model) {
        return model;
    }
}
