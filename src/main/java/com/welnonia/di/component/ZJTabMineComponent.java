/*
 * Dagger component that takes AppComponent plus a ZJTabMineModule and fills the injected fields of
 * a ZJTabMineFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabMineModule;
import com.welnonia.mvp.ui.fragment.ZJTabMineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabMineModule.class)
public interface ZJTabMineComponent {
  void inject(ZJTabMineFragment fragment);


}
