/*
 * Dagger component that combines ZJGoodsResultModule bindings with those AppComponent exposes and
 * injects them into a ZJGoodsResultFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJGoodsResultModule;
import com.welnonia.mvp.ui.fragment.ZJGoodsResultFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJGoodsResultModule.class, dependencies = AppComponent.class)
public interface ZJGoodsResultComponent {
    void inject(ZJGoodsResultFragment fragment);
}
