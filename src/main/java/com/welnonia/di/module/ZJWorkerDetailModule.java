/*
 * Dagger module that keeps the View passed in at construction and binds the contract's Model
 * interface to the injected concrete model, with both bindings in activity scope.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerDetailContract;
import com.welnonia.mvp.model.ZJWorkerDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJWorkerDetailModule {
    private ZJWorkerDetailContract.View view;

    /**
     * 构建ZJWorkerDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ZJWorkerDetailModule(ZJWorkerDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJWorkerDetailContract.View provideZJWorkerDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJWorkerDetailContract.Model provideZJWorkerDetailModel(ZJWorkerDetailModel model) {
        // Returned as-is; the parameter lets Dagger build the concrete model and expose it under
        // the interface type.
        return model;
    }
}
