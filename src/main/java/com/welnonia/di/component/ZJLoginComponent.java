/*
 * Dagger component, scoped to ActivityScope, that combines ZJLoginModule bindings with those
 * AppComponent exposes and injects them into ZJLoginActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJLoginModule;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJLoginModule.class, dependencies = AppComponent.class)
public interface ZJLoginComponent {
    void inject(ZJLoginActivity activity);
}
