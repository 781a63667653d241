/*
 * Dagger module that holds the View given to its constructor and exposes the concrete reserve
 * model under the contract's Model interface, with both bindings limited to activity scope.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.welnonia.mvp.model.ZJWorkerReserveModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJWorkerReserveModule {
    private ZJWorkerReserveContract.View view;

    /**
     * 构建ZJWorkerReserveModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ZJWorkerReserveModule(ZJWorkerReserveContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJWorkerReserveContract.View provideZJWorkerReserveView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJWorkerReserveContract.Model provideZJWorkerReserveModel(ZJWorkerReserveModel model) {
        // No wrapping happens here; the parameter exists so Dagger builds the concrete model and
        // publishes it under the interface.
        return model;
    }
}
