/*
 * Collects the details of an offline bank remittance for the trade passed in the intent and
 * submits them through the presenter. initData reads tradeSn and builds a date-only picker and two
 * reminder dialogs. The confirm button checks the date and four text fields, then shows a reminder
 * whose dismiss click sends the request. The presenter reports back through showLoading and
 * hideLoading, then through submitSuccess, which posts two EventBus events and closes the screen,
 * or through submitFailed, which shows a dialog built from finishStr.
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

import com.bigkoo.pickerview.TimePickerView;
import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.di.component.DaggerZJLineRemitComponent;
import com.welnonia.di.module.ZJLineRemitModule;
import com.welnonia.mvp.contract.ZJLineRemitContract;
import com.welnonia.mvp.presenter.ZJLineRemitPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJReminderDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ZJLineRemitActivity extends BaseActivity<ZJLineRemitPresenter> implements ZJLineRemitContract.View, TimePickerView.OnTimeSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_serial_number)
    EditText etSerialNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Trade id from the launching intent's "tradeSn" extra, sent as "trade_sn"; it is null if the
     * extra is absent.
     */
    private String tradeSn;
    private TimePickerView timePickerView;
    private ZJReminderDialog reminderDialog, finishDialog;
    public static final String reminderStr = "银行转账会有3-5个工作日的转账周期。\n\n汇款时没有注明交易流水号的顾客，汇款后请将\n汇款凭证拍照记录，并将凭证保存。";
    /**
     * Built once when the class is initialized, so it holds whatever Contants.CUSTOMPHONE was at
     * that moment.
     */
    public static String finishStr = "由于网络原因，或系统故障，该次信息提交失败\n\n请您确认下手机联网状态后，再次填写提交，如\n有问题，可拨打客服电话" + Contants.CUSTOMPHONE;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerZJLineRemitComponent
                .builder()
                .appComponent(appComponent)
                .zJLineRemitModule(new ZJLineRemitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjline_remit;
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("线下汇款");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("线下汇款");
        super.onPause();
    }

    @Override
    public void initData() {
        tvToolbarTitle.setText("线下汇款");
        tvToolbarTxtright.setVisibility(View.GONE);
        // When no customer phone is configured, the phone view keeps its layout text.
        if (!TextUtils.isEmpty(Contants.CUSTOMPHONE)) {
            tvPhone.setText(Contants.CUSTOMPHONE);
        }

        tradeSn = getIntent().getStringExtra("tradeSn");
        // The type array turns on only the year, month and day columns, and the picker opens on
        // today; a selection comes back through onTimeSelect.
        timePickerView = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        timePickerView.setDate(Calendar.getInstance());

        // The pre-submit reminder and the failure notice use separate dialog instances, each
        // filled in when it is shown.
        reminderDialog = new ZJReminderDialog(getThis());
        finishDialog = new ZJReminderDialog(getThis());
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_time, R.id.tv_confirm})
    public void onViewClick(View view) {
        // Any exception in a click is printed and otherwise ignored, which leaves the screen as it
        // was.
        try {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:
                    MobclickAgent.onEvent(this, "119");
                    finish();
                    break;
                case R.id.tv_time:
                    if (timePickerView != null) {
                        timePickerView.show();
                    }
                    break;
                case R.id.tv_confirm:
                    MobclickAgent.onEvent(this, "120");
                    // The checks run in screen order and stop at the first empty field, each with
                    // its own message. The date is checked by its displayed text, which
                    // onTimeSelect sets together with timeStr.
                    if (TextUtils.isEmpty(tvTime.getText().toString())) {
                        showMessage("汇款日期不能为空");
                        return;
                    }
                    // The values are copied into fields so that reqZJLineRemitBeanMethod can read
                    // them later, when the dialog is dismissed.
                    serialNumberStr = etSerialNumber.getText().toString();
                    if (TextUtils.isEmpty(serialNumberStr)) {
                        showMessage("交易流水号不能为空");
                        return;
                    }
                    nameStr = etName.getText().toString();
                    if (TextUtils.isEmpty(nameStr)) {
                        showMessage("姓名不能为空");
                        return;
                    }
                    cardNumberStr = etCardNumber.getText().toString();
                    if (TextUtils.isEmpty(cardNumberStr)) {
                        showMessage("卡号不能为空");
                        return;
                    }
                    openBankStr = etOpenBank.getText().toString();
                    if (TextUtils.isEmpty(openBankStr)) {
                        showMessage("开户行不能为空");
                        return;
                    }
                    // Nothing is sent yet: the request goes out only from the reminder's dismiss
                    // callback, and a touch outside the dialog can't close it.
                    reminderDialog.setStrMsg(reminderStr);
                    reminderDialog.setCanceledOnTouchOutside(false);
                    reminderDialog.show();
                    reminderDialog.setOnClickDismissListener(new ZJReminderDialog.OnClickDismissListener() {
                        @Override
                        public void onClickDismiss() {
                            reqZJLineRemitBeanMethod();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new dialog and keeps only the latest one in loadingDialog, which
     * hideLoading and onDestroy dismiss.
     */
    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    LoadingDialog loadingDialog = null;

    @Override
    public void hideLoading() {
        // Only a dialog that is showing gets closed; with none shown, this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    private String timeStr, serialNumberStr, nameStr, cardNumberStr, openBankStr;

    /**
     * Reads the values saved by the last confirm and onTimeSelect, so it must run after them;
     * timeStr is in yyyy-MM-dd form. The bundle passed along is empty.
     */
    public void reqZJLineRemitBeanMethod() {
        Map<String, String> requestBody = new HashMap();
        requestBody.put("pay_date", timeStr);
        requestBody.put("bank_flow", serialNumberStr);
        requestBody.put("name", nameStr);
        requestBody.put("bank_account", cardNumberStr);
        requestBody.put("bank_name", openBankStr);
        requestBody.put("trade_sn", tradeSn);
        Bundle bundle = new Bundle();
        mPresenter.requestZJLineRemitBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed before super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before anything is shown.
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
        // The bundle travels as a single extra under the key "bundle".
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
    public void submitSuccess() {
        // Posts two events, codes 363 and 4946 with their message strings, to the default
        // EventBus, and then closes the screen.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.code = 363;
        messageEvent.message = "paySuccess";
        EventBus.getDefault().post(messageEvent);
        MessageEvent messageEvent02 = new MessageEvent();
        messageEvent02.code = 4946;
        messageEvent02.message = "wxpaySuccess";
        EventBus.getDefault().post(messageEvent02);
        finish();
    }

    @Override
    public void submitFailed() {
        // No dismiss listener is set on this dialog, so closing it leaves the form filled in for
        // another attempt.
        finishDialog.setStrMsg(finishStr);
        finishDialog.setCanceledOnTouchOutside(false);
        finishDialog.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is formatted twice: the display form with literal characters goes to tvTime,
        // and yyyy-MM-dd goes into timeStr for the request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        timeStr = sdf2.format(date);
        tvTime.setText(sdf.format(date));
    }
}
