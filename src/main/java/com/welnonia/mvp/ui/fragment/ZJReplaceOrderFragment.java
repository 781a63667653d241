/*
 * Shows a paged list of orders for the stored user, with pull-to-refresh, pull-up load more, and
 * loading, empty and error states. initData builds the state views, the refresh layout and the
 * list once, then requestZJReplaceOrderBeanMethod sends custid and the page number to the
 * presenter. The presenter answers through the contract callbacks: getReplaceOrderSuccess fills
 * the adapter, displayNoData and displayErrorData switch eclLayout, and endRefresh or endLoadMore
 * stop the spinners. pageIndex is the shared page cursor; refresh, the error view's retry button
 * and a matching bus event reset it to 1, and each successful page moves it on by one.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJReplaceOrderComponent;
import com.welnonia.di.module.ZJReplaceOrderModule;
import com.welnonia.mvp.contract.ZJReplaceOrderContract;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.welnonia.mvp.presenter.ZJReplaceOrderPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJReplaceOrderAdapter;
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
 * 类描述：ZJReplaceOrderFragment
 */
public class ZJReplaceOrderFragment extends BaseFragment<ZJReplaceOrderPresenter> implements ZJReplaceOrderContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initXRecyclerView; getReplaceOrderSuccess clears and appends through it, so no
     * response can be handled before that method has run.
     */
    private ZJReplaceOrderAdapter adapter;
    /**
     * Customer id read once in initData and sent as custid on every request.
     */
    private String userid;
    /**
     * Text view inside the empty state view; displayNoData sets its message just before showing
     * the empty state.
     */
    private TextView tvEmpty;
    private Button btnRefresh;
    private View viewError;

    /**
     * Attaches the given bundle as the fragment arguments; nothing in this class reads them back.
     */
    public static ZJReplaceOrderFragment newInstance(Bundle bundle) {
        ZJReplaceOrderFragment fragment = new ZJReplaceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract view and injects it, which is
        // how mPresenter is set before initData sends any request.
        DaggerZJReplaceOrderComponent
                .builder()
                .appComponent(appComponent)
                .zJReplaceOrderModule(new ZJReplaceOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjreplace_order, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing is paired: onResume starts it and onPause ends it under the same
        // page name.
        MobclickAgent.onPageStart("工友代选");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工友代选");
    }


    @Override
    public void initData() {
        // The analytics event is wrapped so any exception from it is printed and does not stop
        // setup.
        try {
            MobclickAgent.onEvent(getThis(), "166");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFirstShow makes setup and the first load happen once per fragment instance; later
        // initData calls only log the event and keep the list and page state.
        if (isFirstShow) {
            userid = SecureSharedPreferences.getString("userid", "");
            // Order matters: the state views and adapter must exist before the request, because
            // callbacks such as showLoading and getReplaceOrderSuccess use eclLayout and adapter.
            initEmptyView();
            initRefreshLayout();
            initXRecyclerView();
            pageIndex = 1;
            requestZJReplaceOrderBeanMethod();
            isFirstShow = false;
        }

    }

    private void initEmptyView() {
        // Loading, error and empty views are inflated without a parent and handed to eclLayout,
        // which swaps between them and the content; only the error view's refresh button gets a
        // click listener.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        View viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);
        btnRefresh = viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        // Load more runs only on an explicit pull-up, but it is still allowed when the list is
        // shorter than the screen, so a short first page can still fetch the next one.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    public void initXRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZJReplaceOrderAdapter(recyclerView);
        // The adapter is given the datas field as its data.
        adapter.setData(datas);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one page request: offset is pageIndex as a string, and the bundle repeats it as page
     * along with the current isFirst flag. Example: the first load sends offset 1; after one
     * successful page a pull-up sends offset 2.
     */
    public void requestZJReplaceOrderBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        hashp.put("custid", userid);
        hashp.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst", isFirst);
        mPresenter.requestZJReplaceOrderBeanMethod(bundle, hashp);
    }

    /**
     * Does nothing; list data arrives through getReplaceOrderSuccess instead.
     */
    @Override
    public void setData(Object data) {

    }

    //*****************http start***************//
    @Override
    public void showLoading() {
        // Switches eclLayout to the loading view; because hideLoading does nothing, it stays until
        // showContent, showEmpty or showError replaces it.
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

        // A null message fails here before any snackbar is shown.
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
        // The bundle travels as a single extra under the key bundle, so the started activity must
        // read it under that key.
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
        tvEmpty.setText("暂无施工订单");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void endLoadMore() {
        // Only stops the footer animation; list contents are changed in getReplaceOrderSuccess.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Called by the presenter; the stored flag goes into the bundle of every later request until
     * the retry button sets it back to true.
     */
    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public void getReplaceOrderSuccess(List<ZJReplaceOrderBean.ResultBean> orders) {
        Log.d("debug", "" + orders.size());
        // On page 1 the state view switches to content and old rows are cleared, so a refresh
        // replaces the list while later pages append. pageIndex advances on every success, even
        // for an empty page; for example it goes from 1 to 2 after the first load.
        if (pageIndex == 1) {
            eclLayout.showContent();
            adapter.clear();
        }
        pageIndex++;
        adapter.addMoreData(orders);
    }

    //*****************http end*****************//


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry from the error view restarts at page 1 and marks the request as first
                // again.
                pageIndex = 1;
                isFirst = true;
                requestZJReplaceOrderBeanMethod();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Keeps the current pageIndex, which already points past the last loaded page.
        requestZJReplaceOrderBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads from page 1 but leaves isFirst as the presenter last set it.
        pageIndex = 1;
        requestZJReplaceOrderBeanMethod();
    }


    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            // Only an event with this code and this exact message reloads from page 1; any other
            // event is ignored.
            if (event.code == 7812) {//通知list更行UI
                if ("isNotifyReplaceOrderRefresh".equals(event.message)) {//是否通知工友代选订单回调成功刷新接口
                    pageIndex = 1;
                    requestZJReplaceOrderBeanMethod();
                }
            }

        }
    }


    /**
     * Backing list handed to the adapter; pageIndex is the next page to request and starts at 1.
     */
    List<ZJReplaceOrderBean.ResultBean> datas = new ArrayList<>();
    private int pageIndex = 1;
    private boolean isFirst = true;
    private boolean isFirstShow = true;
}
