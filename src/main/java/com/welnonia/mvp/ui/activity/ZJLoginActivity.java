/*
 * Runs a phone-number login screen. Each click is checked, then turned into a request map for the
 * injected presenter, and the results come back through the overridden View methods. Getting an
 * SMS code first goes through an image captcha dialog: a new uuid is stored, the image is
 * requested, and the typed captcha is checked against that same stored uuid. Only when that check
 * succeeds does the countdown start. A successful login writes profile fields to
 * SecureSharedPreferences. An int from the launching bundle decides whether leaving or logging in
 * also posts an EventBus event.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.app.utils.SmsUtils;
import com.welnonia.app.utils.UserUtils;
import com.welnonia.di.component.DaggerZJLoginComponent;
import com.welnonia.di.module.ZJLoginModule;
import com.welnonia.mvp.contract.ZJLoginContract;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.welnonia.mvp.presenter.ZJLoginPresenter;
import com.welnonia.mvp.ui.util.CountDownUtil;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.RegexUtil;
import com.welnonia.mvp.ui.util.UuidUtil;
import com.welnonia.mvp.ui.widget.CountDownView;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJMsgDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ZJLoginActivity extends BaseActivity<ZJLoginPresenter> implements ZJLoginContract.View, ZJMsgDialog.OnClickDismissListener {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_unlogin)
    TextView tvUnlogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.til_phone_warp)
    TextInputLayout tilPhoneWarp;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.til_password_warp)
    TextInputLayout tilPasswordWarp;
    @BindView(R.id.tv_get_code)
    CountDownView tvGetCode;
    @BindView(R.id.cb_clause)
    CheckBox cbClause;
    @BindView(R.id.tv_clause)
    TextView tvClause;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * showLoading replaces this with a new instance on every call, so hideLoading and onDestroy
     * only ever close the latest one.
     */
    LoadingDialog loadingDialog = null;
    private ZJMsgDialog msgDialog ;
    private Bundle bundle;
    private String url;
    /**
     * Stays 0 unless the launching bundle carries "param". Only the value 23 changes behaviour:
     * the skip path, the back key and saveUser then post an EventBus event.
     */
    private int fromClickTab = 0;
    /**
     * Copied from the phone field on every click and reused later by the request methods and
     * saveUser. It holds the text from the last click, not what the field shows now.
     */
    private String phontStr;
    /**
     * Created in initData, so the null checks in startTimer and cancleTimer only matter for calls
     * made before that.
     */
    private CountDownUtil countDownUtil;
    private String codeStr;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJLoginModule(new ZJLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjlogin; //视图布局xml
    }
    @Override
    public void onResume() {
        // Page tracking is paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("登录");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("登录");
        super.onPause();
    }

    @Override
    public void initData() {
       // 60000 ms total with a 1000 ms tick gives 60 ticks, shown on tvGetCode.
       countDownUtil = new CountDownUtil(60000,1000,tvGetCode);

        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra!=null){
            // Bundle.getInt returns 0 when "param" is missing, which leaves the default behaviour
            // in place.
            fromClickTab = bundleExtra.getInt("param");
        }
        // One dialog is created here and reused for every captcha round, and this activity
        // receives its click callbacks.
        msgDialog = new ZJMsgDialog(getThis());
        msgDialog.setOnClickDismissListener(this);
    }

    @OnClick({R.id.tv_unlogin, R.id.tv_get_code, R.id.tv_clause, R.id.btn_login})
    public void onViewClick(View view) {
        // Both inputs are read before the switch, even for the skip and terms clicks, so later
        // callbacks always see the last click's values.
        phontStr = etPhone.getText().toString();
        codeStr = etPassword.getText().toString();

        // Only Resources.NotFoundException is caught, which getString in the terms branch can
        // throw. The early returns inside simply end the click.
        try {

            switch (view.getId()) {
                case R.id.tv_unlogin://暂不登录
                    MobclickAgent.onEvent(getThis(), "163");
                    // With 23, a code-16 event with message "fromClickTab" is posted before
                    // finishing, the same as the back key does.
                    if (fromClickTab == 23) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.code = 16;
                        messageEvent.message = "fromClickTab";
                        EventBus.getDefault().post(messageEvent);
                    }
                    finish();
                    break;

                case R.id.tv_get_code://获取验证码
                    MobclickAgent.onEvent(getThis(), "164");
                    // The empty check comes before the regex so that each case shows its own
                    // message.
                    if (TextUtils.isEmpty(phontStr)) {
                        showMessage("请输入手机号码");
                        return;
                    }else if (!RegexUtil.isMobileNumber(phontStr)){
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    // No SMS is requested here. This opens the captcha dialog, and the code is
                    // only sent after the captcha passes.
                    msgCodeLimit();
                    break;

                case R.id.btn_login://登录

                    MobclickAgent.onEvent(getThis(), "165");
                    if (TextUtils.isEmpty(phontStr)) {
                        showMessage("请输入手机号码");
                        return;
                    }else if (!RegexUtil.isMobileNumber(phontStr)){
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    // The checks run phone, code, then terms checkbox, so only the first failing
                    // one is reported per click.
                    if (TextUtils.isEmpty(codeStr)) {
                        showMessage("请输入验证码");
                        return;
                    }
                    if (! cbClause.isChecked()) {
                        showMessage("请勾选住建鸟用户使用协议");
                        return;
                    }
                    reqZJLoginBeanMethod();
                    break;
                case R.id.tv_clause://使用协议
                    // The title and url travel under the "bundle" key, the same key launchActivity
                    // uses for its extras.
                    url = getResources().getString(R.string.use_clause);
                    String title = "住建鸟用户使用协议";
                    bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The guard lets hideLoading run safely before any showLoading or after the dialog was
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }
    /**
     * 请求网络 验证码
     */
    public void reqZJGetCodeBeanMethod() {
        // Sends only the mobile with an empty Bundle, like the other request builders.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("mobile", phontStr);
        Bundle bundle = new Bundle();
        mPresenter.requestZJGetCodeBeanMethod(bundle, requestBody);
    }
    /**
     * 请求网络 登录
     */
    public void reqZJLoginBeanMethod() {
        // The login payload pairs the phone and code captured at the login click.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("mobile", phontStr);
        requestBody.put("code", codeStr);
        Bundle bundle = new Bundle();
        mPresenter.requestZJLoginBeanMethod(bundle, requestBody);
    }

    /**
     * 请求验证验证码
     */
    public void reqZJImgCodeValidateBeanMethod( String imgCode) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("captcha", imgCode);
        requestBody.put("mobile", phontStr);
        // The uuid must be the one stored by the last requestZJImgCode, so validation matches the
        // image currently shown. Every refresh overwrites it.
        requestBody.put("uuid", SecureSharedPreferences.getString("uuid"));
        Bundle bundle = new Bundle();
        mPresenter.requestZJImgCodeValidateBeanMethod(bundle, requestBody);
    }

    /**
     * 请求验证码图片
     */
    public void requestZJImgCode() {
        // A new uuid is made for each image request and saved before the request, so a later
        // validation can read it back.
        String uuid = UuidUtil.getUUID();//产生一个uuid
        SecureSharedPreferences.putString("uuid", uuid);//保存 UUID
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("uuid", uuid);
        requestBody.put("mobile", phontStr);
        Bundle bundle = new Bundle();
        mPresenter.requestZJImgCode(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                // The field is cleared only when the dialog was showing, and a non-showing
                // instance is left as it is.
                loadingDialog = null;
            }
        }
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        // The keyboard is hidden before super.onDestroy, while tvUnlogin is still attached to the
        // window.
        HideSoftInputUtil.hideSoftInput(tvUnlogin);
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with a NullPointerException before reaching the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity( @NonNull Class clazz,  @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getThis() {
        return this;
    }


    @Override
    public void startTimer() {
        if(countDownUtil!=null){
            countDownUtil.start();
        }
    }

    @Override
    public void cancleTimer() {
        if(countDownUtil!=null){
            countDownUtil.cancel();
            // After cancelling, the label is reset and the view re-enabled so the user can ask for
            // a code again.
            tvGetCode.setText("重新发送");
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so default back handling is skipped and this
        // path is used instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键：关闭登录页
            if (fromClickTab==23){
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.code = 16;
                messageEvent.message = "fromClickTab";
                EventBus.getDefault().post(messageEvent);
            }
            finish();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void saveUser(ZJLoginBean zjLoginBean) {
        // Appending "" stores the id in its string form, since this store is written with
        // putString.
        SecureSharedPreferences.putString("userid", zjLoginBean.getResult().getUser_id() + "");
        SecureSharedPreferences.putString("mobile", phontStr);
        SecureSharedPreferences.putString("white_domain", zjLoginBean.getResult().getWhite_domain() + "");
        String avator = zjLoginBean.getResult().getAvator();
        if (!TextUtils.isEmpty(avator)) {
            // An avatar containing "http" is kept as is. A value like "img/a.png" gets the fixed
            // host prefixed, and an empty or null value is stored as "".
            if (avator.contains("http")) {
                SecureSharedPreferences.putString("avator", avator);
            } else {
                SecureSharedPreferences.putString("avator", "http://oss.app.example/" + avator);
            }
        } else {
            SecureSharedPreferences.putString("avator", "");
        }
        SecureSharedPreferences.putString("nickname", zjLoginBean.getResult().getNickname());
        // The parts are joined with no separator, so "P", "C", "A", "No.1" become "PCANo.1".
        SecureSharedPreferences.putString("address", zjLoginBean.getResult().getProvince() + zjLoginBean.getResult().getCity() + zjLoginBean.getResult().getArea() + zjLoginBean.getResult().getAddress());
        // Only the repeated address write depends on sex being non-null. The area ids, loginOnce
        // and the refresh event are saved for every login, and sex is checked again before it is stored.
        if(zjLoginBean.getResult().getSex()!=null){
            SecureSharedPreferences.putString("address", zjLoginBean.getResult().getProvince() + zjLoginBean.getResult().getCity() + zjLoginBean.getResult().getArea() + zjLoginBean.getResult().getAddress());
        }
        SecureSharedPreferences.putString("province", zjLoginBean.getResult().getProvince());
        SecureSharedPreferences.putString("city", zjLoginBean.getResult().getCity());
        SecureSharedPreferences.putString("area", zjLoginBean.getResult().getArea());
        SecureSharedPreferences.putString("addressStr", zjLoginBean.getResult().getAddress());
        // Each id is written only when it is positive. A 0 leaves whatever value was stored
        // earlier under that key.
        if(zjLoginBean.getResult().getArea_id()>0){
            SecureSharedPreferences.putString("userinfoAreaId", zjLoginBean.getResult().getArea_id() + "");
        }
        if(zjLoginBean.getResult().getCity_id()>0){
            SecureSharedPreferences.putString("userinfoCityId", zjLoginBean.getResult().getCity_id() + "");
        }
        if(zjLoginBean.getResult().getProvince_id()>0){
            SecureSharedPreferences.putString("userinfoProvinceId", zjLoginBean.getResult().getProvince_id() + "");
        }
        if(zjLoginBean.getResult().getSex()!=null){
            SecureSharedPreferences.putInt("sex", zjLoginBean.getResult().getSex());
        }
        SecureSharedPreferences.putBoolean("loginOnce",zjLoginBean.getResult().isLogin_once());
        // After a login started from 23, code 16 is posted with "refreshPlant" instead of
        // "fromClickTab".
        if (fromClickTab == 23) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.code = 16;
            messageEvent.message = "refreshPlant";
            EventBus.getDefault().post(messageEvent);
        }

    }


    @Override
    public void imgCodeValidateSuccess() {
        // On success the dialog closes, the send time is recorded for this phone, and the
        // countdown runs on the view itself rather than through countDownUtil.
        msgDialog.dismiss();
        //保存短信发送记录
        SmsUtils.saveSmsCount(phontStr, System.currentTimeMillis());
        //下发验证码
        tvGetCode.start(null);
    }

    @Override
    public void imgCodeValidateFailed() {
        // A failed check loads a new image with a new uuid, so the old captcha cannot be retried.
        requestZJImgCode();
    }


    @Override
    public void zJMsgDialogDismiss() {
        msgDialog.dismiss();
    }

    @Override
    public void imgCodeSuccess(Bitmap bitmap) {
        msgDialog.setImgCode(bitmap);
    }

    @Override
    public void msgCodeLimit() {
        // The dialog is shown first and filled in later by imgCodeSuccess once the image arrives.
        msgDialog.show();
        requestZJImgCode();
    }

    @Override
    public void onClickConfirm(String code) {
        // An empty captcha only shows a toast. No request is sent, and the dialog stays open.
        if(TextUtils.isEmpty(code)){
            UiUtils.makeText(ZJLoginActivity.this,"验证码不能为空");
        }else {
            reqZJImgCodeValidateBeanMethod(code);
        }

    }

    @Override
    public void refreshCode() {
        // A refresh is the same as a new request, so it also replaces the stored uuid.
        requestZJImgCode();
    }
}
