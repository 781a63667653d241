/*
 * Shows a paged list of nearby sites in a RecyclerView inside a pull-to-refresh layout, and
 * switches among four panels: loading, empty, error and list. initData wires up the list and the
 * refresh layout. On its first call only, it shows the loading panel and asks the presenter for
 * page 1. The presenter answers through displayNoData, displayErrorData, getNearbyPlantSuccess,
 * endRefresh and endLoadMore. pageIndex is the shared paging cursor: refresh and the retry button
 * reset it to 1, each success appends a page and advances it, and load-more reissues the request
 * with its current value.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJNearbyPlantComponent;
import com.welnonia.di.module.ZJNearbyPlantModule;
import com.welnonia.mvp.contract.ZJNearbyPlantContract;
import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
import com.welnonia.mvp.presenter.ZJNearbyPlantPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJNearbyPlantAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseFragment;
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

/*************************************************************
 *描    述：  周边工地列表
 **************************************************************/
public class ZJNearbyPlantFragment extends BaseFragment<ZJNearbyPlantPresenter> implements ZJNearbyPlantContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    /**
     * ButterKnife fills these views from the inflated layout. llLoading, llEmpty, llError and
     * refreshLayout are the four panels, and each visibility method below leaves exactly one of
     * them visible.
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
    Unbinder unbinder;
    /**
     * Created in initRecyclerView over plantData; page results are cleared from it or appended to
     * it in getNearbyPlantSuccess.
     */
    private ZJNearbyPlantAdapter adapter;
    /**
     * The next page to request, sent as "offset". It starts at 1, and after two successful pages
     * it is 3.
     */
    private int pageIndex = 1;
    /**
     * The list handed to the adapter when it is created.
     */
    private List<ZJNearbyPlantBean.ResultBean> plantData = new ArrayList<>();
    /**
     * Forwarded with every request in the bundle. The retry button sets it to true, and the
     * presenter can change it through isErrorRefresh().
     */
    private boolean isErrorRefresh = false;
    /**
     * Makes the initial loading panel and request happen on the first initData call only.
     */
    private boolean isFirst=true;

    /**
     * Builds the fragment with the caller's arguments attached.
     */
    public static ZJNearbyPlantFragment newInstance(Bundle args) {
        ZJNearbyPlantFragment fragment = new ZJNearbyPlantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the fragment,
        // which supplies the mPresenter used by every request.
        DaggerZJNearbyPlantComponent
                .builder()
                .appComponent(appComponent)
                .zJNearbyPlantModule(new ZJNearbyPlantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjnearby_plant, container, false);
    }

    @Override
    public void initData() {
        //统计
        try {
            // Analytics event. It is wrapped in a try so that a logging failure cannot stop the
            // list setup that follows.
            MobclickAgent.onEvent(getThis(), "145");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list and the refresh layout are set up on every initData call, before any request
        // can deliver data to the adapter.
        initRecyclerView();
        initRefreshLayout();
        if(isFirst) {
            llEmpty.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            // The first request always starts at page 1, so the success handler clears the adapter
            // before adding rows.
            pageIndex = 1;
            requestZJNearbyPlantBeanMethod();
            // Cleared after the request is sent, so later initData calls rebuild the views but do
            // not fetch again.
            isFirst=false;
        }
        btnRefresh.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        // Load-more runs only on an explicit pull, and it is allowed even when the rows do not
        // fill the screen, so a short first page can still page on.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setNestedScrollingEnabled(false);

        // The adapter is bound to the RecyclerView and to plantData before it is attached.
        adapter = new ZJNearbyPlantAdapter(recyclerview);
        adapter.setData(plantData);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * methods:请求周边工地数据
     */
    public void requestZJNearbyPlantBeanMethod() {
        // "offset" carries the page number, for example "1" after a refresh. The bundle passes the
        // same page and the isErrorRefresh flag to the presenter alongside the query.
        Map<String, String> hashp = new HashMap<String, String>();
        hashp.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isErrorRefresh", isErrorRefresh);
        mPresenter.requestZJNearbyPlantBeanMethod(bundle, hashp);
    }

    /**
     * Uses the in-layout loading panel, not a dialog, and hides the other three panels.
     */
    @Override
    public void showLoading() {
        //独立请求网络,自定义控制loading
        llLoading.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }

    /**
     * Nothing to undo here, because the next display method (empty, error or success) replaces the
     * loading panel.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * methods:显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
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
        // The extras travel under the single key "bundle".
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        // Returns the host activity, which is null while the fragment is detached.
        return this.getActivity();
    }

    /**
     * methods: 无数据时显示空布局
     */
    @Override
    public void displayNoData() {
        llEmpty.setVisibility(View.VISIBLE);
        // Shows the empty panel with its fixed text, and hides the list, error and loading panels.
        tvEmpty.setText("暂无周边工地信息");
        refreshLayout.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);

    }

    /**
     * methods:错误时显示错误布局
     */
    @Override
    public void displayErrorData() {
        // Shows the retry panel; btnRefresh inside it calls onClick.
        llError.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * methods:上拉加载完成结束
     */
    @Override
    public void endLoadMore() {
        // Stops the footer animation that onLoadmore started.
        refreshLayout.finishLoadmore();
    }

    /**
     * methods:下拉刷新完成结束
     */
    @Override
    public void endRefresh() {
        // Stops the header animation that onRefresh started.
        refreshLayout.finishRefresh();
    }

    /**
     * methods:是错误上拉刷新
     *
     * @param isErrorRefresh isErrorRefresh
     */
    @Override
    public void isErrorRefresh(boolean isErrorRefresh) {
        // Stores the presenter's flag so that the next request forwards it.
        this.isErrorRefresh = isErrorRefresh;
    }

    /**
     * methods:成功获取周边工地数据
     *
     * @param datas datas
     */
    @Override
    public void getNearbyPlantSuccess(List<ZJNearbyPlantBean.ResultBean> datas) {
        refreshLayout.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        // Page 1 means a refresh or a retry, so the old rows are dropped before the new ones are
        // added.
        if (pageIndex == 1) {
            adapter.clear();
        }
        // Advanced before the rows are appended. After a refresh: pageIndex is 1, the adapter is
        // cleared, the rows are added and pageIndex becomes 2, so the next load-more sends offset
        // 2.
        pageIndex++;
        adapter.addMoreData(datas);
    }

    /**
     * methods:按钮点击
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        // Retry from the error panel: it restarts at page 1 and marks the request as an error
        // refresh.
        switch (v.getId()) {
            case R.id.btn_refresh://重新获取
                pageIndex = 1;
                isErrorRefresh = true;
                requestZJNearbyPlantBeanMethod();
                break;
        }
    }

    /**
     * methods:上拉加载
     *
     * @param refreshlayout refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //统计
        try {
            // Analytics event for load-more, guarded like the one in initData.
            MobclickAgent.onEvent(getThis(), "147");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pageIndex is left unchanged here; it already points at the page after the last one
        // loaded.
        requestZJNearbyPlantBeanMethod();
    }

    /**
     * methods:下拉刷新
     *
     * @param refreshlayout refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts at page 1, so the success handler replaces the list instead of appending to it.
        pageIndex = 1;
        requestZJNearbyPlantBeanMethod();
    }
}
