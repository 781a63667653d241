/*
 * Native handler contract: receives the page's data string and an answer callback.
 */
package com.github.lzyzsd.jsbridge;

/**
 * 页面按名字调用的原生处理器；通过 function 回答页面
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
