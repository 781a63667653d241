/*
 * Dagger component that combines ZJNearbyPlantModule bindings with those AppComponent exposes and
 * injects them into a ZJNearbyPlantFragment, although it is scoped with ActivityScope.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJNearbyPlantModule;
import com.welnonia.mvp.ui.fragment.ZJNearbyPlantFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJNearbyPlantModule.class, dependencies = AppComponent.class)
public interface ZJNearbyPlantComponent {
    void inject(ZJNearbyPlantFragment fragment);
}
