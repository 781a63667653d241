/*
 * Dagger component that combines ZJPlantPaymentDetail2Module bindings with those AppComponent
 * exposes and injects them into a ZJPlantPaymentDetail2Fragment, although it is scoped with
 * ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJPlantPaymentDetail2Module;
import com.welnonia.mvp.ui.fragment.ZJPlantPaymentDetail2Fragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJPlantPaymentDetail2Module.class, dependencies = AppComponent.class)
public interface ZJPlantPaymentDetail2Component {
    void inject(ZJPlantPaymentDetail2Fragment fragment);
}
