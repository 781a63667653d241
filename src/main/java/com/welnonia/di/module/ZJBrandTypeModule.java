/*
 * Wires the ZJBrandType contract for Dagger: the screen passes itself in as View, and the Model
 * interface resolves to ZJBrandTypeModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJBrandTypeContract;
import com.welnonia.mvp.model.ZJBrandTypeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJBrandTypeModule {
    private ZJBrandTypeContract.View view;

    public ZJBrandTypeModule(ZJBrandTypeContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so the activity's component reuses this one view reference.
     */
    @ActivityScope
    @Provides
    ZJBrandTypeContract.View provideZJBrandTypeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJBrandTypeContract.Model provideZJBrandTypeModel(ZJBrandTypeModel model) {
        return model;
    }
}
