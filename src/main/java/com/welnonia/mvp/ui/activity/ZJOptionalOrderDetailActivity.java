/*
 * Shows one order's details and lets the user pay, confirm receipt, cancel the order or call
 * customer service. initData reads the order id from the launching intent and, when it is
 * positive, asks the presenter for the detail. The reply arrives in getOptionalOrderDetailSuccess,
 * which stores it in resultBean and totalPrice and redraws the screen according to the order
 * status. The click handlers read those two fields to build the pay and confirm-receipt requests,
 * and skip them until a detail has arrived. A confirm-receipt or cancel reply, or a matching event
 * bus message, triggers a fresh detail request so the screen shows the new status.
 */
package com.welnonia.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJOptionalOrderDetailComponent;
import com.welnonia.di.module.ZJOptionalOrderDetailModule;
import com.welnonia.mvp.contract.ZJOptionalOrderDetailContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderDetailBean;
import com.welnonia.mvp.presenter.ZJOptionalOrderDetailPresenter;
import com.welnonia.mvp.ui.widget.ConfirmCommonPopUp;
import com.welnonia.mvp.ui.widget.DialogUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * View side of the order-detail contract; every network call goes through mPresenter, which is set
 * by the injector that the component built in setupActivityComponent runs.
 */
public class ZJOptionalOrderDetailActivity extends BaseActivity<ZJOptionalOrderDetailPresenter> implements ZJOptionalOrderDetailContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_color)
    TextView tvGoodsColor;
    @BindView(R.id.mv_current_price)
    ZJMoneyView mvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.mv_total_price)
    ZJMoneyView mvTotalPrice;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_confirm_time)
    LinearLayout llConfirmTime;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_confirm_receipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_off_shelf)
    TextView tvOffShelf;
    @BindView(R.id.tv_reson_detail)
    TextView tvResonDetail;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    /**
     * Read from the intent extra "param", -1 when absent; only a value above zero starts a
     * request.
     */
    private int orderId ;
    /**
     * Customer id read once from secure preferences, empty string if unset; sent as custid when
     * confirming receipt.
     */
    private String userid;
    /**
     * Dialog instance created once in initData, then reconfigured and shown again on each receipt
     * tap.
     */
    private ZJWorkerReserveDialog confirmReceiptDialog;
    private ZJWorkerReserveDialog cancelOrderDialog;

    /**
     * Order total kept as raw text, for example a total of 99.5 becomes "99.5", not two decimals;
     * it is sent as need_pay_price and passed to the pay screen.
     */
    private String totalPrice;
    /**
     * Latest detail reply, null until the first response arrives, which is why the pay and confirm
     * branches test it.
     */
    private ZJOptionalOrderDetailBean.ResultBean resultBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter stays null until inject runs, so no request can be made before this.
        DaggerZJOptionalOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .zJOptionalOrderDetailModule(new ZJOptionalOrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjoptional_order_detail;
    }

    @Override
    public void onResume() {
        // The page name must match the one passed in onPause so start and end pair up in the
        // analytics session.
        MobclickAgent.onPageStart( "订单详情");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd( "订单详情" );
        super.onPause();
    }
    @Override
    public void initData() {
        try {
            // An analytics failure is caught and logged so it cannot stop the rest of
            // initialisation.
            MobclickAgent.onEvent(getThis(), "171");
        }catch(Exception e){
            e.printStackTrace();
        }
        tvToolbarTitle.setText("订单详情");
        tvToolbarTxtright.setVisibility(View.GONE);
        orderId = getIntent().getIntExtra("param",-1);
        userid= SecureSharedPreferences.getString("userid","");
        confirmReceiptDialog=new ZJWorkerReserveDialog(getThis());
        cancelOrderDialog=new ZJWorkerReserveDialog(getThis());
        // Both notices start hidden; the status switch in getOptionalOrderDetailSuccess later
        // decides whether the warning appears.
        tvWarn.setVisibility(View.GONE);
        tvOffShelf.setVisibility(View.GONE);

        // A missing or non-positive id leaves the screen unfilled, with no request sent.
        if (orderId>0){
            reqZJOptionalOrderDetailBeanMethod();
        }
    }



    /**
     * One handler for all five clickable views; the whole switch is wrapped in a try/catch that
     * logs any exception, so a failing branch leaves the screen unchanged.
     */
    @OnClick({R.id.iv_toolbar_back,R.id.tv_confirm_receipt,R.id.tv_confirm_pay,R.id.tv_cancel_order,R.id.tv_call})
    public void onViewClick(View view) {
        try {
        switch (view.getId()){
            case R.id.tv_call:
                MobclickAgent.onEvent(getThis(), "179");
                callCustomService();
                break;
            case R.id.iv_toolbar_back:
                MobclickAgent.onEvent(getThis(), "182");
                finish();
                break;
            case R.id.tv_confirm_receipt:
                confirmReceiptDialog.setStrMsg("是否确认收货");
                confirmReceiptDialog.setStrConfirm("确认");
                confirmReceiptDialog.setCanceledOnTouchOutside(false);
                confirmReceiptDialog.show();
                confirmReceiptDialog.setOnConfirmListener(new ZJWorkerReserveDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the id from the loaded detail, not orderId, together with the
                        // stored customer id; the confirmReceiptSuccess callback then refreshes
                        // the screen.
                        if (resultBean!=null){
                        Map<String, String> params = new HashMap<>();
                        params.put("id",""+resultBean.getId());
                        params.put("custid",userid);
                        Bundle bundle = new Bundle();
                        mPresenter.requestZJConfirmReceiptOrderBeanMethod(bundle, params);

                    }}
                });
                break;
            case R.id.tv_confirm_pay:
                MobclickAgent.onEvent(getThis(), "180");
                if (resultBean!=null){
                    Map<String, String> params = new HashMap<>();
                    // Payment request: the order id goes as order_sn, order_type is the fixed "3",
                    // and the raw totalPrice is the amount; a reply with a trade serial opens the
                    // pay screen in generateOrderSuccess.
                    params.put("order_sn", ""+resultBean.getId());
                    params.put("order_type", "3");
                    params.put("need_pay_price", totalPrice);
                    Bundle bundle = new Bundle();
                    mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle, params);

                }
                break;
            case R.id.tv_cancel_order:
                MobclickAgent.onEvent( getThis(), "181");
                Bundle bundle2 = new Bundle();
                // The loaded order's id and the source tag "OptionalOrderDetail" travel inside the
                // bundle that launchActivity nests under the "bundle" extra.
                bundle2.putInt("orderId", resultBean.getId());
                bundle2.putString("isFrom", "OptionalOrderDetail");
                launchActivity(ZJCancleOrderActivity.class, bundle2);
                break;
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Shows the service number in a dialog first; only the confirm button requests CALL_PHONE, and
     * dialing happens only after the grant.
     */
    private void callCustomService() {
        final String tel= Contants.CUSTOMPHONE;
        DialogUtil.showCommonAlret(this, tel, "取消", "呼叫", null, new ConfirmCommonPopUp.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil mRequest = new PermissionUtil(ZJOptionalOrderDetailActivity.this);
                String[] permission = new String[]{Manifest.permission.CALL_PHONE};
                mRequest.requestPermissions(permission, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // ACTION_CALL starts the call at once and needs CALL_PHONE at that moment,
                        // so the grant is checked again right before dialing.
                        if (ActivityCompat.checkSelfPermission(ZJOptionalOrderDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + tel);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        showMessage("您拒绝了拨打电话权限");
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        // Names the first denied permission in the rationale message.
                        showMessage("这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限");
                    }
                });
            }
        }, null, true);
    }

    /**
     * showLoading creates a new dialog each time and this field keeps only the latest, which
     * hideLoading and onDestroy dismiss.
     */
    LoadingDialog loadingDialog = null;

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes a hide without a prior show, or a repeated hide, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    /**
     * 订单详情
     */
    public void reqZJOptionalOrderDetailBeanMethod() {
        // Only the order id goes in the body; the empty bundle is passed through to the presenter
        // unchanged.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("id",""+orderId);
        Bundle bundle = new Bundle();
        mPresenter.requestZJOptionalOrderDetailBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog=null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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
        // Arguments are nested under one "bundle" extra, so the started activity must read that
        // extra to get them.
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
    public void getOptionalOrderDetailSuccess(ZJOptionalOrderDetailBean.ResultBean data) {
        // Stored unformatted, e.g. 120.0 becomes "120.0", while mvTotalPrice below shows "120.00".
        totalPrice=data.getTotal()+"";
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Reset to "---" first so an order without payment data, on a refresh, does not keep text
        // from an earlier reply.
        tvPayType.setText("---");
        tvPayTime.setText("---");
        tvConfirmTime.setText("---");
        resultBean=data;
        if (data!=null){
            int status = data.getZt();
            tvOrderCode.setText(data.getId()+"");
            if (!TextUtils.isEmpty(data.getCreated_at())){
                tvCreateTime.setText(data.getCreated_at());
            }
            // Payment fields are filled only for status 9 and above; paytype 1 and 2 get their
            // labels and any other value keeps "---".
            if (status>=9){
                int paytype = data.getPaytype();
                if (paytype==1){
                    tvPayType.setText("支付宝");
                }else{
                    if (paytype==2){
                        tvPayType.setText("微信");
                    }
                }
                //支付
                String payedTime = data.getPayedTime();
                if (!TextUtils.isEmpty(payedTime)){
                    tvPayTime.setText(payedTime);
                }
                //签收
                if (status==11){
                    if(!TextUtils.isEmpty(data.getArrivet_at())){
                        tvConfirmTime.setText(data.getArrivet_at());
                    }
                }
            }
            // Defaults before the status switch: reason row hidden, receipt button disabled,
            // warning invisible; a status other than 3, 9, -1 or 11 keeps these and leaves the
            // bottom bar and button visibility as they were.
            llCancelReason.setVisibility(View.GONE);
            tvConfirmReceipt.setEnabled(false);
            tvWarn.setVisibility(View.INVISIBLE);
            if (status==3){
                //待付款
                rlBottom.setVisibility(View.VISIBLE);
                // Status 3 is the only case that shows the bottom bar and the warning; the receipt
                // button is hidden.
                tvWarn.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.GONE);
            }else if (status==9){
                //待收货
                rlBottom.setVisibility(View.GONE);
                // Status 9 is the only case where the receipt button is enabled and colored as
                // active; -1 and 11 reuse it as a disabled grey label.
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setEnabled(true);
                tvConfirmReceipt.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvConfirmReceipt.setTextColor(getResources().getColor(R.color.white));
                tvConfirmReceipt.setText("确认收货");
            }else if (status==-1){
                //已取消
                rlBottom.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setEnabled(false);
                tvConfirmReceipt.setBackgroundColor(getResources().getColor(R.color.colorHint));
                tvConfirmReceipt.setTextColor(getResources().getColor(R.color.white));
                tvConfirmReceipt.setText("已取消");
                String cancel_reason = data.getCancel_reason();
                // The reason row appears only for a cancelled order with a non-empty reason.
                if (!TextUtils.isEmpty(cancel_reason)){
                    llCancelReason.setVisibility(View.VISIBLE);
                    tvResonDetail.setText(cancel_reason);
                }


            }else if (status==11){
                //已完成
                rlBottom.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setEnabled(false);
                tvConfirmReceipt.setBackgroundColor(getResources().getColor(R.color.colorHint));
                tvConfirmReceipt.setTextColor(getResources().getColor(R.color.white));
                tvConfirmReceipt.setText("订单已完成");
            }
            if (!TextUtils.isEmpty(data.getLinkman())){
                tvName.setText(data.getLinkman());
            }
            if (!TextUtils.isEmpty(data.getTel())){
                tvPhone.setText(data.getTel());
            }
            if (!TextUtils.isEmpty(data.getAddress())){
                tvAddress.setText(data.getAddress());
            }
            if (!TextUtils.isEmpty(data.getLinkman())){
                tvName.setText(data.getLinkman());
            }
            // Only the first material is shown even when the order holds several; a missing or
            // empty list leaves the goods fields untouched.
            if(data.getMaterials()!=null&&data.getMaterials().size()>0) {
                ZJOptionalOrderDetailBean.ResultBean.MaterialsBean bean = data.getMaterials().get(0);
                if (!TextUtils.isEmpty(bean.getName())) {
                    tvGoodsName.setText(bean.getName());
                }
                if (!TextUtils.isEmpty(bean.getColor())) {
                    tvGoodsColor.setText(bean.getColor());
                }
                String promprice = bean.getPromprice();
                String saleprice = bean.getSaleprice();
                // With a promotional price, it becomes the current price and the sale price is
                // shown struck through; otherwise the sale price is current. Example: promprice
                // "80", saleprice "100" shows 80.00 and a struck "￥100".
                if (TextUtils.isEmpty(promprice)){
                    if (!TextUtils.isEmpty(saleprice)) {
                        String price = new Formatter().format("%.2f", Double.valueOf(saleprice)).toString();
                        mvCurrentPrice.setMoneyText(price);
                    }
                }else{
                    String price = new Formatter().format("%.2f", Double.valueOf(promprice)).toString();
                    mvCurrentPrice.setMoneyText(price);
                    if (!TextUtils.isEmpty(saleprice)) {
                        // setFlags replaces all other paint flags, so anti-aliasing is switched
                        // back on right after.
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOriginalPrice.getPaint().setAntiAlias(true);
                        tvOriginalPrice.setText("￥"+saleprice);
                    }
                }
                // The same amount string fills both the item count and the summary count.
                String amount = bean.getAmount();
                if (!TextUtils.isEmpty(amount)) {
                    tvGoodsNumber.setText(amount);
                    tvAmount.setText(amount);
                }
                // The literal text "null" counts as no picture, so no load starts and the layout's
                // image stays.
                if (!TextUtils.isEmpty(bean.getPic()) && !"null".equals(bean.getPic())) {
                    GlideImageLoader imageLoader = new GlideImageLoader(imgGoods);
                    RequestOptions requestOptions = new RequestOptions();
                    // The same default drawable serves as placeholder while loading and as the
                    // image when loading fails.
                    requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                    requestOptions.error(R.drawable.zjic_small_def_bg);
                    imageLoader.load(bean.getPic(), requestOptions);
                }
            }
            // A total of zero or less leaves the total view untouched; otherwise it shows two
            // decimals, e.g. 99.5 becomes "99.50".
            double total = data.getTotal();
            if (total>0){
                String price = new Formatter().format("%.2f", Double.valueOf(total)).toString();
                mvTotalPrice.setMoneyText(price);
            }


        }



    }

    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean data) {
        // The pay screen opens only when the reply carries a non-empty trade serial, sent as
        // "param" along with the raw totalPrice.
        if (!TextUtils.isEmpty(data.getTrade_sn())){
            Bundle bundle = new Bundle();
            bundle.putString("param",data.getTrade_sn());
            bundle.putString("type","goods");
            bundle.putString("totalPrice",totalPrice);
            launchActivity(ZJOrderPayActivity.class,bundle);
        }
    }

    @Override
    public void cancelOptionalOrderSuccess(ZJCancelOptionalOrderBean data) {
        // Posts the same event as confirmReceiptSuccess so other subscribers can update, then
        // reloads this order to show its new status.
        MessageEvent message = new MessageEvent();
        message.code = 4626;
        message.message = "isConfirmReceipt";
        EventBus.getDefault().post(message);
        reqZJOptionalOrderDetailBeanMethod();


    }

    @Override
    public void confirmReceiptSuccess(ZJConfirmReceiptOrderBean data) {
        // Subscribers check both code and message, so this pair must match what they listen for.
        MessageEvent message = new MessageEvent();
        message.code = 4626;
        message.message = "isConfirmReceipt";
        EventBus.getDefault().post(message);
        reqZJOptionalOrderDetailBeanMethod();

    }
    /**
     * Reloads the detail for two exact code and message pairs; a matching code with another
     * message, or any other event, is ignored.
     */
    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            if (event.code == 363) {
                if ("paySuccess".equals(event.message)) {
                    reqZJOptionalOrderDetailBeanMethod();
                }
            }else if (event.code== 46263535){
                if ("isNotifyOptionalOrderDetailRefresh".equals(event.message)) {
                    reqZJOptionalOrderDetailBeanMethod();
                }
            }
        }
    }
}
