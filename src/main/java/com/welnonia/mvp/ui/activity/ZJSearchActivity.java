/*
 * Runs a keyword search for workers and shows the results as a list that grows one page at a time.
 * A search from the keyboard, the retry button and a load-more pull all go through
 * reqZJSearchBeanMethod. That method packs the page number, the keyword and the saved city and
 * district ids into a request for the injected presenter. The presenter reports back through the
 * view callbacks: results, an empty result, an error, or the end of a load. pageIndex is the state
 * they share: a new search or a retry resets it to 1, and each successful page moves it forward by
 * one.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJSearchComponent;
import com.welnonia.di.module.ZJSearchModule;
import com.welnonia.mvp.contract.ZJSearchContract;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.presenter.ZJSearchPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJAllWorkerAdapter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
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

public class ZJSearchActivity extends BaseActivity<ZJSearchPresenter> implements ZJSearchContract.View ,View.OnClickListener, TextView.OnEditorActionListener,OnLoadmoreListener {

    /**
     * A new dialog is created on every showLoading call, and the reference is cleared only in
     * onDestroy.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Sent as "offset" and as the Bundle's "page". For example, a search sends 1 and a success
     * raises it to 2, so the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    private View viewError,viewEmpty;
    private TextView tvEmpty;
    private Button btnRefresh;
    private ZJAllWorkerAdapter workerAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The last submitted keyword. Load-more and retry reuse it even if the text box has changed
     * since. It stays null until a search has been made.
     */
    private String keywordStr;
    /**
     * The adapter is handed this list through setData in initRecyclerView.
     */
    List<ZJAllWorkerBean.ResultBean> workers=new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, so the presenter that is built and
        // injected reports back here.
        DaggerZJSearchComponent
                .builder()
                .appComponent(appComponent)
                .zJSearchModule(new ZJSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjsearch;
    }

    @Override
    public void initData() {
        initEmptyView();
        initRefreshLayout();
        initRecyclerView();
        etSearch.setHint("请输入您要搜索的工友");

        // Search-key presses on the keyboard arrive in onEditorAction.
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause, so the analytics page span covers only the time the
        // screen is in the foreground.
        MobclickAgent.onPageStart("工友搜索");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("工友搜索");
        super.onPause();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        workerAdapter = new ZJAllWorkerAdapter(recyclerview);
        workerAdapter.setData(workers);
        recyclerview.setAdapter(workerAdapter);
    }

    private void initRefreshLayout() {
        // Load-more runs only when the user pulls the footer, and pull-to-refresh is turned off.
        // Load-more still works when a short result list does not fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
    }

    private void initEmptyView() {
        // eclLayout switches between loading, error, empty and content states, using views
        // inflated without a parent.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);

        // The retry button lives inside the error view, so its click reaches onClick rather than
        // the ButterKnife handler.
        btnRefresh = viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    public void reqZJSearchBeanMethod(){
        Map<String,String> requestBody=new HashMap<String ,String>();
        requestBody.put("offset",pageIndex+"");
        // City and area come from saved preferences, so results are limited to the place chosen
        // elsewhere in the app.
        requestBody.put("city",SecureSharedPreferences.getString("cityid"));
        requestBody.put("keyword",keywordStr);
        requestBody.put("area",SecureSharedPreferences.getString("districtid"));
        Bundle bundle=new Bundle();
        bundle.putInt("page",pageIndex);
        // The page number travels twice, in the map as "offset" and in the Bundle as "page".
        mPresenter.requestZJSearchBeanMethod(bundle, requestBody);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // `pageIndex` and `keywordStr` are overwritten only when a request follows.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            String input=etSearch.getText().toString();
            if (!TextUtils.isEmpty(input)){
                pageIndex=1;
                keywordStr=input;
                // Analytics reporting is wrapped so that a failure there cannot stop the search
                // request.
                try {
                    MobclickAgent.onEvent(this, "45");
                } catch (Exception e) {

                }
                reqZJSearchBeanMethod();
            }else {
                showMessage("搜索内容不能为空");
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                try {
                    // As in the search handler, an analytics failure must not block closing the
                    // screen.
                    MobclickAgent.onEvent(this, "44");
                } catch (Exception e) {

                }
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // A retry starts over at page 1 with the last submitted keyword.
                pageIndex=1;
                reqZJSearchBeanMethod();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null and isShowing checks make this a no-op when no dialog is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog=null;
        }
        // Closes the keyboard before the activity goes away.
        HideSoftInputUtil.hideSoftInput(tvCancel);
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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
        // Callers read the extras back from under the single key "bundle".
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
        // The empty view's text is set on every call, then the empty state is shown.
        tvEmpty.setText("未查找到工友");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void getSearchWorkerDataSuccess(List<ZJAllWorkerBean.ResultBean> datas) {
        // Only page 1 switches to the content state and clears the old results. Later pages are
        // appended. For example, pageIndex 1 clears, appends and becomes 2, then pageIndex 2
        // appends and becomes 3.
        if (pageIndex==1){
            eclLayout.showContent();
            workerAdapter.clear();
        }
        pageIndex++;
        workerAdapter.addMoreData(datas);
    }

    @Override
    public void endLoadMore() {
        // Stops the footer's loading indicator once the presenter signals that the load has
        // finished.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for the page in pageIndex, which the last success has already moved forward.
        reqZJSearchBeanMethod();
    }
}
