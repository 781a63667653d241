/*
 * Dagger component that combines ZJReplaceOrderModule bindings with those AppComponent exposes and
 * injects them into a ZJReplaceOrderFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJReplaceOrderModule;
import com.welnonia.mvp.ui.fragment.ZJReplaceOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJReplaceOrderModule.class, dependencies = AppComponent.class)
public interface ZJReplaceOrderComponent {
    void inject(ZJReplaceOrderFragment fragment);
}
