/*
 * Edits a single text value whose screen title and starting text come from the "title" and "param"
 * intent extras. The save click hides the keyboard, reads the text into contentStr and checks that
 * a user id and non-blank text exist. Only when the title is "姓名" does it ask the presenter to
 * submit a name/user_id map. On updateSuccess, contentStr is stored under "nickname" and returned
 * to the caller in the "param" extra. title also names the analytics page in onResume and onPause.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJNetSingleEditComponent;
import com.welnonia.di.module.ZJNetSingleEditModule;
import com.welnonia.mvp.contract.ZJNetSingleEditContract;
import com.welnonia.mvp.model.entity.ZJNetSingleEditBean;
import com.welnonia.mvp.presenter.ZJNetSingleEditPresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ZJNetSingleEditActivity extends BaseActivity<ZJNetSingleEditPresenter> implements ZJNetSingleEditContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * Holds the "title" extra, which sets the header text, decides whether a request is sent, and
     * names the analytics page.
     */
    private String title;
    /**
     * Captured when save is clicked and reused by both the request and updateSuccess, so the
     * stored and returned value is exactly the text that was sent.
     */
    private String contentStr;
    private String userid;
    private String value;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJNetSingleEditComponent.builder()
                .appComponent(appComponent)
                .zJNetSingleEditModule(new ZJNetSingleEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjnet_single_edit;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("param");
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            // The input hint is set only for the "姓名" title. Other titles keep the layout's hint.
            if("姓名".equals(title)){
                etContent.setHint("请输入您的姓名");
            }
        }
        if (!TextUtils.isEmpty(value)){
            etContent.setText(value);
            // Places the cursor after the prefilled text; for a four-character value the selection
            // index is 4.
            etContent.setSelection(value.length());
        }

        userid = SecureSharedPreferences.getString("userid");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(title);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.img_delete})
    public void onViewClick(View view){

        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_delete:
                etContent.setText("");
                break;
            case R.id.tv_save:
                HideSoftInputUtil.hideSoftInput(tvCancel);
                // The keyboard is hidden before the checks, so it closes even when validation
                // fails.
                contentStr = etContent.getText().toString();
                // Without a stored user id, an error message is shown and no request is sent.
                if(TextUtils.isEmpty(userid)){
                    showMessage("未知错误");
                    return;
                }
                // Whitespace-only input such as "   " fails the trim check, shows an error message
                // and sends nothing.
                if(TextUtils.isEmpty(contentStr) || TextUtils.isEmpty(contentStr.trim())){
                    showMessage("输入内容错误");
                    return;
                }
                // The header text, not the title field, decides this. For any title other than
                // "姓名", a valid save click sends no request.
                if("姓名".equals(tvTitle.getText())){
                    reqZJNetSingleEditBeanMethod();
                }

                break;
        }
    }
    LoadingDialog loadingDialog = null;
    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }
    /**
     * Sends a body such as {"name": contentStr, "user_id": userid}, along with an empty Bundle.
     */
    public void reqZJNetSingleEditBeanMethod(){
        Map<String, String > requestBody = new HashMap<>();
        requestBody.put("name",contentStr);
        requestBody.put("user_id",userid);

        Bundle bundle = new Bundle();
        mPresenter.requestZJNetSingleEditBeanMethod(bundle,requestBody);
    }
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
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
    public void updateSuccess(ZJNetSingleEditBean zjNetSingleEditBean) {
        // The text is stored locally under "nickname" only after the server reports success.
        SecureSharedPreferences.putString("nickname",contentStr);

        Intent intent = new Intent();
        intent.putExtra("param", contentStr);
        // -1 is Activity.RESULT_OK, and the caller receives the saved text in the "param" extra.
        setResult(-1, intent);
    }

}
