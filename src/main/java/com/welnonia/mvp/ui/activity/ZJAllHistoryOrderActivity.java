/*
 * Shows a worker's history orders as a paged list with pull-to-refresh, load-more and loading,
 * empty and error states. The worker id comes from the "param" entry of the intent's "bundle"
 * extra. initData sets up the views and then requests the first page. Each request sends the
 * worker id and the current page number to the presenter. The presenter answers through the View
 * callbacks: getAllHistoryOrderSuccess appends rows and advances pageIndex, and the other
 * callbacks swap the state layout or stop the refresh indicators. Refresh and error retry reset
 * pageIndex to 1, while load-more reuses its current value.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJAllHistoryOrderComponent;
import com.welnonia.di.module.ZJAllHistoryOrderModule;
import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.welnonia.mvp.presenter.ZJAllHistoryOrderPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJAllHistoryOrderAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.jess.arms.base.BaseActivity;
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

public class ZJAllHistoryOrderActivity extends BaseActivity<ZJAllHistoryOrderPresenter> implements ZJAllHistoryOrderContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private View viewError;
    private View viewEmpty;
    private TextView tvEmpty;
    private Button btnRefresh;

    /**
     * Read from the launching bundle; if there is no bundle it stays 0 and no request is made
     * until the user refreshes.
     */
    private int workerId;

    LoadingDialog loadingDialog = null;
    List<ZJAllHistoryOrderBean.ResultBean> orderData = new ArrayList<ZJAllHistoryOrderBean.ResultBean>();

    private ZJAllHistoryOrderAdapter adapter;

    /**
     * Next page to request, starting at 1; it only advances after a successful response, so a
     * failed load-more retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Passed to the presenter with every request; the error-retry button sets it back to true, but
     * pull-to-refresh does not.
     */
    private boolean isFirst = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerZJAllHistoryOrderComponent
                .builder()
                .appComponent(appComponent)
                .zJAllHistoryOrderModule(new ZJAllHistoryOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState){
        return R.layout.activity_zjall_history_order;
    }

    @Override
    public void initData() {
        tvToolbarTitle.setText("历史订单");
        tvToolbarTxtright.setVisibility(View.GONE);
        // The empty, error and list views are built before the first request, because its
        // callbacks use tvEmpty, eclLayout and adapter.
        initEmptyView();
        initRefreshLayout();
        initRecyclerView();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the "bundle" extra the screen stays blank until the user pulls to refresh.
        if (bundle != null) {
            workerId = bundle.getInt("param");
            reqZJAllHistoryOrderBeanMethod();
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadmore(false);//设置是否启用列表惯性滑动到底部时表动加载
        refreshLayout.setEnableRefresh(true);//设置是否启用下拉刷新功能
        // Allows load-more even when the first page does not fill the screen, so short pages can
        // still fetch the next one.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//设置在内容不满一页的时候，是否可以上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader((getThis())));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("历史订单"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("历史订单");
        super.onPause();
    }

    /**
     * 初始化EmptyView
     */
    private void initEmptyView() {
        // The loading, error and empty layouts are inflated with no parent and handed to
        // eclLayout, which switches between them and the content.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        // The retry button sits inside the error layout and not in the activity layout, so it is
        // wired by hand to onClick instead of through @OnClick.
        btnRefresh.setOnClickListener(this);
    }

    /*
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZJAllHistoryOrderAdapter(recyclerview);
        adapter.setData(orderData);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.iv_toolbar_back})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.iv_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        eclLayout.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    public void reqZJAllHistoryOrderBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("workid", workerId + "");
        // The "offset" value is the page number, not an item count: the first request sends 1 and
        // the one after a successful page sends 2.
        requestBody.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        // The page number and the isFirst flag travel in a Bundle beside the request map, so the
        // presenter gets both with each call.
        bundle.putBoolean("isFirst", isFirst);
        mPresenter.requestZJAllHistoryOrderBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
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
    public void displayNoData() {
        tvEmpty.setText("暂无历史订单");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = false;
    }

    @Override
    public void getAllHistoryOrderSuccess(List<ZJAllHistoryOrderBean.ResultBean> data) {

        // On page 1 the old rows are cleared before the new ones are added, so a refresh replaces
        // the list instead of appending to it.
        if (pageIndex == 1) {
            eclLayout.showContent();
            adapter.clear();
        }
        // Example: a refresh loads page 1, clears the list, appends its rows and sets pageIndex to
        // 2, so the next load-more sends offset 2.
        pageIndex++;
        adapter.addMoreData(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retrying from the error view starts over at page 1 and marks the request as
                // first again.
                pageIndex = 1;
                isFirst = true;
                reqZJAllHistoryOrderBeanMethod();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more requests the current pageIndex, which already points past the last page that
        // loaded successfully.
        reqZJAllHistoryOrderBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only pageIndex is reset here, so existing rows stay on screen until the page-1 response
        // clears them.
        pageIndex = 1;
        reqZJAllHistoryOrderBeanMethod();
    }
}
