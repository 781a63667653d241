/*
 * Dagger component, scoped to ActivityScope, that combines ZJCommentWorkerModule bindings with
 * those AppComponent exposes and injects them into a ZJCommentWorkerActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJCommentWorkerModule;
import com.welnonia.mvp.ui.activity.ZJCommentWorkerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJCommentWorkerModule.class, dependencies = AppComponent.class)
public interface ZJCommentWorkerComponent {
    void inject(ZJCommentWorkerActivity activity);
}
