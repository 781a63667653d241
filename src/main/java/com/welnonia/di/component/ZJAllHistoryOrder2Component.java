/*
 * Dagger component, scoped to ActivityScope, that combines ZJAllHistoryOrder2Module bindings with
 * those AppComponent exposes and injects them into the fields of a ZJAllHistoryOrder2Activity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJAllHistoryOrder2Module;
import com.welnonia.mvp.ui.activity.ZJAllHistoryOrder2Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJAllHistoryOrder2Module.class, dependencies = AppComponent.class)
public interface ZJAllHistoryOrder2Component {
    void inject(ZJAllHistoryOrder2Activity activity);
}
