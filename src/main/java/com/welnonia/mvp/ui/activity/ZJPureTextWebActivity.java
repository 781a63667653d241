/*
 * Shows either a web page or an HTML fragment in a WebView, under a toolbar with a title and an
 * optional share button. onCreate reads a "bundle" extra for the title, URL, share data and HTML,
 * works out the share URL, and only then calls initView; without that extra nothing is configured
 * or loaded. initView sets up the WebView, exposes a share bridge to page script, and loads the
 * URL, or else the HTML after Jsoup resizes its images to the screen width. The toolbar icon and
 * the script bridge both pass the same WeChat check before sharing through UMengShareUtil.
 * Analytics events mark opening and going back.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.mvp.ui.util.UMengShareUtil;
import com.jess.arms.utils.StatusBarUtil;
import com.jess.arms.utils.UiUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

//纯文本展示
//可分享：文本页面和图片
public class ZJPureTextWebActivity extends Activity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.img_toolbar_imgright)
    ImageView imgToolbarRight;
    @BindView(R.id.wv_content)
    WebView wvContent;
    private String title;
    private String url;
    private String shareImg;
    private String shareDesc;
    private UMengShareUtil uMengShareUtil;
    /**
     * 1 shows the share icon; any other value, including 0 when the key is absent, hides it.
     */
    private int isShare = 0;
    /**
     * Raw HTML from the "param" entry, used only when url is empty.
     */
    private String goodsDetail;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjpure_text_web);
        StatusBarUtil.setColor(this, Color.WHITE, 30);
        ButterKnife.bind(this);
        // The right-hand text item is never used on this screen.
        tvToolbarTxtright.setVisibility(View.GONE);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        // The analytics call is wrapped so that a failure in reporting cannot stop the screen from
        // opening.
        try {
            MobclickAgent.onEvent(this, "107");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            shareImg = bundle.getString("shareImgPath");
            shareDesc = bundle.getString("shareDesc");
            isShare = bundle.getInt("is_share");//1 代表可分享
            String flag = bundle.getString("flag");
            goodsDetail = bundle.getString("param");
            // No flag shares the page URL itself; the flag "isFromGoodsInfo" takes the separate
            // "shareurl" entry; any other flag leaves shareUrl null.
            if (!TextUtils.isEmpty(flag)) {
                if ("isFromGoodsInfo".equals(flag)) {
                    shareUrl = bundle.getString("shareurl");
                }
            } else {
                shareUrl = url;
            }
            if (!TextUtils.isEmpty(title)) {
                tvToolbarTitle.setText(title);
            } else {
                tvToolbarTitle.setText("未知");
            }
            // Created before initView because both the toolbar icon and the script bridge share
            // through it.
            uMengShareUtil = new UMengShareUtil();
            if (isShare == 1) {
                imgToolbarRight.setVisibility(View.VISIBLE);
                imgToolbarRight.setImageResource(R.drawable.zjic_share);
            } else {
                imgToolbarRight.setVisibility(View.GONE);
            }
            initView();
        }
    }

    private void initView() {
        WebSettings settings = wvContent.getSettings();
        // JavaScript is needed for page scripts and for the callShare bridge added below.
        settings.setJavaScriptEnabled(true);
        //适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 启用内置缩放，隐藏缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.setWebChromeClient(new WebChromeClient());
        // Page script can call callShare.wxShare() to run the same share as the toolbar icon. The
        // @JavascriptInterface annotation is what makes the method reachable from JavaScript. It is
        // called on the WebView's own thread, so the share runs on the UI thread.
        wvContent.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void wxShare() {
                runOnUiThread(() -> {
                    if (isWXAppInstalledAndSupported()) {
                        uMengShareUtil.share(ZJPureTextWebActivity.this, shareUrl, shareImg, title, shareDesc);
                    } else {
                        UiUtils.snackbarText("请下载安装微信");
                    }
                });
            }
        }, "callShare");
        // url takes priority; goodsDetail is used only when url is empty, and with both empty the
        // view stays blank.
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(goodsDetail)) {
                // Jsoup wraps the fragment in a full html, head and body document before the image
                // tags are rewritten.
                Document document = Jsoup.parse(goodsDetail);
                Elements elements = document.getElementsByTag("img");
                if (elements.size() != 0) {
                    for (Element element : elements) {
                        // Each image is set to full width with proportional height, and its inline
                        // style is removed so a fixed style width cannot override this; for
                        // example, an img with style "width:800px" ends up with width "100%" and
                        // height "auto".
                        element.attr("width", "100%");
                        element.attr("height", "auto");
                        element.removeAttr("style");
                    }
                }
                // The rewritten document is loaded as UTF-8 HTML text with no base URL.
                wvContent.loadDataWithBaseURL(null, document.toString(), "text/html", "UTF-8", null);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.img_toolbar_imgright})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                try {
                    // Going back records two analytics events before closing.
                    MobclickAgent.onEvent(this, "108");
                    MobclickAgent.onEvent(this, "59");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.img_toolbar_imgright:
                // Sharing needs WeChat installed and new enough; otherwise a snackbar asks the
                // user to install it.
                if (isWXAppInstalledAndSupported()) {
                    uMengShareUtil.share(this, shareUrl, shareImg, title, shareDesc);
                } else {
                    UiUtils.snackbarText("请下载安装微信");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bundle title is the page name, and onPause ends the same name, so start and end pair
        // up.
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    // 检查微信是否已安装且支持当前API
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = false;
        // A new API instance is created on each call, so every check reflects the current install
        // state.
        IWXAPI mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.registerApp("YOUR_WX_APP_ID");
        // True only when WeChat is installed and its supported API level is at least the SDK's
        // minimum for timeline sharing.
        sIsWXAppInstalledAndSupported = mApi.isWXAppInstalled()
                && mApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;
        return sIsWXAppInstalledAndSupported;
    }
}
