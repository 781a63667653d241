/*
 * Shows one worker's case list through a presenter injected by a Dagger component, sending
 * analytics events on first show and on each successful load. initData runs its setup once,
 * guarded by isFirstShow: it reads the worker id, builds the empty and error views and the
 * adapter, then calls requestZJExcellentOrderBeanMethod. That method packs the worker id and page
 * into a request map and a Bundle for the presenter, which answers through the View callbacks such
 * as displayNoData, displayErrorData and getExcellentOrderSuccess. The error view's refresh button
 * resets to page 1 and requests again.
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
import com.welnonia.di.component.DaggerZJExcellentOrderComponent;
import com.welnonia.di.module.ZJExcellentOrderModule;
import com.welnonia.mvp.adapter.ZJExcellCaseAdapter;
import com.welnonia.mvp.contract.ZJExcellentOrderContract;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
import com.welnonia.mvp.presenter.ZJExcellentOrderPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ZJExcellentOrderFragment extends BaseFragment<ZJExcellentOrderPresenter> implements ZJExcellentOrderContract.View, View.OnClickListener, WorkerCaseFragmentCallback<ZJExcellentOrderBean.ResultBean> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ZJExcellCaseAdapter adapter;

    private TextView tvEmpty;
    private View viewEmpty;

    private View viewError;

    LoadingDialog loadingDialog = null;

    /**
     * 1-based page sent as the "offset" request value and the "page" bundle entry; onClick resets
     * it to 1.
     */
    private int pageIndex = 1;

    /**
     * Passed to the presenter with each request; the presenter can change it through setIsFirst
     * and onClick sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Makes initData's setup and first request run only once per instance.
     */
    private boolean isFirstShow = true;

    /**
     * Backs the adapter when it is created and is what getDatas returns.
     */
    private List<ZJExcellentOrderBean.ResultBean> orderData = new ArrayList<>();

    /**
     * Empty until initData reads the "worker_id" argument.
     */
    private String workerId = "";

    /**
     * initData expects these arguments to hold a "worker_id" string.
     */
    public static ZJExcellentOrderFragment newInstance(Bundle args) {
        ZJExcellentOrderFragment efg = new ZJExcellentOrderFragment();
        efg.setArguments(args);
        return efg;
    }

    public static ZJExcellentOrderFragment newInstance(String workerId) {
        ZJExcellentOrderFragment efg = new ZJExcellentOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("worker_id",workerId);
        efg.setArguments(bundle);
        return efg;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this view, then
        // injects mPresenter into this fragment.
        DaggerZJExcellentOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJExcellentOrderModule(new ZJExcellentOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjexcellent_order, container, false);
    }

    @Override
    public void initData() {
        if (isFirstShow) {
            // Analytics failures are swallowed so they cannot stop setup.
            try {
                MobclickAgent.onEvent(getActivity(), "72");
            } catch (Exception e) {
            }
            // Requires arguments to be set; both newInstance factories set them.
            workerId = getArguments().getString("worker_id");
            Logger.e("workerId=" + workerId);
            // Views and adapter are built before the request because the presenter's callbacks use
            // tvEmpty, viewEmpty, viewError and adapter.
            initEmptyView();
            initRecyclerView();
            requestZJExcellentOrderBeanMethod();
            isFirstShow = false;
        }
    }

    @Override
    public void setData(Object data) {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ZJExcellCaseAdapter(orderData);
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerview);
    }

    private void initEmptyView() {
        // Inflated with no parent, so the layout's root params are not applied.
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        // Only the error view is clickable; its button routes to onClick.
        Button btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    public void requestZJExcellentOrderBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("worker_id", workerId);
        // The page number goes out as a string under "offset".
        requestBody.put("offset", "" + pageIndex);
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst", isFirst);
        mPresenter.requestZJExcellentOrderBeanMethod(bundle, requestBody);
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
        // Throws on a null message before any snackbar is shown.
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
        // The bundle travels under the "bundle" extra key.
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
        // Text is set on each call before the empty view is shown.
        tvEmpty.setText("暂无优秀案例");
        adapter.setEmptyView(viewEmpty);
    }

    @Override
    public void displayErrorData() {
        adapter.setEmptyView(viewError);
    }

    @Override
    public void endLoadMore() {
        adapter.loadMoreComplete();
    }

    @Override
    public void endRefresh() {
        adapter.loadMoreEnd();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public void getExcellentOrderSuccess(List<ZJExcellentOrderBean.ResultBean> data) {
        // On page 1 the adapter is cleared before the new data arrives.
        if (pageIndex == 1) {
            adapter.clear();
        }
        try {
            MobclickAgent.onEvent(getActivity(), "69");
        } catch (Exception e) {
        }
        // setNewData replaces the adapter's contents with this page.
        adapter.setNewData(data);
    }

    @Override
    public void onClick(View v) {
        // Only btn_refresh is handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_refresh:
                this.pageIndex = 1;
                this.isFirst = true;
                requestZJExcellentOrderBeanMethod();
                break;
        }
    }

    @Override
    public List<ZJExcellentOrderBean.ResultBean> getDatas() {
        return  orderData;
    }

    @Override
    public void smoothScroll2Top() {
        recyclerview.smoothScrollToPosition(0);
    }
}
