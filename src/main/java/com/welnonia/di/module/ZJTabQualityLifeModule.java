/*
 * Keeps the ZJTabQualityLifeContract view from the constructor and provides it, and binds the
 * contract's Model to ZJTabQualityLifeModel, both reused within one activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabQualityLifeContract;
import com.welnonia.mvp.model.ZJTabQualityLifeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabQualityLifeModule {
    private ZJTabQualityLifeContract.View view;

    public ZJTabQualityLifeModule(ZJTabQualityLifeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabQualityLifeContract.View provideZJTabQualityLifeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabQualityLifeContract.Model provideZJTabQualityLifeModel(ZJTabQualityLifeModel model) {
        return model;
    }
}
