/*
 * Lets a user cancel an order. initData reads the order id and the origin tag from the launching
 * intent's bundle, asks the presenter for the list of cancel reasons, and uses the origin tag to
 * pick the cancel endpoint. Picking a reason in the filter dialog stores that reason's id and
 * shows its text. Confirming in the reserve dialog sends the order id, user id, reason id and
 * typed reason to the presenter. The presenter's callbacks either store the reason list or, after
 * a successful cancel, post refresh events chosen by the same origin tag and then close the
 * screen.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJCancleOrderComponent;
import com.welnonia.di.module.ZJCancleOrderModule;
import com.welnonia.mvp.contract.ZJCancleOrderContract;
import com.welnonia.mvp.model.entity.ZJCancleOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;
import com.welnonia.mvp.presenter.ZJCancleOrderPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJCheckFilterDialog;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 文件描述：取消订单
 */
public class ZJCancleOrderActivity extends BaseActivity<ZJCancleOrderPresenter> implements ZJCancleOrderContract.View {
    // 取消自选订单
    public static final String CANCEL_OPTIONAL_ORDER_URL = "/api/howner/order/salecancel";
    // 取消施工订单
    public static final String CANCEL_SERVICE_ORDER_URL = "/api/howner/order/cancel";

    /**
     * Origin tag from the launching bundle, with the known values OptionalOrder,
     * OptionalOrderDetail and ConstructionDetail. It decides the endpoint, the filter for the
     * reason list, and the events posted after cancelling.
     */
    private String isFrom;
    private int orderId;
    private String userid;
    private ZJWorkerReserveDialog cancelOrderDialog;
    /**
     * Reasons delivered by onZJCancleResonBeanSuccess. It stays null until that callback runs.
     */
    List<ZJCancleResonBean.ResultBean> resons;
    /**
     * Full cancel endpoint, built in initData. It is assigned only for the three known origin
     * tags.
     */
    private String url;

    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.righttoolbar_back)
    RelativeLayout righttoolbarBack;
    @BindView(R.id.righttoolbar_title)
    TextView righttoolbarTitle;
    @BindView(R.id.righttoolbar_txtright)
    TextView righttoolbarTxtright;
    @BindView(R.id.tv_text)
    TextView tv_text;

    LoadingDialog loadingDialog = null;
    ZJCheckFilterDialog filterDialog = null;
    /**
     * Id of the reason picked in the filter dialog. It stays 0 when the user only types a reason,
     * and it is sent as cancel_id in either case.
     */
    private int cancel_id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects mPresenter, which both request methods below use.
        DaggerZJCancleOrderComponent
                .builder()
                .appComponent(appComponent)
                .zJCancleOrderModule(new ZJCancleOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjcancle_order;
    }

    @Override
    public void initData() {
        righttoolbarTitle.setText("取消订单");
        // Expects the intent to carry a bundle under the key bundle, holding orderId and isFrom;
        // this matches how launchActivity(Class, Bundle) packs one. If the bundle is absent,
        // bundle.getInt throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        orderId = bundle.getInt("orderId");
        isFrom = bundle.getString("isFrom");
        userid = SecureSharedPreferences.getString("userid", "");
        cancelOrderDialog = new ZJWorkerReserveDialog(getThis());
        filterDialog = new ZJCheckFilterDialog(getThis());
        filterDialog.setCanceledOnTouchOutside(false);
        // A picked reason replaces both the shown text and cancel_id. A null result leaves the
        // earlier choice in place.
        filterDialog.setOnWorkerFilterListener(new ZJCheckFilterDialog.OnWorkerFilterListener() {
            @Override
            public void onWorkerFilter(ZJCancleResonBean.ResultBean result) {
                if (result != null) {
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(result.getText());
                    cancel_id = result.getId();
                }
            }
        });
        // Runs after isFrom is read, because the request body it builds depends on isFrom.
        reqZJCancleResonBeanMethod();
        if ("OptionalOrder".equals(isFrom) || "OptionalOrderDetail".equals(isFrom)) {
            url = "https://apiv2.example" + CANCEL_OPTIONAL_ORDER_URL;
        } else if ("ConstructionDetail".equals(isFrom)) {
            url = "https://apiv2.example" + CANCEL_SERVICE_ORDER_URL;
        }
    }

    @OnClick({R.id.righttoolbar_back, R.id.rl_nickname, R.id.btn_cancle, R.id.btn_ok, R.id.tv_hint_nickname, R.id.tv_txt_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.righttoolbar_back:
                killMyself();
                break;
            case R.id.btn_cancle:
                killMyself();
                break;
            case R.id.btn_ok:
                // Goes ahead when either a picked reason or typed text is present; only when both
                // are empty is the request blocked.
                if (TextUtils.isEmpty(tv_text.getText().toString()) && TextUtils.isEmpty(etPwd.getText().toString())) {
                    showMessage("请选择订单取消理由");
                    break;
                }
                cancelOrderDialog.setStrMsg("是否取消订单");
                cancelOrderDialog.setStrConfirm("确认");
                cancelOrderDialog.setCanceledOnTouchOutside(false);
                cancelOrderDialog.show();
                // The cancel request is sent only from the dialog's confirm callback, never
                // directly on this tap.
                cancelOrderDialog.setOnConfirmListener(new ZJWorkerReserveDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        reqZJCancleOrderBeanMethod();
                    }
                });
                break;
            case R.id.rl_nickname:
            case R.id.tv_hint_nickname:
            case R.id.tv_txt_nickname:
                filterDialog.show();
                filterDialog.setStrTitle("取消订单原因");
                // setDatas is called only once the reason list has arrived and is non-empty.
                if (resons != null && resons.size() > 0) {
                    filterDialog.setDatas(resons);
                }
                break;
        }
    }


    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the most recent one.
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
     * 用户取消订单填写理由
     */
    public void reqZJCancleOrderBeanMethod() {
        // All values are sent as strings. For example, orderId 12 with no picked reason gives
        // id=12 and cancel_id=0, and cancel_reason is whatever the text field holds, possibly
        // empty.
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId + "");
        params.put("custid", userid);
        params.put("cancel_id", cancel_id + "");
        params.put("cancel_reason", etPwd.getText().toString());
        // An empty bundle is passed along with the url chosen in initData.
        Bundle bundle = new Bundle();
        mPresenter.requestZJCancleOrderBeanMethod(bundle, url, params);
    }

    /**
     * 获取取消订单原因列表
     */
    public void reqZJCancleResonBeanMethod() {
        // Both optional-order origins send use=cancel_sale and ConstructionDetail sends
        // use=howner_service; any other origin sends an empty map.
        Map<String, String> requestBody = new HashMap<>();
        if ("ConstructionDetail".equals(isFrom)) {
            requestBody.put("use", "howner_service");
        } else if ("OptionalOrder".equals(isFrom)) {
            requestBody.put("use", "cancel_sale");
        } else if ("OptionalOrderDetail".equals(isFrom)) {
            requestBody.put("use", "cancel_sale");
        }
        Bundle bundle = new Bundle();
        mPresenter.requestZJCancleResonBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog that is still showing before the activity is torn down.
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
        Intent intentx = new Intent(getThis(), clazz);
        UiUtils.startActivity(intentx);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intentx = new Intent(getThis(), clazz);
        intentx.putExtra("bundle", bundle);
        UiUtils.startActivity(intentx);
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
    public void onZJCancleOrderBeanSuccess(ZJCancleOrderBean bean) {
        UiUtils.makeText(this, "取消订单成功");
        // The events posted depend on the origin: ConstructionDetail posts two, OptionalOrder one,
        // and OptionalOrderDetail two. Any other origin posts none, but the screen still closes.
        if ("ConstructionDetail".equals(isFrom)) {
            MessageEvent event_1 = new MessageEvent();
            event_1.code = 782425;
            event_1.message = "isNotifyConstructionDetailRefresh";
            EventBus.getDefault().post(event_1);

            MessageEvent event = new MessageEvent();
            event.code = 7812;
            event.message = "isNotifyReplaceOrderRefresh";
            EventBus.getDefault().post(event);

        } else if ("OptionalOrder".equals(isFrom)) {
            //订单刷新
            MessageEvent event = new MessageEvent();
            event.code = 47683535;
            event.message = "isNotifyOptionalOrderRefresh";
            EventBus.getDefault().post(event);
        } else if ("OptionalOrderDetail".equals(isFrom)) {
            //确认收货
            MessageEvent event_1 = new MessageEvent();
            event_1.code = 4626;
            event_1.message = "isConfirmReceipt";
            EventBus.getDefault().post(event_1);
            //订单详情刷新
            MessageEvent event = new MessageEvent();
            event.code = 46263535;
            event.message = "isNotifyOptionalOrderDetailRefresh";
            EventBus.getDefault().post(event);
        }
        finish();
    }

    @Override
    public void onZJCancleResonBeanSuccess(List<ZJCancleResonBean.ResultBean> results) {
        // Stored so the reason picker opened in onViewClicked can use it.
        resons = results;
    }

}
