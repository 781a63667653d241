/*
 * Holds one ZJNetSingleEditContract view from the constructor and offers it to the graph, along
 * with the contract's Model bound to ZJNetSingleEditModel, both under ActivityScope.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJNetSingleEditContract;
import com.welnonia.mvp.model.ZJNetSingleEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJNetSingleEditModule {
    private ZJNetSingleEditContract.View view;

    public ZJNetSingleEditModule(ZJNetSingleEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJNetSingleEditContract.View provideZJNetSingleEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJNetSingleEditContract.Model provideZJNetSingleEditModel(ZJNetSingleEditModel model) {
        return model;
    }
}
