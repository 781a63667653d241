/*
 * Shows how an order's cost splits into payments and starts payment of the amount due. initData
 * parses the order JSON from the "bundle" string extra into detailInfo. initRecyclerView turns
 * paytype and paystatus into one to three adapter rows, the amount shown in mvTotalCost, and
 * either the pay bar or the settled label. Tapping pay sends the order id, the order type and the
 * passed totalPrice to the presenter. generateOrderSuccess then opens ZJOrderPayActivity with the
 * returned trade number, and a code 363 "paySuccess" event closes this screen.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJPlantPaymentDetailComponent;
import com.welnonia.di.module.ZJPlantPaymentDetailModule;
import com.welnonia.mvp.contract.ZJPlantPaymentDetailContract;
import com.welnonia.mvp.model.RespBean.ZJPlantPaymentDetailResBean;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.welnonia.mvp.presenter.ZJPlantPaymentDetailPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJPlantPaymentDetailAdapter;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 付款详情界面
 */
public class ZJPlantPaymentDetailActivity extends BaseActivity<ZJPlantPaymentDetailPresenter> implements ZJPlantPaymentDetailContract.View {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initRecyclerView, which initData calls only after detailInfo has been parsed.
     */
    private ZJPlantPaymentDetailAdapter adapter;
    @BindView(R.id.mv_total_cost)
    ZJMoneyView mvTotalCost;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_zjpay)
    TextView tvZjpay;
    @BindView(R.id.tv_settle)
    TextView tvSettle;

    /**
     * Each showLoading call replaces this with a new dialog; hideLoading and onDestroy close
     * whichever one is held.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Passed through unchanged as need_pay_price and on to the pay screen; it is not the amount
     * computed for mvTotalCost.
     */
    private String totalPrice;
    /**
     * Stays null when the "bundle" extra is empty, and then the list is empty and the pay click
     * does nothing.
     */
    ZJConstructionDetailBean.ResultBean detailInfo = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // mPresenter is set only once this inject call has run, using a module that holds this
        // activity as the view.
        DaggerZJPlantPaymentDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJPlantPaymentDetailModule(new ZJPlantPaymentDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjplant_payment_detail;
    }

    @Override
    public void initData() {
        tvToolbarTitle.setText("付款详情");
        tvToolbarTxtright.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Here "bundle" is read as a JSON string, not as a Bundle; an empty or missing value skips
        // parsing.
        String param = intent.getStringExtra("bundle");
        totalPrice = intent.getStringExtra("totalPrice");
        if (!TextUtils.isEmpty(param)) {
            detailInfo = JsonUtil.toObj(new TypeToken<ZJConstructionDetailBean.ResultBean>() {
            }, param);
            detailInfo.getMaterialsfee();
        }
        initRecyclerView();

    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("付款详情");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("付款详情");
        super.onPause();
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_zjpay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_zjpay:
                if (detailInfo != null) {
                    Map<String, String> params = new HashMap<>();
                    // Appending "" turns the id and the order type into strings. need_pay_price is
                    // null if no totalPrice extra was passed, and the Bundle given to the
                    // presenter is empty.
                    params.put("order_sn",detailInfo.getId() + "");
                    params.put("order_type",detailInfo.getOrdertype()+"");
                    params.put("need_pay_price", totalPrice);
                    Bundle bundle = new Bundle();
                    mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle,params);
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZJPlantPaymentDetailAdapter(recyclerview);
        recyclerview.setAdapter(adapter);
        List<ZJPlantPaymentDetailResBean> datas = new ArrayList<>();
        ZJPlantPaymentDetailResBean bean = null;
        datas.clear();
        // Without parsed order data, the adapter still receives an empty list and the pay bar and
        // labels keep their layout state.
        if (detailInfo == null) {
            adapter.setData(datas);
            return;
        }
        int paytype = detailInfo.getPaytype();
        int paystatus = detailInfo.getPaystatus();
        // paytype 0 yields one row: paystatus 2 hides the pay bar and shows the settled label,
        // while paystatus 0 shows the pay bar with moneyAdd of fee and materialsfee as the total.
        if (paytype == 0) {
            if (paystatus == 2) {//已结算
                bean = new ZJPlantPaymentDetailResBean();
                bean.setPayStatus(paystatus);
                bean.setFee(detailInfo.getFee());
                bean.setMaterialsfee(detailInfo.getMaterialsfee());
                bean.setMaterials(detailInfo.getMaterials());
                rlStatus.setVisibility(View.GONE);
                tvSettle.setVisibility(View.VISIBLE);
            } else if (paystatus == 0) {//未付款
                bean = new ZJPlantPaymentDetailResBean();
                bean.setPayStatus(paystatus);
                bean.setFee(detailInfo.getFee());
                bean.setMaterialsfee(detailInfo.getMaterialsfee());
                bean.setMaterials(detailInfo.getMaterials());
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                String fee = detailInfo.getFee();
                String materialsfee = detailInfo.getMaterialsfee();
                String moneyAdd = MoneyCalUtil.moneyAdd(fee, materialsfee);
                mvTotalCost.setMoneyText(moneyAdd);//设置应付总额
            }
            datas.add(bean);
        } else if (paytype == 1) {
            if (paystatus == 2) {//已结算
                ZJPlantPaymentDetailResBean data = new ZJPlantPaymentDetailResBean();
                data.setPayStatus(paystatus);
                data.setFee(detailInfo.getFee());
                data.setMaterialsfee(detailInfo.getMaterialsfee());
                data.setMaterials(detailInfo.getMaterials());
                rlStatus.setVisibility(View.GONE);
                tvSettle.setVisibility(View.VISIBLE);
                datas.add(data);
            } else if (paystatus == 0) {//未付款
                for (int i = 0; i < 2; i++) {
                    ZJPlantPaymentDetailResBean data = new ZJPlantPaymentDetailResBean();
                    data.setPayStatus(paystatus);
                    data.setFee(detailInfo.getFee());
                    data.setMaterialsfee(detailInfo.getMaterialsfee());
                    data.setMaterials(detailInfo.getMaterials());
                    data.setFeepay30(detailInfo.getFeepay30());
                    data.setFeepay70(detailInfo.getFeepay70());
                    data.setMaterialsfee30(detailInfo.getMaterialsfee30());
                    data.setMaterialsfee70(detailInfo.getMaterialsfee70());
                    datas.add(data);
                }
                String moneyAdd = MoneyCalUtil.moneyAdd(detailInfo.getFeepay30() + "", detailInfo.getMaterialsfee30() + "");//首次付款额
                mvTotalCost.setMoneyText(moneyAdd);//设置首次付款额
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                // The pay button label tells apart the first payment here from the balance payment
                // below.
                tvZjpay.setText("立即支付");
            } else if (paystatus == 1) {//尾款未付
                for (int i = 0; i < 3; i++) {
                    ZJPlantPaymentDetailResBean data = new ZJPlantPaymentDetailResBean();
                    data.setPayStatus(paystatus);
                    data.setFee(detailInfo.getFee());
                    data.setMaterialsfee(detailInfo.getMaterialsfee());
                    data.setMaterials(detailInfo.getMaterials());
                    data.setFeepay30(detailInfo.getFeepay30());
                    data.setFeepay70(detailInfo.getFeepay70());
                    data.setMaterialsfee30(detailInfo.getMaterialsfee30());
                    data.setMaterialsfee70(detailInfo.getMaterialsfee70());
                    datas.add(data);
                }
                String moneyAdd = MoneyCalUtil.moneyAdd(detailInfo.getFeepay70() + "", detailInfo.getMaterialsfee70() + "");//尾款
                mvTotalCost.setMoneyText(moneyAdd);//设置尾款
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                tvZjpay.setText("支付余款");
            }
        }
        // A paytype other than 0 or 1 adds no rows and leaves the pay bar, the labels and the
        // total as laid out.
        adapter.setData(datas);
    }


    @Override
    public void showLoading() {
        // 显示请稍后框
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // 隐藏请稍后框
        if (loadingDialog != null) {
            // Closes the dialog only while it is showing, and keeps the reference, unlike
            // onDestroy.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    public void reqZJPlantPaymentDetailBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("account", "13800000000");//电话号码
        requestBody.put("password", "YOUR_PASSWORD");//密码

        Bundle paramBundle = new Bundle();
        mPresenter.requestZJPlantPaymentDetailBeanMethod(paramBundle, requestBody);//请求获取接口数据
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy stops it from outliving the activity's window.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * 跳转到其他的activity
     */
    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }


    /**
     * 跳转到其他的activity带参数
     */
    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // Stored as a Bundle under "bundle", which ZJOrderPayActivity reads back with
        // getBundleExtra("bundle").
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
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean bean) {
        // View callback for a generated order. An empty trade number opens nothing; otherwise the
        // pay screen gets the trade number under "param" and this screen's totalPrice under
        // "totalPrice".
        if (!TextUtils.isEmpty(bean.getTrade_sn())) {
            Bundle bundle=new Bundle();
            bundle.putString("param",bean.getTrade_sn());
            bundle.putString("totalPrice",totalPrice);
            launchActivity(ZJOrderPayActivity.class,bundle);
        }
    }
    /**
     * 支付宝支付成功后关闭页面
     * @param event
     */
    @Override
    public void OnEventBus(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only code 363 with "paySuccess", which ZJOrderPayActivity posts after Alipay success,
        // closes this screen; the 4946 WeChat event is not handled here.
        if (event.code==363) {//支付宝
            if (("paySuccess").equals(event.message)) {
                finish();
            }
        }
    }

}
