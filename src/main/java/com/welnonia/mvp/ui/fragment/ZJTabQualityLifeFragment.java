/*
 * Shows a paged, pull-to-refresh list. The first initData call sets up the loading/empty/error
 * container, the refresh layout and the RecyclerView adapter, then requests page 1. Each request
 * sends pageIndex as "offset" to the presenter, along with a bundle holding the page and the
 * isFirst flag. Results come back through the contract view methods. getQualityLifeSuccess clears
 * the list when pageIndex is 1 and advances pageIndex after every success, so a pull-up asks for
 * the next page, while a pull-down or the retry button resets to page 1.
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

import butterknife.BindView;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJTabQualityLifeComponent;
import com.welnonia.di.module.ZJTabQualityLifeModule;
import com.welnonia.mvp.contract.ZJTabQualityLifeContract;
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.welnonia.mvp.presenter.ZJTabQualityLifePresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabQualityLifeAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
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

public class ZJTabQualityLifeFragment extends BaseFragment<ZJTabQualityLifePresenter> implements ZJTabQualityLifeContract.View
        , View.OnClickListener, OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter, error view and retry button are created in initData. They are null until then,
     * and the response callbacks rely on them.
     */
    private ZJTabQualityLifeAdapter qualityLifeAdapter;
    private View viewError;
    private Button btnRefresh;
    LoadingDialog loadingDialog = null;
    public static ZJTabQualityLifeFragment newInstance(Bundle bundle) {
        ZJTabQualityLifeFragment fragment = new ZJTabQualityLifeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJTabQualityLifeComponent
                .builder()
                .appComponent(appComponent)
                .zJTabQualityLifeModule(new ZJTabQualityLifeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_zjtab_quality_life, container, false);
    }


    Unbinder unbinder;
    /**
     * This is the 1-based page to request next. It is reset to 1 by refresh and retry and
     * incremented after each successful page.
     */
    private int pageIndex = 1;
    /**
     * This list is handed to the adapter at setup time. Later rows arrive through the adapter's
     * clear and addMoreData.
     */
    List<ZJTabQualityLifeBean.ResultBean> qualityLifes = new ArrayList<>();
    /**
     * Sent with every request. The retry button sets it back to true, and setIsFirst lets the
     * other side change it.
     */
    private boolean isFirst = true;
    /**
     * Guards initData so the setup and the first request happen once for this fragment instance.
     */
    private boolean isFirstShow = true;
    @Override
    public void initData() {
        if(isFirstShow){
            try {
                MobclickAgent.onEvent(getActivity(), "83");
            } catch (Exception e) {
            }
            // The views must be configured before the request is sent, because
            // getQualityLifeSuccess calls qualityLifeAdapter.clear and would hit a null adapter
            // otherwise.
            initEmptyView();
            initRefreshLayout();
            initXrecyclerview();
            pageIndex = 1;
            requestZJTabQualityLifeBeanMethod();
            isFirstShow=false;
        }
    }

    private void initRefreshLayout() {
        //初始化刷新控件
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能，
        // Both listeners are this fragment, so a pull-up goes to onLoadmore and a pull-down goes
        // to onRefresh, and both end up in requestZJTabQualityLifeBeanMethod.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // eclLayout holds the three state views, and its showLoading, showEmpty, showError and
        // showContent switch between them.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));//加载loading
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);//加载error
        eclLayout.emptyView(LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null));//加载empty
        // The retry button lives inside the separately inflated error view, so it is looked up
        // there instead of being bound with @BindView.
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    /**
     * recyclerview 初始化
     */
    public void initXrecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // With nested scrolling off, the list does not take part in nested scrolling with the
        // surrounding refresh layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        qualityLifeAdapter = new ZJTabQualityLifeAdapter(recyclerview);
        // The adapter starts with the fragment's own list, before it is attached to the
        // RecyclerView.
        qualityLifeAdapter.setData(qualityLifes);

        recyclerview.setAdapter(qualityLifeAdapter);
    }
    public void requestZJTabQualityLifeBeanMethod() {
        // The first page and later pages report different analytics event ids. Analytics errors
        // are ignored.
        if(pageIndex==1){
            try {
                MobclickAgent.onEvent(getActivity(), "80");
            } catch (Exception e) {
            }
        }else{
            try {
                MobclickAgent.onEvent(getActivity(), "81");
            } catch (Exception e) {
            }
        }

        Map<String,String> hashp = new HashMap<String,String>();
        // The page is sent as a string. For example, after two successful pages the offset is "3".
        hashp.put("offset",pageIndex+"");
        Bundle bundle = new Bundle();
        bundle.putInt("page",pageIndex);
        bundle.putBoolean("isFirst",isFirst);
        mPresenter.requestZJTabQualityLifeBeanMethod(bundle,hashp);
    }
    @Override
    public void setData(Object data) {

    }

    /**
     * Loading is shown as a view inside eclLayout, not as a dialog. hideLoading does nothing, so
     * the loading view stays until showContent, showEmpty or showError replaces it.
     */
    @Override
    public void showLoading() {
        eclLayout.showLoading();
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
        intent.putExtra("bundle",bundle);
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
    public void endLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIsFirst(boolean isfirst) {
        this.isFirst=isfirst;
    }

    @Override
    public void getQualityLifeSuccess(List<ZJTabQualityLifeBean.ResultBean> datas) {
        // Example: with pageIndex 1, this shows the content, drops the old rows, appends the new
        // ones and sets pageIndex to 2. The next load-more then appends page 2 without clearing.
        // An empty list still advances the page.
        if(pageIndex==1){//首次加载
            eclLayout.showContent();
            qualityLifeAdapter.clear();
        }
        pageIndex++;
        qualityLifeAdapter.addMoreData(datas);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Retry starts over from page 1 with isFirst true, so a successful reply replaces the
            // list.
            case R.id.btn_refresh:
                pageIndex = 1;
                isFirst = true;
                requestZJTabQualityLifeBeanMethod();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex already points at the next page because getQualityLifeSuccess advanced it.
        requestZJTabQualityLifeBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes the next success clear the list. Unlike retry, this leaves
        // isFirst unchanged.
        pageIndex = 1;
        requestZJTabQualityLifeBeanMethod();
    }

}
