/*
 * Dagger bindings for ZJMinePlant, returning the stored View and ZJMinePlantModel as the Model
 * contract.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJMinePlantContract;
import com.welnonia.mvp.model.ZJMinePlantModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJMinePlantModule {
    private ZJMinePlantContract.View view;

    public ZJMinePlantModule(ZJMinePlantContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJMinePlantContract.View provideZJMinePlantView() {
        return this.view;
    }

    /**
     * Dagger supplies the model; ActivityScope makes this one instance per component.
     */
    @ActivityScope
    @Provides
    ZJMinePlantContract.Model provideZJMinePlantModel(ZJMinePlantModel model) {
        return model;
    }
}
