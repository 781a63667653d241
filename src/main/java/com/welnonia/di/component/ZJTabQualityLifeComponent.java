/*
 * Dagger component that takes AppComponent and a ZJTabQualityLifeModule and fills the injected
 * fields of a ZJTabQualityLifeFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabQualityLifeModule;
import com.welnonia.mvp.ui.fragment.ZJTabQualityLifeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabQualityLifeModule.class)
public interface ZJTabQualityLifeComponent {
  void inject(ZJTabQualityLifeFragment fragment);


}
