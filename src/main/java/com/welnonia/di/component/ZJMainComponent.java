/*
 * Dagger component, scoped to ActivityScope, that combines ZJMainModule bindings with those
 * AppComponent exposes and injects them into ZJMainActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJMainModule;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJMainModule.class, dependencies = AppComponent.class)
public interface ZJMainComponent {
    void inject(ZJMainActivity activity);
}
