package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Gives a model the repository manager. Dagger calls onStart once the model is built; it
 * registers the model with EventBus (which keeps it only if it has @Subscriber methods).
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Inject
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRepositoryManager = null;
    }
}
