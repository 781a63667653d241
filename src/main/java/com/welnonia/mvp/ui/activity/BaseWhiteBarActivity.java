/*
 * Base activity that fixes the startup order. It inflates the layout from bindLayout, binds views,
 * registers with the EventBus, and sets up a status bar with dark font and a black navigation bar.
 * It then calls doBusiness. Because onCreate is final, subclasses supply only those two hooks.
 * onDestroy undoes the registration and the status bar.
 */
package com.welnonia.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.jess.arms.statusbar.StatusBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

public abstract class BaseWhiteBarActivity extends RxAppCompatActivity {

    protected StatusBar statusBar;


    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        statusBar = StatusBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.black)
                .fitsSystemWindows(true);
        statusBar.init();
        //handle business
        doBusiness();
    }

    protected abstract int bindLayout();

    protected abstract void doBusiness();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Failures here are caught and printed, so teardown never throws out of onDestroy.
            EventBus.getDefault().unregister(this);
            statusBar.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
