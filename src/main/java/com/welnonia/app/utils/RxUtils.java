package com.welnonia.app.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public class RxUtils {
    /**
     * Ends the stream when the view (an Rx activity or fragment) is destroyed. A view that is not
     * a lifecycle provider gets a transformer that passes everything through.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).<T>bindToLifecycle();
        }
        return RxLifecycle.bind(Observable.never());
    }
}
