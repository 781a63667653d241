/*
 * Binds the ZJHotTopic contract for Dagger, handing out the constructor's View and ZJHotTopicModel
 * as the Model.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJHotTopicContract;
import com.welnonia.mvp.model.ZJHotTopicModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJHotTopicModule {
    private ZJHotTopicContract.View view;

    /**
     * The stored view is returned for every View request in this component.
     */
    public ZJHotTopicModule(ZJHotTopicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJHotTopicContract.View provideZJHotTopicView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJHotTopicContract.Model provideZJHotTopicModel(ZJHotTopicModel model) {
        return model;
    }
}
