package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the application class, which builds and holds the AppComponent.
 */
public interface App {
    AppComponent getAppComponent();
}
