/*
 * Shows a discover screen with two parts: a three-column recommended grid loaded for the stored
 * district, and a paged vertical boutique list with pull-to-refresh and load more. initData
 * rebuilds the state views, both lists and the refresh layout on every call, then fires both
 * requests. The presenter answers through the contract callbacks: getRecommendSuccess and
 * noRecommend for the grid, getBoutiqueSuccess for the list. pageIndex pages only the boutique
 * list, and isNoDestory records whether the view still exists, so bus events do not send requests
 * after onDestroyView.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJTabDiscoverComponent;
import com.welnonia.di.module.ZJTabDiscoverModule;
import com.welnonia.mvp.contract.ZJTabDiscoverContract;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.welnonia.mvp.presenter.ZJTabDiscoverPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabDiscoverAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabDiscoverCommendAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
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

/**
 * 类描述：ZJTabDiscoverFragment
 */
public class ZJTabDiscoverFragment extends BaseFragment<ZJTabDiscoverPresenter> implements ZJTabDiscoverContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.rv_boutique)
    RecyclerView rvBoutique;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvCommend;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps the recommended grid; it is shown on a recommend result and hidden by noRecommend.
     */
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    private Button btnRefresh;

    /**
     * Replaced with a new adapter on each recommend result rather than updated in place.
     */
    private ZJTabDiscoverCommendAdapter commendAdapter;
    /**
     * Built in each initData call over datas; getBoutiqueSuccess edits its info list directly.
     */
    private ZJTabDiscoverAdapter discoverAdapter;

    public static ZJTabDiscoverFragment newInstance(Bundle bundle) {
        ZJTabDiscoverFragment fragment = new ZJTabDiscoverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJTabDiscoverComponent
                .builder()
                .appComponent(appComponent)
                .zJTabDiscoverModule(new ZJTabDiscoverModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjtab_discover, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发现");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发现");
    }

    @Override
    public void initData() {
        // Analytics errors are caught and dropped so setup still runs.
        try {
            MobclickAgent.onEvent(getActivity(), "3");
        } catch (Exception e) {

        }
        // There is no first-show guard: every call re-inflates the state views, builds a new
        // boutique adapter, resets pageIndex to 1 and sends both requests again.
        initEmptyView();
        initCommendRecyclerView();
        initRefreshLayout();
        initBoutiqueRecyclerView();
        pageIndex = 1;
        // Marks the view as alive so bus events may send requests.
        isNoDestory = true;
        requestZJTabDiscoverBeanMethod();
        requestZJTabDiscoverBoutiquMethod();
    }

    private void initRefreshLayout() {
        // Pull-up must be explicit, yet it is allowed on a short list; both refresh callbacks go
        // to this fragment.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        // The empty view gets no custom text here, while the error view's refresh button retries
        // both requests.
        eclLayout.emptyView(LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null));
        btnRefresh = viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    private void initCommendRecyclerView() {
        // Three-column grid; its adapter is set only when recommend data arrives, so the grid
        // stays empty until then.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvCommend.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so this list does not dispatch nested scroll events to
        // its parent.
        rvCommend.setNestedScrollingEnabled(false);
        rvCommend.setItemAnimator(new DefaultItemAnimator());
    }

    private void initBoutiqueRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBoutique.setLayoutManager(layoutManager);
        rvBoutique.setItemAnimator(new DefaultItemAnimator());
        rvBoutique.setNestedScrollingEnabled(false);
        // The adapter receives the datas field; later pages are written through getInfos rather
        // than through this field.
        discoverAdapter = new ZJTabDiscoverAdapter(datas);
        rvBoutique.setAdapter(discoverAdapter);
    }

    /**
     * The recommend request sends only the stored districtid as area, with an empty bundle, so it
     * is not paged.
     */
    public void requestZJTabDiscoverBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        hashp.put("area", SecureSharedPreferences.getString("districtid"));
        Bundle bundle = new Bundle();
        mPresenter.requestZJTabDiscoverBeanMethod(bundle, hashp);
    }

    /**
     * Boutique request: offset is pageIndex as text, and the bundle carries page and isFirst.
     * Example: the first load sends offset 1; after one success pageIndex is 2, and a pull-up
     * sends offset 2.
     */
    public void requestZJTabDiscoverBoutiquMethod() {
        Map<String, String> hashp = new HashMap<>();
        hashp.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst", isFirst);
        mPresenter.requestZJTabDiscoverBoutiqueMethod(bundle, hashp);
    }


    @Override
    public void setData(Object data) {

    }

    //*****************http start***************//
    @Override
    public void showLoading() {
        // The loading view stays until a content, empty or error state replaces it, since
        // hideLoading does nothing.
        eclLayout.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down so later bus events skip the recommend request.
        isNoDestory = false;
        super.onDestroyView();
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
    public void getRecommendSuccess(List<ZJTabDiscoverBean.ResultBean> datas) {
        // llRecommend is null once the view bindings are cleared, so a late response is dropped
        // instead of touching a view that is gone.
        if (!(llRecommend == null)) {
            llRecommend.setVisibility(View.VISIBLE);
            commendAdapter = new ZJTabDiscoverCommendAdapter(datas);
            rvCommend.setAdapter(commendAdapter);
        }

    }

    @Override
    public void getBoutiqueSuccess(List<ZJTabDiscoverBoutiqueBean.ResultBean> datas) {
        // Page 1 switches to content and clears old rows, so a refresh replaces the list while
        // later pages append. The increment runs even for an empty page; for example 1 becomes 2
        // after the first load.
        if (pageIndex == 1) {
            eclLayout.showContent();
            discoverAdapter.getInfos().clear();
        }
        pageIndex++;
        discoverAdapter.getInfos().addAll(datas);
        // The whole list is redrawn because rows were changed directly on the adapter's list.
        discoverAdapter.notifyDataSetChanged();


    }

    @Override
    public void noRecommend() {
        // Hides the whole recommend section, grid and wrapper together.
        llRecommend.setVisibility(View.GONE);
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
        // Set by the presenter and sent in each later boutique request until retry resets it to
        // true.
        this.isFirst = isFirst;
    }
    //*****************http end*****************//


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry resets paging and isFirst, then asks for both the boutique page and the
                // recommend grid.
                pageIndex = 1;
                isFirst = true;
                requestZJTabDiscoverBoutiquMethod();
                requestZJTabDiscoverBeanMethod();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // Analytics for the pull-up is best effort; a failure is printed and the request still
            // goes out.
            MobclickAgent.onEvent(getThis(), "134");//上拉加载
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the current pageIndex, which already points past the last loaded page.
        requestZJTabDiscoverBoutiquMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts the list at page 1 and reloads the grid, leaving isFirst unchanged.
        pageIndex = 1;
        requestZJTabDiscoverBoutiquMethod();
        requestZJTabDiscoverBeanMethod();
    }


    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            // Only this event code triggers a reload, and it reloads only the recommend grid, not
            // the paged list.
            if (21 == event.code) {
                if (isNoDestory) {//视图已销毁时不再请求
                    requestZJTabDiscoverBeanMethod();
                }
            }

        }
    }


    private View viewError;
    LoadingDialog loadingDialog = null;
    private int pageIndex = 1;
    private boolean isFirst = true;
    /**
     * Initial backing list for the boutique adapter.
     */
    private List<ZJTabDiscoverBoutiqueBean.ResultBean> datas = new ArrayList<>();
    /**
     * True from initData until onDestroyView.
     */
    private boolean isNoDestory = true;

}
