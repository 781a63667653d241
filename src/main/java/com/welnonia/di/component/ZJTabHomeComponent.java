/*
 * Dagger component that builds on AppComponent and a ZJTabHomeModule to fill the injected fields
 * of a ZJTabHomeFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabHomeModule;
import com.welnonia.mvp.ui.fragment.ZJTabHomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabHomeModule.class)
public interface ZJTabHomeComponent {
  void inject(ZJTabHomeFragment fragment);


}
