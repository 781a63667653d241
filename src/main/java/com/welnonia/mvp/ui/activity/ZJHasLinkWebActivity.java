/*
 * Shows a web page in a WebView, with its url, title, goods id, link id, share flag and share text
 * read from the "bundle" intent extra; without that bundle nothing is loaded. The toolbar's back
 * button finishes, its right image shares the page through UMengShareUtil, and the goods-detail
 * button opens ZJGoodsInfoActivity for the goods id and link id. The page's script can start the
 * same share through the callShare bridge. Each share first checks that WeChat is installed and
 * new enough, and shows a message otherwise.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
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

/**
 * Extends plain Activity, so views are bound by ButterKnife.bind here and analytics page tracking
 * is done by hand in onResume and onPause.
 */
public class ZJHasLinkWebActivity extends Activity {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.img_toolbar_imgright)
    ImageView imgToolbarRight;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    private String title;
    private String url;
    private int goodsId;
    private String link_id;
    private int isShare = 0;
    private String shareDesc;
    private String shareImgPath;
    private UMengShareUtil uMengShareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjhas_link_web);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 30);


        tvToolbarTxtright.setVisibility(View.GONE);
        // Without the bundle every field below keeps its default and uMengShareUtil stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // getInt gives 0 when "id" is missing, and 0 is then sent as the goods id.
            goodsId = bundle.getInt("id");
            link_id = bundle.getString("link_id");
            // Only 1 shows the share button; a missing key reads as 0 and hides it.
            isShare = bundle.getInt("is_share");
            shareDesc = bundle.getString("shareDesc");
            shareImgPath = bundle.getString("shareImgPath");
            if (!TextUtils.isEmpty(title)) {
                tvToolbarTitle.setText(title);
            }
            uMengShareUtil = new UMengShareUtil();
            // initView needs the fields read above, the url most of all, so it runs last.
            initView();
        }


    }

    private void initView() {
        WebSettings webSettings = wvContent.getSettings();
        // JavaScript must be on for the page to call the callShare bridge below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // An empty WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        wvContent.setWebViewClient(new WebViewClient() {
        });


        // Exposed to page scripts as "callShare", so the page calls callShare.wxShare(). It shares
        // the same url, image, title and description as the toolbar button. Calls arrive on the
        // WebView's own thread, so the share runs on the UI thread.
        wvContent.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void wxShare() {
                runOnUiThread(() -> {
                    if (!isWXAppInstalledAndSupported()) {
                        UiUtils.snackbarText("请下载安装微信");
                    } else {
                        uMengShareUtil.share(ZJHasLinkWebActivity.this, url, shareImgPath, title, shareDesc);

                    }
                });
            }
        }, "callShare");

        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        }
        if (isShare==1) {
            imgToolbarRight.setVisibility(View.VISIBLE);
            imgToolbarRight.setImageResource(R.drawable.zjic_share);
        }else{
            imgToolbarRight.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_goods_detail,R.id.img_toolbar_imgright})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                // Each analytics call is wrapped so that a failure there never blocks the
                // navigation that follows.
                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "58");
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "135");
                } catch (Exception e) {
                }

                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "89");
                } catch (Exception e) {
                }
                finish();
                break;
            case R.id.tv_goods_detail:
                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "57");
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "137");
                } catch (Exception e) {
                }
                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "60");
                } catch (Exception e) {
                }

                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "91");
                } catch (Exception e) {
                }

                Intent intent = new Intent(ZJHasLinkWebActivity.this, ZJGoodsInfoActivity.class);
                // Both are sent as strings; a missing link_id becomes the text "null".
                intent.putExtra("shop_sn", ""+goodsId);
                intent.putExtra("link_id", ""+link_id);
                startActivity(intent);
                break;
            case R.id.img_toolbar_imgright:

                //android给微信文章分享
                try {
                    MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "136");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The share and its extra analytics events run only when WeChat passes the check.
                if (!isWXAppInstalledAndSupported()) {
                    UiUtils.snackbarText("请下载安装微信");
                } else {
                    try {
                        MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "56");
                    } catch (Exception e) {
                    }

                    try {
                        MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "90");
                    } catch (Exception e) {
                    }

                    try {
                        MobclickAgent.onEvent(ZJHasLinkWebActivity.this, "61");
                    } catch (Exception e) {
                    }
                    uMengShareUtil.share(this, url, shareImgPath, title, shareDesc);

                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is keyed by title, so onPageStart here and onPageEnd in onPause use the
        // same name.
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    private boolean isWXAppInstalledAndSupported() {
        // A new API object is created and registered on every check.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // True only if WeChat is installed and its API level reaches the one required for timeline
        // sharing.
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;
        return sIsWXAppInstalledAndSupported;
    }
}
