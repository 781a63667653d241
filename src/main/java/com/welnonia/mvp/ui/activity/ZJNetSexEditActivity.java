/*
 * Lets the user pick a sex with two radio buttons and submit it to the server. initData preselects
 * a button from the launching intent's "param" extra and reads the stored user id.
 * onCheckedChanged keeps sexInt in step with the checked button. The save click sends a
 * user_id/sex map to the presenter, and updateSuccess stores the choice locally and hands it back
 * to the caller as a "param" string. The presenter must be injected through setupActivityComponent
 * before mPresenter is used.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJNetSexEditComponent;
import com.welnonia.di.module.ZJNetSexEditModule;
import com.welnonia.mvp.contract.ZJNetSexEditContract;
import com.welnonia.mvp.model.entity.ZJNetSexEditBean;
import com.welnonia.mvp.presenter.ZJNetSexEditPresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ZJNetSexEditActivity extends BaseActivity<ZJNetSexEditPresenter> implements ZJNetSexEditContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Read from SecureSharedPreferences in initData and sent as the "user_id" field.
     */
    private String userid;
    /**
     * Sex code sent to the server: 1 for the male button, 2 for the female button, and 0 (the
     * field default) while neither is checked.
     */
    private int sexInt;
    /**
     * Sex code passed in at launch, set with the same 1/2 mapping as sexInt.
     */
    private int valueInt;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJNetSexEditComponent.builder()
                .appComponent(appComponent)
                .zJNetSexEditModule(new ZJNetSexEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjnet_sex_edit;
    }

    @Override
    public void onResume() {
        // Analytics page timing is started here and ended in onPause, so the two calls bracket
        // each visible period of the screen.
        MobclickAgent.onPageStart("性别");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("性别");
        super.onPause();
    }

    @Override
    public void initData() {
        tvTitle.setText("性别");
        Intent intent = getIntent();
        if (intent!=null){
           // "男" selects the male button with code 1, and "女" selects the female button with code
           // 2. A missing or other value leaves both unchecked and sexInt at 0.
           String value = intent.getStringExtra("param");
           if ("男".equals(value)){
               rbMale.setChecked(true);
               valueInt=1;
               sexInt = 1;
           }else if ("女".equals(value)){
               rbFemale.setChecked(true);
               valueInt = 2;
               sexInt = 2;
           }
        }
        userid = SecureSharedPreferences.getString("userid");
        // The listener is registered after the preselection above, so those setChecked calls do
        // not reach onCheckedChanged; that is why sexInt is assigned directly in each branch.
        rgSex.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                reqZJNetSexEditBeanMethod();
                break;
        }
    }
    /**
     * Shared by showLoading, hideLoading and onDestroy. Each showLoading call builds a new dialog
     * and replaces this reference.
     */
    LoadingDialog loadingDialog = null;
    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The guard makes hideLoading a no-op before any showLoading call or after the dialog has
        // already been dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }
    /**
     * With the female button checked this sends {"user_id": userid, "sex": "2"}, along with an
     * empty Bundle.
     */
    public void reqZJNetSexEditBeanMethod(){
        Map<String, String > requestBody = new HashMap<>();
        requestBody.put("user_id",userid);

        requestBody.put("sex",sexInt + "");
        Bundle bundle = new Bundle();
        mPresenter.requestZJNetSexEditBeanMethod(bundle,requestBody);
    }
    @Override
    protected void onDestroy() {
        // Unlike hideLoading, this also drops the reference so the dialog is not kept after the
        // activity ends.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // tvCancel serves only as an anchor view for hiding the soft keyboard.
        HideSoftInputUtil.hideSoftInput(tvCancel);
        super.onDestroy();
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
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
    public void updateSuccess(ZJNetSexEditBean zjNetSexEditBean) {
        // The local copy of the sex code is written only after the server reports success.
        SecureSharedPreferences.putInt("sex",sexInt);

        Intent intent = new Intent();
        if (rbMale.isChecked()){
            intent.putExtra("param", "男");
        }
        if(rbFemale.isChecked()){
            intent.putExtra("param", "女");
        }
        // -1 is Activity.RESULT_OK. The extra carries the label of whichever button is checked,
        // and when neither is checked no "param" extra is added.
        setResult(-1, intent);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // For example, checkedId R.id.rb_female sets sexInt to 2. Any other id leaves sexInt
        // unchanged.
        switch (checkedId){
            case R.id.rb_male:
                rbMale.setChecked(true);
                sexInt = 1;
                break;
            case R.id.rb_female:
                rbFemale.setChecked(true);
                sexInt = 2;
                break;
        }
    }
}
