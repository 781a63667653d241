/*
 * Dagger component, scoped to ActivityScope, that combines ZJRegistInfoModule bindings with those
 * AppComponent exposes and injects them into ZJRegistInfoActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJRegistInfoModule;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJRegistInfoModule.class, dependencies = AppComponent.class)
public interface ZJRegistInfoComponent {
    void inject(ZJRegistInfoActivity activity);
}
