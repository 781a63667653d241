/*
 * Dagger component that combines AppComponent with a ZJTabMaterialModule and fills the injected
 * fields of a ZJTabMaterialFragment when inject runs.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabMaterialModule;
import com.welnonia.mvp.ui.fragment.ZJTabMaterialFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabMaterialModule.class)
public interface ZJTabMaterialComponent {
  void inject(ZJTabMaterialFragment fragment);


}
