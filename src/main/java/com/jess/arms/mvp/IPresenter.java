/*
 * Presenters release their model and view here when their screen is destroyed.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
