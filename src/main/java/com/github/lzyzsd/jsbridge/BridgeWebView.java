/*
 * Keeps named native handlers in mHandlers and native callbacks awaiting page answers in
 * mResponseCallbacks, keyed by ids built from mUniqueId. Calls from the page arrive through the
 * two @JavascriptInterface methods, which the WebView invokes off the main thread, so both hop to
 * the main thread through runOnMain before touching handlers or maps. Every string placed into
 * generated JavaScript passes through quote(). The bridge script is injected after each page load.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 JS 桥的 WebView。页面加载完成时注入 window.WebViewJavascriptBridge
 * {init, registerHandler, callHandler, send, _handleResponse, _dispatch}：
 * 页面的 callHandler 经 {@link #send} 交给按名字注册的 {@link BridgeHandler}（在主线程运行），
 * 处理器的回答经 evaluateJavascript 送回页面的 _handleResponse；
 * 原生的 {@link #callHandler} 经 _dispatch 调页面注册的处理器，页面的回答经 {@link #response} 回来。
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    private static final String NATIVE = "WebViewJavascriptBridgeNative";
    /**
     * The script returns early if the bridge object exists, so injecting it again keeps page
     * handlers and pending callbacks. callHandler accepts (name, callback) by shifting a function
     * argument. Non-string data is JSON.stringify'd and null becomes ''. send uses the empty name,
     * which reaches the native default handler unless '' is registered. _dispatch falls back to
     * the function given to init.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var N=window." + NATIVE + ",h={},c={},n=0,d0=null;"
            + "function s(v){return v==null?'':(typeof v==='string'?v:JSON.stringify(v));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(f){d0=f;},"
            + "registerHandler:function(a,f){h[a]=f;},"
            + "callHandler:function(a,d,f){if(typeof d==='function'){f=d;d='';}var id='';"
            + "if(f){id='js_cb_'+(++n);c[id]=f;}N.send(a,s(d),id);},"
            + "send:function(d,f){this.callHandler('',d,f);},"
            + "_handleResponse:function(id,d){var f=c[id];if(f){delete c[id];f(d);}},"
            + "_dispatch:function(a,d,id){var f=h[a]||d0;if(f)f(d,function(r){if(id)N.response(id,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    /**
     * Each entry is removed when its answer arrives, so a repeated or unknown id is ignored.
     */
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be set to null; unregistered calls are then dropped without an answer.
     */
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private OnWebViewChangeListener mChangeListener;
    /**
     * Makes ids "java_cb_1", "java_cb_2", distinct from the page's "js_cb_" ids.
     */
    private long mUniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Only the @JavascriptInterface methods, send and response, are callable from the page
        // through this name.
        addJavascriptInterface(this, NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, since each new page starts with a window lacking
                // the bridge.
                view.evaluateJavascript(BRIDGE_JS, null);
                if (mChangeListener != null) mChangeListener.onWevChange(url);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Passing null unregisters the name, so later calls fall to the default handler.
        if (handler == null) mHandlers.remove(handlerName);
        else mHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** 页面每次加载完成时以页面的 url 回调 */
    public void setOnWebViewChangeListener(OnWebViewChangeListener listener) {
        mChangeListener = listener;
    }

    /** 调用页面用 registerHandler 注册的处理器；页面的回答交给 callBack */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            // The first call with a callback gets "java_cb_1"; without a callback the id stays
            // empty, and the page then never calls response.
            id = "java_cb_" + (++mUniqueId);
            mResponseCallbacks.put(id, callBack);
        }
        // The window check makes the call a no-op if the bridge has not been injected yet.
        String js = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._dispatch("
                + quote(handlerName) + "," + quote(data) + "," + quote(id) + ")";
        // May be called from any thread, but evaluateJavascript must run on the main thread.
        runOnMain(() -> evaluateJavascript(js, null));
    }

    /**
     * 页面调原生：按名字找处理器（找不到用默认处理器）在主线程运行；
     * callbackId 不为空时处理器的回答送回页面的 WebViewJavascriptBridge._handleResponse(callbackId, data)。
     */
    @JavascriptInterface
    public void send(String handlerName, String data, String callbackId) {
        runOnMain(() -> {
            CallBackFunction answer = d -> {
                // An empty id means the page gave no callback, so the answer is dropped.
                if (callbackId == null || callbackId.isEmpty()) return;
                String js = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleResponse("
                        + quote(callbackId) + "," + quote(d) + ")";
                // Hops again because a handler may answer later from another thread.
                runOnMain(() -> evaluateJavascript(js, null));
            };
            BridgeHandler handler = handlerName == null ? null : mHandlers.get(handlerName);
            if (handler == null) handler = mDefaultHandler;
            if (handler != null) handler.handler(data, answer);
        });
    }

    /** 页面对 {@link #callHandler} 的回答 */
    @JavascriptInterface
    public void response(String callbackId, String data) {
        runOnMain(() -> {
            CallBackFunction callBack = mResponseCallbacks.remove(callbackId);
            if (callBack != null) callBack.onCallBack(data);
        });
    }

    private static String quote(String s) {
        // JSONObject.quote yields a double-quoted literal; U+2028 and U+2029 are valid in JSON but
        // end lines in older JavaScript string literals, so they are escaped too. Null becomes "".
        return JSONObject.quote(s == null ? "" : s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private void runOnMain(Runnable r) {
        // Runs inline on the main thread to keep the caller's order; otherwise posts.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mMainHandler.post(r);
    }
}
