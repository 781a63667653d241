/*
 * Dagger component that combines ZJMinePlantModule bindings with those AppComponent exposes and
 * injects them into a ZJMinePlantFragment, though scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJMinePlantModule;
import com.welnonia.mvp.ui.fragment.ZJMinePlantFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJMinePlantModule.class, dependencies = AppComponent.class)
public interface ZJMinePlantComponent {
    void inject(ZJMinePlantFragment fragment);
}
