/*
 * Dagger bindings for the ZJConstructionDetail contract: its View is fixed when the module is
 * built, and its Model comes from ZJConstructionDetailModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJConstructionDetailContract;
import com.welnonia.mvp.model.ZJConstructionDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJConstructionDetailModule {
    private ZJConstructionDetailContract.View view;

    /**
     * Build one module per screen instance; the stored view is what every View injection in that
     * component receives.
     */
    public ZJConstructionDetailModule(ZJConstructionDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJConstructionDetailContract.View provideZJConstructionDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJConstructionDetailContract.Model provideZJConstructionDetailModel(ZJConstructionDetailModel model) {
        return model;
    }
}
