/*
 * Feeds Dagger the ZJGoodsList View passed in by the screen and the ZJGoodsListModel behind the
 * Model contract.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJGoodsListContract;
import com.welnonia.mvp.model.ZJGoodsListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJGoodsListModule {
    private ZJGoodsListContract.View view;

    /**
     * A null view would make Dagger fail at injection, as its providers reject null.
     */
    public ZJGoodsListModule(ZJGoodsListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJGoodsListContract.View provideZJGoodsListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJGoodsListContract.Model provideZJGoodsListModel(ZJGoodsListModel model) {
        return model;
    }
}
