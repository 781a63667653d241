/*
 * Contract a presenter uses to drive its screen: loading state, messages, navigation by class with
 * optional extras, and closing.
 */
package com.jess.arms.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * What every screen offers its presenter.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Class clazz);

    void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle);

    void killMyself();
}
