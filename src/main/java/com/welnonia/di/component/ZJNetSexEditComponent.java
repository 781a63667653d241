/*
 * Dagger component, scoped to ActivityScope, that combines ZJNetSexEditModule bindings with those
 * AppComponent exposes and injects them into ZJNetSexEditActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJNetSexEditModule;
import com.welnonia.mvp.ui.activity.ZJNetSexEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJNetSexEditModule.class, dependencies = AppComponent.class)
public interface ZJNetSexEditComponent {
    void inject(ZJNetSexEditActivity activity);
}
