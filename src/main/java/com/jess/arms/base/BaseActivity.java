package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: the subclass injects itself from the application's AppComponent, its layout is set
 * and bound, it is registered with EventBus, then initData runs. onDestroy undoes all of it and
 * destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Receives every MessageEvent posted without a tag, on the main thread; screens override it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void OnEventBus(MessageEvent event) {
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Returns the layout to set, or 0 to set none.
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData();
}
