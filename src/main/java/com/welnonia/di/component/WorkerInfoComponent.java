/*
 * Dagger component, scoped to ActivityScope, that combines WorkerInfoModule bindings with those
 * AppComponent exposes and injects them into WorkerInfoActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.WorkerInfoModule;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = WorkerInfoModule.class, dependencies = AppComponent.class)
public interface WorkerInfoComponent {
    void inject(WorkerInfoActivity activity);
}
