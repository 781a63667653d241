/*
 * Supplies the ZJTabPlantContract view given at construction and binds that contract's Model to
 * ZJTabPlantModel, with each cached once inside an activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabPlantContract;
import com.welnonia.mvp.model.ZJTabPlantModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabPlantModule {
    private ZJTabPlantContract.View view;

    public ZJTabPlantModule(ZJTabPlantContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabPlantContract.View provideZJTabPlantView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabPlantContract.Model provideZJTabPlantModel(ZJTabPlantModel model) {
        return model;
    }
}
