/*
 * Dagger component, scoped to ActivityScope, that combines ZJGoodsSearchModule bindings with those
 * AppComponent exposes and injects them into a ZJGoodsSearchActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJGoodsSearchModule;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJGoodsSearchModule.class, dependencies = AppComponent.class)
public interface ZJGoodsSearchComponent {
    void inject(ZJGoodsSearchActivity activity);
}
