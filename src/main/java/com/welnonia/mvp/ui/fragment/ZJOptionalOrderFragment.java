/*
 * Shows the current user's own-pick orders, newest first, in a paged pull-to-refresh list with
 * per-row actions: pay, view detail, confirm receipt and cancel. On its first call initData reads
 * the stored user id, builds the list, the refresh layout and two dialogs, then asks the presenter
 * for page 1. Results come back through getOptionalOrderSuccess, displayNoData, displayErrorData
 * and the end callbacks. pageIndex is the shared cursor: refresh, retry, a successful cancel or
 * receipt, and matching bus events reset it to 1 and reload. Paying takes two steps: onPay asks
 * for a trade, then generateOrderSuccess opens the payment screen.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJOptionalOrderComponent;
import com.welnonia.di.module.ZJOptionalOrderModule;
import com.welnonia.mvp.contract.ZJOptionalOrderContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.welnonia.mvp.presenter.ZJOptionalOrderPresenter;
import com.welnonia.mvp.ui.activity.ZJCancleOrderActivity;
import com.welnonia.mvp.ui.activity.ZJOptionalOrderDetailActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJOptionalOrderAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJWorkerReserveDialog;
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
import layout.footer.ClassicsFooter;
import layout.header.ClassicsHeader;
import layout.listener.OnLoadmoreListener;
import layout.listener.OnRefreshListener;

public class ZJOptionalOrderFragment extends BaseFragment<ZJOptionalOrderPresenter> implements ZJOptionalOrderContract.View, OnLoadmoreListener, OnRefreshListener, BGAOnRVItemClickListener, ZJOptionalOrderAdapter.OnChildBtnClickListener {

    /**
     * ButterKnife fills these views. llLoading, llEmpty, llError and refreshLayout are the panels,
     * switched by the four private show helpers.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //加载中...
    LoadingDialog loadingDialog = null;
    //确认收货dialog
    private ZJWorkerReserveDialog confirmReceiptDialog;
    //取消订单dialog
    private ZJWorkerReserveDialog cancelOrderDialog;
    /**
     * Created in initXRecyclerView over datas; it also routes row clicks and row button clicks
     * back to this fragment.
     */
    private ZJOptionalOrderAdapter adapter;
    /**
     * True only while the initial request and a retry request are being built, so the bundle's
     * "isFirst" marks those two cases.
     */
    private boolean isFirst = true;
    /**
     * The next page to request, sent as "offset". It starts at 1 and is advanced by each
     * successful page.
     */
    private int pageIndex = 1;
    /**
     * The list handed to the adapter when it is created.
     */
    List<ZJOptionalOrderBean.ResultBean> datas = new ArrayList<>();
    /**
     * Read once in initData and sent as "custid" with the list and confirm-receipt requests.
     */
    private String userid;
    /**
     * Set in onPay and read later in generateOrderSuccess, so the payment screen gets the total of
     * the order last tapped for payment.
     */
    private String totalPrice;


    /**
     * Builds the fragment with the caller's arguments attached.
     */
    public static ZJOptionalOrderFragment newInstance(Bundle args) {
        ZJOptionalOrderFragment fragment = new ZJOptionalOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the fragment,
        // which supplies mPresenter.
        DaggerZJOptionalOrderComponent.builder()
                .appComponent(appComponent)
                .zJOptionalOrderModule(new ZJOptionalOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjoptional_order, container, false);
    }

    @Override
    public void onResume() {
        // Starts page-time analytics; onPause ends it with the same page name.
        super.onResume();
        //统计
        MobclickAgent.onPageStart("业主自选");
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计
        MobclickAgent.onPageEnd("业主自选");
    }

    @Override
    public void initData() {
        //统计
        try {
            // Analytics event. It is wrapped in a try so that a logging failure cannot stop the
            // setup below.
            MobclickAgent.onEvent(getThis(), "167");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All setup and the first request happen on the first call only.
        if (isFirst) {
            // An empty string is used when no id is stored, and it is then sent as custid.
            userid = SecureSharedPreferences.getString("userid", "");
            initRefreshView();
            initXRecyclerView();
            // Each dialog is built once and reused for every row.
            confirmReceiptDialog = new ZJWorkerReserveDialog(getThis());
            cancelOrderDialog = new ZJWorkerReserveDialog(getThis());
            requestZJOptionalOrderBeanMethod();
            isFirst = false;
        }
    }

    private void initRefreshView() {
        // Load-more runs only when the user pulls.
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载功能
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Registers this fragment for both row clicks and row button clicks.
     */
    public void initXRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZJOptionalOrderAdapter(recyclerview);
        adapter.setData(datas);
        recyclerview.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnChildBtnClickListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * methods:请求业主自选订单列表数据
     */
    public void requestZJOptionalOrderBeanMethod() {
        // The query asks for this user's orders sorted by created_at in descending order, at
        // offset pageIndex.
        Map<String, String> hashp = new HashMap<String, String>();
        hashp.put("custid", userid);
        hashp.put("sort", "created_at");
        hashp.put("dir", "desc");
        hashp.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        // The bundle gives the presenter the isFirst flag and the page number alongside the query.
        bundle.putBoolean("isFirst", isFirst);
        bundle.putInt("page", pageIndex);
        //执行网络请求
        mPresenter.requestZJOptionalOrderBeanMethod(bundle, hashp);
    }

    /**
     * methods:点击事件
     *
     * @param v v
     */
    @OnClick({R.id.btn_refresh})
    public void onViewClick(View v) {
        // Retry from the error panel: isFirst is true only while this request is built, and the
        // request starts at page 1.
        switch (v.getId()) {
            case R.id.btn_refresh:
                isFirst = true;
                pageIndex = 1;
                requestZJOptionalOrderBeanMethod();
                isFirst = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call, and any earlier one still showing is closed first.
        // hideLoading and onDestroy act only on the most recent one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Closes the earlier dialog before its reference is replaced.
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses and cancels the dialog but keeps the reference, so a later showLoading checks
        // it again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Also drops the reference when the dialog is still showing as the fragment is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * methods:显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * methods:打开传值
     *
     * @param clazz clazz
     */
    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    /**
     * methods:打开传值
     *
     * @param clazz  clazz
     * @param bundle bundle
     */
    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        return this.getActivity();
    }

    /**
     * methods:暂无数据
     */
    @Override
    public void displayNoData() {
        // Delegates to the empty panel helper.
        showEmpty();
    }

    /**
     * methods:加载错误
     */
    @Override
    public void displayErrorData() {
        // Delegates to the error panel helper.
        showError();
    }

    @Override
    public void endLoadMore() {
        // Stops the footer animation started by a pull to load more.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        // Stops the header animation started by a pull to refresh.
        refreshLayout.finishRefresh();
    }

    /**
     * The in-layout loading panel, as opposed to the dialog from showLoading.
     */
    @Override
    public void showCustomLoading() {
        showLoad();
    }

    /**
     * methods:业主自选订单列表获取成功
     *
     * @param datas data
     */
    @Override
    public void getOptionalOrderSuccess(List<ZJOptionalOrderBean.ResultBean> datas) {
        // Only page 1 switches panels and clears the rows; later pages add to a list that is
        // already visible.
        if (pageIndex == 1) {
            //显示内容
            showContent();
            adapter.clear();
        }
        // Advanced before the rows are appended. After page 1 loads, pageIndex is 2, so the next
        // load-more sends offset 2.
        pageIndex++;
        adapter.addMoreData(datas);
    }

    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean bean) {
        // The payment screen opens only when a trade number came back. It receives that number,
        // the type "goods" and the total saved by onPay.
        if (!TextUtils.isEmpty(bean.getTrade_sn())) {
            //带传值跳转支付
            Bundle bundle = new Bundle();
            bundle.putString("param", bean.getTrade_sn());
            bundle.putString("type", "goods");
            bundle.putString("totalPrice", totalPrice);
            launchActivity(ZJOrderPayActivity.class, bundle);
        }
    }

    /**
     * Reloads from page 1 so the list reflects the cancelled order.
     */
    @Override
    public void cancelOptionalOrderSuccess(ZJCancelOptionalOrderBean bean) {
        //重新刷新数据
        pageIndex = 1;
        requestZJOptionalOrderBeanMethod();
    }

    /**
     * Reloads from page 1 so the list reflects the confirmed receipt.
     */
    @Override
    public void confirmReceiptSuccess(ZJConfirmReceiptOrderBean bean) {
        //重新刷新数据
        pageIndex = 1;
        requestZJOptionalOrderBeanMethod();
    }

    /**
     * pageIndex is left unchanged; it already points at the page after the last one loaded.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestZJOptionalOrderBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts at page 1, so the success handler replaces the rows.
        pageIndex = 1;
        requestZJOptionalOrderBeanMethod();
    }

    @Override
    public void onPay(ZJOptionalOrderBean.ResultBean model) {
        // A null row does nothing. Otherwise its total is turned into a string, kept in totalPrice
        // and sent as need_pay_price, with the row id as order_sn.
        if (model != null) {
            //请求生成订单
            totalPrice = "" + model.getTotal();
            Map<String, String> params = new HashMap<>();
            params.put("order_sn", "" + model.getId());
            params.put("order_type", "3");//业主自选
            params.put("need_pay_price", totalPrice);
            Bundle bundle = new Bundle();
            // The bundle is empty; the reply arrives in generateOrderSuccess.
            mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle, params);
        }
    }

    @Override
    public void lookDetail(ZJOptionalOrderBean.ResultBean model) {
        //订单详情
        Intent i = new Intent(getThis(), ZJOptionalOrderDetailActivity.class);
        // Opens the detail screen with the order id under "param", as row clicks also do.
        i.putExtra("param", model.getId());
        startActivity(i);
    }

    @Override
    public void confirmReceipt(ZJOptionalOrderBean.ResultBean model) {
        //确认收货
        confirmReceiptDialog.setStrMsg("是否确认收货");
        // The shared dialog gets a new listener on each call, so confirming acts on the row whose
        // button opened it most recently.
        confirmReceiptDialog.setStrConfirm("确认");
        confirmReceiptDialog.setCanceledOnTouchOutside(false);
        confirmReceiptDialog.show();
        confirmReceiptDialog.setOnConfirmListener(new ZJWorkerReserveDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends the order id and the user id; a successful reply reloads the list through
                // confirmReceiptSuccess.
                if (model != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", model.getId() + "");
                    params.put("custid", userid);
                    Bundle bundle = new Bundle();
                    mPresenter.requestZJConfirmReceiptOrderBeanMethod(bundle, params);
                }
            }
        });
    }

    @Override
    public void onCancelOrder(ZJOptionalOrderBean.ResultBean model) {
        //跳转取消订单页面
        Bundle bundle2 = new Bundle();
        // Opens the cancel screen with the order id and a tag naming this list as its origin.
        bundle2.putInt("orderId", model.getId());
        bundle2.putString("isFrom", "OptionalOrder");
        launchActivity(ZJCancleOrderActivity.class, bundle2);
    }


    /**
     * Shows only the loading panel.
     */
    private void showLoad() {
        llLoading.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showError() {
        // Shows only the error panel, which holds btnRefresh.
        llError.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        // Shows only the empty panel, with its fixed text.
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无采购订单");
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        // Shows only the list.
        refreshLayout.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent i = new Intent(getThis(), ZJOptionalOrderDetailActivity.class);
        // The position indexes the adapter's current data, so it matches the row that was tapped.
        i.putExtra("param", adapter.getData().get(position).getId());
        startActivity(i);
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        // A bus event reloads from page 1 only when both its code and its message match one of the
        // three branches; any other event is ignored.
        if (event != null) {
            if (event.code == 363) {//处理支付成功事件
                if ("paySuccess".equals(event.message)) {
                    //重新刷新数据
                    pageIndex = 1;
                    requestZJOptionalOrderBeanMethod();
                }
            } else if (event.code == 4626) {//处理确认收货事件
                if ("isConfirmReceipt".equals(event.message)) {
                    //重新刷新数据
                    pageIndex = 1;
                    requestZJOptionalOrderBeanMethod();
                }
            } else if (event.code == 47683535) {//处理通知刷新事件
                if ("isNotifyOptionalOrderRefresh".equals(event.message)) {
                    //重新刷新数据
                    pageIndex = 1;
                    requestZJOptionalOrderBeanMethod();
                }
            }
        }
    }
}
