package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Holds the screen's model and view. Dagger calls onStart once the presenter is built; it
 * registers the presenter with EventBus (which keeps it only if it has @Subscriber methods).
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Inject
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
