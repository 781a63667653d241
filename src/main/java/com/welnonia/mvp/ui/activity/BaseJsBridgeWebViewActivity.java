/*
 * Hosts a BridgeWebView supplied by a subclass, configures it, and exposes native actions to the
 * page through named bridge handlers. doBusiness runs findView, initWebView and registerMethod in
 * that order, so the webView field is set before any handler or navigation method uses it. When
 * the page asks for files, the request goes from the chrome client to pickMultyFile, through a
 * runtime storage permission and the photo picker, and back through onActivityResult to the stored
 * callback. The back key is routed through goBack, which walks the page history before closing.
 * loadUrl turns typed text into an address.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.app.utils.UserUtils;
import com.welnonia.app.utils.ZJLogUtils;
import com.welnonia.mvp.bean.DialogInfoBean;
import com.welnonia.mvp.bean.JsMsgBean;
import com.welnonia.mvp.bean.OtherInfoBean;
import com.welnonia.mvp.common.PermissionConstants;
import com.welnonia.mvp.common.util.JsonUtil;
import com.welnonia.mvp.common.util.PermissionUtils;
import com.welnonia.mvp.common.util.StringUtil;
import com.welnonia.mvp.ui.dialog.MessageDialog;
import com.welnonia.mvp.ui.widget.DialogUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photopicker.activity.BGAPhotoPickerActivity;

/**
 * 集成了JSBridge的Activity
 */
public abstract class BaseJsBridgeWebViewActivity extends BaseWhiteBarActivity {

    /**
     * Set once in doBusiness from the subclass's findView; goBack and loadUrl dereference it, so
     * they must not run before doBusiness.
     */
    private BridgeWebView webView;

    private Disposable disposable;

    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 0;

    public static final int PAY_BY_WX = 1;
    public static final int PAY_BY_ALI = 2;
    public static final int PAY_BY_LINE = 3;

    /** js和原生提交状态的bean*/
    protected JsMsgBean jsMsgBean;

    @Override
    protected void doBusiness() {
        webView = findView();
        initWebView(webView);
        // registerMethod is protected, so a subclass may override it; the base handlers are
        // registered only if such an override calls super.
        registerMethod(webView);
    }

    LoadingDialog loadingDialog = null;

    /** 是否提醒js当前页面被操作了*/
    protected boolean notifyOperateStatus = false;


    /**
     * 初始化WebView
     *
     * @param mWebView
     */
    private void initWebView(BridgeWebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        // Fixes text scale at 100 percent, so the system font size setting does not enlarge page
        // text and change the page layout.
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // 适配5.0不允许http和https混合使用情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Receives bridge messages that name no registered handler.
        mWebView.setDefaultHandler(new DefaultHandler());


        String ua = settings.getUserAgentString();
        // The suffix is appended directly to the platform user agent, so every request from this
        // WebView carries it.
        String customUA = ua + "ZJBird-worker/2.6.1";
        settings.setUserAgentString(customUA);


        //允许加载h5的数据
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The app cache lives in the application's private cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        //可以访问文件
        settings.setAllowFileAccess(true);
        //开启 cache
        settings.setAppCacheEnabled(true);
        // 不显示缩放按钮
        settings.setBuiltInZoomControls(false);

        // 不支持缩放
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持viewport
        settings.setUseWideViewPort(true);

        // The chrome client is given this activity so that file-chooser requests can be routed
        // back to pickMultyFile.
        mWebView.setWebChromeClient(new WebChromeClient(this,mWebView));

    }

    /**
     * js注册交互的方法
     *
     * @param webView
     */
    protected void registerMethod(final BridgeWebView webView) {
            // Replies with a JSON OtherInfoBean whose subsidy flag comes from the stored
            // display_butie value, false when nothing was stored.
            webView.registerHandler("get_other_info", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    OtherInfoBean otherInfoBean = new OtherInfoBean();

                    otherInfoBean.setDisplaySubsity(SecureSharedPreferences.getBoolean("display_butie", false));

                    String json = JsonUtil.toJson(otherInfoBean);
                    function.onCallBack(json);
                }
            });

            // This handler and the next two never invoke function, so a page callback passed with
            // them is not called; toast_show and js_alert show the raw data string as text.
            webView.registerHandler("hide_soft_keyboard", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            });

            webView.registerHandler("toast_show", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    UiUtils.snackbarText(data);
                }
            });

            webView.registerHandler("js_alert", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    DialogUtil.showMessageDialog(getActivity(), data);
                }
            });

            webView.registerHandler("dialog_show", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Logger.e(data);
                    // Data that StringUtil.isJson rejects shows an error snackbar and opens no
                    // dialog.
                    if (!StringUtil.isJson(data)) {
                        UiUtils.snackbarText("dialog_show 参数不合法");
                        return;
                    }

                    try {
                        DialogInfoBean dialogInfoBean = new Gson().fromJson(data, DialogInfoBean.class);

                        if (dialogInfoBean != null) {
                            MessageDialog dialog = MessageDialog.newInstance(dialogInfoBean.getDialogMsg());

                            // isConfirmAndCancel chooses the buttons: 1 gives only the cancel
                            // (left) button, 2 only the confirm (right) button, and any other
                            // value, such as 0, gives both.
                            switch (dialogInfoBean.getIsConfirmAndCancel()) {
                                case 1:
                                    dialog.addLeftButton(dialogInfoBean.getCancleShowTxt(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each button click notifies the page by calling its
                                            // js_click_cancle or js_click_confrim handler with
                                            // empty data; the page's reply is ignored.
                                            CallBackFunction function1 = new CallBackFunction() {
                                                @Override
                                                public void onCallBack(String dataInfo) {

                                                }
                                            };
                                            webView.callHandler("js_click_cancle", "", function1);
                                        }
                                    });
                                    break;
                                case 2:
                                    dialog.addRightButton(dialogInfoBean.getConfirmShowTxt(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CallBackFunction function1 = new CallBackFunction() {
                                                @Override
                                                public void onCallBack(String dataInfo) {

                                                }
                                            };
                                            webView.callHandler("js_click_confrim", "", function1);
                                        }
                                    });
                                    break;
                                default:
                                    dialog.addLeftButton(dialogInfoBean.getCancleShowTxt(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CallBackFunction function1 = new CallBackFunction() {
                                                @Override
                                                public void onCallBack(String dataInfo) {

                                                }
                                            };
                                            webView.callHandler("js_click_cancle", "", function1);
                                        }
                                    }).addRightButton(dialogInfoBean.getConfirmShowTxt(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CallBackFunction function1 = new CallBackFunction() {
                                                @Override
                                                public void onCallBack(String dataInfo) {

                                                }
                                            };
                                            webView.callHandler("js_click_confrim", "", function1);
                                        }
                                    });
                                    break;
                            }

                            // The cancelable flag from the bean is applied before the dialog is
                            // shown through the activity's fragment manager.
                            dialog.setDialogCancelable(dialogInfoBean.isCancleAble()).show(getSupportFragmentManager());
                        }
                    }catch (Exception e){
                        // A parse or display failure is logged with the handler name and the raw
                        // arguments, and the page gets no reply.
                        Map<String, String> map = new HashMap<>();
                        map.put("js_Method","dialog_show");
                        map.put("js_args",data);
                        ZJLogUtils.log("jsbridge dialog",e.getMessage(),map);
                    }

                }
            });

        webView.registerHandler("call_phone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise the number is offered through a call dialog.
                if (!TextUtils.isEmpty(data))
                    DialogUtil.callPhoneDialog(getSupportFragmentManager(), data);
            }
        });

        webView.registerHandler("get_user_info", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String userInfo = UserUtils.getUserInfo();
                // Only a page from the stored web domain's own origin is handed the user's details.
                Uri page = Uri.parse(String.valueOf(webView.getUrl()));
                // The stored white_domain value is compared with the current page by scheme and
                // authority, and the path is ignored. A page on the same host but over http while
                // the stored value uses https gets no reply. So does a page on another port,
                // because the authority includes the port. A null page URL becomes the text null,
                // which parses with no authority and never matches.
                Uri own = Uri.parse(SecureSharedPreferences.getString("white_domain"));
                // When the origins differ, function is never called, so the page's callback simply
                // does not fire.
                if (own.getAuthority() != null && own.getAuthority().equals(page.getAuthority())
                        && TextUtils.equals(own.getScheme(), page.getScheme()))
                    function.onCallBack(userInfo);
            }
        });
        webView.registerHandler("finishWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the activity from the page, bypassing goBack and its history walk.
                finish();
            }
        });


        //记录页面已被操作，并保存js传来的数据
        webView.registerHandler("notifyOperate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only non-empty JSON replaces jsMsgBean; other data keeps the previous bean, yet
                // the operated flag below is set in every case.
                if (!TextUtils.isEmpty(data) && StringUtil.isJson(data)) {
                    jsMsgBean = JsonUtil.toObj(data, JsMsgBean.class);
                }
                notifyOperateStatus = true;
            }
        });


    }


    /**
     * Shows load progress in a thin bar laid over the WebView, hands file-chooser requests to the
     * activity, and replaces JavaScript alerts with the app's dialog.
     */
    private static class WebChromeClient extends android.webkit.WebChromeClient {

        private BaseJsBridgeWebViewActivity activity;
        // 显示网页加载进度
        private ProgressBar progressbar;

        WebChromeClient(BaseJsBridgeWebViewActivity activity, BridgeWebView webView) {
            this.activity = activity;

            // 默认的加载框
            progressbar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // The bar spans the full width, is 3 dp tall and is pinned to the top of the WebView,
            // to which it is added as a child view; it starts hidden.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(3.0F));
            params.gravity = Gravity.TOP;
            progressbar.setLayoutParams(params);
            progressbar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.web_progress));
            progressbar.setVisibility(View.GONE);
            webView.addView(progressbar);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value, for example 40, shows it filled to 40 of the
            // ProgressBar's default maximum of 100.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        // For Android 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            activity.pickMultyFile(filePathCallback);
            // Returning true tells the WebView the chooser is handled, which obliges the activity
            // to answer filePathCallback later; onDenied and onActivityResult do so.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            DialogUtil.showMessageDialog(view.getContext(), message);
            // cancel() is called at once so the page's script resumes without waiting for the
            // dialog; returning true suppresses the WebView's own alert.
            result.cancel();
            return true;
        }
    }


    /**
     * 获取webview的引用
     *
     * @return webview
     */
    public abstract BridgeWebView findView();


    private ValueCallback<Uri> singleFilePathCallback;
    private ValueCallback<Uri[]> multipleFilePathCallback;
    private static final int SINGLE_REQUEST_ALBUM = 10010;
    private static final int REQUEST_MULTIPLE_ALBUM = 10011;
    /**
     * The callback is stored before the permission request, because the answer arrives later in
     * onDenied or in onActivityResult.
     */
    public void pickMultyFile(final ValueCallback<Uri[]> multifyFilePathCallback){
        this.multipleFilePathCallback = multifyFilePathCallback;

        PermissionUtils.permission(PermissionConstants.GROUP_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 打开多张图片选择器
                        startActivityForResult(BGAPhotoPickerActivity.newIntent(getActivity(),null, 9, null,false), REQUEST_MULTIPLE_ALBUM);
                    }

                    @Override
                    public void onDenied() {
                        // Answering null on denial closes the page's pending request with no
                        // files, so the page can ask again.
                        multipleFilePathCallback.onReceiveValue(null);
                        UiUtils.snackbarText("需要允许App打开相册的权限");
                    }
                })
                .request(getActivity());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check skips results that arrive after the callback was already answered and
        // cleared.
        if (requestCode == REQUEST_MULTIPLE_ALBUM && multipleFilePathCallback != null) {
            Uri[] uris = null;
            // Any result other than RESULT_OK, such as backing out of the picker, answers null.
            // RESULT_OK turns each selected path string into a Uri in list order, so two paths
            // give a two-element array and an empty selection gives an empty array.
            if (resultCode == RESULT_OK) {
                List<String> images = BGAPhotoPickerActivity.getSelectedImages(data);
                uris = new Uri[images.size()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = Uri.parse(images.get(i));
                }
            }
            multipleFilePathCallback.onReceiveValue(uris);
            // Cleared so that one chooser request is answered only once.
            multipleFilePathCallback = null;
        }
    }

    protected Activity getActivity() {
        return this;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Every back key down is consumed here, so the back key closes the activity only through
        // goBack's finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 返回
     */
    protected void goBack() {

        KeyboardUtils.hideSoftInput(getActivity());

        String url = webView.getUrl();
        // A page whose address contains the /#/paySetting hash route closes the activity directly
        // instead of stepping back in history.
        if (url != null && url.contains("/#/paySetting")) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 加载网址
     *
     * @param text
     */
    protected void loadUrl(String text) {
        // Text that is empty or made only of spaces, for example three spaces, is ignored; only
        // space characters are stripped for this check, so tabs count as content.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.replace(" ", ""))) {
            return;
        }


        if (StringUtil.isUrl(text)) {
            webView.loadUrl(text);
        } else {
            webView.loadUrl("http://" + text);
        }

        // The keyboard is hidden only after a load is started, not for ignored blank input.
        KeyboardUtils.hideSoftInput(getActivity());
    }

}
