/*
 * Exposes the ZJTabMineContract view set at construction and binds the contract's Model to
 * ZJTabMineModel, both providers scoped to one instance per activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabMineContract;
import com.welnonia.mvp.model.ZJTabMineModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabMineModule {
    private ZJTabMineContract.View view;

    public ZJTabMineModule(ZJTabMineContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabMineContract.View provideZJTabMineView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabMineContract.Model provideZJTabMineModel(ZJTabMineModel model) {
        return model;
    }
}
