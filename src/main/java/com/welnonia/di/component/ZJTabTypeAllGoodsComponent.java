/*
 * Dagger component that combines AppComponent with a ZJTabTypeAllGoodsModule so that inject can
 * fill the fields of a ZJTabTypeAllGoodsFragment.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJTabTypeAllGoodsModule;
import com.welnonia.mvp.ui.fragment.ZJTabTypeAllGoodsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJTabTypeAllGoodsModule.class)
public interface ZJTabTypeAllGoodsComponent {
  void inject(ZJTabTypeAllGoodsFragment fragment);


}
