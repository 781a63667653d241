/*
 * Supplies the ZJLineRemit View given at construction and maps the Model contract to
 * ZJLineRemitModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJLineRemitContract;
import com.welnonia.mvp.model.ZJLineRemitModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJLineRemitModule {
    private ZJLineRemitContract.View view;

    public ZJLineRemitModule(ZJLineRemitContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJLineRemitContract.View provideZJLineRemitView() {
        return this.view;
    }

    /**
     * The parameter comes from Dagger; returning it exposes only the contract, one per activity
     * scope.
     */
    @ActivityScope
    @Provides
    ZJLineRemitContract.Model provideZJLineRemitModel(ZJLineRemitModel model) {
        return model;
    }
}
