/*
 * Dagger component, scoped to ActivityScope, that combines ZJCancleOrderModule bindings with those
 * AppComponent exposes and injects them into a ZJCancleOrderActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJCancleOrderModule;
import com.welnonia.mvp.ui.activity.ZJCancleOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJCancleOrderModule.class, dependencies = AppComponent.class)
public interface ZJCancleOrderComponent {
    void inject(ZJCancleOrderActivity activity);
}
