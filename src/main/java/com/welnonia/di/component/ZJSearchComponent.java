/*
 * Dagger component, scoped to ActivityScope, that combines ZJSearchModule bindings with those
 * AppComponent exposes and injects them into ZJSearchActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJSearchModule;
import com.welnonia.mvp.ui.activity.ZJSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJSearchModule.class, dependencies = AppComponent.class)
public interface ZJSearchComponent {
    void inject(ZJSearchActivity activity);
}
