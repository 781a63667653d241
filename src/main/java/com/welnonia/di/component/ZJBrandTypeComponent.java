/*
 * Dagger component, scoped to ActivityScope, that combines ZJBrandTypeModule bindings with those
 * AppComponent exposes and injects them into ZJBrandTypeActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJBrandTypeModule;
import com.welnonia.mvp.ui.activity.ZJBrandTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJBrandTypeModule.class, dependencies = AppComponent.class)
public interface ZJBrandTypeComponent {
    void inject(ZJBrandTypeActivity activity);
}
