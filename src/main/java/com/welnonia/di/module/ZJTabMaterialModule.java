/*
 * Holds the ZJTabMaterialContract view passed to its constructor and offers it, while binding the
 * contract's Model to ZJTabMaterialModel, each shared within an activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabMaterialContract;
import com.welnonia.mvp.model.ZJTabMaterialModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabMaterialModule {
    private ZJTabMaterialContract.View view;

    public ZJTabMaterialModule(ZJTabMaterialContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabMaterialContract.View provideZJTabMaterialView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabMaterialContract.Model provideZJTabMaterialModel(ZJTabMaterialModel model) {
        return model;
    }
}
