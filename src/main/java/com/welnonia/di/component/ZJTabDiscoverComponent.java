/*
 * Dagger component that takes the app-wide AppComponent and a ZJTabDiscoverModule, then fills the
 * injected fields of a ZJTabDiscoverFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabDiscoverModule;
import com.welnonia.mvp.ui.fragment.ZJTabDiscoverFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabDiscoverModule.class)
public interface ZJTabDiscoverComponent {
  void inject(ZJTabDiscoverFragment fragment);


}
