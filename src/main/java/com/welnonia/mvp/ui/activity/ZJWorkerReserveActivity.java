/*
 * Collects a reservation for one worker and sends it through the presenter. initData fills the
 * name, address and phone from SecureSharedPreferences, takes the worker id from the Intent, and
 * asks the presenter for the service types. getServerTypeSuccess stores those types, and the
 * service picker needs them before it can open. The address comes back from ZJAddressEditActivity
 * through onActivityResult. The reserve button checks the fields in a fixed order, and only after
 * the user confirms in a dialog does reqZJWorkerReserveBeanMethod send them; reserveWorkerSuccess
 * then shows a toast and closes the screen.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJWorkerReserveComponent;
import com.welnonia.di.module.ZJWorkerReserveModule;
import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.presenter.ZJWorkerReservePresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.RegexUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJWorkerFilterDialog;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the View side of ZJWorkerReserveContract, so the presenter drives loading, messages and
 * the success callbacks.
 */
public class ZJWorkerReserveActivity extends BaseActivity<ZJWorkerReservePresenter>
        implements ZJWorkerReserveContract.View {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_desp)
    EditText etDesp;
    @BindView(R.id.btn_reserve)
    Button btnReserve;
    @BindView(R.id.tv_desp_txtcount)
    TextView tvDespTxtcount;

    /**
     * Read from the "worker_id" extra and sent unchanged as "workid"; it is null if the extra is
     * absent.
     */
    private String workerId;
    /**
     * Read with an empty-string default and sent as "custid".
     */
    private String userid;

    private ZJWorkerFilterDialog filterDialog;// 服务类型
    private ZJWorkerReserveDialog reserveDialog;// 预约

    /**
     * Replaced on every showLoading call; hideLoading and onDestroy dismiss only the instance held
     * at that moment.
     */
    LoadingDialog loadingDialog = null;

    /**
     * Stays null until getServerTypeSuccess runs; the service click uses null to mean the list is
     * not loaded yet.
     */
    List<ZJAllWorkerFilter.ResultBean> servicesData = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject sets mPresenter, which both request methods below depend on.
        DaggerZJWorkerReserveComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJWorkerReserveModule(new ZJWorkerReserveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjworker_reserve;
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("预约详情");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("预约详情");
        super.onPause();
    }

    /**
     * -1 means no service has been picked; the reserve check rejects any negative value, and only
     * the picker callback sets it, from bean.getId().
     */
    private int serviceTypeId = -1;// 服务类型id
    @Override
    public void initData() {
        tvToolbarTxtright.setVisibility(View.GONE);
        tvToolbarTitle.setText("预约详情");

        workerId = getIntent().getStringExtra("worker_id");

        userid = SecureSharedPreferences.getString("userid", "");

        String nickname = SecureSharedPreferences.getString("nickname");
        if (!TextUtils.isEmpty(nickname))
            etName.setText(nickname);
        String address = SecureSharedPreferences.getString("address");
        // An address that contains the text "null" anywhere, such as "null null", is treated as
        // missing and only the hint is shown.
        if (!TextUtils.isEmpty(address) && !address.contains("null"))
            tvAddress.setText(address);
        else
            tvAddress.setHint("请选择维修地址");
        // Set without an emptiness check, unlike the name and address above.
        etPhone.setText(SecureSharedPreferences.getString("mobile"));

        // Both dialogs are built once and reused; their listeners are replaced each time they are
        // opened.
        reserveDialog = new ZJWorkerReserveDialog(this);
        filterDialog = new ZJWorkerFilterDialog(getThis());

        // Requested at start so the list is usually ready before the user taps the service field.
        reqZJWorkerReserveServeTypeBeanMethod();
        // 输入框按下时禁止父布局拦截触摸事件，抬起后恢复
        etDesp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves normal EditText handling of the touch (cursor, selection)
                // in place.
                return false;
            }
        });

        etName.setOnClickListener(v -> {
            try {
                // Analytics errors are caught so a failed event never blocks the click.
                MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "47");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        etPhone.setOnClickListener(v -> {
            try {
                MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "48");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        etDesp.setOnClickListener(v -> {
            try {
                MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "50");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        etDesp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter does not cap the input: 205 characters shows "205/200" in the red
                // colour, and the submit check is what rejects it.
                tvDespTxtcount.setText(s.length() + "/200");
                if (s.length() <= 200)
                    tvDespTxtcount.setTextColor(Color.parseColor("#999999"));
                else
                    tvDespTxtcount.setTextColor(getResources().getColor(R.color.color_ff1c00));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void reqZJWorkerReserveServeTypeBeanMethod() {
        // Service types are requested with an empty body and an empty Bundle.
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJWorkerReserveServeTypeBeanMethod(bundle, requestBody);
    }

    public void reqZJWorkerReserveBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        // Every field is sent as typed, without trimming; serviceTypeId 3 becomes the string "3".
        requestBody.put("custid", userid);
        requestBody.put("workid", workerId);
        requestBody.put("linkman", etName.getText().toString());
        requestBody.put("tel", etPhone.getText().toString());
        requestBody.put("rtype", serviceTypeId + "");
        requestBody.put("address", tvAddress.getText().toString());
        requestBody.put("detail", etDesp.getText().toString());
        Bundle bundle = new Bundle();
        mPresenter.requestZJWorkerReserveBeanMethod(bundle, requestBody);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_service, R.id.tv_address, R.id.btn_reserve})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                try {
                    MobclickAgent.onEvent(this, "51");
                } catch (Exception e) {
                }
                this.finish();
                break;
            case R.id.tv_service:
                try {
                    MobclickAgent.onEvent(this, "46");
                } catch (Exception e) {
                }
                // If the list is not loaded yet, it is requested again and a wait message is shown
                // instead of the dialog.
                if (null == servicesData) {
                    reqZJWorkerReserveServeTypeBeanMethod();
                    showMessage("正在初始化数据，请稍后");
                    break;
                }
                filterDialog.setCanceledOnTouchOutside(false);
                filterDialog.show();
                filterDialog.setStrTitle("选择服务");
                filterDialog.setDatas(servicesData);
                // The listener is set again on every open; a pick stores the id used by the submit
                // check and shows the name in the field.
                filterDialog.setOnWorkerFilterListener(new ZJWorkerFilterDialog.OnWorkerFilterListener() {
                    @Override
                    public void onWorkerFilter(int position, ZJAllWorkerFilter.ResultBean bean) {
                        serviceTypeId = bean.getId();
                        tvService.setText(bean.getName());
                    }
                });
                break;
            case R.id.tv_address:
                try {
                    MobclickAgent.onEvent(this, "49");
                } catch (Exception e) {
                }
                Intent addressIntent = new Intent(this, ZJAddressEditActivity.class);
                // Request code 7 is the one onActivityResult checks before it reads the "param"
                // extra.
                startActivityForResult(addressIntent, 7);
                break;
            case R.id.btn_reserve:
                // Checks run in order: service, name, phone, address, description; the first
                // failure shows its message and the break skips the rest.
                if (serviceTypeId < 0) {
                    showMessage("请选择服务类型");
                    break;
                }
                String name = etName.getText().toString();
                // Rejects both empty and whitespace-only names, so "  " fails here.
                if (TextUtils.isEmpty(name) || !TextUtils.isEmpty(name) && TextUtils.isEmpty(name.trim())) {
                    showMessage("用户姓名不能为空");
                    break;
                }
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || !TextUtils.isEmpty(phone) && TextUtils.isEmpty(phone.trim())) {
                    showMessage("手机号码不能为空");
                    break;
                } else {
                    // The format check runs on the untrimmed text, so leading or trailing spaces
                    // reach RegexUtil as typed.
                    if (!RegexUtil.isMobileNumber(phone)) {
                        showMessage("手机号码输入有误");
                        break;
                    }
                }
                String address = tvAddress.getText().toString();
                if (TextUtils.isEmpty(address) || !TextUtils.isEmpty(address) && TextUtils.isEmpty(address.trim())) {
                    showMessage("维修地址不能为空");
                    break;
                }
                String desp = etDesp.getText().toString();
                if (TextUtils.isEmpty(desp) || !TextUtils.isEmpty(desp) && TextUtils.isEmpty(desp.trim())) {
                    showMessage("服务需求不能为空");
                    break;
                }
                // Length counts every character, including surrounding spaces; 201 characters is
                // rejected.
                if (desp.length() > 200) {
                    showMessage("服务需求字数不能超过200字");
                    break;
                }

                try {
                    MobclickAgent.onEvent(this, "52");
                } catch (Exception e) {
                }

                // The request is sent only from onConfirm; closing the dialog in any other way
                // sends nothing.
                reserveDialog.setStrMsg("确定预约？");
                reserveDialog.setStrConfirm("预约");
                reserveDialog.setOnConfirmListener(new ZJWorkerReserveDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "53");
                        } catch (Exception e) {
                        }
                        reqZJWorkerReserveBeanMethod();
                    }
                });
                // Every dismissal, after confirm or not, records both events.
                reserveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "54");
                        } catch (Exception e) {
                        }
                        try {
                            MobclickAgent.onEvent(ZJWorkerReserveActivity.this, "55");
                        } catch (Exception e) {
                        }
                    }
                });
                reserveDialog.show();
                // Set after show, so it applies to the dialog that is already showing.
                reserveDialog.setCanceledOnTouchOutside(false);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data, for example after backing out of the address screen, leaves the
        // current address unchanged.
        if (data == null)
            return;
        if (requestCode == 7) {
            String address = data.getStringExtra("param");
            tvAddress.setText(address);
        }
    }


    @Override
    public void showLoading() {

        // Each call makes a new dialog, so hideLoading can reach only the most recent one.
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Calls dismiss and then cancel on the same showing dialog.
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Clears the stored "addressIdStatic" whenever this screen is destroyed.
        SecureSharedPreferences.putString("addressIdStatic", "");
        // Uses the back button view as the handle for hiding the keyboard before teardown.
        HideSoftInputUtil.hideSoftInput(ivToolbarBack);
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before anything is shown.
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
        // The whole Bundle goes under the single extra key "bundle", not merged into the Intent
        // extras.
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
    public void reserveWorkerSuccess() {
        // Closes the screen right after the success toast, so the form cannot be sent twice from
        // this instance.
        UiUtils.makeText(getThis(), "预约成功");
        this.finish();
    }

    @Override
    public void getServerTypeSuccess(List<ZJAllWorkerFilter.ResultBean> data) {
        // Keeps the list reference; the next tap on the service field opens the picker with it.
        servicesData = data;
    }

}
