/*
 * Dagger component that combines ZJOptionalOrderModule bindings with those AppComponent exposes
 * and injects them into a ZJOptionalOrderFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJOptionalOrderModule;
import com.welnonia.mvp.ui.fragment.ZJOptionalOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJOptionalOrderModule.class, dependencies = AppComponent.class)
public interface ZJOptionalOrderComponent {
    void inject(ZJOptionalOrderFragment fragment);
}
