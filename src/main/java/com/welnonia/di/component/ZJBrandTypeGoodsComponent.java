/*
 * Dagger component that combines ZJBrandTypeGoodsModule bindings with those AppComponent exposes
 * and injects them into a ZJBrandTypeGoodsFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJBrandTypeGoodsModule;
import com.welnonia.mvp.ui.fragment.ZJBrandTypeGoodsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJBrandTypeGoodsModule.class, dependencies = AppComponent.class)
public interface ZJBrandTypeGoodsComponent {
    void inject(ZJBrandTypeGoodsFragment fragment);
}
