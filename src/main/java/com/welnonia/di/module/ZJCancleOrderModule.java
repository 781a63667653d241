/*
 * Binds the ZJCancleOrder contract: View is the object handed to the constructor, Model is
 * ZJCancleOrderModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJCancleOrderContract;
import com.welnonia.mvp.model.ZJCancleOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJCancleOrderModule {
    private ZJCancleOrderContract.View view;

    /**
     * Dagger rejects a null return from a provider not marked Nullable, so the view passed here
     * must not be null.
     */
    public ZJCancleOrderModule(ZJCancleOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJCancleOrderContract.View provideZJCancleOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJCancleOrderContract.Model provideZJCancleOrderModel(ZJCancleOrderModel model) {
        return model;
    }
}
