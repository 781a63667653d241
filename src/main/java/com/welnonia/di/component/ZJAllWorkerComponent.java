/*
 * Dagger component, scoped to ActivityScope, that combines ZJAllWorkerModule bindings with those
 * AppComponent exposes and injects them into ZJAllWorkerActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJAllWorkerModule;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJAllWorkerModule.class, dependencies = AppComponent.class)
public interface ZJAllWorkerComponent {
    void inject(ZJAllWorkerActivity activity);
}
