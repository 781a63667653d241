/*
 * Hosts a hybrid H5 page in a BridgeWebView and lets the page drive a native title bar. doBusiness
 * sets up the status bar, tracks page changes, then loads a URL taken from the launch bundle or,
 * failing that, from PushHelper's stored push data. Pages call the "title_info_control" handler to
 * set the title, bar colours, icon theme and an optional right-hand action, and taps on that
 * action go back to the page as "title_right_click". The back button reads the inherited
 * notifyOperateStatus and jsMsgBean fields to choose between a confirm dialog and the inherited
 * goBack().
 */
package com.welnonia.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.welnonia.R;
import com.welnonia.app.eventbus.EventBusHelper;
import com.welnonia.app.utils.PushHelper;
import com.welnonia.app.utils.UIHelper;
import com.welnonia.mvp.bean.JsTitleInfoBean;
import com.welnonia.mvp.common.AndroidBug5497Workaround;
import com.welnonia.mvp.common.util.ImageUtils;
import com.welnonia.mvp.common.util.JsonUtil;
import com.welnonia.mvp.common.util.StringUtil;
import com.welnonia.mvp.ui.dialog.MessageDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.OnWebViewChangeListener;
import com.jess.arms.statusbar.StatusBar;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;

import java.util.LinkedList;

/**
 * @description 混合开发H5
 */

public class JsBridgeWebActivity extends BaseJsBridgeWebViewActivity {
    private static final String DEF_TEST_URL = "file:///android_asset/demo_origin.html";
    @BindView(R.id.iv_web_back)
    ImageView ivWebBack;
    @BindView(R.id.iv_web_close)
    ImageView ivWebClose;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.layout_title)
    ViewGroup layoutTitle;
    @BindView(R.id.et_url)
    AppCompatEditText etUrl;
    @BindView(R.id.iv_clear)
    ImageView ivEditClear;
    @BindView(R.id.bridge_web_view)
    BridgeWebView webView;
    @BindView(R.id.layout_action_right)
    LinearLayout layoutActionRight;
    @BindView(R.id.layout_toolbar_close)
    View viewClose;

    /**
     * Built in doBusiness, rebuilt with new colours each time the page sends title info, and
     * released in onDestroy.
     */
    private StatusBar statusBar;
    /**
     * 记录url
     */
    LinkedList<String> urlBuffers = new LinkedList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_js_bridge_web;
    }

    @Override
    public BridgeWebView findView() {
        return webView;
    }

    @Override
    protected void doBusiness() {
        // The title handler dereferences statusBar, so it is created here first, before the
        // inherited setup and any page load.
        statusBar = StatusBar.with(this).statusBarDarkFont(true).navigationBarColor(android.R.color.black)
                .keyboardEnable(true).fitsSystemWindows(true);
        statusBar.init();

        super.doBusiness();

        // Each page change clears notifyOperateStatus, so a pending leave-confirmation from one
        // page does not carry over to the next. It also appends the URL to urlBuffers and
        // refreshes the title from the WebView, with StringUtil guarding against a null title.
        webView.setOnWebViewChangeListener(new OnWebViewChangeListener() {
            @Override
            public void onWevChange(String url) {
                Logger.e("页面跳转=" + url);
                notifyOperateStatus = false;
                urlBuffers.add(url);
                webView.getTitle();
                tvTitleText.setText(StringUtil.getNotNullName(webView.getTitle()));
            }
        });

        //获取打开页面的url
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle nothing is loaded and the edit bar keeps its layout default.
        if (bundle != null) {
            String url = bundle.getString("whiteUrl");
            //通过推送打开页面activity
            String pushUrl = PushHelper.getInstance().getPushdata();
            //是否测试页面
            boolean test = bundle.getBoolean("web_test");
            // The URL edit bar is shown only for test launches; typing a URL there and pressing
            // search loads it through onEditorChange.
            if (test) {
                findViewById(R.id.layout_edit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layout_edit).setVisibility(View.GONE);
            }

            // An explicit whiteUrl wins. Otherwise the stored push URL is loaded and the push data
            // is then cleared, so a later launch without whiteUrl does not reopen the same push
            // page.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            } else {
                //通知栏推送打开页面
                loadUrl(pushUrl);
                PushHelper.getInstance().setPushValue("", "");
            }
        }
    }

    @Override
    protected void registerMethod(BridgeWebView webView) {
        super.registerMethod(webView);
        webView.registerHandler("title_info_control", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.e("title=" + data);
                if (!TextUtils.isEmpty(data)) {
                    // A non-empty payload that is not JSON only shows a snackbar and leaves the
                    // title bar unchanged.
                    if (!StringUtil.isJson(data)) {
                        UiUtils.snackbarText("参数不合法");
                    } else {
                        // Example: a payload with an empty title, bgColor "#FF8800", isBirdTheme
                        // true and no right action gives the page's own title in white text and an
                        // orange bar. It also gives white back and close icons, a status bar
                        // coloured "#FF8800" with light icons, and a hidden right action area.
                        JsTitleInfoBean titleInfoBean = JsonUtil.toObj(data, JsTitleInfoBean.class);
                        //标题文字
                        String title = titleInfoBean.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            tvTitleText.setText(title);
                        } else {
                            //默认使用web界面的tilte文字
                            tvTitleText.setText(webView.getTitle());
                        }
                        //标题栏背景颜色
                        String bgColor = titleInfoBean.getBgColor();
                        if (!TextUtils.isEmpty(bgColor)) {
                            // bgColor must be a form Color.parseColor accepts, such as "#FF8800"
                            // or "#80FF8800". Any other form falls back to white.
                            try {
                                layoutTitle.setBackgroundColor(Color.parseColor(bgColor));
                            } catch (IllegalArgumentException e) {
                                // Clearing bgColor makes the status bar below fall back to
                                // "#FFFFFF" instead of being handed the same unparseable string.
                                bgColor = null;
                                layoutTitle.setBackgroundColor(Color.WHITE);
                            }
                        } else {
                            layoutTitle.setBackgroundColor(Color.WHITE);
                        }

                        // birdTheme true selects white icons and text for dark backgrounds; false
                        // selects black icons and dark grey text.
                        boolean birdTheme = titleInfoBean.isBirdTheme();
                        if (birdTheme) {
                            // 白色主题
                            ivWebBack.setImageResource(R.mipmap.ic_web_back_white);
                            ivWebClose.setImageResource(R.mipmap.ic_web_close_white);
                            tvTitleText.setTextColor(UIHelper.getColor(R.color.white));
                        } else {
                            // 黑色主题
                            ivWebBack.setImageResource(R.mipmap.ic_web_back_black);
                            ivWebClose.setImageResource(R.mipmap.ic_web_close_black);
                            tvTitleText.setTextColor(UIHelper.getColor(R.color.tv_text_color333));
                        }
                        // A dark status bar font pairs with the black theme and a light font with
                        // the white theme; init() runs again so the new colour takes effect.
                        statusBar.statusBarDarkFont(!birdTheme,0.2f)
                                .fitsSystemWindows(true)
                                .statusBarColor(TextUtils.isEmpty(bgColor) ? "#FFFFFF" : bgColor)
                                .init();

                        //右上角显示
                        JsTitleInfoBean.ActionRightBean actionRight = titleInfoBean.getActionRight();

                        // Every payload sets the right action area afresh, so one without it hides
                        // whatever an earlier payload showed.
                        if (actionRight != null) {
                            layoutActionRight.setVisibility(View.VISIBLE);
                            String actionText = actionRight.getActionText();
                            if (!TextUtils.isEmpty(actionText)) {
                                tvTitleRight.setVisibility(View.VISIBLE);
                                tvTitleRight.setText(actionText);
                                //字体颜色
                                String actionTextColor = actionRight.getActionTextColor();
                                if (!TextUtils.isEmpty(actionTextColor)) {
                                    try {
                                        // A bad colour is only logged, and the text keeps its
                                        // previous colour.
                                        tvTitleRight.setTextColor(Color.parseColor(actionTextColor));
                                    } catch (IllegalArgumentException e) {
                                        Logger.e("actionTextColor=" + actionTextColor);
                                    }
                                }
                            } else {
                                tvTitleRight.setVisibility(View.GONE);
                            }

                            String actionIcon = actionRight.getActionIcon();
                            if (!TextUtils.isEmpty(actionIcon)) {
                                ivTitleRight.setVisibility(View.VISIBLE);
                                ImageUtils.showImg(ivTitleRight, actionIcon);
                            } else {
                                ivTitleRight.setVisibility(View.GONE);
                            }

                            // With neither text nor icon the area is made INVISIBLE rather than
                            // GONE, keeping its space in the bar. An invisible view also gets no
                            // clicks, so title_right_click cannot be sent.
                            if (TextUtils.isEmpty(actionIcon) && TextUtils.isEmpty(actionText)) {
                                layoutActionRight.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            layoutActionRight.setVisibility(View.INVISIBLE);
                            tvTitleRight.setVisibility(View.GONE);
                            ivTitleRight.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // An empty payload only resets the title to the page's own title; colours and
                    // the right action stay as they were.
                    tvTitleText.setText(webView.getTitle());
                }


            }
        });
    }

    @OnClick({R.id.layout_toolbar_back, R.id.layout_action_right, R.id.iv_clear, R.id.layout_toolbar_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etUrl.setText("");
                break;
            case R.id.layout_toolbar_back:
                // While the inherited notifyOperateStatus flag is set, back asks for confirmation
                // first. The dialog uses jsMsgBean's title, content and button texts when present
                // and a built-in default prompt otherwise, and its right button finishes the
                // activity.
                if (notifyOperateStatus) {
                    if (jsMsgBean == null) {
                        MessageDialog
                                .newInstance("是否放弃设置支付密码")
                                .setTitle("确认放弃")
                                .addLeftButton("否", null)
                                .addRightButton("是", v -> finish())
                                .show(getSupportFragmentManager());
                    } else {
                        MessageDialog
                                .newInstance(jsMsgBean.getContent())
                                .setTitle(jsMsgBean.getTitle())
                                .addLeftButton(jsMsgBean.getCancelText(), null)
                                .addRightButton(jsMsgBean.getConfirmText(), v -> finish())
                                .show(getSupportFragmentManager());
                    }

                    // Cleared right after the dialog is shown, so dismissing it with the left
                    // button and pressing back again goes to goBack() instead of asking twice.
                    notifyOperateStatus = false;
                } else {
                    goBack();
                }
                break;
            case R.id.layout_toolbar_close:

                // Closing posts "update_mine_tab_data" through EventBusHelper after finish(), so a
                // listening screen can refresh its data.
                finish();

                EventBusHelper.getInstance().sendMessage("update_mine_tab_data");
                break;
            case R.id.layout_action_right:
                //通知js右上角被点击
                webView.callHandler("title_right_click", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
                break;

            default:
                break;
        }
    }

    @OnEditorAction(R.id.et_url)
    public boolean onEditorChange(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, consuming it; only the search action loads the typed text
        // as a URL.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadUrl(etUrl.getText().toString());
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not just once at creation.
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before doBusiness has created statusBar.
        if (statusBar != null) {
            statusBar.destroy();
        }
    }
}
