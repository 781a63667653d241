/*
 * Fragment listing a worker's other orders through the MVP stack. Dagger injects the presenter,
 * and the presenter calls back through the ZJOtherOrderContract.View methods. On the first
 * initData it builds the empty and error views and the list, then requests page pageIndex. Each
 * successful reply appends rows and advances the page. The retry button and onLoadmore both go
 * through requestZJOtherOrderBeanMethod, using pageIndex and isFirst, the state shared with the
 * presenter.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJOtherOrderComponent;
import com.welnonia.di.module.ZJOtherOrderModule;
import com.welnonia.mvp.contract.ZJOtherOrderContract;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.welnonia.mvp.presenter.ZJOtherOrderPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJOtherOrderAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.api.RefreshLayout;
import layout.listener.OnLoadmoreListener;

public class ZJOtherOrderFragment extends BaseFragment<ZJOtherOrderPresenter> implements ZJOtherOrderContract.View, View.OnClickListener,WorkerCaseFragmentCallback<ZJOtherOrderBean.ResultBean>, OnLoadmoreListener {

    LoadingDialog loadingDialog = null;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;

    /**
     * One-based page sent as offset; only a success advances it, and the retry button resets it to
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Passed to the presenter with each request; the presenter updates it through setIsFirst.
     */
    private boolean isFirst = true;
    private ZJOtherOrderAdapter adapter;
    private View viewError;
    private View viewEmpty;
    private TextView tvEmpty;
    private Button btnRefresh;
    /**
     * Keeps the one-time setup in initData from running again if initData is called repeatedly.
     */
    private boolean isFirstShow = true;
    private List<ZJOtherOrderBean.ResultBean> orderData= new ArrayList<>();
    private String workerId="";

    /**
     * The arguments must hold "worker_id", because initData reads it from getArguments() without a
     * null check.
     */
    public static ZJOtherOrderFragment newInstance(Bundle args) {
        ZJOtherOrderFragment fragment = new ZJOtherOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ZJOtherOrderFragment newInstance(String workerId) {
        ZJOtherOrderFragment fragment = new ZJOtherOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("worker_id", workerId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJOtherOrderComponent
                .builder()
                .appComponent(appComponent)
                .zJOtherOrderModule(new ZJOtherOrderModule(this))
                .build()
                .inject( this );

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjother_order, container, false);
    }

    @Override
    public void initData() {

        if (isFirstShow) {
            // The analytics call is wrapped so that any exception it throws cannot stop the setup.
            try {
                MobclickAgent.onEvent(getActivity(), "68");
            }catch (Exception v){}


            this.workerId = getArguments().getString("worker_id");
            Logger.e("workerId="+workerId);


            // The empty views and adapter must exist before the request, because the presenter's
            // callbacks use tvEmpty, eclLayout and adapter.
            initEmptyView();
            initRecyclerView();

            requestZJOtherOrderBeanMethod();

            isFirstShow = false;
        }
    }


    /**
     * The adapter is given orderData at creation, the same list getDatas returns.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ZJOtherOrderAdapter(recyclerview);
        adapter.setData(orderData);
        recyclerview.setAdapter(adapter);
    }

    private void initEmptyView() {
        // The empty and error layouts are handed to eclLayout, which switches between them and the
        // list.
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
        eclLayout.errorView(viewError);
        eclLayout.emptyView(viewEmpty);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Sends worker_id and offset as strings, e.g. offset "2" after one successful page. The bundle
     * gives the presenter the page number and the isFirst flag.
     */
    public void requestZJOtherOrderBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("worker_id", ""+workerId);
        requestBody.put("offset",""+pageIndex);

        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst", isFirst);

        mPresenter.requestZJOtherOrderBeanMethod(bundle, requestBody);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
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
        // The extras are nested under the "bundle" key rather than merged into the intent.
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
        // The message is set before the empty view is shown.
        tvEmpty.setText("暂无其他案例");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void endLoadMore() {
    }

    @Override
    public void endRefresh() {
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * The first page clears old rows and switches from the empty or error view back to the list.
     * Every success then advances pageIndex, so the next load-more asks for the following page,
     * e.g. 1 becomes 2.
     */
    @Override
    public void getOtherOrderSuccess(List<ZJOtherOrderBean.ResultBean> data) {
        if (pageIndex == 1) {
            adapter.clear();
            eclLayout.showContent();
        }
        try {
            MobclickAgent.onEvent(getActivity(), "73");
        }catch (Exception v){}
        pageIndex++;
        adapter.addMoreData(data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retrying restarts from page 1 as a first load.
                pageIndex = 1;
                isFirst = true;
                requestZJOtherOrderBeanMethod();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestZJOtherOrderBeanMethod();
    }

    @Override
    public List<ZJOtherOrderBean.ResultBean> getDatas() {
        return orderData;
    }

    @Override
    public void smoothScroll2Top() {
        recyclerview.smoothScrollToPosition(0);
    }
}
