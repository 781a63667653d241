/*
 * Lists the current user's plant (site) entries page by page in a pull-to-refresh list inside a
 * ZJEmptyContentLayout, which switches among loading, error, empty and content views. Each request
 * is built from pageIndex and the stored user id. A successful response appends its rows and
 * advances pageIndex, and a page-1 response clears the old rows first. onResume loads only when a
 * user id is stored and nothing has loaded yet. EventBus messages with code 16 either reload from
 * page 1 or clear the list. Pulling down restarts at page 1, pulling up fetches the next page, and
 * the error view's button restarts at page 1 with isFirst set.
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
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJMinePlantComponent;
import com.welnonia.di.module.ZJMinePlantModule;
import com.welnonia.mvp.contract.ZJMinePlantContract;
import com.welnonia.mvp.model.entity.ZJMinePlantBean;
import com.welnonia.mvp.presenter.ZJMinePlantPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJMinePlantAdapter;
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

public class ZJMinePlantFragment extends BaseFragment<ZJMinePlantPresenter> implements ZJMinePlantContract.View,View.OnClickListener,OnLoadmoreListener,OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    private View viewError;
    private View viewEmpty;
    ZJMinePlantAdapter minePlantAdapter;
    private String userid;
    private Button btnRefresh;
    private TextView tvEmpty;
    LoadingDialog loadingDialog=null;

    public static ZJMinePlantFragment newInstance(Bundle bundle){
        ZJMinePlantFragment fragment=new ZJMinePlantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJMinePlantComponent
                .builder()
                .appComponent(appComponent)
                .zJMinePlantModule(new ZJMinePlantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjmine_plant, container, false);
    }

    @Override
    public void initData() {
        try {
            // Any failure from the analytics call is caught and printed, so the view setup below
            // still runs.
            MobclickAgent.onEvent(getThis(), "143");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All three setup steps must finish before a request: showLoading and displayNoData use
        // the empty-content views, and the success callback uses minePlantAdapter.
        initEmptyView();
        initRefreshLayout();
        initRecyclerView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The user id is read again on every resume, so a user who logs in while away is picked
        // up.
        userid= SecureSharedPreferences.getString("userid","");
       // Once any page has loaded, isLoadData stops later resumes from reloading. For example, the
       // first resume with a stored id requests page 1, success sets isLoadData, and the next
       // resume sends nothing.
       if (!TextUtils.isEmpty(userid)&&!isLoadData){
           pageIndex=1;
           requestZJMinePlantBeanMethod();
       }
    }
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        // Lets the footer load more even when the rows do not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }
    private void initEmptyView() {
        // The views are inflated without a parent because ZJEmptyContentLayout takes them over.
        // btnRefresh comes from the error view and tvEmpty from the empty view.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setItemAnimator(new DefaultItemAnimator());
        minePlantAdapter=new ZJMinePlantAdapter(xrecyclerview);
        minePlantAdapter.setData(datas);
        xrecyclerview.setAdapter(minePlantAdapter);

    }

    @Override
    public void setData(Object data) {

    }
    /**
     * Backing list handed to the adapter at setup.
     */
    List<ZJMinePlantBean.ResultBean> datas=new ArrayList<>();
    /**
     * Number of the next page to request. It starts at 1, is reset to 1 by every refresh path, and
     * goes up by one per successful response.
     */
    private int pageIndex=1;
    /**
     * Sent to the presenter with each request. It is set to true by the retry button and the
     * refresh event, and the presenter can change it through setIsFirst.
     */
    private boolean isFirst=true;
    public void requestZJMinePlantBeanMethod() {
        Map<String, String> hashp = new HashMap<String, String>();
        // The offset is the page number, not a row count: the third page sends offset "3".
        hashp.put("offset",pageIndex+"");
        hashp.put("user_id",userid);
        Bundle bundle = new Bundle();
        bundle.putInt("page",pageIndex);
        bundle.putBoolean("isFirst",isFirst);
        mPresenter.requestZJMinePlantBeanMethod(bundle,hashp);
    }
    private boolean isLoadData=false;
    @Override
    public void getMinePlantSuccess(List<ZJMinePlantBean.ResultBean> data) {
        // Example trace: a refresh sets pageIndex to 1, success clears the rows, shows content and
        // moves pageIndex to 2. Load-more then sends 2, appends the rows and moves it to 3.
        if (pageIndex==1){
            eclLayout.showContent();
            minePlantAdapter.clear();
        }
        pageIndex++;
        minePlantAdapter.addMoreData(data);
        // Marks that data has arrived, which stops onResume from loading again.
        isLoadData=true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_refresh:
                pageIndex=1;
                isFirst=true;
                requestZJMinePlantBeanMethod();
                break;
        }
    }
    @Override
    public void showLoading() {
        // The loading view stays until showContent, showEmpty or showError replaces it, because
        // hideLoading does nothing.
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
        Intent intent=new Intent(getThis(),clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent=new Intent(getThis(),clazz);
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
        // Sets the empty-view text before switching to that view.
        tvEmpty.setText("暂无工地信息");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void endLoadMore() {
        // Stops the footer's load-more state. endRefresh does the same for the header.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst=isFirst;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex already points to the next page, so this request continues where the last
        // success left off.
        requestZJMinePlantBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Unlike the error-view button, a pull-down refresh leaves isFirst unchanged.
        pageIndex=1;
        requestZJMinePlantBeanMethod();
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            // "refreshPlant" reads the user id again and reloads page 1. It sets isLoadData first
            // so a later onResume does not send a second page-1 request. "clearPlant" empties the
            // rows and resets isLoadData, so the next resume with a stored id loads again. The
            // null check covers an event that arrives before the adapter is created.
            if (event.code == 16) {
                if ("refreshPlant".equals(event.message)) {
                    pageIndex=1;
                    isFirst=true;
                    isLoadData=true;
                    userid=SecureSharedPreferences.getString("userid","");
                    requestZJMinePlantBeanMethod();
                } else if ("clearPlant".equals(event.message)){
                    if (minePlantAdapter!=null){
                        minePlantAdapter.clear();
                        isLoadData=false;
                    }
                }
            }
        }
    }
}
