/*
 * Dagger component, scoped to ActivityScope, that combines ZJPlantPaymentDetailModule bindings
 * with those AppComponent exposes and injects them into the fields of a
 * ZJPlantPaymentDetailActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJPlantPaymentDetailModule;
import com.welnonia.mvp.ui.activity.ZJPlantPaymentDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJPlantPaymentDetailModule.class, dependencies = AppComponent.class)
public interface ZJPlantPaymentDetailComponent {
    void inject(ZJPlantPaymentDetailActivity activity);
}
