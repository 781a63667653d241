/*
 * Shows one product's detail page. initData reads shop_sn and link_id from the launching intent,
 * prepares the banner and a two-column grid, and asks the presenter for the product details and
 * for a list of related goods. The presenter answers through getGoodsInfoSuccess,
 * getGoodsLikeSuccess, displayNoData or displayErrorData, which switch between the content, empty
 * and error panels. The buy, spec dialog, share and detail actions read the product that
 * getGoodsInfoSuccess stores in goodsInfo. The refresh button, or a MessageEvent with code 21,
 * repeats both requests.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import banner.Banner;
import banner.listener.OnBannerClickListener;
import banner.loader.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.app.utils.Utils;
import com.welnonia.di.component.DaggerZJGoodsInfoComponent;
import com.welnonia.di.module.ZJGoodsInfoModule;
import com.welnonia.mvp.contract.ZJGoodsInfoContract;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
import com.welnonia.mvp.model.entity.goodsinfo.AttributesBean;
import com.welnonia.mvp.model.entity.goodsinfo.AttributesItemBean;
import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;
import com.welnonia.mvp.presenter.ZJGoodsInfoPresenter;
import com.welnonia.mvp.ui.dialog.ZJGoodsSelectorDialog;
import com.welnonia.mvp.ui.recyleradapter.GoodsInfoAdapter;
import com.welnonia.mvp.ui.util.UMengShareUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.ZJSpecSelectDialog;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：商品详情
 */
public class ZJGoodsInfoActivity extends BaseActivity<ZJGoodsInfoPresenter> implements ZJGoodsInfoContract.View, View.OnClickListener,
        OnBannerClickListener, ZJSpecSelectDialog.OnSpecSelectClickListener {

    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_current_price)
    ZJMoneyView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_install)
    Button btnInstall;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.img_toolbar_imgright)
    ImageView imgToolbarRight;
    /**
     * Clicks on this row go to onClick rather than onViewClick, because initData registers the
     * activity as its plain click listener.
     */
    @BindView(R.id.rl_goods_detail)
    RelativeLayout tvGoodsDetail;
    /**
     * Shown with its divider vSpecSelect only when the product has more than one stock entry;
     * tapping it opens the spec selector dialog.
     */
    @BindView(R.id.ll_spec_select)
    LinearLayout llSpecSelect;
    @BindView(R.id.tv_spec_color_select)
    TextView tvSpecColorSelect;
    @BindView(R.id.tv_spec_size_select)
    TextView tvSpecSizeSelect;
    @BindView(R.id.v_spec_select)
    View vSpecSelect;

    private String shop_sn; //商品编号
    private String link_id; //拼团时传入

    /**
     * Holds only the latest dialog made by showLoading, which is the one hideLoading and onDestroy
     * dismiss.
     */
    LoadingDialog loadingDialog = null;

    private GoodsInfoAdapter goodsInfoAdapter;
    private List<ZJGoodsLikeBean.ResultBean> datas = new ArrayList<>();
    /**
     * Banner URLs from the last product response, passed to the preview screen by OnBannerClick;
     * null until a product has loaded.
     */
    private List<String> bannerImgs = null;
    /**
     * Set only by getGoodsInfoSuccess; null means no product has loaded yet.
     */
    private GoodInfoData goodsInfo = null;

    private ScreenUtils screenUtils = new ScreenUtils();

    /**
     * Builds the Dagger component with this activity as the module's view and injects mPresenter,
     * which both request methods call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJGoodsInfoComponent
                .builder()
                .appComponent(appComponent)
                .zJGoodsInfoModule(new ZJGoodsInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource the base activity inflates before initData runs.
        return R.layout.activity_zjgoods_info;
    }

    @Override
    public void onResume() {
        // onPageStart here pairs with onPageEnd in onPause under the same page name, so the two
        // strings must stay equal for page timing to match.
        MobclickAgent.onPageStart("商品信息"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("商品信息");
        super.onPause();
    }

    @Override
    public void initData() {
        tvToolbarTitle.setText("商品信息");
        tvToolbarTxtright.setVisibility(View.GONE);
        uMengShareUtil = new UMengShareUtil();
        // Both extras are read before the request methods run, because those methods copy the
        // fields into their request maps; either may be null if the intent lacks it.
        shop_sn = getIntent().getStringExtra("shop_sn");
        link_id = getIntent().getStringExtra("link_id");
        // 初始化状态显示
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        // The banner and grid are set up before the requests go out, so the success callbacks find
        // their views ready.
        initBanner();
        initRecyclerView();
        reqZJGoodsInfoBeanMethod();
        reqZJGoodsLikeBeanMethod();

        // Draws the original price struck through, marking it as the price before discount.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);  //抗锯齿
        tvGoodsDetail.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //RecyclerView初始化
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the grid does not run its own nested scroll inside the page.
        recyclerview.setNestedScrollingEnabled(false);
        goodsInfoAdapter = new GoodsInfoAdapter(recyclerview);
        // The adapter is set up with the shared datas list before any request returns, because
        // getGoodsLikeSuccess replaces this adapter's data with its results.
        goodsInfoAdapter.setData(datas);
        recyclerview.setAdapter(goodsInfoAdapter);
    }

    /**
     * 初始化图片加载器
     */
    private void initBanner() {
        //高度设置为屏幕宽度

        ViewGroup.LayoutParams lp = imgBanner.getLayoutParams();
        // Banner height is set to the screen width, giving a square image area.
        lp.height = screenUtils.getScreenWidth(this);

        imgBanner.setLayoutParams(lp);

        imgBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Utils.StrParse receives the path and a default drawable id; the result is loaded
                // only when it is non-empty and not the literal text null, otherwise the image
                // view is left untouched.
                String imgurl = Utils.StrParse((String) path, R.drawable.bga_pp_ic_holder_light);  //传入默认图
                if (!TextUtils.isEmpty(imgurl) && !"null".equals(imgurl)) {
                    GlideImageLoader imageLoader = new GlideImageLoader(imageView);
                    RequestOptions options = new RequestOptions();
                    // Placeholder and error image are the same default picture.
                    options.placeholder(R.drawable.zjic_big_def_bg);
                    options.error(R.drawable.zjic_big_def_bg);
                    imageLoader.load(imgurl, options);
                }
            }
        });
        imgBanner.setOnBannerClickListener(this);

    }

    /**
     * 请求ZJGoodsInfoBean方法
     **/
    public void reqZJGoodsInfoBeanMethod() {
        // Detail request: product number, link_id as given by the intent, and the stored district
        // id as area.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("shop_sn", shop_sn);
        requestBody.put("link_id", link_id);
        requestBody.put("area", SecureSharedPreferences.getString("districtid"));

        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsInfoBeanMethod(bundle, requestBody);
    }

    public void reqZJGoodsLikeBeanMethod() {
        // Related-goods request: product number plus the stored district, province and city ids;
        // unlike the detail request, no link_id is sent.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("shop_sn", shop_sn);
        requestBody.put("area", SecureSharedPreferences.getString("districtid"));
        requestBody.put("province", SecureSharedPreferences.getString("provinceid"));
        requestBody.put("city", SecureSharedPreferences.getString("cityid"));

        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsLikeBeanMethod(bundle, requestBody);
    }

    /**
     * Handles the toolbar, spec row, refresh and bottom buttons; any exception thrown in a branch
     * is caught and only printed.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.ll_spec_select, R.id.btn_refresh, R.id.img_toolbar_imgright, R.id.btn_buy, R.id.btn_install})
    public void onViewClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:  //返回
                    MobclickAgent.onEvent(getThis(), "106");
                    finish();
                    break;
                case R.id.btn_buy:  //立即购买
                    MobclickAgent.onEvent(getThis(), "103");
                    // An empty stored user id counts as logged out, so the login screen opens
                    // instead of any purchase step.
                    if (TextUtils.isEmpty(SecureSharedPreferences.getString("userid", ""))) { //登录
                        launchActivity(ZJLoginActivity.class);
                    } else {
                        if (goodsInfo != null) {
                            // More than one stock entry means a spec must be picked first, so the
                            // selector dialog opens; with one entry the order screen opens at once
                            // with id, name, discount price and link_id.
                            if (goodsInfo.getStockGoods().size() > 1) {
                                showSpecificationsDialog();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("p_id", goodsInfo.getProduct_id());
                                bundle.putString("shop_name", goodsInfo.getName());
                                bundle.putString("shop_price", goodsInfo.getDiscount_price());
                                bundle.putString("shop_sn", shop_sn);
                                bundle.putString("link_id", link_id);
                                // The image is optional; the bundle has no shop_img when the
                                // product has no banner.
                                if (goodsInfo.getBanner() != null && goodsInfo.getBanner().size() > 0) {
                                    bundle.putString("shop_img", goodsInfo.getBanner().get(0));
                                }
                                launchActivity(ZJBuyOrderInfoActivity.class, bundle);
                            }
                        }
                    }
                    break;
                case R.id.btn_install:  //安装
                    MobclickAgent.onEvent(getThis(), "104");
                    launchActivity(ZJAllWorkerActivity.class);
                    break;
                case R.id.img_toolbar_imgright:
                    MobclickAgent.onEvent(getThis(), "105");
                    // Sharing goes through WeChat, so the client must be installed and support a
                    // new enough API level.
                    if (!isWXAppInstalledAndSupported()) {
                        UiUtils.snackbarText("请下载安装微信");
                    } else {
                        // The share icon is made visible only in getGoodsInfoSuccess. This call
                        // uses goodsInfo and its first banner image, if there is one.
                        String shareImg = (goodsInfo.getBanner() != null && goodsInfo.getBanner().size() > 0) ? goodsInfo.getBanner().get(0) : null;
                        uMengShareUtil.share(ZJGoodsInfoActivity.this, goodsInfo.getShare(), shareImg, goodsInfo.getName(), goodsInfo.getShare_desc());
                    }
                    break;
                case R.id.ll_spec_select:
                    MobclickAgent.onEvent(getThis(), "102");
                    showSpecificationsDialog();
                    break;
                case R.id.btn_refresh: //刷新
                    // Both requests repeat; their callbacks reset which panel is visible.
                    reqZJGoodsInfoBeanMethod();
                    reqZJGoodsLikeBeanMethod();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSpecificationsDialog() {
        if (goodsInfo != null) {
            // The dialog receives the whole product data and does nothing until a product has
            // loaded.
            ZJGoodsSelectorDialog.newInstance(goodsInfo).show(getSupportFragmentManager());
        }
    }


    /**
     * 判断是否安装微信和是否支持最新的API
     */
    private boolean isWXAppInstalledAndSupported() {
        // Creates an API handle, registers the app id, then checks that WeChat is installed and
        // that its supported API level reaches the SDK's timeline threshold.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WEIXIN_APP_ID_PLACEHOLDER");
        boolean appInstalled = msgApi.isWXAppInstalled();
        // appSupported already includes appInstalled, so either false value makes the method
        // return false.
        boolean appSupported = appInstalled && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;

        if (appInstalled && appSupported) {
            return true;
        }
        return false;
    }


    @Override
    public void showLoading() {
        // A new dialog is made on each call; the field keeps only this latest one for hideLoading.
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

    /**
     * Cleared in onDestroy so that event bus refreshes arriving afterwards send no requests.
     */
    private boolean isNoDestory = true;

    @Override
    protected void onDestroy() {
        // Dismisses any open loading dialog before the window goes away and drops the reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        isNoDestory = false;
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        // Starts the target through UiUtils with no extras.
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The whole bundle travels as one extra under the key bundle, so target screens read their
        // values from that bundle rather than from top-level extras.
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
        // Empty state shows the out-of-stock text for the user's area, centred, and hides both the
        // content and error panels.
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setText("您所在的地区\n该商品暂时缺货");
        llError.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);//隐藏内容
    }

    @Override
    public void displayErrorData() {
        // Error state shows the panel holding the refresh button and hides content and empty
        // panels.
        llError.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE); //隐藏内容
    }

    @Override
    public void getGoodsInfoSuccess(GoodInfoData goodsInfo) {
        //设置商品是否显示单一或多种
        tvSpecColorSelect.setVisibility(View.GONE);
        // Both spec lines are hidden first so a reload with fewer attributes leaves no old text;
        // each reappears only for a matching tab with non-empty items.
        tvSpecSizeSelect.setVisibility(View.GONE);
        // Only products with more than one stock entry show the spec row; each tab named 颜色 or 规格
        // is joined into one line, e.g. items red and blue give 颜色:red,blue, and other tab names
        // are skipped.
        if (goodsInfo.getStockGoods().size() > 1) {
            llSpecSelect.setVisibility(View.VISIBLE);
            vSpecSelect.setVisibility(View.VISIBLE);

            List<AttributesBean> attributesBeen = goodsInfo.getAttributes();
            if (attributesBeen != null && attributesBeen.size() > 0) {
                for (int i = 0; i < attributesBeen.size(); i++) {
                    AttributesBean attributesBean = attributesBeen.get(i);
                    List<AttributesItemBean> attributesItemBeen = attributesBean.getAttributesItem();

                    if ("颜色".equals(attributesBean.getTabName())) {
                        if (attributesItemBeen != null && attributesItemBeen.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int j = 0; j < attributesItemBeen.size(); j++) {
                                // A comma follows every item except the last.
                                if (j == (attributesItemBeen.size() - 1)) {
                                    sb.append(attributesItemBeen.get(j).getText());
                                } else {
                                    sb.append(attributesItemBeen.get(j).getText() + ",");
                                }
                            }
                            String colorStr = sb.toString();

                            if (!TextUtils.isEmpty(colorStr)) {
                                tvSpecColorSelect.setVisibility(View.VISIBLE);
                                tvSpecColorSelect.setText("颜色:" + colorStr);
                            }
                        }
                    } else if ("规格".equals(attributesBean.getTabName())) {
                        if (attributesItemBeen != null && attributesItemBeen.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int j = 0; j < attributesItemBeen.size(); j++) {
                                if (j == (attributesItemBeen.size() - 1)) {
                                    sb.append(attributesItemBeen.get(j).getText());
                                } else {
                                    sb.append(attributesItemBeen.get(j).getText() + ",");
                                }
                            }
                            String sizeStr = sb.toString();

                            if (!TextUtils.isEmpty(sizeStr)) {
                                tvSpecSizeSelect.setVisibility(View.VISIBLE);
                                tvSpecSizeSelect.setText("规格:" + sizeStr);
                            }
                        }
                    }
                }
            }
        } else {
            llSpecSelect.setVisibility(View.GONE);
            vSpecSelect.setVisibility(View.GONE);
        }

        //显示内容
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);

        // From here on the click handlers see this product; the share icon appears only once a
        // product has loaded.
        this.goodsInfo = goodsInfo;
        imgToolbarRight.setVisibility(View.VISIBLE);
        imgToolbarRight.setImageResource(R.drawable.zjic_share);

        if (!TextUtils.isEmpty(goodsInfo.getName())) {
            tvName.setText(goodsInfo.getName());
        }
        String shop_price = goodsInfo.getDiscount_price(); //商品价格
        if (!TextUtils.isEmpty(shop_price)) {
            // The discount price is reformatted to two decimals, e.g. 12.5 becomes 12.50; a
            // non-numeric string makes parseDouble throw.
            shop_price = new Formatter().format("%.2f", Double.parseDouble(shop_price)).toString(); //转换为小数点后两位
            tvCurrentPrice.setMoneyText(shop_price);
        }
        if (!TextUtils.isEmpty(goodsInfo.getOriginal_price())) {
            String original_price = new Formatter().format("%.2f", Double.parseDouble(goodsInfo.getOriginal_price())).toString(); //转换为小数点后两位
            // Comparison is on the two-decimal strings, so 99 and 99.00 count as equal and the
            // struck price is hidden; when the discount price was empty the strings differ and the
            // original price shows.
            if (original_price.equals(shop_price)) { //如果两个价格一样就不显示原价，否则显示原价
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText("￥" + original_price);
            }
        }
        if (!TextUtils.isEmpty(goodsInfo.getBrand())) {
            tvBrand.setText(goodsInfo.getBrand());
        }
        if (!TextUtils.isEmpty(goodsInfo.getUnit())) {
            tvUnit.setText(goodsInfo.getUnit());
        }
        if (!TextUtils.isEmpty(goodsInfo.getSpec())) {
            tvSpec.setText(goodsInfo.getSpec());
        }
        bannerImgs = goodsInfo.getBanner();
        // The banner starts only when there are images, and autoplay is turned off after start.
        if (bannerImgs != null && bannerImgs.size() > 0) {
            imgBanner.setImages(bannerImgs); //设置数据
            imgBanner.start();
            imgBanner.isAutoPlay(false);
        }
    }

    /**
     * The parameter holds the related-goods list, not the product.
     */
    @Override
    public void getGoodsLikeSuccess(List<ZJGoodsLikeBean.ResultBean> goodsInfo) {
        // The results replace the list, so a reload does not repeat it.
        goodsInfoAdapter.setData(goodsInfo);
    }

    /**
     * Only the goods detail row is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_goods_detail: //商品详情
                try {
                    MobclickAgent.onEvent(getThis(), "107");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Opens the web screen with the product's detail content, name, share URL, share
                // text and first banner image, plus the flag isFromGoodsInfo and is_share set to
                // 1; nothing happens before a product has loaded.
                if (goodsInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", goodsInfo.getDetail());
                    bundle.putString("title", goodsInfo.getName());
                    bundle.putString("flag", "isFromGoodsInfo");
                    bundle.putString("shareurl", goodsInfo.getShare());
                    bundle.putString("shareDesc", goodsInfo.getShare_desc());
                    if (goodsInfo.getBanner() != null && goodsInfo.getBanner().size() > 0) {
                        bundle.putString("shareImgPath", goodsInfo.getBanner().get(0));
                    }
                    bundle.putInt("is_share", 1);
                    launchActivity(ZJPureTextWebActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 轮播图点击事件
     */
    @Override
    public void OnBannerClick(int position) {
        // A failing analytics call is printed and skipped so the preview still opens.
        try {
            MobclickAgent.onEvent(getThis(), "101");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //点击轮播图查看预览
        Intent i = new Intent(this, ZJPreviewImgActivity.class);
        // The cast needs bannerImgs to be an ArrayList; the list comes straight from
        // goodsInfo.getBanner().
        i.putStringArrayListExtra("IMG_DATA", (ArrayList<String>) bannerImgs);
        // The banner position is reduced by one before it is sent as INDEX, so position 1 gives
        // index 0.
        i.putExtra("INDEX", position - 1);
        startActivity(i);
    }

    /**
     * 立即购买
     */
    @Override
    public void onBuy(int productId, int mount, String discountPrice, String linkId) {
        if (TextUtils.isEmpty(SecureSharedPreferences.getString("userid", ""))) { //登录
            launchActivity(ZJLoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("p_id", productId);
            bundle.putString("shop_name", goodsInfo.getName());
            bundle.putString("shop_price", discountPrice);
            bundle.putInt("mount", mount);
            bundle.putString("shop_sn", shop_sn);
            bundle.putString("link_id", linkId);

            if (goodsInfo.getBanner() != null && goodsInfo.getBanner().size() > 0) {
                bundle.putString("shop_img", goodsInfo.getBanner().get(0));
            }
            launchActivity(ZJBuyOrderInfoActivity.class, bundle);
        }
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        // Repeats both requests for an event with code 21, but only while the activity has not
        // been destroyed.
        if (event != null && 21 == event.code && isNoDestory) { //刷新
            reqZJGoodsLikeBeanMethod();
            reqZJGoodsInfoBeanMethod();
        }
    }

    /**
     * Created in initData and used by the share click.
     */
    private UMengShareUtil uMengShareUtil;
}
