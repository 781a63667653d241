/*
 * Dagger module of the ZJLogin screen: its View is stored here, its Model is ZJLoginModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJLoginContract;
import com.welnonia.mvp.model.ZJLoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJLoginModule {
    private ZJLoginContract.View view;

    public ZJLoginModule(ZJLoginContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope: one View binding shared across the component's injections.
     */
    @ActivityScope
    @Provides
    ZJLoginContract.View provideZJLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJLoginContract.Model provideZJLoginModel(ZJLoginModel model) {
        return model;
    }
}
