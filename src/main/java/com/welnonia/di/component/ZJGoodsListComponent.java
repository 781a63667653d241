/*
 * Dagger component, scoped to ActivityScope, that combines ZJGoodsListModule bindings with those
 * AppComponent exposes and injects them into ZJGoodsListActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJGoodsListModule;
import com.welnonia.mvp.ui.activity.ZJGoodsListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJGoodsListModule.class, dependencies = AppComponent.class)
public interface ZJGoodsListComponent {
    void inject(ZJGoodsListActivity activity);
}
