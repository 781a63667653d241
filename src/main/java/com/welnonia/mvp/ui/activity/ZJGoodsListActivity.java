/*
 * Shows a paged goods list for the category id read from the launching intent's "bundle" extra,
 * with a right-hand drawer of attribute and brand filters. The sort tabs, the filter drawer,
 * pull-to-refresh and load-more all end in reqZJGoodsListBeanMethod. That method builds the
 * request from the shared fields page, sort, attrStrs and brandStrs and passes it to the
 * presenter. The presenter answers through the View callbacks: setMyAdapter, setMenuData, and the
 * display and loading methods that switch the two empty-content layouts between loading, empty,
 * error and content. Filter choices collect in attrValues and brandValues and reach the request
 * only after updateFilter joins them into strings.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJGoodsListComponent;
import com.welnonia.di.module.ZJGoodsListModule;
import com.welnonia.mvp.contract.ZJGoodsListContract;
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.model.entity.ZJSkuBean;
import com.welnonia.mvp.presenter.ZJGoodsListPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsFilerAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.StatusBarUtil;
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
 * Serves as the contract's View for the presenter and as the refresh layout's load-more and
 * refresh listener, so all three routes lead back to the same request method.
 */
public class ZJGoodsListActivity extends BaseActivity<ZJGoodsListPresenter> implements ZJGoodsListContract.View, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tab_cnter_tv)
    TextView tabCnterTv;
    @BindView(R.id.tab_left_tv)
    TextView tabLeftTv;
    @BindView(R.id.tab_right_tv)
    TextView tabRightTv;

    @BindView(R.id.tv_menu_reset)
    TextView tvMenuReset;
    @BindView(R.id.tv_menu_confirm)
    TextView tvMenuConfirm;

    LoadingDialog loadingDialog = null;
    @BindView(R.id.img_updown)
    ImageView img_updown;
    @BindView(R.id.img_filer)
    ImageView img_filer;


    /**
     * Keyed by the row position the filter adapter reports, so choosing again in a row replaces
     * that row's earlier choice; reset clears it.
     */
    Map<Integer, List<Integer>> attrValues = new HashMap<>();  //属性筛选结果
    /**
     * Holds the brand list exactly as the adapter hands it over, and stays null until a brand is
     * first chosen.
     */
    List<Integer> brandValues = null;

    /**
     * Raised when the filters change inside the drawer, so that closing the drawer without
     * pressing confirm still applies the change in onDrawerClosed.
     */
    private boolean isClickMenuConfirm = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJGoodsListComponent
                .builder()
                .appComponent(appComponent)
                .zJGoodsListModule(new ZJGoodsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjgoods_list;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.parseColor("#ffae21"));
        url = "http://apiv2.shop.example/api/howner/goods/list";
        filerurl = "http://apiv2.shop.example/api/cate/attr";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                cid = bundle.getString("cid");
            }
        }
        // The empty layouts and the list adapter are set up before the first list request, because
        // the presenter's callbacks use them.
        initEmptyView();
        initEmptyViewMenu();
        initRefreshLayout();
        initXrecyclerview();


        //req
        tabLeftTv.setTextColor(Color.parseColor("#ff9d00"));
        // The first load starts at page 1 with no sort key, since sort is still null.
        page = 1;
        reqZJGoodsListBeanMethod(page,isfrist);

        // Locked closed so the drawer can't be swiped open; it opens only from the filter area or
        // tab.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Must run before the filter request so that menuAdapter exists when setMenuData arrives.
        initrecycleView(menuRecyclerView);

        reqZJGoodsFilerListBeanMethod();

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(View drawerView) {
                try {
                    MobclickAgent.onEvent(getThis(), "96");
                }catch (Exception e){}
                // Unlocked while open so the user can swipe the drawer shut.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                ////关闭-刷新
                if (isClickMenuConfirm) {
                    // Cleared before applying, so that a later close with no new changes does not
                    // reload again.
                    isClickMenuConfirm = false;
                    updateFilter();
                }
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @BindView(R.id.mrecyclerView)
    RecyclerView menuRecyclerView;
    String filerurl;
    ZJGoodsAdapter goodsAdapter;

    String cid;

    /**
     * The adapter's selection callbacks only record choices and raise isClickMenuConfirm; no
     * request goes out until updateFilter runs.
     */
    public void initrecycleView(RecyclerView menuRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.setHasFixedSize(true);
        //设置增加或删除条目的动画
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuAdapter = new ZJGoodsFilerAdapter(menuRecyclerView);
        menuAdapter.setOnAttrSelectListener(new ZJGoodsFilerAdapter.OnAttrSelectListener() {
            @Override
            public void onAttrSelect(List<Integer> attrs, int position) {
                //属性值选择
                attrValues.put(position, attrs);
                isClickMenuConfirm = true;
                try {
                    MobclickAgent.onEvent(getThis(), "97");
                }catch (Exception e){}
            }

            @Override
            public void onBrandSelect(List<Integer> brands) {
                //品牌选择
                brandValues = brands;
                isClickMenuConfirm = true;
            }
        });
        menuRecyclerView.setAdapter(menuAdapter);
    }

    List<ZJSkuBean.ResultBean> menulist = new ArrayList<>();
    ZJGoodsFilerAdapter menuAdapter = null;

    @Override
    public void setMenuData(ZJSkuBean bean) {
        menulist.clear();
        if (bean.getResult() == null || bean.getResult().size() == 0) {
            displayNoDataMenu();
            return;
        }
        ecl_layout_menu.showContent();
        menulist.addAll(bean.getResult());
        menuAdapter.setData(menulist);
    }

    /**
     * Requests the category's filter options, keyed by the stored district id and cid; the bundle
     * is sent empty.
     */
    public void reqZJGoodsFilerListBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("area", SecureSharedPreferences.getString("districtid"));
        requestBody.put("cid", cid);
        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsFilerListBeanMethod(bundle, filerurl, requestBody);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawers();
            }else {
                super.onBackPressed();
            }
        }
    }

    @OnClick({R.id.tv_menu_confirm, R.id.tv_menu_reset,R.id.righttoolbar_back,R.id.et_search, R.id.ll_right, R.id.tab_right_tv, R.id.tab_left_tv, R.id.tab_cnter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset marks every row as cleared and not all-selected, empties both value
            // collections and both joined strings, and raises the flag so that closing the drawer
            // reloads the list without filters.
            case R.id.tv_menu_reset:
                try {
                    MobclickAgent.onEvent(getThis(), "98");
                }catch (Exception e){}
                isClickMenuConfirm = true;
                List<ZJSkuBean.ResultBean> data = menuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setClear(true);
                    data.get(i).setAllCliclk(false);
                }

                if (brandValues != null) {
                    brandValues.clear();
                }

                if (attrValues != null) {
                    attrValues.clear();
                }
                attrStrs = null;
                brandStrs = null;

                menuAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_menu_confirm: //筛选确认
                try {
                    MobclickAgent.onEvent(getThis(), "99");
                }catch (Exception e){}
                // Cleared before updateFilter so that the drawer close that follows does not
                // reload a second time.
                isClickMenuConfirm = false;
                updateFilter();

                if (mDrawerLayout != null) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        mDrawerLayout.closeDrawers();
                    }else {
                        super.onBackPressed();
                    }
                }

                break;
            case R.id.righttoolbar_back:
                try {
                    MobclickAgent.onEvent(getThis(), "95");
                }catch (Exception e){}
                killMyself();
                break;
            case R.id.et_search:
                Intent i =new Intent(getThis(), ZJGoodsSearchActivity.class);
                i.putExtra("cid",cid);
                startActivity(i);
                break;
            // The combined tab sets sort to null so no sort key is sent, then reloads from page 1;
            // the filter tab keeps its highlight while any filter string is set.
            case R.id.tab_left_tv:
                ////综合点击
                try {
                    MobclickAgent.onEvent(getThis(), "93");
                }catch (Exception e){}
                tabLeftTv.setTextColor(Color.parseColor("#ff9d00"));
                tabCnterTv.setTextColor(Color.parseColor("#696969"));
                img_updown.setVisibility(View.INVISIBLE);

                if ( TextUtils.isEmpty(attrStrs) && TextUtils.isEmpty(brandStrs)) {
                    tabRightTv.setTextColor(Color.parseColor("#696969"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_def);
                }

                //req
                page = 1;
                sort = null;
                isfrist = true;
                reqZJGoodsListBeanMethod(page,isfrist);
                break;
            case R.id.tab_cnter_tv:
                ////价格点击
                try {
                    MobclickAgent.onEvent(getThis(), "94");
                }catch (Exception e){}

                // i_price starts at -1, so the first click makes it 0 and sorts ascending, the
                // second makes it 1 and sorts descending, and later clicks keep alternating.
                i_price++;
                tabCnterTv.setTextColor(Color.parseColor("#ff9d00"));
                img_updown.setVisibility(View.VISIBLE);
                tabLeftTv.setTextColor(Color.parseColor("#696969"));

                if ( TextUtils.isEmpty(attrStrs) && TextUtils.isEmpty(brandStrs)) {
                    tabRightTv.setTextColor(Color.parseColor("#696969"));
                    img_filer.setBackgroundResource(R.drawable.icon_filer_def);
                }

                //每次点击在升序和降序之间切换
                if ((i_price % 2) == 0) {
                    img_updown.setBackgroundResource(R.drawable.icon_yellow_up);
                    sort = "price_asc";
                } else {
                    img_updown.setBackgroundResource(R.drawable.icon_yellow_down);
                    sort = "price_desc";
                }
                page = 1;
                isfrist = true;
                reqZJGoodsListBeanMethod(page,isfrist);

                break;
            // Both the filter area and its tab toggle the drawer.
            case R.id.ll_right:
            case R.id.tab_right_tv:
                ///筛选点击
                if (mDrawerLayout != null) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新筛选条件
     */
    private void updateFilter() {
        // Rebuilds both filter strings from scratch by joining the selected ids with underscores
        // and dropping the trailing one. For example, attribute lists [3, 5] and [7] give "3_5_7"
        // in the map's iteration order, and brands [4, 9] give "4_9". An empty selection leaves
        // its string null, so the request omits that key. The method then recolours the filter tab
        // and reloads from page 1.
        attrStrs = null;
        brandStrs = null;
        if (attrValues != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Integer, List<Integer>> entry : attrValues.entrySet()) {
                List<Integer> value = entry.getValue();
                if (value != null && value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        sb.append(String.valueOf(value.get(i)) + "_");
                    }
                }
            }
            // Guards against deleting from an empty builder when every attribute list was empty.
            if (sb.length() > 0) {
                attrStrs = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }

        if (brandValues != null && brandValues.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < brandValues.size(); i++) {
                sb.append(String.valueOf(brandValues.get(i)) + "_");
            }
            if (sb.length() > 0) {
                brandStrs = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }

        if (TextUtils.isEmpty(attrStrs) && TextUtils.isEmpty(brandStrs)) {
            tabRightTv.setTextColor(Color.parseColor("#696969"));
            img_filer.setBackgroundResource(R.drawable.icon_filer_def);
        } else {
            tabRightTv.setTextColor(Color.parseColor("#ff9d00"));
            img_filer.setBackgroundResource(R.drawable.icon_filer_pressed);
        }

        //req
        page = 1;
        isfrist = true;
        reqZJGoodsListBeanMethod(page,isfrist);

    }

    private void initRefreshLayout() {
        // With auto load-more off, the next page loads only when the user pulls up, even when the
        // content doesn't fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //加载更多监听
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this); //下拉刷新监听

    }

    @BindView(R.id.ecl_layout_menu)
    ZJEmptyContentLayout ecl_layout_menu;


    /**
     * The retry button in the drawer's error view repeats only the filter request.
     */
    private void initEmptyViewMenu() {
        View viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        ecl_layout_menu.errorView(viewError);
        View etp = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        ecl_layout_menu.emptyView(etp);
        ecl_layout_menu.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override                           //加载失败，重新刷新
            public void onClick(View v) {
                reqZJGoodsFilerListBeanMethod();
            }
        });
    }

    private void initEmptyView() {
        View viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        View etp = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        eclLayout.emptyView(etp);
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override                           //加载失败，重新刷新
            public void onClick(View v) {
                // Retry in the list's error view restarts from page 1 as a first load.
                page = 1;
                isfrist = true;
                reqZJGoodsListBeanMethod(page,isfrist);
            }
        });
    }

    public void initXrecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerView.setLayoutManager(layoutManager);
        //设置增加或删除条目的动画
        goodsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given mlistall itself, so setMyAdapter changes that list in place and
        // only has to notify.
        goodsAdapter = new ZJGoodsAdapter(mlistall);
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void setIsFrist(boolean isFrist) {
        // Sets isfrist to false whatever the argument is, so later load-more and refresh requests
        // send false until a tab, a filter change or a retry sets it back to true.
        this.isfrist =false;
    }

    @Override
    public void showListLoading() {
        eclLayout.showLoading();
    }

    @Override
    public void setMyAdapter(ArrayList<ZJGoodsListBean.ResultBean> mlist) {
        // Page 1 replaces the list and scrolls back to the top, and any later page appends. A null
        // page leaves the list unchanged but still notifies.
        if (page == 1) {
            mlistall.clear();
            eclLayout.showContent();
        }
        if (mlist != null)
            mlistall.addAll(mlist);
        goodsAdapter.notifyDataSetChanged();

        if (page == 1) {
            goodsRecyclerView.smoothScrollToPosition(0);
        }
    }

    List<ZJGoodsListBean.ResultBean> mlistall = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView goodsRecyclerView;
    String brandStrs;
    String attrStrs;
    boolean isfrist =true;
    /**
     * initData sets this to 1 before the first request and load-more increments it, so the value
     * sent under "offset" is a page number.
     */
    int page = 0;

    /**
     * The parameters shadow the fields of the same names. offset, cid and the stored district id
     * are always sent, while brand_id, attr_id and sort are sent only when non-empty; page and
     * isfrist also go to the presenter in the bundle.
     */
    public void reqZJGoodsListBeanMethod(int page,boolean isfrist) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("offset", page + "");
        requestBody.put("cid", cid);

        if (!TextUtils.isEmpty(brandStrs))
            requestBody.put("brand_id", brandStrs);


        if (!TextUtils.isEmpty(attrStrs))
            requestBody.put("attr_id", attrStrs);

        if (!TextUtils.isEmpty(sort))
            requestBody.put("sort", sort);


        requestBody.put("area",SecureSharedPreferences.getString("districtid"));

        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putBoolean("isfrist",isfrist);
        mPresenter.requestZJGoodsListBeanMethod(bundle,url, requestBody);
    }

    /**
     * 请求的url
     */
    String url;
    String sort;
    /**
     * Counts price-tab clicks, and its parity picks the sort direction.
     */
    long i_price = -1;

    @BindView(R.id.ll_right)
     LinearLayout llRight;

    @Override
    public void showLoading() {
        // Creates a new dialog on each call; hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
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
            loadingDialog = null;
        }

        // Stops event-bus reloads once the activity has been destroyed.
        isNoDestory = false;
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
        // Uses the same "bundle" extra key that initData reads when this activity is launched.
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
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void displayNoDataMenu() {
        ecl_layout_menu.showEmpty();
    }

    @Override
    public void displayErrorDataMenu() {
        ecl_layout_menu.showError();
    }

    @Override
    public void showListLoadingMenu() {
        ecl_layout_menu.showLoading();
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
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more advances the page, for example from 1 to 2, and setMyAdapter appends the
        // result because page is no longer 1.
        page++;
        reqZJGoodsListBeanMethod(page,isfrist);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1 but keeps the current sort and filters.
        page = 1;
        reqZJGoodsListBeanMethod(page,isfrist);
    }

    private boolean isNoDestory = true;

    @Override
    public void OnEventBus(MessageEvent event) {
        // Reloads page 1 on event code 21, but only while the activity has not been destroyed.
        if (event != null && 21 == event.code) {
            if (isNoDestory) {
                page = 1;
                reqZJGoodsListBeanMethod(page,isfrist);
            }
        }
    }


}
