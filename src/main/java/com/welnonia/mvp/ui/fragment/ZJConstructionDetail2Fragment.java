/*
 * Shows the progress and payment state of one construction order, identified by the int "orderId"
 * argument. On the first initData it sets up the loading, error and empty views, pull-to-refresh
 * and the timeline list, then asks the presenter for the order detail. The presenter answers
 * through getConstructionDetailSuccess, which rebuilds the timeline, works out totalPrice for the
 * current payment stage and sets the two bottom buttons from workstatus. The pay button branches
 * on that same workstatus, kept in detailInfo, to create a payment order, confirm completion or
 * open the rating screen. Payment and confirmation results arrive as presenter callbacks or bus
 * events; these re-request the detail and post a code 7812 event.
 */
package com.welnonia.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJConstructionDetail2Component;
import com.welnonia.di.module.ZJConstructionDetail2Module;
import com.welnonia.mvp.contract.ZJConstructionDetail2Contract;
import com.welnonia.mvp.model.RespBean.ZJConstructionDetailResBean;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetail2Bean;
import com.welnonia.mvp.presenter.ZJConstructionDetail2Presenter;
import com.welnonia.mvp.ui.activity.ZJCancleOrderActivity;
import com.welnonia.mvp.ui.activity.ZJCommentWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJConstructionDetailAdapter2;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.ConfirmCommonPopUp;
import com.welnonia.mvp.ui.widget.DialogUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.ZJStarBar;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.SmartRefreshLayout;
import layout.api.RefreshLayout;
import layout.header.ClassicsHeader;
import layout.listener.OnRefreshListener;

import org.simple.eventbus.EventBus;

/**
 * Acts as the MVP view for the construction-detail presenter. It also listens for pull-to-refresh
 * and for clicks on the retry button that is inflated into the error view.
 */
public class ZJConstructionDetail2Fragment extends BaseFragment<ZJConstructionDetail2Presenter> implements ZJConstructionDetail2Contract.View, OnRefreshListener, View.OnClickListener {

    @BindView(R.id.mv_money)
    ZJMoneyView mvMoney;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ordersn)
    TextView tvOrderSn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;

    @BindView(R.id.ll_time_star)
    LinearLayout llTimeStar;
    @BindView(R.id.ll_reason_comment)
    LinearLayout llReasonComment;
    @BindView(R.id.tv_reason_comment)
    TextView tvReasonComment;
    @BindView(R.id.tv_reason_comment_detail)
    TextView tvReasonCommentDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sb_star)
    ZJStarBar sbStar;

    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.brn_pay)
    Button btnPay;

    /**
     * Comes from the inflated error view, not from the bound layout, so it is looked up by hand in
     * initEmptyView.
     */
    private Button btnRefresh;
    private View viewError;
    /**
     * Created in initData and reused whenever the pay button is pressed in workstatus 9; its
     * confirm listener is set again on each of those clicks.
     */
    private ZJWorkerReserveDialog finishOrderDialog;

    /**
     * Replaced by a new dialog on every showLoading, so only the latest one can be dismissed
     * through this field.
     */
    LoadingDialog loadingDialog = null;


    /**
     * The adapter holds this same list instance, so it must be changed in place
     * (clear/add/reverse) and never reassigned, followed by notifyDataSetChanged.
     */
    List<ZJConstructionDetailResBean> consDatas = new ArrayList<>();
    private ZJConstructionDetailAdapter2 adapter;
    /**
     * Stays null until the first detail response arrives. The pay and cancel clicks and the
     * order-generation request read it.
     */
    ZJConstructionDetail2Bean.ResultBean detailInfo = null;
    /**
     * Read from arguments in initData and sent as "id" or "order_sn" in every request.
     */
    private int orderid;

    /**
     * Travels in the request bundle to the presenter, which can change it again through
     * isRefresh(boolean).
     */
    private boolean isRefresh = false;
    /**
     * Guards the one-time view setup and first request, so that initData running again does not
     * duplicate listeners or requests.
     */
    private boolean isFirstShow = true;

    /**
     * The bundle is expected to carry an int "orderId"; Bundle.getInt gives 0 when the key is
     * missing.
     */
    public static ZJConstructionDetail2Fragment newInstance(Bundle bundle) {
        ZJConstructionDetail2Fragment fragment = new ZJConstructionDetail2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as its view. Every request method below depends on
        // that field being set.
        DaggerZJConstructionDetail2Component
                .builder()
                .appComponent(appComponent)
                .zJConstructionDetail2Module(new ZJConstructionDetail2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_zjconstruction_detail2, container, false);
    }

    @Override
    public void initData() {

        try{
            // The analytics call is wrapped so that a failure there cannot stop the rest of
            // initData.
            MobclickAgent.onEvent(getThis(),"172");
        }catch (Exception e){
            e.printStackTrace();
        }

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance or given arguments in some other way.
        orderid = getArguments().getInt("orderId");
        // Only the confirm-completion request needs the stored user id; it is empty when nothing
        // is stored.
        userid = SecureSharedPreferences.getString("userid", "");

        finishOrderDialog = new ZJWorkerReserveDialog(getThis());

        // The empty views and the refresh layout are set up before the request is sent, because
        // the response callbacks call eclLayout and adapter.
        if (isFirstShow) {
            initEmptyView();

            initRefreshLayout();

            initRecyclerView();

            requestZJConstructionDetail2BeanMethod();

            isFirstShow = false;
        }

    }


    private void initRefreshLayout() {
        // Only pull-down refresh is enabled. Load-more and auto load-more are both off because the
        // detail is a single page.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setOnRefreshListener(this);
    }


    private void initEmptyView() {
        // Each state view is inflated without a parent, for eclLayout to swap in. The error view
        // is also kept so its retry button can be found.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        eclLayout.emptyView(LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null));

        // Retry clicks go to onClick below, which clears isRefresh before it requests again.
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }


    private void initRecyclerView() {

        LinearLayoutManager lm = new LinearLayoutManager(getThis());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // its parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the consDatas reference, not a copy, so later in-place changes show
        // up after notifyDataSetChanged.
        adapter = new ZJConstructionDetailAdapter2(getThis(), consDatas);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Any exception thrown inside this switch is printed and the click is dropped. That includes a
     * call made while detailInfo is still null.
     */
    @OnClick({R.id.tv_look_detail, R.id.btn_cancel_order, R.id.brn_pay, R.id.tv_call})
    public void onViewClick(View view) {
        try{
            switch (view.getId()) {
                case R.id.tv_call:
                    MobclickAgent.onEvent(getThis(),"174");
                    callCustomService();
                    break;
                case R.id.btn_cancel_order:
                    MobclickAgent.onEvent(getThis(),"175");
                    Bundle bundle2 = new Bundle();
                    // The cancel screen gets the id from the loaded detail rather than orderid,
                    // and "isFrom" tells it which screen opened it.
                    bundle2.putInt("orderId", detailInfo.getId());
                    bundle2.putString("isFrom", "ConstructionDetail");
                    launchActivity(ZJCancleOrderActivity.class, bundle2);

                    break;
                case R.id.brn_pay:
                    // The pay button's meaning follows the same workstatus cases that set its
                    // label in getConstructionDetailSuccess. Statuses not listed here do nothing
                    // on click.
                    if (detailInfo != null) {
                        int workstatus = detailInfo.getWorkstatus();
                        int paytype = detailInfo.getPaytype();
                        int paystatus = detailInfo.getPaystatus();
                        if (workstatus == 3) {//支付全款和30%
                            MobclickAgent.onEvent(getThis(),"176");
                            reqZJGenerateServiceOrderBeanMethod();
                        } else if (workstatus == 7) {
                            // In workstatus 7 a payment order is created only for a 30% plan with
                            // paystatus 1. This matches the only state in which the button is
                            // enabled as the balance payment.
                            if (paytype == 1 && paystatus == 1) {
                                MobclickAgent.onEvent(getThis(),"176");
                                reqZJGenerateServiceOrderBeanMethod();
                            }
                        } else if (workstatus == 9) {
                            //确认完工
                            finishOrderDialog.setStrMsg("确认施工完成");
                            finishOrderDialog.setStrConfirm("确认");
                            finishOrderDialog.setCanceledOnTouchOutside(false);
                            // The confirm listener is attached after show(). Confirming sends the
                            // confirm-completion request, and its result comes back in
                            // confirmOverOrderSuccess.
                            finishOrderDialog.show();
                            finishOrderDialog.setOnConfirmListener(new ZJWorkerReserveDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    reqZJConstructionConfirmOverBeanMethod();
                                }
                            });
                        } else if (workstatus == 10) {//工人完工，待评价
                            MobclickAgent.onEvent(getThis(),"178");
                            // The rating screen opens only when the detail carries a worker,
                            // because it needs the worker id.
                            if (detailInfo.getWorker() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("worker_id", detailInfo.getWorker().getId());
                                bundle.putInt("order_id", detailInfo.getId());

                                launchActivity(ZJCommentWorkerActivity.class, bundle);
                            }
                        }

                    }
                    break;
                // The look-detail click is bound but has no action.
                case R.id.tv_look_detail:
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends orderid as "order_sn" together with the order type and the totalPrice from the last
     * detail response. totalPrice is set only in workstatus 3, or in 7 with paytype 1. The trade
     * number comes back in generateOrderSuccess.
     */
    public void reqZJGenerateServiceOrderBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("order_sn", "" + orderid);
        requestBody.put("order_type", detailInfo.getOrdertype() + "");
        requestBody.put("need_pay_price", totalPrice);

        Bundle bundle = new Bundle();
        mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle, requestBody);
    }

    /**
     * Confirms completion with the order id and the stored user id. On success,
     * confirmOverOrderSuccess reloads the detail.
     */
    public void reqZJConstructionConfirmOverBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("id", "" + orderid);
        requestBody.put("custid", userid);
        Bundle bundle = new Bundle();
        mPresenter.requestZJConstructionConfirmOverBeanMethod(bundle, requestBody);
    }


    /**
     * Each reload goes through this method. The current isRefresh flag rides along in the bundle
     * so the presenter can see how the request was triggered.
     */
    public void requestZJConstructionDetail2BeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("id", "" + orderid);                                //订单id
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh", isRefresh);
        mPresenter.requestZJConstructionDetail2BeanMethod(bundle, requestBody);
    }

    /**
     * Holds a money string built with MoneyCalUtil. It stays null until a detail response with
     * workstatus 3, or 7 with paytype 1, and it is also passed on to the pay screen.
     */
    private String totalPrice;

    private String userid;

    /**
     * Acts only when both the code and the exact message match. The 9654 and 363 cases reload and
     * then post code 7812; the 782425 case only reloads and posts nothing.
     */
    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null

                ) {
            if (event.code == 9654){
                if ( "isNotifyConsDetail".equals(event.message)) {
                    //刷新订单详情
                    requestZJConstructionDetail2BeanMethod();

                    MessageEvent event4 = new MessageEvent();
                    event4.code = 7812;
                    event4.message = "isNotifyReplaceOrderRefresh";
                    EventBus.getDefault().post(event4);
                }
            }else if (event.code == 363){
                if ( "paySuccess".equals(event.message)) {
                    //刷新订单详情
                    requestZJConstructionDetail2BeanMethod();

                    MessageEvent event4 = new MessageEvent();
                    event4.code = 7812;
                    event4.message = "isNotifyReplaceOrderRefresh";
                    EventBus.getDefault().post(event4);
                }
            }else  if (event.code == 782425) {
                if ("isNotifyConstructionDetailRefresh".equals(event.message)) {
                    requestZJConstructionDetail2BeanMethod();
                }
            }
        }
    }

    @Override
    public void showMyLoading() {
        // Shows the in-layout loading state, unlike showLoading, which opens a dialog over the
        // page.
        eclLayout.showLoading();
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and hideLoading later closes whichever one is
        // stored.
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Only a dialog that is still showing is dismissed; the field keeps its reference
        // afterwards.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing at destroy time and clears the reference so the finished
        // activity is not kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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
        // The bundle is nested under the extra key "bundle", so the target activities have to read
        // it from there and not from the top-level extras.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    /**
     * Left empty, so the presenter cannot close this screen through the view contract.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        // Returns the host activity, which is null once the fragment is detached. Dialogs, intents
        // and analytics calls in this class all use it.
        return getActivity();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestZJConstructionDetail2BeanMethod();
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
    public void endRefresh() {
        // Stops the header animation after the presenter has finished a request.
        refreshLayout.finishRefresh();
    }

    @Override
    public void isRefresh(boolean isRefresh) {
        // Called by the presenter, so the next request carries the flag it chose.
        this.isRefresh = isRefresh;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // A retry from the error view always sends isRefresh as false.
                isRefresh = false;
                requestZJConstructionDetail2BeanMethod();
                break;
        }

    }

    @Override
    public void getConstructionDetailSuccess(ZJConstructionDetail2Bean.ResultBean bean) {
        // These sections are hidden first so that a section shown for an earlier status does not
        // stay on screen after the status changes.
        llOrderState.setVisibility(View.GONE);
        llReasonComment.setVisibility(View.GONE);
        llTimeStar.setVisibility(View.GONE);

        // detailInfo is replaced even when bean is null. The content view is shown in either case.
        detailInfo = bean;
        eclLayout.showContent();
        if (bean != null) {
            // The timeline is rebuilt from nothing on each response and is filled oldest-first,
            // then reversed at the end.
            consDatas.clear();
            // The start row and its following rows appear only for workstatus 7 and above, that is
            // 7 to 11. Statuses 1 to 3 and -1 get an empty timeline.
            if (bean.getWorkstatus() >= 7) {//开始施工
                ZJConstructionDetailResBean resBean = new ZJConstructionDetailResBean(1, null);
                if (!TextUtils.isEmpty(bean.getAcceptTime())) {
                    resBean.setTime(bean.getAcceptTime());
                }
                resBean.setStr("开始施工");
                resBean.setStrDetail("工友开始施工");
                resBean.setTimeImgRes(R.drawable.zjic_order_detail_start);
                consDatas.add(resBean);


                //发货
                String express_time = bean.getExpress_time();
                if (!TextUtils.isEmpty(express_time)) {
                    String express_number = bean.getExpress_number();
                    // An express number of "0" counts as absent. A shipping row is still added
                    // whenever an express time exists; only its detail text changes.
                    if (!TextUtils.isEmpty(express_number) && !"0".equals(express_number)) {
                        ZJConstructionDetailResBean resBean2 = new ZJConstructionDetailResBean(1, null);
                        resBean2.setTime(express_time);
                        resBean2.setStr("材料已发货");
                        resBean2.setStrDetail("物流单号：" + express_number);
                        resBean2.setTimeImgRes(R.drawable.zjic_order_detail_express);
                        consDatas.add(resBean2);
                    } else {
                        ZJConstructionDetailResBean resBean2 = new ZJConstructionDetailResBean(1, null);
                        resBean2.setTime(express_time);
                        resBean2.setStr("材料已发货");
                        resBean2.setStrDetail("");
                        resBean2.setTimeImgRes(R.drawable.zjic_order_detail_express);
                        consDatas.add(resBean2);
                    }
                }

                //施工图片
                List<ZJConstructionDetail2Bean.ResultBean.ImgsBean> imgs2 = bean.getImgs2();
                if (imgs2 != null && imgs2.size() > 0) {
                    // This reverses the bean's own image list in place. Because consDatas is
                    // reversed again later, the images end up in their received order: [a,b,c]
                    // becomes [c,b,a] here, then is added after start and express and shown as
                    // finish, a, b, c, express, start.
                    Collections.reverse(imgs2);
                    for (int i = 0; i < imgs2.size(); i++) {
                        ZJConstructionDetailResBean resBean1 = new ZJConstructionDetailResBean(2, imgs2.get(i).getPhotos());
                        // The engineer name takes priority over the worker name. When neither
                        // exists, the row has no name.
                        if (!TextUtils.isEmpty(imgs2.get(i).getEngineer())) {
                            resBean1.setWokerName("家装卫士：" + imgs2.get(i).getEngineer());
                        } else {
                            //显示工友名字
                            if (bean.getWorker() != null && !TextUtils.isEmpty(bean.getWorker().getName())) {
                                resBean1.setWokerName("工友：" + bean.getWorker().getName());
                            }
                        }
                        if (!TextUtils.isEmpty(imgs2.get(i).getCreated_at())) {
                            resBean1.setTime(imgs2.get(i).getCreated_at());
                        }
                        resBean1.setStrDetail("上传图片");
                        resBean1.setTimeImgRes(R.drawable.zjic_order_detail_img);
                        consDatas.add(resBean1);
                    }
                }

                // The order-state section is visible only for statuses that produce timeline rows.
                llOrderState.setVisibility(View.VISIBLE);

                Log.d("ord", "consDatas--->" + consDatas);
            }
            // The finish row is added for workstatus 9, 10 and 11, after any image rows, so it
            // ends up at the top after the reversal.
            if (bean.getWorkstatus() > 8) {//施工完成
                ZJConstructionDetailResBean resBean = new ZJConstructionDetailResBean(1, null);
                if (!TextUtils.isEmpty(bean.getFinishTime())) {
                    resBean.setTime(bean.getFinishTime());
                }
                resBean.setStr("施工完成");
                resBean.setStrDetail("装修卫士验收成功");
                resBean.setTimeImgRes(R.drawable.zjic_order_detail_finish);
                consDatas.add(resBean);

            }
            Collections.reverse(consDatas);
            // The whole list is refreshed at once because both its contents and its order changed.
            adapter.notifyDataSetChanged();


            if (bean.getWorker() != null && !TextUtils.isEmpty(bean.getWorker().getName())) {
                tvName.setText(bean.getWorker().getName());
            }

            // The order id doubles as the displayed order number.
            tvOrderSn.setText(bean.getId() + "");

            // paystatus 0 shows "0.00". For 1 or 2, the paid amount is formatted to two decimals,
            // so 1234.5 becomes "1234.50". Any other value leaves the previous text in place.
            if (bean.getPaystatus() == 0) {
                mvMoney.setMoneyText("0.00");
            } else if (bean.getPaystatus() == 1 || bean.getPaystatus() == 2) {
                double mnyPayed = bean.getMnyPayed();//payed	已付
                String price = new Formatter().format("%.2f", mnyPayed).toString();
                mvMoney.setMoneyText(price);
            }

            int workstatus = bean.getWorkstatus();
            int paytype = bean.getPaytype();
            int paystatus = bean.getPaystatus();

            // Only workstatus 3 and 7 set totalPrice. In any other status the value from an
            // earlier response stays.
            if (workstatus == 3) {//支付全款和30%

                if (paytype == 0) {//付全款
                    //页面总金额
                    String fee = bean.getFee();
                    String materialsfee = bean.getMaterialsfee();

                    // A blank sale amount becomes "0.00". For example, fee "100" and materialsfee
                    // "50" with an empty sale amount give moneySub(moneyAdd("100","50"), "0.00").
                    String saleAmount = bean.getSale_amount();
                    if (TextUtils.isEmpty(saleAmount) || TextUtils.isEmpty(saleAmount.trim())) {
                        saleAmount = "0.00";
                    }
                    //总是要支付的金额
                    totalPrice = MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(fee,materialsfee), saleAmount);
                } else if (paytype == 1) {//付30%
                    // The 30% fee values are turned into strings because MoneyCalUtil takes
                    // strings. The 30% discount is then subtracted in the same way as for full
                    // payment.
                    String feepay30 = bean.getFeepay30() + "";
                    String materialsfee30 = bean.getMaterialsfee30() + "";
                    String saleAmount30 = bean.getSale_amount30();
                    if (TextUtils.isEmpty(saleAmount30) || TextUtils.isEmpty(saleAmount30.trim())) {
                        saleAmount30 = "0.00";
                    }
                    //总是要支付的金额
                    totalPrice = MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(feepay30,materialsfee30), saleAmount30);
                }


            } else if (workstatus == 7) {
                // 开始施工后，支付尾款

                if (paytype == 1) {//付70%
                    // Only a 30% plan has a 70% balance, so a full-payment order in status 7
                    // leaves totalPrice as it was.
                    String feepay70 = bean.getFeepay70() + "";
                    String materialsfee70 = bean.getMaterialsfee70() + "";

                    String saleAmount70 = bean.getSale_amount70();
                    if (TextUtils.isEmpty(saleAmount70) || TextUtils.isEmpty(saleAmount70.trim())) {
                        saleAmount70 = "0.00";
                    }
                    //总是要支付的金额
                    totalPrice = MoneyCalUtil.moneySub(MoneyCalUtil.moneyAdd(feepay70,materialsfee70), saleAmount70);
                }
            }

            // The default is a disabled pay button in the main colour. Each branch below overrides
            // this default, and statuses not listed, such as 4 to 6, keep it with their previous
            // label and visibility.
            btnPay.setBackgroundResource(R.color.main_color);
            btnPay.setEnabled(false);
            // hideBtn and showBtn both leave the pay button visible. They differ only in whether
            // the cancel button is shown.
            if (workstatus == 1) {//已预约工队
                //显示取消订单和支付按钮
                showBtn();
                btnCancelOrder.setEnabled(true);
                btnCancelOrder.setText("取消订单");

                btnPay.setEnabled(false);
                btnPay.setText("已预约工友");
            } else if (workstatus == 2) {//工友已接单
                //按钮为空
                hideBtn();
                btnPay.setEnabled(false);
                btnPay.setText("工友已接单");
            } else if (workstatus == 3) {//待验房并且没有支付
                //显示取消订单和支付按钮
                showBtn();
                btnCancelOrder.setEnabled(true);
                btnCancelOrder.setText("取消订单");

                // When payer is 1 the pay button turns grey and disabled, because payment is
                // expected from the worker's side.
                int payer = bean.getPayer();
                if (payer == 1) {
                    btnPay.setBackgroundResource(R.color.colorHint);
                    btnPay.setEnabled(false);
                    btnPay.setText("等待工友付款");
                } else {
                    btnPay.setEnabled(true);
                    btnPay.setText("去付款");
                }
            } else if (workstatus == 7) {//已验房，并付完全款,施工中，可以停工///已验房，并付完30%,待支付尾款，可以停工

                if (paytype == 0) {//按全款支付
                    hideBtn();
                    btnPay.setEnabled(false);
                    btnPay.setText("施工中");
                } else if (paytype == 1) {//付30%
                    // While paystatus is 1, the cancel button stays visible but disabled and shows
                    // a label, and the pay button is enabled for the balance.
                    if (paystatus == 1) {//代付70%
                        showBtn();
                        btnCancelOrder.setEnabled(false);
                        btnCancelOrder.setText("施工中");

                        btnPay.setEnabled(true);
                        btnPay.setText("支付余款");
                    } else {//已付70%
                        hideBtn();

                        btnPay.setEnabled(false);
                        btnPay.setText("施工中");
                    }
                }

            } else if (workstatus == 8) {//工友停工
                hideBtn();
                btnPay.setEnabled(false);
                btnPay.setText("等待装修卫士验收");
            } else if (workstatus == 9) {//工人确认完工，待用户确认
                hideBtn();
                // The button is enabled so that the click opens finishOrderDialog for the
                // completion confirmation.
                btnPay.setEnabled(true);
                btnPay.setText("确认完工");
            } else if (workstatus == 10) {//待评价
                hideBtn();
                // The button is enabled so that the click opens the rating screen, if a worker is
                // present.
                btnPay.setEnabled(true);
                btnPay.setText("等待评价");
            } else if (workstatus == 11) {//已完成，给出评价
                hideBtn();
                btnPay.setEnabled(false);
                btnPay.setText("已完工");
                btnPay.setBackgroundResource(R.color.colorHint);

                llReasonComment.setVisibility(View.VISIBLE);
                llTimeStar.setVisibility(View.VISIBLE);

                tvReasonComment.setText("我的评价");
                String comment = bean.getComment();
                if (!TextUtils.isEmpty(comment)) {
                    tvReasonCommentDetail.setText(comment);
                }
                String comment_time = bean.getComment_time();
                if (!TextUtils.isEmpty(comment_time)) {
                    tvTime.setText(comment_time);
                }
                int comment_star = bean.getComment_star();
                // A star count of zero or below is shown as zero stars.
                if (comment_star > 0) {
                    sbStar.setStarMark(comment_star);
                } else {
                    sbStar.setStarMark(0);
                }
            } else if (workstatus == -1) {//订单取消
                hideBtn();
                btnPay.setEnabled(false);
                btnPay.setBackgroundResource(R.color.colorHint);
                btnPay.setText("订单已取消");

                //显示取消原因
                llReasonComment.setVisibility(View.VISIBLE);
                llTimeStar.setVisibility(View.GONE);

                String cancel_source = bean.getCancel_source();
                if (!TextUtils.isEmpty(cancel_source)) {
                    // A cancel source other than these two values leaves the heading text
                    // unchanged.
                    if ("howner".equals(cancel_source)) {//用户取消
                        tvReasonComment.setText("您已取消订单");
                    } else if ("worker".equals(cancel_source)) {//工友取消
                        tvReasonComment.setText("工友已取消订单");
                    }
                }
                if (!TextUtils.isEmpty(bean.getCancel_reason())) {
                    tvReasonCommentDetail.setText(bean.getCancel_reason());
                }
            }
        }


    }

    @Override
    public void cancelServiceOrderSuccess(ZJCancelServiceOrderBean bean) {
        // After a cancel, the detail is reloaded and code 7812 is posted so other listeners can
        // refresh too.
        requestZJConstructionDetail2BeanMethod();

        MessageEvent event = new MessageEvent();
        event.code = 7812;
        event.message = "isNotifyReplaceOrderRefresh";
        EventBus.getDefault().post(event);
    }

    @Override
    public void confirmOverOrderSuccess(ZJConstructionConfirmOverBean bean) {
        requestZJConstructionDetail2BeanMethod();
        MessageEvent event = new MessageEvent();
        event.code = 7812;
        event.message = "isNotifyReplaceOrderRefresh";
        EventBus.getDefault().post(event);
    }

    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean bean) {
        // The pay screen opens only with a non-empty trade number, and it receives the same
        // totalPrice that was sent when the order was created.
        if (!TextUtils.isEmpty(bean.getTrade_sn())) {
            Bundle bundle = new Bundle();
            bundle.putString("param", bean.getTrade_sn());
            bundle.putString("totalPrice", totalPrice);
            launchActivity(ZJOrderPayActivity.class, bundle);
        }
    }

    /**
     * Hides only the cancel button; the pay button always stays visible so its label can show the
     * state.
     */
    private void hideBtn() {
        btnPay.setVisibility(View.VISIBLE);
        btnCancelOrder.setVisibility(View.GONE);
    }

    private void showBtn() {
        btnPay.setVisibility(View.VISIBLE);
        btnCancelOrder.setVisibility(View.VISIBLE);
    }

    private void callCustomService() {
        // Shows the service number in a confirm dialog. Only the confirm click asks for the call
        // permission, and the call starts only after the permission is granted.
        final String tel = Contants.CUSTOMPHONE;
        DialogUtil.showCommonAlret(getActivity(), tel, "取消", "呼叫", null, new ConfirmCommonPopUp.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建具体的权限对象
                PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                // 调用PermissionUtil对象的一个requestPermissions方法获取权限。
                permissionUtil.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // Permission is checked again before ACTION_CALL, since that
                                // intent places the call directly and requires CALL_PHONE.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    // 权限已有
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + tel);
                                    intent.setData(data);
                                    getActivity().startActivity(intent);
                                }
                            }
                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                showMessage("您拒绝了拨打电话权限");
                            }
                            @Override
                            public void onShouldShowRationale(List<String> deniedPermission) {
                                // The message names only the first denied permission in the list.
                                showMessage("这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限");
                            }
                        });
            }
        }, null, true);
    }
}
