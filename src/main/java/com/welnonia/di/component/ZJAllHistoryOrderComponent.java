/*
 * Dagger component, scoped to ActivityScope, that combines ZJAllHistoryOrderModule bindings with
 * those AppComponent exposes and injects them into the fields of a ZJAllHistoryOrderActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJAllHistoryOrderModule;
import com.welnonia.mvp.ui.activity.ZJAllHistoryOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJAllHistoryOrderModule.class, dependencies = AppComponent.class)
public interface ZJAllHistoryOrderComponent {
    void inject(ZJAllHistoryOrderActivity activity);
}
