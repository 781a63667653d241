/*
 * Dagger component, scoped to ActivityScope, that combines ZJOptionalOrderDetailModule bindings
 * with those AppComponent exposes and injects them into the fields of a
 * ZJOptionalOrderDetailActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.ZJOptionalOrderDetailModule;
import com.welnonia.mvp.ui.activity.ZJOptionalOrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ZJOptionalOrderDetailModule.class, dependencies = AppComponent.class)
public interface ZJOptionalOrderDetailComponent {
    void inject(ZJOptionalOrderDetailActivity activity);
}
