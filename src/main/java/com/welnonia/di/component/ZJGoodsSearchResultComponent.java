/*
 * Dagger component that combines ZJGoodsSearchResultModule bindings with those AppComponent
 * exposes and injects them into a ZJGoodsSearchResultFragment, although it is scoped with
 * ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJGoodsSearchResultModule;
import com.welnonia.mvp.ui.fragment.ZJGoodsSearchResultFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJGoodsSearchResultModule.class, dependencies = AppComponent.class)
public interface ZJGoodsSearchResultComponent {
    void inject(ZJGoodsSearchResultFragment fragment);
}
