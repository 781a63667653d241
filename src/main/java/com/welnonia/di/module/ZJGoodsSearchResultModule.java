/*
 * Wires ZJGoodsSearchResult on its own, apart from ZJGoodsSearch: it returns the View handed to
 * the constructor and ZJGoodsSearchResultModel as the Model.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJGoodsSearchResultContract;
import com.welnonia.mvp.model.ZJGoodsSearchResultModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJGoodsSearchResultModule {
    private ZJGoodsSearchResultContract.View view;

    public ZJGoodsSearchResultModule(ZJGoodsSearchResultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJGoodsSearchResultContract.View provideZJGoodsSearchResultView() {
        return this.view;
    }

    /**
     * Dagger supplies the model argument; ActivityScope keeps one per component.
     */
    @ActivityScope
    @Provides
    ZJGoodsSearchResultContract.Model provideZJGoodsSearchResultModel(ZJGoodsSearchResultModel model) {
        return model;
    }
}
