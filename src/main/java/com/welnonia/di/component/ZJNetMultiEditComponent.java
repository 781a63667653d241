/*
 * Dagger component, scoped to ActivityScope, that combines ZJNetMultiEditModule bindings with
 * those AppComponent exposes and injects them into a ZJNetMultiEditActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJNetMultiEditModule;
import com.welnonia.mvp.ui.activity.ZJNetMultiEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJNetMultiEditModule.class, dependencies = AppComponent.class)
public interface ZJNetMultiEditComponent {
    void inject(ZJNetMultiEditActivity activity);
}
