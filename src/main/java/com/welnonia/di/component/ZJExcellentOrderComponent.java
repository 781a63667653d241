/*
 * Dagger component that combines ZJExcellentOrderModule bindings with those AppComponent exposes
 * and injects them into a ZJExcellentOrderFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJExcellentOrderModule;
import com.welnonia.mvp.ui.fragment.ZJExcellentOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJExcellentOrderModule.class, dependencies = AppComponent.class)
public interface ZJExcellentOrderComponent {
    void inject(ZJExcellentOrderFragment fragment);
}
