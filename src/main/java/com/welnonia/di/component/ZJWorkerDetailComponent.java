/*
 * Dagger component that takes AppComponent and a ZJWorkerDetailModule, then fills the injected
 * fields of a ZJWorkerDetailActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJWorkerDetailModule;
import com.welnonia.mvp.ui.activity.ZJWorkerDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZJWorkerDetailModule.class)
public interface ZJWorkerDetailComponent {
  void inject(ZJWorkerDetailActivity activity);


}
