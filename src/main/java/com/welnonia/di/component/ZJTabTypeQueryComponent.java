/*
 * Dagger component that builds on AppComponent and a ZJTabTypeQueryModule to fill the injected
 * fields of a ZJTabTypeQueryFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabTypeQueryModule;
import com.welnonia.mvp.ui.fragment.ZJTabTypeQueryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabTypeQueryModule.class)
public interface ZJTabTypeQueryComponent {
  void inject(ZJTabTypeQueryFragment fragment);


}
