/*
 * Dagger component, scoped to ActivityScope, that combines ZJBuyOrderInfoModule bindings with
 * those AppComponent exposes and injects them into a ZJBuyOrderInfoActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJBuyOrderInfoModule;
import com.welnonia.mvp.ui.activity.ZJBuyOrderInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJBuyOrderInfoModule.class, dependencies = AppComponent.class)
public interface ZJBuyOrderInfoComponent {
    void inject(ZJBuyOrderInfoActivity activity);
}
