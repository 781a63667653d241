/*
 * One-method callback carrying a string answer across the bridge either way.
 */
package com.github.lzyzsd.jsbridge;

/**
 * 回答：页面调原生时回给页面，原生调页面时收到页面的回答
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
