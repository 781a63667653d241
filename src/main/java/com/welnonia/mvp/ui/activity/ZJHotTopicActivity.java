/*
 * Shows a paged list of hot topics. initData wires the loading, empty and error views, the
 * pull-to-refresh layout and the RecyclerView adapter, then asks the presenter for page 1. The
 * presenter answers through the contract methods: getHotTopicSuccess fills the adapter,
 * displayNoData or displayErrorData switch eclLayout's state, and endRefresh or endLoadMore stop
 * the refresh layout. pageIndex is the shared state: each request sends it, each success advances
 * it, and pull-to-refresh or the error view's retry button reset it to 1. Dagger injects the
 * presenter in setupActivityComponent, and ButterKnife binds the views.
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
import com.welnonia.di.component.DaggerZJHotTopicComponent;
import com.welnonia.di.module.ZJHotTopicModule;
import com.welnonia.mvp.contract.ZJHotTopicContract;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.welnonia.mvp.presenter.ZJHotTopicPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJHotTopicAdapter;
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

public class ZJHotTopicActivity extends BaseActivity<ZJHotTopicPresenter> implements ZJHotTopicContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View viewError;
    private View viewEmpty;
    private Button btnRefresh;
    private TextView tvEmpty;
    private ZJHotTopicAdapter mTopicAdapter;

    /**
     * Builds the Dagger component around a module that holds this view, and injects mPresenter,
     * which reqZJHotTopicBeanMethod relies on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerZJHotTopicComponent
                .builder()
                .appComponent(appComponent)
                .zJHotTopicModule(new ZJHotTopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The @BindView ids refer to views in this layout.
        return R.layout.activity_zjhot_topic;
    }

    @Override
    public void onResume() {
        // Page tracking starts before super.onResume and is paired with onPageEnd in onPause under
        // the same page name.
        MobclickAgent.onPageStart("热门话题");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("热门话题");
        super.onPause();
    }

    @Override
    public void initData() {
        // Any analytics exception is swallowed so it can't stop the rest of the screen setup.
        try {
            MobclickAgent.onEvent(this, "11");
        } catch (Exception e) {
        }
        tvToolbarTitle.setText("热门话题");
        tvToolbarTxtright.setVisibility(View.GONE);
        initEmptyView();
        initRefreshLayout();
        initXrecyclerview();
        // Starting from 1 makes the first getHotTopicSuccess show content and clear the adapter
        // rather than append.
        pageIndex = 1;
        reqZJHotTopicBeanMethod();
    }

    private void initEmptyView() {
        // The views are inflated without a parent and handed to eclLayout, which switches between
        // them; the retry button lives inside the error view, so it is looked up there.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));

        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);

        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);

        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        // Load-more runs only on an explicit pull, even when the list is shorter than the screen,
        // and both gestures call back into this activity.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    public void initXrecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mTopicAdapter = new ZJHotTopicAdapter(recyclerview);
        // hotData is initialized at its declaration further down, so it is already a non-null
        // empty list here.
        mTopicAdapter.setData(hotData);
        recyclerview.setAdapter(mTopicAdapter);
    }

    @OnClick({R.id.iv_toolbar_back})
    public void onViewClick(View view) {
        // Only the toolbar back button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // hideLoading is empty, so the screen leaves the loading state only when
        // getHotTopicSuccess, displayNoData or displayErrorData switches eclLayout.
        eclLayout.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Next page to request, counted from 1. For example, the first success moves it from 1 to 2,
     * so the next load-more sends offset "2".
     */
    private int pageIndex = 1;
    /**
     * Sent with each request in the bundle; setIsFirst clears it and the retry button sets it back
     * to true.
     */
    private boolean isFirst = true;

    /**
     * pageIndex is sent twice: as the string "offset" in the request body and as the int "page" in
     * the bundle, next to isFirst.
     */
    public void reqZJHotTopicBeanMethod() {
        Map<String, String> requestBody = new HashMap();
        requestBody.put("offset", "" + pageIndex);
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst", isFirst);
        mPresenter.requestZJHotTopicBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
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
    public void displayNoData() {
        // The empty view's text is set before the view is shown.
        tvEmpty.setText("暂无热门话题");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    /**
     * Stops the footer animation that the load-more pull started; endRefresh does the same for the
     * header.
     */
    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Sets isFirst to false, so later requests carry false until the retry button sets it back.
     */
    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = false;
    }

    List<ZJHotTopicBean.ResultBean> hotData = new ArrayList<>();

    @Override
    public void getHotTopicSuccess(List<ZJHotTopicBean.ResultBean> datas) {
        // Page 1 replaces the list by showing content and clearing old rows; any later page is
        // appended. pageIndex advances before the rows are added, so the next request asks for the
        // following page.
        if (pageIndex == 1) {
            eclLayout.showContent();
            mTopicAdapter.clear();
        }
        ++pageIndex;
        mTopicAdapter.addMoreData(datas);
    }

    /**
     * Only the error view's retry button uses this listener; it restarts from page 1 with isFirst
     * true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                pageIndex = 1;
                isFirst = true;
                reqZJHotTopicBeanMethod();
                break;
        }
    }

    /**
     * Load-more sends the current pageIndex, which the last success has already advanced.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        reqZJHotTopicBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 but leaves isFirst unchanged.
        pageIndex = 1;
        reqZJHotTopicBeanMethod();
    }

    LoadingDialog loadingDialog = null;
}
