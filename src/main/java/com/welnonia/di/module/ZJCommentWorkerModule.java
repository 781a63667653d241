/*
 * Dagger module of the ZJCommentWorker screen; it holds that screen's View and maps the Model
 * contract onto ZJCommentWorkerModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJCommentWorkerContract;
import com.welnonia.mvp.model.ZJCommentWorkerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJCommentWorkerModule {
    private ZJCommentWorkerContract.View view;

    public ZJCommentWorkerModule(ZJCommentWorkerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJCommentWorkerContract.View provideZJCommentWorkerView() {
        return this.view;
    }

    /**
     * Both providers are ActivityScope, so injection within one component shares the same view and
     * model.
     */
    @ActivityScope
    @Provides
    ZJCommentWorkerContract.Model provideZJCommentWorkerModel(ZJCommentWorkerModel model) {
        return model;
    }
}
