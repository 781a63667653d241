/*
 * Dagger component, scoped to ActivityScope, that combines WebViewModule bindings with those
 * AppComponent exposes and injects them into a WebViewActivity.
 */
package com.welnonia.di.component;

import com.welnonia.di.module.WebViewModule;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = WebViewModule.class, dependencies = AppComponent.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);
}
