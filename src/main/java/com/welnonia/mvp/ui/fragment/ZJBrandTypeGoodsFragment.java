/*
 * Shows a paged two-column grid of goods filtered by brand, category, sort and keyword, with
 * pull-to-refresh and pull-up load-more, and passes each request to the injected presenter.
 * initData reads the filters from the arguments and fires the first request; every request sends
 * the current pageIndex together with those filters. A page 1 result clears the adapter and
 * restores the list, and every successful page advances pageIndex, so the next load-more asks for
 * the page after it. The contract callbacks switch between the list, empty and error panels, end
 * the refresh or load-more animation, and update isFirst.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJBrandTypeGoodsComponent;
import com.welnonia.di.module.ZJBrandTypeGoodsModule;
import com.welnonia.mvp.contract.ZJBrandTypeGoodsContract;
import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
import com.welnonia.mvp.presenter.ZJBrandTypeGoodsPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJBrandTypeGoodsAdapter;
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

public class ZJBrandTypeGoodsFragment extends BaseFragment<ZJBrandTypeGoodsPresenter> implements ZJBrandTypeGoodsContract.View, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backed by brandTypeGoods; a page 1 result clears it and later pages append to it.
     */
    private ZJBrandTypeGoodsAdapter brandTypeGoodsAdapter;
    //加载对话框
    LoadingDialog loadingDialog =null;

    /**
     * 1-based page number, sent as "offset"; refresh and retry reset it to 1, and each successful
     * result increments it.
     */
    private int pageIndex = 1;

    private  int brandId;
    private int typeId;
    private String sort;
    private String searchContent;
    /**
     * Sent to the presenter in each request bundle; the retry button resets it to true and
     * setIsFirst is the only other way it changes.
     */
    private boolean isFirst = true;
    /**
     * The bundle should carry brandId, typeId, sort and searchContent, which initData reads.
     */
    public static ZJBrandTypeGoodsFragment newInstance(Bundle bundle) {
        ZJBrandTypeGoodsFragment fragment = new ZJBrandTypeGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which requestZJBrandTypeGoodsBeanMethod dereferences, so injection
        // must happen before initData.
        DaggerZJBrandTypeGoodsComponent
                .builder()
                .appComponent(appComponent)
                .zJBrandTypeGoodsModule(new ZJBrandTypeGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjbrand_type_goods, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();//统计时长
        // The page name here must match the one in onPageEnd, so the two calls pair up.
        MobclickAgent.onPageStart("商品列表");//统计页面("MainScreen"为页面名称，可自定义)
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品列表");// （仅有Activity的应用中SDK自动调用，不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
    }
    @Override
    public void initData() {
        // Starts with the list visible and the empty and error panels hidden until a response
        // arrives.
        refreshLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        initRefreshLayout();
        // The layouts and adapter are set up before the first request, so a result always has an
        // adapter to fill.
        initRecyclerview();
        Bundle bundle = getArguments();
        // getInt gives 0 for a missing key and getString gives null; a null sort or keyword is
        // left out of the request.
        brandId = bundle.getInt("brandId");
       typeId = bundle.getInt("typeId");
       sort = bundle.getString("sort");
       searchContent = bundle.getString("searchContent");
        pageIndex =1;
        requestZJBrandTypeGoodsBeanMethod();
    }
    private void initRefreshLayout() {
        // With auto load-more off, the next page loads only when the user pulls up, and this works
        // even when the list does not fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);//是否开启自动加载下一页
        refreshLayout.setEnableRefresh(true);        //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }
    private void initRecyclerview() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(),2);//列表管理器
        recyclerview.setLayoutManager(mLayoutManager);
        //使用默认动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        brandTypeGoodsAdapter = new ZJBrandTypeGoodsAdapter(recyclerview);
        // brandTypeGoods comes from a field initializer declared lower in the class, so it is
        // already non-null here.
        brandTypeGoodsAdapter.setData(brandTypeGoods);
        recyclerview.setAdapter(brandTypeGoodsAdapter);
    }
    @Override
    public void setData(Object data) {

    }

    public void requestZJBrandTypeGoodsBeanMethod() {
        // All values are strings; for example pageIndex 2, brandId 5, typeId 0 and a null sort
        // give offset=2, brand_id=5 and cid=0, with no sort or keyword entry.
        Map<String, String> hashp = new HashMap<>();
        hashp.put("offset", "" + pageIndex);
        hashp.put("brand_id", "" + brandId);
        hashp.put("cid", "" + typeId);
        if(!TextUtils.isEmpty(sort)) {
            hashp.put("sort", sort);
        }
        if(!TextUtils.isEmpty(searchContent)) {
            hashp.put("keyword", searchContent);
        }
        // The page number and isFirst travel in a bundle, separate from the query parameters.
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst",isFirst);
        mPresenter.requestZJBrandTypeGoodsBeanMethod(bundle, hashp);
    }



    @OnClick(R.id.btn_refresh)
    public void onViewClick(View v) {
            switch (v.getId()) {
                //刷新
                case R.id.btn_refresh:
                    // Retry from the error panel starts again at page 1 and marks the request as a
                    // first load.
                    pageIndex = 1;
                    isFirst = true;
                    requestZJBrandTypeGoodsBeanMethod();
                    break;
            }

    }
    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();     //显示加载对话框
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null) {
            // Closes the dialog only while it is showing.
            if(loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();   //关闭对话框
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog!=null){
            if(loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();            //销毁对话框
                this.loadingDialog.cancel();
                this.loadingDialog =null;
            }
        }

    }
    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null before showing the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(),clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(),clazz);
        // The bundle is nested under the key "bundle", not merged into the intent extras.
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
       // The empty, error and list views are mutually exclusive: each display method shows one and
       // hides the other two.
       llEmpty.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorData() {
        llError.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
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
        this.isFirst = isFirst;
    }

    @Override
    public void getBrandGoodsListSuccess(List<ZJBrandTypeGoodsBean.ResultBean> datas) {
    // A page 1 result, from the first load, a refresh or a retry, replaces the content and shows
    // the list again in case an empty or error panel was visible.
    if (pageIndex == 1) {
        refreshLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        brandTypeGoodsAdapter.clear();
    }
        // Advances only on success; after page 1 loads pageIndex is 2, and if a request fails the
        // next load-more asks for the same page again.
        pageIndex++;

        brandTypeGoodsAdapter.addMoreData(datas);
    }



    List<ZJBrandTypeGoodsBean.ResultBean> brandTypeGoods =new ArrayList<>();

    /**
     * 加载更多
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the current pageIndex, which the last success has already advanced.
        requestZJBrandTypeGoodsBeanMethod();
    }

    /**
     * 刷新
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and leaves isFirst as it is.
        pageIndex = 1;
        requestZJBrandTypeGoodsBeanMethod();

    }

}
