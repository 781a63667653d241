/*
 * Shows a goods list that can be searched, sorted and filtered, and keeps the query state in
 * fields. initData reads the keyword and category from the arguments, builds the empty, refresh
 * and list views, then requests page 1. Each new query, whether from a tab tap, a filter event, a
 * retry or a pull-to-refresh, resets page to 1 and goes through reqZJGoodsListBeanMethod. That
 * method turns the non-empty fields into a request body for the presenter. The View callbacks
 * below receive the outcome, chiefly setMyAdapter, which replaces the list on page 1 and appends
 * on later pages.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJGoodsResultComponent;
import com.welnonia.di.module.ZJGoodsResultModule;
import com.welnonia.mvp.contract.ZJGoodsResultContract;
import com.welnonia.mvp.model.entity.AttrBrandBean;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.welnonia.mvp.presenter.ZJGoodsResultPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsResultAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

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

import org.simple.eventbus.EventBus;

public class ZJGoodsResultFragment extends BaseFragment<ZJGoodsResultPresenter> implements ZJGoodsResultContract.View, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.tab_left_tv)
    TextView tabLeftTv;
    @BindView(R.id.tab_cnter_tv)
    TextView tabCnterTv;
    @BindView(R.id.img_updown)
    ImageView img_updown;
    @BindView(R.id.tab_right_tv)
    TextView tabRightTv;
    @BindView(R.id.img_filer)
    ImageView img_filer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    /**
     * Recreated on each showLoading call; hideLoading and onDestroy dismiss it only while it is
     * showing.
     */
    LoadingDialog loadingDialog = null;
    private ZJGoodsResultAdapter goodsAdapter;
    /**
     * Backing list handed to goodsAdapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    List<ZJGoodsResultBean.ResultBean> goodsData = new ArrayList<>();
    String url;
    /**
     * Page number of the latest request, starting at 1; it is sent as offset and also read by
     * setMyAdapter to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Set to true for each new query and sent with every request inside the bundle; setIsFrist
     * sets it to false.
     */
    boolean isfrist = true;
    /**
     * Tap counter for the price tab, starting at -1 so that the first tap makes it 0, which is
     * even and gives ascending order.
     */
    long i_price = -1;
    /**
     * Query filters; any that are null or empty are left out of the request body.
     */
    String cid;
    String brand_id;
    String sort;
    String keyword;
    String attr_id;


    /**
     * The arguments may carry searchContent, which becomes the keyword, and cid; initData reads
     * both.
     */
    public static ZJGoodsResultFragment newInstance(Bundle args) {
        ZJGoodsResultFragment fragment = new ZJGoodsResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerZJGoodsResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJGoodsResultModule(new ZJGoodsResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjgoods_result, container, false);
    }

    @Override
    public void initData() {
        // The endpoint is fixed here and passed to the presenter with every request.
        url = "http://apiv2.example/api/howner/goods/list";
        // Without arguments, keyword and cid stay null, so the first request is not narrowed by
        // either of them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("searchContent");
            cid = bundle.getString("cid");
        }
        // These run before the first request so that the empty layout, the refresh callbacks and
        // the adapter already exist when results or errors arrive.
        initEmptyView();
        initRefreshLayout();
        initRecyclerView();
        // Marks the default tab as selected, matching the unsorted first request.
        tabLeftTv.setTextColor(Color.parseColor("#ff9d00"));
        reqZJGoodsListBeanMethod(page, isfrist);

    }

    /**
     * Builds the body from the current fields, so callers set cid, brand_id, attr_id, sort or
     * keyword first and then call this. For example, with keyword "shoes" and one price tap, the
     * body holds keyword=shoes, sort=price_asc, offset=1 and area.
     */
    private void reqZJGoodsListBeanMethod(int page, boolean isfrist) {
        Map<String, String> requestBody = new HashMap<>();
        if (!TextUtils.isEmpty(cid)) {
            requestBody.put("cid", cid);
        }
        if (!TextUtils.isEmpty(brand_id)) {
            requestBody.put("brand_id", brand_id);
        }
        if (!TextUtils.isEmpty(attr_id)) {
            requestBody.put("attr_id", attr_id);
        }
        if (!TextUtils.isEmpty(sort)) {
            requestBody.put("sort", sort);
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestBody.put("keyword", keyword);
        }
        // offset carries the page number, not an item count: page 3 sends "3".
        requestBody.put("offset", page + "");
        // The district id is read from preferences on every request, so a change takes effect with
        // the next call.
        requestBody.put("area", SecureSharedPreferences.getString("districtid"));
        // The page and the flag go to the presenter in a bundle, together with the URL and the
        // body.
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putBoolean("isfrist", isfrist);
        mPresenter.requestZJGoodsResultBeanMethod(bundle, url, requestBody);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        goodsAdapter = new ZJGoodsResultAdapter(goodsData);
        recyclerview.setAdapter(goodsAdapter);
    }

    private void initRefreshLayout() {
        // Load more runs only when the user pulls up, and it is allowed even when the list does
        // not fill the screen, so a short first page can still be extended.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // The error, empty and loading views are inflated without a parent and handed to
        // eclLayout; the display methods below switch between them.
        View viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        View etp = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        eclLayout.emptyView(etp);
        View loadingView = LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null);
        eclLayout.loadingView(loadingView);
        // Retry restarts the query from page 1 and keeps the current filters.
        viewError.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                isfrist = true;
                reqZJGoodsListBeanMethod(page, isfrist);
            }
        });
    }

    /**
     * The left and price tabs change the sort and restart from page 1; the filter tab and its
     * container only post an event.
     */
    @OnClick({R.id.tab_left_tv, R.id.tab_cnter_tv, R.id.tab_right_tv, R.id.ll_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left_tv:
                tabLeftTv.setTextColor(Color.parseColor("#ff9d00"));
                tabCnterTv.setTextColor(Color.parseColor("#696969"));
                img_updown.setVisibility(View.INVISIBLE);
                // The filter tab keeps its highlight while a brand or attribute filter is active.
                if (TextUtils.isEmpty(brand_id) && TextUtils.isEmpty(attr_id)) {
                    tabRightTv.setTextColor(Color.parseColor("#696969"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_def);
                }
                page = 1;
                // An empty sort is left out of the request body, which drops any price order.
                sort = "";
                isfrist = true;
                reqZJGoodsListBeanMethod(page, isfrist);
                break;
            case R.id.tab_cnter_tv:
                // Each tap flips the order: -1 becomes 0 (even, ascending), then 1 (odd,
                // descending), then 2 (ascending), and so on.
                i_price = i_price + 1;
                tabCnterTv.setTextColor(Color.parseColor("#ff9d00"));
                img_updown.setVisibility(View.VISIBLE);
                tabLeftTv.setTextColor(Color.parseColor("#696969"));
                if (TextUtils.isEmpty(attr_id) && TextUtils.isEmpty(brand_id)) {
                    tabRightTv.setTextColor(Color.parseColor("#696969"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_def);
                }
                if (i_price % 2 == 0) {
                    img_updown.setBackgroundResource(R.drawable.icon_yellow_up);
                    sort = "price_asc";
                } else {
                    img_updown.setBackgroundResource(R.drawable.icon_yellow_down);
                    sort = "price_desc";
                }
                page = 1;
                isfrist = true;
                reqZJGoodsListBeanMethod(page, isfrist);
                break;
            case R.id.tab_right_tv:
            case R.id.ll_right:
                // The chosen filters are applied when an event with code 19 reaches OnEventBus.
                MessageEvent message = new MessageEvent();
                message.code = 18;
                EventBus.getDefault().post(message);
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // A new dialog is built on the hosting activity for each call.
        this.loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards against a dialog that was never shown and against one already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open at destruction so that it does not outlive the fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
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
        // The bundle is nested under the extra key "bundle", so the started activity must read it
        // from there and not from its top-level extras.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        // getActivity returns null while the fragment is detached, so callers get no context at
        // that time.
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
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setIsFrist(boolean isFrist) {
        this.isfrist = false;
    }

    @Override
    public void showListLoading() {
        eclLayout.showLoading();
    }

    @Override
    public void setMyAdapter(ArrayList<ZJGoodsResultBean.ResultBean> dataList) {
        // Page 1 means a new query: the old rows are dropped and eclLayout switches to the
        // content.
        if (page == 1) {
            goodsData.clear();
            eclLayout.showContent();
        }
        // A null list adds nothing, but the adapter is still refreshed.
        if (dataList != null) {
            goodsData.addAll(dataList);
        }
        goodsAdapter.notifyDataSetChanged();
        // Only a new query scrolls back to the top; appended pages keep the current position.
        if (page == 1) {
            recyclerview.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before requesting it, so setMyAdapter sees a page above 1 and appends.
        page++;
        reqZJGoodsListBeanMethod(page, isfrist);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads from page 1 but leaves isfrist as it is, unlike the tab, retry and filter paths.
        page = 1;
        reqZJGoodsListBeanMethod(page, isfrist);
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        // Only an event with code 19 that carries an AttrBrandBean is acted on; other events and
        // payloads are ignored.
        if (event == null) {
            return;
        }
        if (event.code == 19) {
            Object obj = event.obj;
            if (obj instanceof AttrBrandBean) {
                AttrBrandBean attrBrandBean = (AttrBrandBean) obj;
                brand_id = attrBrandBean.getBrands();
                attr_id = attrBrandBean.getAttrs();
                // The filter tab is highlighted when either a brand or an attribute is set; when
                // both are empty it is reset.
                if (TextUtils.isEmpty(attr_id) && TextUtils.isEmpty(brand_id)) {
                    tabRightTv.setTextColor(Color.parseColor("#696969"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_def);
                } else {
                    tabRightTv.setTextColor(Color.parseColor("#ff9d00"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_pressed);
                }
                // A filter change restarts from page 1 as a new query.
                page = 1;
                isfrist = true;
                reqZJGoodsListBeanMethod(page, isfrist);
            }
        }
    }
}
