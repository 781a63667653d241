/*
 * Builds the home tab screen: a top search bar, an image banner, a horizontal row of workers, a
 * two-column goods grid and a paged list of topics, all inside one scroll view wrapped by a
 * pull-to-refresh layout. initData wires the widgets, fills the worker and goods lists with empty
 * placeholder items, then asks the injected presenter for banner, worker, goods and topic data.
 * The presenter answers through the contract callbacks such as getHomeBannerSuccess and
 * getHomeTopicSuccess, which replace the placeholders or append pages. The topic paging state
 * lives in pageIndex, which is reset to 1 on every full load and advanced after each topic
 * response. A Dagger members injector supplies the presenter before any request runs.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import banner.Banner;
import banner.listener.OnBannerClickListener;
import banner.loader.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.app.utils.Utils;
import com.welnonia.di.component.DaggerZJTabHomeComponent;
import com.welnonia.di.module.ZJTabHomeModule;
import com.welnonia.mvp.contract.ZJTabHomeContract;
import com.welnonia.mvp.model.entity.ZJTabHomeBannerBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.welnonia.mvp.presenter.ZJTabHomePresenter;
import com.welnonia.mvp.ui.activity.JsBridgeWebActivity;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.activity.ZJSearchActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorCityActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeGoodsAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeTopicAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeWorkerAdapter;
import com.welnonia.mvp.ui.widget.GridSpacingItemDecoration;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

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
import layout.util.DensityUtil;

import qrcode.ZJCaptureActivity;

public class ZJTabHomeFragment extends BaseFragment<ZJTabHomePresenter> implements ZJTabHomeContract.View, View.OnClickListener, OnBannerClickListener, OnLoadmoreListener, OnRefreshListener, ClassicsHeader.OnHeaderScollListener {

    /**
     * Holds only the most recently shown dialog, because showLoading creates a new one on every
     * call and hideLoading and onDestroy act on this reference alone.
     */
    LoadingDialog loadingDialog = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.rv_worker)
    RecyclerView rvWorker;
    @BindView(R.id.ll_worker)
    LinearLayout llWorker;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Backing lists handed to the adapters; workers and goods start with empty placeholder beans
     * so the rows have cells before the server responds.
     */
    List<ZJTabHomeWorkeBean.ResultBean> workers = new ArrayList<>();
    List<ZJTabHomeGoodsBean.ResultBean> goods = new ArrayList<>();
    List<ZJTabHomeBean.ResultBean> topics = new ArrayList<>();
    /**
     * Stays null until the first banner response, so banner clicks before that throw inside
     * OnBannerClick and are swallowed by its catch.
     */
    List<ZJTabHomeBannerBean.ResultBean> bannerDatas=null;


    private ZJTabHomeTopicAdapter mTopicAdapter;//话题集合
    private ZJTabHomeWorkerAdapter workerAdapter;//技能认证工人
    private ZJTabHomeGoodsAdapter goodsAdapter;//精选商品
    private ScreenUtils screenUtils = new ScreenUtils();

    /**
     * Sent with every topic request and updated by the presenter through setIsFirst.
     */
    private boolean isFirst = true;
    /**
     * Page number of the next topic request: 1 means a fresh load that clears the list, and each
     * topic response adds one.
     */
    private int pageIndex = 1;
    /**
     * True between initData and onDestroyView; OnEventBus checks it so that bus events never start
     * requests after the view is gone.
     */
    private boolean isNoDestory=true;


    /**
     * The given bundle becomes the fragment arguments, so it survives fragment re-creation by the
     * system.
     */
    public static ZJTabHomeFragment newInstance(Bundle bundle) {
        ZJTabHomeFragment fragment = new ZJTabHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the contract view, and inject fills mPresenter,
        // which every request method below depends on.
        DaggerZJTabHomeComponent
                .builder()
                .appComponent(appComponent)
                .zJTabHomeModule(new ZJTabHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_zjtab_home, container, false);
    }

    @Override
    public void initData() {
        isNoDestory=true;
        // Starts the top bar fully transparent, matching the scrollY 0 state of the scroll
        // listener.
        llLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // City and district come from static fields in Contants; onResume sets them again so a
        // change made in another screen shows on return.
        tvLocation.setText(Contants.SELECT_CITY_NAME + Contants.SELECT_DISTRICT_NAME);
        // Selected state is set, which a TextView needs to run a marquee on text that is too long.
        tvLocation.setSelected(true);
        llWorker.setVisibility(View.VISIBLE);
        // Analytics calls are wrapped so any exception from the SDK never stops the screen setup;
        // the same pattern repeats at every onEvent call.
        try {
            MobclickAgent.onEvent(getActivity(), "1");
        } catch (Exception e) {
        }
        // Widgets and adapters are set up before the requests below, because the success callbacks
        // write straight into these adapters and the banner.
        initBanner();//初始化banner
        initWorkerRecyclerview(); //初始化技能工人adapter
        initGoodsRecyclerview();//初始化精品商品adapter
        initRecyclerview();//初始化话题组成的recyclerview
        initRefreshLayout();//初始化刷新控件
        requestZJTabHomeBannerBeanMethod();//请求banner数据的接口
        requestZJTabHomeWorkerBeanMethod();//请求推荐工人数据
        requestZJTabHomeGoodsBeanMethod();//请求精选商品数据
        // Reset before the topic request so that its response takes the pageIndex == 1 branch and
        // clears old topics.
        pageIndex = 1;
        requestZJTabHomeBeanMethod();//请求话题数据
        tvMore.setOnClickListener(this);



    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        tvLocation.setText(Contants.SELECT_CITY_NAME + Contants.SELECT_DISTRICT_NAME);
    }

    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = imgBanner.getLayoutParams();
        int w = screenUtils.getScreenWidth(getThis());
        // Keeps a 750:400 aspect ratio based on screen width; on a 1080 px wide screen the banner
        // is 1080 * 400 / 750 = 576 px high.
        layoutParams.height = w * 400 / 750;
        imgBanner.setLayoutParams(layoutParams);
        imgBanner.setDelayTime(6000);
        imgBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths that resolve to an empty string or the literal text "null" are skipped,
                // leaving the image view untouched.
                String url = Utils.StrParse((String) path, R.drawable.bga_pp_ic_holder_light);
                if (TextUtils.isEmpty(url) || "null".equals(url)) {
                    return;
                }
                GlideImageLoader imageLoader = new GlideImageLoader(imageView);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.zjic_big_def_bg);
                options.error(R.drawable.zjic_big_def_bg);
                imageLoader.load(url, options);

            }
        });
        imgBanner.setOnBannerClickListener(this);
        //banner没有数据请求制造假数据
        List<String> data = new ArrayList<>();
        // Two empty paths give the banner two pages to show until getHomeBannerSuccess replaces
        // them with real thumbnails.
        data.add("");
        data.add("");
        imgBanner.setImages(data);
        imgBanner.start();
    }


    private void initWorkerRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWorker.setLayoutManager(linearLayoutManager);
        rvWorker.setItemAnimator(new DefaultItemAnimator());
        workerAdapter = new ZJTabHomeWorkerAdapter(rvWorker);
        // Six blank worker beans act as placeholders; getHomeWorkerSuccess clears them before
        // adding real data.
        for (int i = 0; i < 6; i++) {
            ZJTabHomeWorkeBean.ResultBean bean = new ZJTabHomeWorkeBean.ResultBean();
            workers.add(bean);
        }
        workerAdapter.setData(workers);
        rvWorker.setAdapter(workerAdapter);
    }

    private void initGoodsRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        // Two columns with 10 dp spacing; the true flag passed to the decoration is its
        // include-edge option.
        rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), true));//设置列距
        // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
        // instead of on its own.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setItemAnimator(new DefaultItemAnimator());
        goodsAdapter = new ZJTabHomeGoodsAdapter(rvGoods);
        // Four blank goods beans fill two rows of the grid until getHomeGoodsSuccess replaces
        // them.
        for (int i = 0; i < 4; i++) {
            ZJTabHomeGoodsBean.ResultBean bean = new ZJTabHomeGoodsBean.ResultBean();
            goods.add(bean);
        }
        goodsAdapter.setData(goods);
        rvGoods.setAdapter(goodsAdapter);
    }

    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mTopicAdapter = new ZJTabHomeTopicAdapter(recyclerview);
        // The adapter gets the shared topics list, which starts empty; pages are added by
        // getHomeTopicSuccess.
        mTopicAdapter.setData(topics);
        recyclerview.setAdapter(mTopicAdapter);


        // The top bar fades in over the first 255 px of scrolling and then switches to its opaque,
        // dark-icon style.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 255) {
                    // Scroll offset maps linearly to alpha: scrollY 128 gives 128 / 255 ≈ 0.502,
                    // and 255 * 0.502 = 128, so the bar is about half opaque.
                    float radio = (float) scrollY / 255;
                    float alpha = 255 * radio;
                    llLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvLocation.setTextColor(getResources().getColor(R.color.white));
                    Drawable drawable = getResources().getDrawable(R.drawable.zjhome_down);    /// 这一步必须要做,否则不会显示.
                    // setCompoundDrawables uses the drawable bounds as given, so bounds must be
                    // set or the arrow is not drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLocation.setCompoundDrawables(null, null, drawable, null);
                    ivQrcode.setImageDrawable(getResources().getDrawable(R.drawable.zjhome_qrcode));
                    vLine.setVisibility(View.GONE);
                    tvSearch.setBackgroundResource(R.drawable.shape_home_bg);
                } else {
                    // Past 255 px the bar is fully white, so the text, arrow and QR icon switch to
                    // dark variants and the divider line is shown.
                    vLine.setVisibility(View.VISIBLE);
                    tvLocation.setTextColor(getResources().getColor(R.color.tv_text_color));
                    Drawable drawable = getResources().getDrawable(R.drawable.zjhome_down_black);    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLocation.setCompoundDrawables(null, null, drawable, null);
                    ivQrcode.setImageDrawable(getResources().getDrawable(R.drawable.zjhome_qrcode_black));
                    llLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvSearch.setBackgroundResource(R.drawable.shape_home_bg_1);
                }
            }
        });

    }

    private void initRefreshLayout() {
        // Load more runs only on an explicit pull-up, even when the list is shorter than a page.
        refreshLayout.setEnableAutoLoadmore(false);//是否开启自动加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);// 是否在列表不满一页时候开启上拉加载功
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        // The header reports its scroll start and end so the top bar can be hidden while the
        // refresh header is being pulled.
        classicsHeader.setOnHeaderScollListener(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_location, R.id.iv_qrcode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                try {
                    MobclickAgent.onEvent(getActivity(), "7");
                } catch (Exception e) {
                }
                launchActivity(ZJSearchActivity.class);
                break;
            case R.id.tv_location://选择城市
                try {
                    MobclickAgent.onEvent(getActivity(), "6");
                } catch (Exception e) {
                }
                Intent intent = new Intent(getContext(),ZJSelectorCityActivity.class);
                intent.putExtra("from", "main");
                // Request code 0 is not checked in onActivityResult; any result marked OK with an
                // address extra updates the location text.
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_qrcode://扫码
                try {
                    MobclickAgent.onEvent(getActivity(), "8");
                } catch (Exception e) {
                }
                launchActivity(ZJCaptureActivity.class);
                break;


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tv_more uses this listener; it is set by hand in initData rather than through
            // the annotation method above.
            case R.id.tv_more://更多技能工人

                try {
                    MobclickAgent.onEvent(getActivity(), "9");
                } catch (Exception e) {
                }
                launchActivity(ZJAllWorkerActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is read; a cancelled selector leaves the location text as it is.
        if (resultCode == getThis().RESULT_OK) {
            String data1=data.getStringExtra("address");
            // An empty or missing address keeps the current text.
            if (!TextUtils.isEmpty(data1)){
                tvLocation.setText(data1);
            }
        }
    }


    /**
     * Clicks are mapped to bannerDatas with position - 1, so the listener positions are treated as
     * starting at 1: with three banners, position 1 reads index 0 and position 3 reads index 2.
     */
    @Override
    public void OnBannerClick(int position) {
        //banner点击
        try {
            int size=bannerDatas.size();
            // With an empty list nothing happens; any exception in the lookup or launch is
            // swallowed by the outer catch, so a click never crashes the screen.
            if (size>0){
                switch (bannerDatas.get(position-1).getType()) {
                    // Type 1011 opens the JS bridge web page only when the item has a URL.
                    case 1011://跳转到自定义webactivity
                        if (!TextUtils.isEmpty(bannerDatas.get(position-1).getUrl())){
                            Bundle bund=new Bundle();
                            bund.putString("whiteUrl",bannerDatas.get(position-1).getNews_url());
                            launchActivity(JsBridgeWebActivity.class,bund);
                        }
                        break;
                    default:
                        Map<String, String> map = new HashMap<>();
                        // The analytics title joins the banner title and goods id, for example
                        // title "Sale" and id 12 give "Sale-12".
                        map.put("title", bannerDatas.get(position-1).getTitle() + "-" + bannerDatas.get(position-1).getGoods_id());
                        try {
                            MobclickAgent.onEvent(getActivity(), "28", map);
                        } catch (Exception e) {
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bannerDatas.get(position-1).getTitle());
                        bundle.putString("url", bannerDatas.get(position-1).getUrl());
                        bundle.putString("shareDesc",bannerDatas.get(position-1).getIntro());
                        bundle.putString("shareImgPath",bannerDatas.get(position-1).getShare_icon());
                        bundle.putInt("is_share",bannerDatas.get(position-1).getIs_share());
                        // A positive goods id selects the linked web activity and also passes the
                        // id and link_id; zero or negative opens the plain text page.
                        if (bannerDatas.get(position-1).getGoods_id()>0) {//不等于0就是有链接的活动,反正是有link_id
                            bundle.putInt("id", bannerDatas.get(position-1).getGoods_id());
                            bundle.putString("link_id",bannerDatas.get(position - 1).getLink_id());
                            intent.setClass(getThis(), ZJHasLinkWebActivity.class);
                        } else {//纯文本的
                            intent.setClass(getThis(), ZJPureTextWebActivity.class);
                        }
                        // The bundle goes under the "bundle" extra, the same key launchActivity
                        // uses, so target activities read it the same way.
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                }
            }

        } catch (Exception e) {
        }
    }


    @Override
    public void setData(Object data) {

    }

    /**
     * 请求话题集合的数据
     */
    public void requestZJTabHomeBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        // The current pageIndex is sent as "offset": after the first page loads, pageIndex is 2,
        // so a pull-up asks for offset 2.
        hashp.put("offset", pageIndex + "");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        bundle.putInt("page", pageIndex);
        mPresenter.requestZJTabHomeBeanMethod(bundle, hashp);
    }

    /**
     * 请求获取banner的接口数据
     */
    public void requestZJTabHomeBannerBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJTabHomeBannerBeanMethod(bundle, hashp);
    }

    /**
     * 请求获取列表技能工人的接口数据
     */
    public void requestZJTabHomeWorkerBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        // City and district ids come from the stored preferences, not from the Contants names
        // shown in the location text.
        hashp.put("city", SecureSharedPreferences.getString("cityid"));
        hashp.put("area", SecureSharedPreferences.getString("districtid"));
        Bundle bundle = new Bundle();
        mPresenter.requestZJTabHomeWorkerBeanMethod(bundle, hashp);
    }

    /**
     * 请求获取商品的接口数据
     */
    public void requestZJTabHomeGoodsBeanMethod() {
        Map<String, String> hashp = new HashMap<>();
        hashp.put("area", SecureSharedPreferences.getString("districtid"));
        Bundle bundle = new Bundle();
        mPresenter.requestZJTabHomeGoodsBeanMethod(bundle, hashp);
    }


    @Override
    public void showLoading() {
        // A new dialog is created on each call; a previously shown one is not dismissed here.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Both dismiss and cancel are called, so any cancel listener on the dialog also runs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down so that later bus events do not touch the destroyed
        // views.
        isNoDestory=false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is nulled only when the dialog is still showing; a hidden dialog keeps it.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        // Intents are started through UiUtils with the host activity as context; the no-bundle
        // form adds no extras.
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
        return this.getActivity();
    }


    @Override
    public void getHomeBannerSuccess(List<ZJTabHomeBannerBean.ResultBean> datas) {
        // The beans are kept for click handling, so bannerDatas index i matches the thumbnail
        // added at i.
        bannerDatas=datas;
        List<String> data = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            data.add(datas.get(i).getThumb());
        }
        // setImages followed by start replaces the two placeholder pages set in initBanner.
        imgBanner.setImages(data);
        imgBanner.start();
    }

    @Override
    public void getHomeWorkerSuccess(List<ZJTabHomeWorkeBean.ResultBean> datas) {
        // Null check covers a response that arrives when the bound view is not available.
        if (llWorker != null) {
            llWorker.setVisibility(View.VISIBLE);
        }
        // Clearing first drops the placeholders or the previous worker list, so each response
        // replaces rather than appends.
        workerAdapter.clear();
        workerAdapter.addNewData(datas);
    }

    @Override
    public void getHomeGoodsSuccess(List<ZJTabHomeGoodsBean.ResultBean> datas) {
        if (llGoods != null) {
            llGoods.setVisibility(View.VISIBLE);
        }
        goodsAdapter.clear();
        goodsAdapter.addMoreData(datas);
    }

    @Override
    public void getHomeTopicSuccess(List<ZJTabHomeBean.ResultBean> datas) {
        // Page 1 means a fresh load from initData or onRefresh, so the old topics are cleared
        // first; later pages are appended.
        if (pageIndex == 1) {//如果是下拉刷新,就把已经存储的话题数据清空
            mTopicAdapter.clear();
        }
        // Incremented before adding, so the next load more asks for the following page.
        pageIndex++;
        mTopicAdapter.addMoreData(datas);
    }

    @Override
    public void getHomeWorkerNoData() {
        // Hides the whole worker section, including its title and more link, when the server has
        // no workers.
        llWorker.setVisibility(View.GONE);
    }

    @Override
    public void getHomeGoodsNoData() {
        llGoods.setVisibility(View.GONE);
    }


    @Override
    public void endLoadMore() {
        // Stops the pull-up footer animation.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void endRefresh() {
        // Stops the pull-down header animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the current pageIndex, which getHomeTopicSuccess has already moved past the last
        // loaded page.
        requestZJTabHomeBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh reloads all four sections, matching the order used in initData.
        requestZJTabHomeBannerBeanMethod();
        requestZJTabHomeWorkerBeanMethod();
        requestZJTabHomeGoodsBeanMethod();
        // Reset before the topic request so its response clears the list instead of appending.
        pageIndex = 1;
        try {
            MobclickAgent.onEvent(getActivity(), "12");
        } catch (Exception e) {
        }
        requestZJTabHomeBeanMethod();
    }


    @Override
    public void onHeaderStartScoll() {
        // The top bar is hidden while the refresh header moves and shown again when it finishes.
        llLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHeaderfinishScoll() {
        llLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        // 事件码21时重新请求工人和商品数据
        if (event != null && 464310 != event.code && 21 == event.code && isNoDestory) {
            requestZJTabHomeWorkerBeanMethod();
            requestZJTabHomeGoodsBeanMethod();
        }
    }
}
