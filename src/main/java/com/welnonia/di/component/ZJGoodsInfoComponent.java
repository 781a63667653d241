/*
 * Dagger component, scoped to ActivityScope, that combines ZJGoodsInfoModule bindings with those
 * AppComponent exposes and injects them into ZJGoodsInfoActivity's fields.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJGoodsInfoModule;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJGoodsInfoModule.class, dependencies = AppComponent.class)
public interface ZJGoodsInfoComponent {
    void inject(ZJGoodsInfoActivity activity);
}
