/*
 * Dagger component, scoped to ActivityScope, that combines ZJMineOrderModule bindings with those
 * AppComponent exposes and injects them into ZJMineOrderActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJMineOrderModule;
import com.welnonia.mvp.ui.activity.ZJMineOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJMineOrderModule.class, dependencies = AppComponent.class)
public interface ZJMineOrderComponent {
    void inject(ZJMineOrderActivity activity);
}
