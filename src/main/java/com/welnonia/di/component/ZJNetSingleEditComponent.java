/*
 * Dagger component, scoped to ActivityScope, that combines ZJNetSingleEditModule bindings with
 * those AppComponent exposes and injects them into a ZJNetSingleEditActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJNetSingleEditModule;
import com.welnonia.mvp.ui.activity.ZJNetSingleEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJNetSingleEditModule.class, dependencies = AppComponent.class)
public interface ZJNetSingleEditComponent {
    void inject(ZJNetSingleEditActivity activity);
}
