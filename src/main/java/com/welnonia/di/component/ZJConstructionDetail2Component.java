/*
 * Dagger component that combines ZJConstructionDetail2Module bindings with those AppComponent
 * exposes and injects them into a ZJConstructionDetail2Fragment, although it is scoped with
 * ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJConstructionDetail2Module;
import com.welnonia.mvp.ui.fragment.ZJConstructionDetail2Fragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJConstructionDetail2Module.class, dependencies = AppComponent.class)
public interface ZJConstructionDetail2Component {
    void inject(ZJConstructionDetail2Fragment fragment);
}
