/*
 * Stores the ZJPlantPaymentDetail2Contract view from its constructor and supplies it, and binds
 * the contract's Model to ZJPlantPaymentDetail2Model, with both providers cached under
 * ActivityScope.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJPlantPaymentDetail2Contract;
import com.welnonia.mvp.model.ZJPlantPaymentDetail2Model;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJPlantPaymentDetail2Module {
    private ZJPlantPaymentDetail2Contract.View view;

    public ZJPlantPaymentDetail2Module(ZJPlantPaymentDetail2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJPlantPaymentDetail2Contract.View provideZJPlantPaymentDetail2View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZJPlantPaymentDetail2Contract.Model provideZJPlantPaymentDetail2Model(ZJPlantPaymentDetail2Model model) {
        return model;
    }
}
