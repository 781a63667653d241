/*
 * Gives Dagger the ZJNearbyPlant View handed to the constructor and ZJNearbyPlantModel behind the
 * Model contract, apart from ZJMinePlant's bindings.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJNearbyPlantContract;
import com.welnonia.mvp.model.ZJNearbyPlantModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJNearbyPlantModule {
    private ZJNearbyPlantContract.View view;

    public ZJNearbyPlantModule(ZJNearbyPlantContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so every View request in one component gets this same reference.
     */
    @ActivityScope
    @Provides
    ZJNearbyPlantContract.View provideZJNearbyPlantView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJNearbyPlantContract.Model provideZJNearbyPlantModel(ZJNearbyPlantModel model) {
        return model;
    }
}
