/*
 * Dagger component, scoped to ActivityScope, that combines ZJHotTopicModule bindings with those
 * AppComponent exposes and injects them into ZJHotTopicActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJHotTopicModule;
import com.welnonia.mvp.ui.activity.ZJHotTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJHotTopicModule.class, dependencies = AppComponent.class)
public interface ZJHotTopicComponent {
    void inject(ZJHotTopicActivity activity);
}
