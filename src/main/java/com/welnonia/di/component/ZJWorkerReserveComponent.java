/*
 * Dagger component that joins AppComponent and a ZJWorkerReserveModule to fill the injected fields
 * of a ZJWorkerReserveActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJWorkerReserveModule;
import com.welnonia.mvp.ui.activity.ZJWorkerReserveActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJWorkerReserveModule.class)
public interface ZJWorkerReserveComponent {
  void inject(ZJWorkerReserveActivity activity);


}
