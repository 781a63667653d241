/*
 * Dagger component, scoped to ActivityScope, that combines ZJConstructionDetailModule bindings
 * with those AppComponent exposes and injects them into the fields of a
 * ZJConstructionDetailActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJConstructionDetailModule;
import com.welnonia.mvp.ui.activity.ZJConstructionDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJConstructionDetailModule.class, dependencies = AppComponent.class)
public interface ZJConstructionDetailComponent {
    void inject(ZJConstructionDetailActivity activity);
}
