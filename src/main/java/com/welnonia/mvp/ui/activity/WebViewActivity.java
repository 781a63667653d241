/*
 * Shows a web page inside the app. The launching intent's "bundle" extra supplies the address,
 * toolbar title, optional script data and a push fallback address. setupActivityComponent injects
 * the presenter, then initData configures the WebView and loads the page through the inner
 * MyWebView client. MyWebView keeps navigation in this view, shows the loading dialog when a page
 * starts, passes data to the page's script when it finishes, and hides the dialog on finish or
 * error. onDestroy empties, detaches and destroys the WebView.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.di.component.DaggerWebViewComponent;
import com.welnonia.di.module.WebViewModule;
import com.welnonia.mvp.contract.WebViewContract;
import com.welnonia.mvp.presenter.WebViewPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.webview)
    WebView webview;

    LoadingDialog loadingDialog = null;

    /**
     * Both defaults are replaced in initData by Bundle.getString, which returns null for a missing
     * key, so they only last until then.
     */
    String url = "file:///android_asset/html/accountDetail.html";

    String title = "用户协议";

    String data = null ;

    String fromtype = null ;

    /**
     * Used as the address only when url is empty and fromtype equals "pushurl".
     */
    String pushdata = null ;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injecting here fills mPresenter through WebViewModule bound to this view, so presenter
        // calls such as reqWebViewBeanMethod can use it.
        DaggerWebViewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .webViewModule(new WebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        // The launching intent must carry a "bundle" extra, as launchActivity(Class, Bundle) adds
        // one; if it is missing, mBundle is null and the getString calls throw.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        url = mBundle.getString("url");
        title = mBundle.getString("title");
        data = mBundle.getString("data");
        fromtype = mBundle.getString("fromtype");
        pushdata = mBundle.getString("pushdata");
        toolbarTitle.setText(title);

        WebSettings webSettings = webview.getSettings();
        webSettings.setSaveFormData(false);
        //只有用户协议页面允许缩放
        if ("用户协议".equals(title)) {
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
        } else {
            webSettings.setSupportZoom(false);
        }
        //能够和js交互
        webSettings.setJavaScriptEnabled(true);
        // With url empty, fromtype "pushurl" and pushdata non-empty, pushdata becomes the address;
        // if url is still empty afterwards, nothing is loaded and no clients are attached.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(pushdata) && "pushurl".equals(fromtype)) {
            url = pushdata;
        }
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
            // MyWebView drives the loading dialog and the data hand-off for this page and every
            // later navigation.
            webview.setWebViewClient(new MyWebView(WebViewActivity.this, webview));

            webview.setWebChromeClient(new WebChromeClient());
        }
    }

    @Override
    public void onResume() {
        // Page tracking is keyed by title, so the reported name is the title read in initData.
        MobclickAgent.onPageStart(title); // 统计页面

        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(title); // 保证 onPageEnd 在 onPause 之前调用
        super.onPause();
    }

    /**
     * 显示一个加载框
     */
    @Override
    public void showLoading() {
        if (getThis() != null) {
            // The null check lets repeated page starts, such as redirects, reuse one dialog
            // instead of stacking new ones.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getThis());
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏一个加载框
     */
    @Override
    public void hideLoading() {
        if (getThis() != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
            // Cleared even when the dialog was not showing, so the next showLoading creates and
            // shows a fresh dialog.
            loadingDialog = null;
        }
    }

    public void reqWebViewBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("account", "YOUR_ACCOUNT");
        requestBody.put("password", "YOUR_PASSWORD");

        Bundle mBundleData = new Bundle();
        // Sends the fixed account and password map and an empty Bundle to the presenter.
        mPresenter.requestWebViewBeanMethod(mBundleData, requestBody);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (webview != null) {
            // Loads empty content and clears history to stop the current page, then detaches the
            // view from its parent before destroy().
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // Once this is null, the webview != null checks here and in onPageFinished skip any
            // later work.
            webview = null;
        }
        super.onDestroy();
    }

    /**
     * 显示提示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);

    }

    /**
     * 跳转 Activity
     *
     * @param clazz
     */
    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent mIntent = new Intent(getThis(), clazz);
        UiUtils.startActivity(mIntent);
    }

    /**
     * 跳转 Activity 携带数据
     *
     * @param clazz
     * @param bundle
     */
    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent mIntent = new Intent(getThis(), clazz);
        // Uses the same "bundle" key that initData reads, so a WebViewActivity started this way
        // finds its arguments.
        mIntent.putExtra("bundle", bundle);
        UiUtils.startActivity(mIntent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getThis() {
        return this;
    }


    /**
     * Keeps its own WebView reference but also uses the outer activity's webview, data and loading
     * methods.
     */
    public class MyWebView extends WebViewClient {
        private String TAG = this.getClass().getSimpleName();

        public MyWebView(Context mContext, WebView webView) {
            this.mContext = mContext;
            this.webView = webView;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        private Context mContext;
        private WebView webView;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // 页面加载完成后把 data 传给页面中的 js
            if (!TextUtils.isEmpty(data) && webview != null) {

                // data goes in verbatim as the argument: data "42" gives
                // javascript:nativeToJSUserid(42), so a text value needs its own quotes to form
                // valid script.
                String myurl = "javascript:nativeToJSUserid(" + data + ")";
                if (!TextUtils.isEmpty(myurl)) {
                    webview.loadUrl(myurl);
                }

            }
            // Runs whether or not data was sent, closing the dialog opened in onPageStarted.
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
            // Hides the dialog, then reports the failure as a snackbar through showMessage.
            showMessage("加载失败!!!");
        }
    }

}
