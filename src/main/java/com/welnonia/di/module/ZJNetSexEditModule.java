/*
 * Exposes the ZJNetSexEditContract view handed to the constructor and binds that contract's Model
 * to ZJNetSexEditModel, each scoped so one instance serves the whole activity component.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJNetSexEditContract;
import com.welnonia.mvp.model.ZJNetSexEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJNetSexEditModule {
    private ZJNetSexEditContract.View view;

    public ZJNetSexEditModule(ZJNetSexEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJNetSexEditContract.View provideZJNetSexEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJNetSexEditContract.Model provideZJNetSexEditModel(ZJNetSexEditModel model) {
        return model;
    }
}
