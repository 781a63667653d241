/*
 * Dagger component, scoped to ActivityScope, that combines ZJSplashModule bindings with those
 * AppComponent exposes and injects them into ZJSplashActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJSplashModule;
import com.welnonia.mvp.ui.activity.ZJSplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJSplashModule.class, dependencies = AppComponent.class)
public interface ZJSplashComponent {
    void inject(ZJSplashActivity activity);
}
