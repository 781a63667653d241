/*
 * Dagger component that joins AppComponent and a ZJTabPlantModule to fill the injected fields of a
 * ZJTabPlantFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabPlantModule;
import com.welnonia.mvp.ui.fragment.ZJTabPlantFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabPlantModule.class)
public interface ZJTabPlantComponent {
  void inject(ZJTabPlantFragment fragment);


}
