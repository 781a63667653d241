/*
 * Supplies the ZJNetMultiEditContract view that the module is built with, and binds the contract's
 * Model to ZJNetMultiEditModel; both are cached per activity-scoped component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJNetMultiEditContract;
import com.welnonia.mvp.model.ZJNetMultiEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJNetMultiEditModule {
    private ZJNetMultiEditContract.View view;

    public ZJNetMultiEditModule(ZJNetMultiEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJNetMultiEditContract.View provideZJNetMultiEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJNetMultiEditContract.Model provideZJNetMultiEditModel(ZJNetMultiEditModel model) {
        return model;
    }
}
