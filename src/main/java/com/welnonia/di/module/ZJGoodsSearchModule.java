/*
 * Dagger module for ZJGoodsSearch: the View is set once in the constructor, the Model contract
 * resolves to ZJGoodsSearchModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJGoodsSearchContract;
import com.welnonia.mvp.model.ZJGoodsSearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJGoodsSearchModule {
    private ZJGoodsSearchContract.View view;

    public ZJGoodsSearchModule(ZJGoodsSearchContract.View view) {
        this.view = view;
    }

    /**
     * Scoped to the activity, so repeated injections of the View get this same reference.
     */
    @ActivityScope
    @Provides
    ZJGoodsSearchContract.View provideZJGoodsSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJGoodsSearchContract.Model provideZJGoodsSearchModel(ZJGoodsSearchModel model) {
        return model;
    }
}
