/*
 * Provides the ZJMain View set in the constructor and binds ZJMainModel to the Model contract.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJMainContract;
import com.welnonia.mvp.model.ZJMainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJMainModule {
    private ZJMainContract.View view;

    public ZJMainModule(ZJMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJMainContract.View provideZJMainView() {
        return this.view;
    }

    /**
     * Consumers see only ZJMainContract.Model, so the model class can change without touching
     * them.
     */
    @ActivityScope
    @Provides
    ZJMainContract.Model provideZJMainModel(ZJMainModel model) {
        return model;
    }
}
