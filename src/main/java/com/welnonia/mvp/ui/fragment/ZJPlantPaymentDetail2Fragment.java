/*
 * Shows the payment breakdown of one order, named by the "orderId" argument, and lets the user
 * start paying it. initData runs its setup once: the loading, error and empty views, the list and
 * pull-to-refresh. It then asks the presenter for the detail, and the presenter answers through
 * the contract methods, chiefly getPlantPaymentDetailSuccess. That method stores the detail,
 * builds one to three list rows and works out totalPrice. A tap on pay sends totalPrice, the
 * detail id and the order type to the presenter, and generateOrderSuccess opens ZJOrderPayActivity
 * with the returned trade number; retry taps, pull-down and matching bus events reload through
 * requestZJPlantPaymentDetail2BeanMethod.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJPlantPaymentDetail2Component;
import com.welnonia.di.module.ZJPlantPaymentDetail2Module;
import com.welnonia.mvp.contract.ZJPlantPaymentDetail2Contract;
import com.welnonia.mvp.model.RespBean.ZJPlantPaymentDetail2ResBean;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
import com.welnonia.mvp.presenter.ZJPlantPaymentDetail2Presenter;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJPlantPaymentDetail2Adapter;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.SmartRefreshLayout;
import layout.api.RefreshLayout;
import layout.header.ClassicsHeader;
import layout.listener.OnRefreshListener;

/**
 * Serves as the presenter's view, as the click listener of the error view's retry button and as
 * the refresh listener of its own pull-to-refresh layout.
 */
public class ZJPlantPaymentDetail2Fragment extends BaseFragment<ZJPlantPaymentDetail2Presenter>
        implements ZJPlantPaymentDetail2Contract.View, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    // adapter
    private ZJPlantPaymentDetail2Adapter adapter;
    /**
     * A new dialog replaces this on every showLoading call, and hideLoading closes only the one it
     * currently refers to.
     */
    LoadingDialog loadingDialog=null;
    @BindView(R.id.tv_zjpay)
    TextView tvZjpay;
    @BindView(R.id.mv_total_cost)
    ZJMoneyView mvTotalCost;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    private Button btnRefresh;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    // view error , empty , loading
    private View viewError;

    /**
     * Null until the first successful load, and onViewClick ignores the pay tap while it is null.
     */
    ZJPlantPaymentDetail2Bean.ResultBean detailInfo=null;
    /**
     * The amount last computed by getPlantPaymentDetailSuccess; it is sent as need_pay_price when
     * ordering and passed on to the payment screen, and it stays null until a load computes it.
     */
    private String totalPrice=null;
    /**
     * Read from the arguments on the first initData and sent as the "id" of every detail request.
     */
    private int orderid;
    /**
     * Travels in the bundle of each detail request; the presenter sets it through isRefresh, and
     * the retry button resets it to false.
     */
    private boolean isRefresh=false;
    /**
     * Keeps the setup and the first request in initData to a single run, even when initData is
     * called again.
     */
    private boolean isFirst=true;

    /**
     * The bundle must hold an int under "orderId"; without it Bundle.getInt yields 0 and that
     * becomes the requested id.
     */
    public static ZJPlantPaymentDetail2Fragment newInstance(Bundle bundle) {
        ZJPlantPaymentDetail2Fragment fragment = new ZJPlantPaymentDetail2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this fragment as the
        // view, then injects the presenter that the request and click methods reach through
        // mPresenter, so this must run before initData.
        DaggerZJPlantPaymentDetail2Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJPlantPaymentDetail2Module(new ZJPlantPaymentDetail2Module(this))
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjplant_payment_detail2, container, false);
    }


    @Override
    public void initData() {
        // The analytics call is wrapped so that any failure there cannot stop the setup below.
        try {
            MobclickAgent.onEvent(getThis(), "173");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty-state, list and refresh setup comes before the request because its callbacks
        // use eclLayout, adapter and refreshLayout.
        if(isFirst){
            orderid= getArguments().getInt("orderId");
            initEmptyView();
            initRecyclerView();
            initRefreshLayout();
            requestZJPlantPaymentDetail2BeanMethod();
            isFirst=false;
        }

    }
    /**
     * Only pull-down refresh is active, and pulling down calls onRefresh on this fragment.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载功能
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnRefreshListener(this);
    }
    /**
     * Registers the views that showMyLoading, displayErrorData and displayNoData switch to; the
     * error view's retry button is routed to onClick.
     */
    private void initEmptyView() {
        //loading
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        //error
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        //empty
        eclLayout.emptyView(LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null));
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty and gets its rows in getPlantPaymentDetailSuccess.
        adapter = new ZJPlantPaymentDetail2Adapter(recyclerview);
        recyclerview.setAdapter(adapter);
    }


    @OnClick({R.id.tv_zjpay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zjpay:
                // Nothing is ordered until a detail has loaded; the price sent is whatever
                // totalPrice holds at this moment.
                if(detailInfo!=null){
                    //向服务器请求下单
                    Map<String, String> params = new HashMap<>();
                    params.put("order_sn",detailInfo.getId()+"");
                    params.put("order_type",detailInfo.getOrdertype()+"");
                    params.put("need_pay_price",totalPrice);
                    Bundle bundle=new Bundle();
                    mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle,params);
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Every reload uses this path: the first load, a retry, a pull-down and the bus events. So all
     * of them end in the same presenter callbacks.
     */
    public void requestZJPlantPaymentDetail2BeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("id",orderid+"");

        Bundle bundle=new Bundle();
        bundle.putBoolean("isRefresh",isRefresh);
        mPresenter.requestZJPlantPaymentDetail2BeanMethod(bundle,requestBody);
    }



    @Override
    public void showLoading() {
        // Each call creates a fresh dialog rather than reusing the previous one.
        loadingDialog= new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Only a dialog that is still showing is closed.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-showing dialog so it does not outlive the fragment; the reference is
        // cleared only in that case.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog=null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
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
        // The extras are nested under the key "bundle", which is where the opened activity finds
        // them, such as the trade number and total from generateOrderSuccess.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
    @Override
    public Activity getThis() {
        return getActivity();
    }

    @Override
    public void displayNoData() {
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void showMyLoading() {
        eclLayout.showLoading();
    }

    @Override
    public void endRefresh() {
        // Ends the pull-down header animation after a request completes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void isRefresh(boolean isRefresh) {
        this.isRefresh=isRefresh;
    }

    @Override
    public void getPlantPaymentDetailSuccess(ZJPlantPaymentDetail2Bean.ResultBean detailInfo) {
        this.detailInfo=detailInfo;
        eclLayout.showContent();
        // Old rows are cleared first so that a reload replaces the list instead of appending to
        // it.
        adapter.clear();
        List<ZJPlantPaymentDetail2ResBean> datas=new ArrayList<>();
        datas.clear();
        int paytype = detailInfo.getPaytype();
        int paystatus = detailInfo.getPaystatus();
        int payer = detailInfo.getPayer();
        if(paytype==0){//不分期
            ZJPlantPaymentDetail2ResBean bean=null;
            // This branch hides the pay bar and shows the settle label, leaving totalPrice as it
            // was.
            if(paystatus==2){
                bean=new ZJPlantPaymentDetail2ResBean();
                bean.setPayStatus(paystatus);
                bean.setFee(detailInfo.getFee());
                bean.setMaterialsfee(detailInfo.getMaterialsfee());
                bean.setMaterials(detailInfo.getMaterials());
                bean.setSale_amount(detailInfo.getSale_amount());
                bean.setPayer(payer);
                rlStatus.setVisibility(View.GONE);
                tvSettle.setVisibility(View.VISIBLE);
            }else if(paystatus==0){
                bean=new ZJPlantPaymentDetail2ResBean();
                bean.setPayStatus(paystatus);
                bean.setFee(detailInfo.getFee());
                bean.setMaterialsfee(detailInfo.getMaterialsfee());
                bean.setMaterials(detailInfo.getMaterials());
                bean.setSale_amount(detailInfo.getSale_amount());
                bean.setPayer(payer);
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                String fee=detailInfo.getFee();//服务费
                String materialsfee=detailInfo.getMaterialsfee();//材料费
                String couponAmount=detailInfo.getSale_amount();//红包
                // A blank or whitespace-only coupon becomes "0.00", so that moneySub always gets
                // an amount.
                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount.trim())){
                    couponAmount="0.00";
                }
                // Payer 1 gets a disabled button, and its total leaves the coupon out.
                if(payer==1){//1.总包
                    tvZjpay.setEnabled(false);
                    tvZjpay.setText("等待工友付款");
                    tvZjpay.setBackgroundResource(R.color.colorHint);
                    totalPrice = MoneyCalUtil.moneyAdd(fee,materialsfee);
                    mvTotalCost.setMoneyText(totalPrice);
                }else if(payer==2){//2.客户
                    tvZjpay.setEnabled(true);
                    tvZjpay.setText("立即支付");
                    tvZjpay.setBackgroundResource(R.color.main_color);
                    // For example, fee "100" and material fee "50" with a blank coupon give
                    // moneySub(moneyAdd("100","50"),"0.00").
                    totalPrice=MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(fee,materialsfee),couponAmount);
                    mvTotalCost.setMoneyText(totalPrice);
                }else{
                    tvZjpay.setEnabled(true);
                    tvZjpay.setText("立即支付");
                    tvZjpay.setBackgroundResource(R.color.main_color);
                    totalPrice=MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(fee,materialsfee),couponAmount);
                    mvTotalCost.setMoneyText(totalPrice);
                }
            }
            datas.add(bean);

        }else if(paytype==1){//两次分期
            // The settled row also carries the 30 and 70 coupon parts.
            if(paystatus==2){
                ZJPlantPaymentDetail2ResBean bean=new ZJPlantPaymentDetail2ResBean();
                bean.setPayStatus(paystatus);
                bean.setFee(detailInfo.getFee());
                bean.setMaterialsfee(detailInfo.getMaterialsfee());
                bean.setMaterials(detailInfo.getMaterials());
                bean.setSale_amount(detailInfo.getSale_amount());
                bean.setSale_amount30(detailInfo.getSale_amount30());
                bean.setSale_amount70(detailInfo.getSale_amount70());
                bean.setPayer(payer);
                datas.add(bean);
                rlStatus.setVisibility(View.GONE);
                tvSettle.setVisibility(View.VISIBLE);
            }else if(paystatus==0){
                // Two rows with identical data, each carrying both the 30 and the 70 splits.
                for(int i=0;i<2;i++){
                    ZJPlantPaymentDetail2ResBean bean=new ZJPlantPaymentDetail2ResBean();
                    bean.setPayStatus(paystatus);
                    bean.setFee(detailInfo.getFee());
                    bean.setMaterialsfee(detailInfo.getMaterialsfee());
                    bean.setMaterials(detailInfo.getMaterials());
                    bean.setFeepay30(detailInfo.getFeepay30());
                    bean.setFeepay70(detailInfo.getFeepay70());
                    bean.setMaterialsfee30(detailInfo.getMaterialsfee30());
                    bean.setMaterialsfee70(detailInfo.getMaterialsfee70());
                    bean.setSale_amount(detailInfo.getSale_amount());
                    bean.setSale_amount30(detailInfo.getSale_amount30());
                    bean.setSale_amount70(detailInfo.getSale_amount70());
                    bean.setPayer(payer);
                    datas.add(bean);
                }
                // Only the 30 part of the coupon applies to this first payment.
                String couponAmount=detailInfo.getSale_amount30();//红包
                if(TextUtils.isEmpty(couponAmount)|| TextUtils.isEmpty(couponAmount.trim())){
                    couponAmount="0.00";
                }
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                // This label is then overwritten by whichever payer branch runs.
                tvZjpay.setText("立即支付");
                if(payer==1){//1.总包
                    tvZjpay.setEnabled(false);
                    tvZjpay.setText("等待工友付款");
                    tvZjpay.setBackgroundResource(R.color.colorHint);
                    // Concatenating with "" turns each getter's value into the string that
                    // MoneyCalUtil takes; for example, feepay30 30 and materialsfee30 15 become
                    // moneyAdd("30","15").
                    totalPrice = MoneyCalUtil.moneyAdd(""+detailInfo.getFeepay30(),""+detailInfo.getMaterialsfee30());
                    mvTotalCost.setMoneyText(totalPrice);
                }else if(payer==2){//2.客户
                    tvZjpay.setEnabled(true);
                    tvZjpay.setText("立即支付");
                    tvZjpay.setBackgroundResource(R.color.main_color);
                    // For example, with feepay30 30, materialsfee30 15 and coupon "5", this is
                    // moneySub(moneyAdd("30","15"),"5").
                    totalPrice=MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(""+detailInfo.getFeepay30(),""+detailInfo.getMaterialsfee30()),couponAmount);
                    mvTotalCost.setMoneyText(totalPrice);
                }else{
                    tvZjpay.setEnabled(true);
                    tvZjpay.setText("立即支付");
                    tvZjpay.setBackgroundResource(R.color.main_color);
                    totalPrice=MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(""+detailInfo.getFeepay30(),""+detailInfo.getMaterialsfee30()),couponAmount);
                    mvTotalCost.setMoneyText(totalPrice);
                }
            }else if(paystatus==1){
                // Three rows with identical data, one more than in the unpaid case.
                for(int i=0;i<3;i++){
                    ZJPlantPaymentDetail2ResBean bean=new ZJPlantPaymentDetail2ResBean();
                    bean.setPayStatus(paystatus);
                    bean.setFee(detailInfo.getFee());
                    bean.setMaterialsfee(detailInfo.getMaterialsfee());
                    bean.setMaterials(detailInfo.getMaterials());
                    bean.setFeepay30(detailInfo.getFeepay30());
                    bean.setFeepay70(detailInfo.getFeepay70());
                    bean.setMaterialsfee30(detailInfo.getMaterialsfee30());
                    bean.setMaterialsfee70(detailInfo.getMaterialsfee70());
                    bean.setSale_amount(detailInfo.getSale_amount());
                    bean.setSale_amount30(detailInfo.getSale_amount30());
                    bean.setSale_amount70(detailInfo.getSale_amount70());
                    bean.setPayer(payer);
                    datas.add(bean);
                }
                // The remaining payment takes only the 70 part of the coupon.
                String couponAmount=detailInfo.getSale_amount70();//红包
                if(TextUtils.isEmpty(couponAmount)|| TextUtils.isEmpty(couponAmount.trim())){
                    couponAmount="0.00";
                }
                // Unlike the first payment, payer does not matter here, and the coupon is always
                // subtracted from feepay70 plus materialsfee70.
                totalPrice = MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(""+detailInfo.getFeepay70(),""+detailInfo.getMaterialsfee70()),couponAmount);
                mvTotalCost.setMoneyText(totalPrice);
                rlStatus.setVisibility(View.VISIBLE);
                tvSettle.setVisibility(View.GONE);
                // The label, enabled state and background are all set here, whatever an earlier
                // response left.
                tvZjpay.setEnabled(true);
                tvZjpay.setText("支付余款");
                tvZjpay.setBackgroundResource(R.color.main_color);
            }
        }
        // When paytype is neither 0 nor 1, no rows are added and the adapter receives an empty
        // list.
        adapter.setData(datas);
    }

    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean bean) {
        // The payment screen opens only when a trade number came back; otherwise the tap has no
        // visible effect.
        if(!TextUtils.isEmpty(bean.getTrade_sn())){
            Bundle b = new Bundle();
            b.putString("param", bean.getTrade_sn());
            b.putString("totalPrice",totalPrice);
            launchActivity(ZJOrderPayActivity.class, b);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // A retry is always sent as a non-refresh load.
                isRefresh=false;
                requestZJPlantPaymentDetail2BeanMethod();
                break;
        }
    }

    @Override
    public void OnEventBus(MessageEvent messageEvent) {
        if(messageEvent!=null){
            if(messageEvent.code==363){
                if("paySuccess".equals(messageEvent.message)){
                    requestZJPlantPaymentDetail2BeanMethod();
                }
            }else if(messageEvent.code==7812){
                if("isNotifyReplaceOrderRefresh".equals(messageEvent.message)){
                    requestZJPlantPaymentDetail2BeanMethod();
                }
            }else if(messageEvent.code==782425){
                if("isNotifyConstructionDetailRefresh".equals(messageEvent.message)){
                    requestZJPlantPaymentDetail2BeanMethod();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestZJPlantPaymentDetail2BeanMethod();
    }
}
