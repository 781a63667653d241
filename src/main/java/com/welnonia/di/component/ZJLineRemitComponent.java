/*
 * Dagger component, scoped to ActivityScope, that combines ZJLineRemitModule bindings with those
 * AppComponent exposes and injects them into ZJLineRemitActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJLineRemitModule;
import com.welnonia.mvp.ui.activity.ZJLineRemitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJLineRemitModule.class, dependencies = AppComponent.class)
public interface ZJLineRemitComponent {
    void inject(ZJLineRemitActivity activity);
}
