/*
 * Provides the ZJTabHomeContract view handed in at construction and binds the contract's Model to
 * ZJTabHomeModel, both cached once per activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabHomeContract;
import com.welnonia.mvp.model.ZJTabHomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabHomeModule {
    private ZJTabHomeContract.View view;

    public ZJTabHomeModule(ZJTabHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabHomeContract.View provideZJTabHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabHomeContract.Model provideZJTabHomeModel(ZJTabHomeModel model) {
        return model;
    }
}
