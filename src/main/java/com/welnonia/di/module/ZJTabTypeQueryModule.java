/*
 * Offers the ZJTabTypeQueryContract view fixed at construction and binds that contract's Model to
 * ZJTabTypeQueryModel, both kept as single instances per activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.welnonia.mvp.model.ZJTabTypeQueryModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJTabTypeQueryModule {
    private ZJTabTypeQueryContract.View view;

    public ZJTabTypeQueryModule(ZJTabTypeQueryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJTabTypeQueryContract.View provideZJTabTypeQueryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJTabTypeQueryContract.Model provideZJTabTypeQueryModel(ZJTabTypeQueryModel model) {
        return model;
    }
}
