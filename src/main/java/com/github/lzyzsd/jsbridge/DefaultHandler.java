/*
 * Fallback handler: ignores the data and answers at once with an empty string.
 */
package com.github.lzyzsd.jsbridge;

/**
 * 没有注册名字的调用交给它：回给页面一个空字符串
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
