/*
 * Dagger component that combines ZJOtherOrderModule bindings with those AppComponent exposes and
 * injects them into a ZJOtherOrderFragment, though scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJOtherOrderModule;
import com.welnonia.mvp.ui.fragment.ZJOtherOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJOtherOrderModule.class, dependencies = AppComponent.class)
public interface ZJOtherOrderComponent {
    void inject(ZJOtherOrderFragment fragment);
}
