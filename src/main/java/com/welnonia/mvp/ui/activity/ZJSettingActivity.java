/*
 * Settings screen that shows the app version, the customer phone, an About Us link and a logout
 * entry. Logout is shown only while a user id is stored, and it asks for confirmation through a
 * reusable dialog. The activity itself is that dialog's confirm listener. On confirm it blanks the
 * stored profile fields, posts event code 16 with message "clearPlant", and closes.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

public class ZJSettingActivity extends Activity implements ZJWorkerReserveDialog.OnConfirmListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;
    /**
     * The user id is read once in onCreate, so the logout entry's visibility is not refreshed if
     * login state changes while this screen stays open.
     */
    private String userid;

    /**
     * The dialog is created once in onCreate and reused on every logout tap, so each tap resets
     * its message and button text.
     */
    private ZJWorkerReserveDialog quitDialog;
    private Bundle bundle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjsetting);
        //设置沉侵式颜色
        StatusBarUtil.setColor(this, 0xFFFFFFFF, 30);
        ButterKnife.bind(this);
        quitDialog = new ZJWorkerReserveDialog(this);
        tvToolbarTitle.setText("设置");
        tvToolbarTxtright.setVisibility(View.GONE);
        // The version label is a fixed string set here, not read from package info.
        tvVersion.setText("2.6.1");
        userid = SecureSharedPreferences.getString("userid", "");
        // A null or empty stored id counts as logged out and hides the logout entry.
        if (TextUtils.isEmpty(userid)) {
            tvQuitLogin.setVisibility(View.GONE);
        } else {
            tvQuitLogin.setVisibility(View.VISIBLE);
        }
        // The phone is shown only when it is configured; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(Contants.CUSTOMPHONE)) {
            tvPhone.setText(Contants.CUSTOMPHONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.ll_about_us, R.id.tv_quit_login, R.id.ll_agreement})
    public void onViewClick(View view) {
        // Any exception from a branch is printed and swallowed, so a failing click leaves the
        // screen open instead of crashing.
        try {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:
                    // Each button reports its own analytics event id before acting.
                    MobclickAgent.onEvent(this, "161");
                    finish();
                    break;
                case R.id.ll_about_us://关于我们
                    MobclickAgent.onEvent(this, "160");
                    // If the About Us address is empty, the tap is recorded but nothing opens.
                    if (!TextUtils.isEmpty(Contants.ABOUTUS)) {
                        String title = "关于我们";
                        bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("url", Contants.ABOUTUS);
                        Intent intent = new Intent(this, WebViewActivity.class);
                        // WebViewActivity gets its title and url inside a nested Bundle stored
                        // under the "bundle" extra, not as top-level extras.
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_quit_login://退出账号
                    MobclickAgent.onEvent(this, "162");
                    quitDialog.setStrMsg("是否退出帐号");
                    quitDialog.setStrConfirm("确认");
                    // Touching outside does not dismiss the dialog, so only its own buttons close
                    // it.
                    quitDialog.setCanceledOnTouchOutside(false);
                    quitDialog.show();
                    // The listener is attached after show(), but no tap can be handled before this
                    // click handler returns on the main thread, so confirm always finds the
                    // listener.
                    quitDialog.setOnConfirmListener(this);
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onConfirm() {
        // Fields are overwritten with empty strings instead of removed, and readers such as
        // onCreate treat an empty userid as logged out.
        SecureSharedPreferences.putString("userid", "");
        SecureSharedPreferences.putString("mobile", "");
        SecureSharedPreferences.putString("nickname", "");
        SecureSharedPreferences.putString("avator", "");
        SecureSharedPreferences.putString("address", "");
        SecureSharedPreferences.putString("addressIndex", "");
        SecureSharedPreferences.putString("province", "");
        SecureSharedPreferences.putString("city", "");
        SecureSharedPreferences.putString("area", "");
        SecureSharedPreferences.putString("addressStr", "");

        // sex is stored as an int, so it is reset to -1 rather than to an empty string.
        SecureSharedPreferences.putInt("sex", -1);
        MessageEvent event = new MessageEvent();
        // Subscribers match on code 16 and on the "clearPlant" message.
        event.code = 16;
        event.message = "clearPlant";
        EventBus.getDefault().post(event);
        finish();
    }
}
