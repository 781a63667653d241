/*
 * Models release what they hold here when their presenter is destroyed.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
