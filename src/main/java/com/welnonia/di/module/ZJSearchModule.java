/*
 * Exposes the ZJSearchContract view passed at construction and binds the contract's Model to
 * ZJSearchModel, with one shared instance each inside an activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJSearchContract;
import com.welnonia.mvp.model.ZJSearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJSearchModule {
    private ZJSearchContract.View view;

    public ZJSearchModule(ZJSearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJSearchContract.View provideZJSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJSearchContract.Model provideZJSearchModel(ZJSearchModel model) {
        return model;
    }
}
