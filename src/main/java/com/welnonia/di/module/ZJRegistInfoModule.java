/*
 * Provides the ZJRegistInfoContract view set at construction and binds the contract's Model to
 * ZJRegistInfoModel, both scoped so a component reuses one instance.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJRegistInfoContract;
import com.welnonia.mvp.model.ZJRegistInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJRegistInfoModule {
    private ZJRegistInfoContract.View view;

    public ZJRegistInfoModule(ZJRegistInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJRegistInfoContract.View provideZJRegistInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJRegistInfoContract.Model provideZJRegistInfoModel(ZJRegistInfoModel model) {
        return model;
    }
}
