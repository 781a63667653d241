/*
 * Shows an order confirmation screen for a single product and walks it through ordering. Receiver
 * name, phone, address and region ids are read from stored preferences, and product fields come
 * from the launching intent's "bundle" extra. Name, phone and address can each be edited in
 * another activity and returned through onActivityResult. A new address re-queries the product for
 * that region, which can change the price or disable buying. Buying sends the order through the
 * presenter; onlineOrderSuccess stores the amount in totalPrice and requests a payment order, and
 * generateOrderSuccess then opens the pay screen with that stored amount.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJBuyOrderInfoComponent;
import com.welnonia.di.module.ZJBuyOrderInfoModule;
import com.welnonia.mvp.contract.ZJBuyOrderInfoContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJBuyOrderInfoBean;
import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;
import com.welnonia.mvp.presenter.ZJBuyOrderInfoPresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJAmountView;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import utils.LogUtills;

/**
 * Acts both as the presenter's view, receiving request callbacks, and as the listener for quantity
 * changes from the amount widget.
 */
public class ZJBuyOrderInfoActivity extends BaseActivity<ZJBuyOrderInfoPresenter> implements ZJBuyOrderInfoContract.View, ZJAmountView.OnAmountChangeListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.mv_goods_price)
    ZJMoneyView mvGoodsPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.av_amount)
    ZJAmountView avAmount;
    @BindView(R.id.mv_total_price)
    ZJMoneyView mvTotalPrice;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;

    /**
     * Read with an empty-string default and sent as custid when the order is placed.
     */
    private String userid;

    /**
     * Product fields are filled from the intent bundle in initViews; shop_name and shop_price are
     * later overwritten by the region-specific product query.
     */
    private int p_id;
    private String shop_name;
    private String shop_price;

    private String shop_img;
    private String shop_sn;
    private String link_id;
    /**
     * Replaced by a new instance on every showLoading call, so hideLoading only reaches the most
     * recent dialog.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Quantity, starting at 1; it may be replaced from the bundle, is clamped to at least 1, and
     * follows every onAmountChange.
     */
    private int mount = 1;
    /**
     * Region ids are first read from preferences and replaced by the address editor's result; both
     * requests send them, even when they are null.
     */
    String areaId=null;
    String proviceId=null;
    String cityId=null;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which every request method below relies on, so this must run before
        // any of them are called.
        DaggerZJBuyOrderInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJBuyOrderInfoModule(new ZJBuyOrderInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjbuy_order_info;
    }

    @Override
    public void initData() {
        tvToolbarTxtright.setVisibility(View.GONE);
        tvToolbarTitle.setText("确认订单");
        // Region ids are loaded here, before initViews runs, because initViews uses areaId to
        // decide whether to query the product.
        userid = SecureSharedPreferences.getString("userid", "");
        String nickname = SecureSharedPreferences.getString("nickname");
        if (!TextUtils.isEmpty(nickname)){
            tvName.setText(nickname);
        }else {
            tvName.setHint("请输入收货人姓名");
        }
        String address = SecureSharedPreferences.getString("address");
        // An address containing the text "null" anywhere is treated as missing, so the hint is
        // shown instead.
        if (!TextUtils.isEmpty(address)&&!address.contains("null")){
            tvAddress.setText(address);
        }else {
            tvAddress.setHint("请选择收货地址");
        }
        tvPhone.setText(SecureSharedPreferences.getString("mobile"));
        areaId=SecureSharedPreferences.getString("userinfoAreaId");
        cityId=SecureSharedPreferences.getString("userinfoCityId");
        proviceId=SecureSharedPreferences.getString("userinfoProvinceId");
        LogUtills.d("-----"+proviceId+"-----"+cityId+"------"+areaId);
        initViews();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("确认订单");
        super.onResume();
        // Pushes the current quantity back into the amount widget each time the screen resumes.
        if (mount>0)avAmount.setAmount(mount);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("确认订单");
        super.onPause();
    }

    private void initViews() {
        // The buy button starts enabled; only getGoodsInfoFailed disables it, and
        // getGoodsInfoSuccess re-enables it.
        btnBuy.setEnabled(true);
        btnBuy.setBackgroundColor(getResources().getColor(R.color.main_color));
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without a bundle, p_id stays 0, the price and name stay null, and no product query is
        // made.
        if (bundle != null) {
            p_id = bundle.getInt("p_id");
            shop_name = bundle.getString("shop_name");
            shop_price = bundle.getString("shop_price");
            shop_img = bundle.getString("shop_img");
            mount = bundle.getInt("mount");
            shop_sn=bundle.getString("shop_sn");
            link_id=bundle.getString("link_id");
            if (!TextUtils.isEmpty(shop_name)) tvGoodsName.setText(shop_name);
            if (!TextUtils.isEmpty(shop_price)) {
                // The same formatted unit price is shown as the total because the displayed
                // quantity starts at one.
                String p = MoneyCalUtil.formatMoney(shop_price);
                mvGoodsPrice.setMoneyText(p);
                mvTotalPrice.setMoneyText(p);
            }
            // A missing "mount" key yields 0, which becomes 1 here.
            if (mount <= 0) mount = 1;
            // tvAmount is what the order request sends as the amount; it starts at "1" here and
            // changes only in onAmountChange.
            tvAmount.setText("1");
            // The literal string "null" is treated as no image, the same as an empty one.
            if (!TextUtils.isEmpty(shop_img) && !"null".equals(shop_img)) {
                GlideImageLoader imageLoader = new GlideImageLoader(imgGoods);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.load(shop_img, requestOptions);
            }
            // The region-specific query runs only when an area id was stored.
            if (!TextUtils.isEmpty(areaId)){
                reqZJGoodsInfoBeanMethod();
            }
        }
        avAmount.setGoods_storage(999);
        avAmount.setOnAmountChangeListener(this);
    }

    /**
     * Each branch records an analytics event first; any exception in a branch is printed and
     * swallowed.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.ll_address, R.id.ll_name, R.id.ll_phone, R.id.btn_buy})
    public void onViewClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:
                    MobclickAgent.onEvent(getThis(), "115");
                    finish();
                    break;
                case R.id.ll_address:
                    MobclickAgent.onEvent(getThis(), "112");
                    Intent addressIntent = new Intent(this, ZJAddressEditActivity.class);
                    // Request code 3 is matched in onActivityResult, which reads the address
                    // together with the three region ids.
                    startActivityForResult(addressIntent, 3);
                    break;
                case R.id.ll_name:
                    MobclickAgent.onEvent(getThis(), "110");
                    Intent nameIntent = new Intent(this, ZJSingleEditActivity.class);
                    nameIntent.putExtra("title", "收货人");
                    // The current text is passed under "param", and the editor's result comes back
                    // under the same key with request code 1.
                    nameIntent.putExtra("param", tvName.getText().toString());
                    startActivityForResult(nameIntent, 1);
                    break;
                case R.id.ll_phone:
                    MobclickAgent.onEvent(getThis(), "111");
                    Intent phoneIntent = new Intent(this, ZJSingleEditActivity.class);
                    phoneIntent.putExtra("title", "联系方式");
                    phoneIntent.putExtra("param", tvPhone.getText().toString());
                    startActivityForResult(phoneIntent, 2);
                    break;
                case R.id.btn_buy:
                    MobclickAgent.onEvent(getThis(), "114");
                    // Checks run in the order name, phone, address; the first empty field shows
                    // its message and stops the order.
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        showMessage("收货人不能为空");
                    } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                        showMessage("联系方式不能为空");
                    } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                        showMessage("收货地址不能为空");
                    } else {
                        reqZJBuyOrderInfoBeanMethod();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result with no data intent leaves every field unchanged.
        if (data != null) {
            if (requestCode == 1) {
                String name = data.getStringExtra("param");
                tvName.setText(name);
            }
            if (requestCode == 2) {
                String phone = data.getStringExtra("param");
                tvPhone.setText(phone);
            } else if (requestCode == 3) {
                String address = data.getStringExtra("param");
                areaId=data.getStringExtra("areaId");
                proviceId=data.getStringExtra("proviceId");
                cityId=data.getStringExtra("cityId");
                tvAddress.setText(address);
                // The product is re-queried so its price and availability match the newly chosen
                // region.
                reqZJGoodsInfoBeanMethod();
            }
        }
    }

    /**
     * Builds the product query from shop_sn, link_id and the region ids; HashMap accepts the null
     * values it may hold.
     */
    public void reqZJGoodsInfoBeanMethod(){
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("shop_sn",shop_sn);
        requestBody.put("link_id",link_id);
        requestBody.put("area",areaId);
        requestBody.put("province",proviceId);
        requestBody.put("city",cityId);
        LogUtills.d(areaId+"----"+proviceId+"-----"+cityId);
        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsInfoBeanMethod(bundle, requestBody);
    }


    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The dialog is dismissed and then cancelled, but only while it is showing.
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    public void reqZJBuyOrderInfoBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("custid", userid);
        requestBody.put("linkman", tvName.getText().toString());
        requestBody.put("tel", tvPhone.getText().toString());
        requestBody.put("address", tvAddress.getText().toString());
        // An int id converted to text, for example 0 becomes "0" when no bundle was given.
        requestBody.put("pid", "" + p_id);
        requestBody.put("amount", tvAmount.getText().toString());
        requestBody.put("area",areaId);
        requestBody.put("city",cityId);
        requestBody.put("province",proviceId);
        Bundle bundle = new Bundle();
        mPresenter.requestZJBuyOrderInfoBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Clears the stored "addressIdStatic" value to an empty string whenever this screen is
        // destroyed.
        SecureSharedPreferences.putString("addressIdStatic", "");
        // The back icon is only used as an anchor view so the soft keyboard can be hidden.
        HideSoftInputUtil.hideSoftInput(ivToolbarBack);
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
        // Stored under the same "bundle" key that initViews reads, so screens launched this way
        // can read their extras in the same way.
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
    public void onlineOrderSuccess(ZJBuyOrderInfoBean.ResultBean resultBean) {
        // An empty order id ends the flow silently; otherwise the amount is kept in totalPrice for
        // the pay screen, and a payment order is requested for that id and amount.
        if (!TextUtils.isEmpty(resultBean.getId())) {
            totalPrice = resultBean.getAmount();
            Map<String, String> params = new HashMap<>();
            params.put("order_sn", resultBean.getId());
            params.put("order_type", "3");
            params.put("need_pay_price", resultBean.getAmount());
            Bundle bundle = new Bundle();
            mPresenter.requestZJBuyGenerateOrderBeanMethod(bundle, params);
        }
    }

    /**
     * Written only in onlineOrderSuccess and read in generateOrderSuccess; it stays null if the
     * second callback arrives without the first.
     */
    private String totalPrice;

    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean resultBean) {
        // An empty trade number opens nothing; otherwise the pay screen gets the trade number
        // under "param", the type "goods" and the stored total.
        if (!TextUtils.isEmpty(resultBean.getTrade_sn())) {
            Bundle bundle = new Bundle();
            bundle.putString("param", resultBean.getTrade_sn());
            bundle.putString("type", "goods");
            bundle.putString("totalPrice", totalPrice);
            launchActivity(ZJOrderPayActivity.class, bundle);
        }
    }

    @Override
    public void getGoodsInfoSuccess(GoodInfoData goodInfoDatas) {
        if(goodInfoDatas!=null){
            // Re-enabled here because an earlier failed query for another address may have
            // disabled the button.
            btnBuy.setEnabled(true);
            btnBuy.setBackgroundColor(getResources().getColor(R.color.main_color));
            shop_name=goodInfoDatas.getName();
            if (!TextUtils.isEmpty(shop_name)) tvGoodsName.setText(shop_name);
            if (!TextUtils.isEmpty(shop_price)&&!TextUtils.isEmpty(goodInfoDatas.getDiscount_price())) {
                String orgPrice = MoneyCalUtil.formatMoney(shop_price);
                String currPrice = MoneyCalUtil.formatMoney(goodInfoDatas.getDiscount_price());
                // The two prices are compared after formatting; for example, "10" and "9.5" format
                // differently, so the user is warned that the price changed for this address.
                if (!orgPrice.equals(currPrice)){
                    UiUtils.makeText(this,"您所选择的收货地址有价格变动，请确认价格后付款");
                }
            }
            // From here on the discount price is the unit price that onAmountChange multiplies by
            // the quantity.
            shop_price=goodInfoDatas.getDiscount_price();
            // mvTotalPrice itself is only recalculated inside onAmountChange.
            avAmount.setAmount(mount);
            if (!TextUtils.isEmpty(shop_price)) {
                mvGoodsPrice.setMoneyText(MoneyCalUtil.formatMoney(shop_price));
            }
            ArrayList<String> banners=goodInfoDatas.getBanner();
            if (banners!=null&&banners.size()>0){
                // The first banner image replaces the picture passed in the bundle.
                shop_img=banners.get(0);
                if (!TextUtils.isEmpty(shop_img) && !"null".equals(shop_img)) {
                    GlideImageLoader imageLoader = new GlideImageLoader(imgGoods);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                    requestOptions.error(R.drawable.zjic_small_def_bg);
                    imageLoader.load(shop_img, requestOptions);
                }
            }
        }
    }

    @Override
    public void getGoodsInfoFailed() {
        UiUtils.makeText(this,"您所选择的收货地址无该商品");
        // Disabling the button blocks ordering for this address until a later query for another
        // address succeeds.
        btnBuy.setEnabled(false);
        btnBuy.setBackgroundColor(getResources().getColor(R.color.color_ececec));
    }

    @Override
    public void OnEventBus(MessageEvent retMsg) {
        //接受event消息，eventbus 功能
        if (retMsg != null && retMsg.code == 363) {
            String type = retMsg.message;
            if (!TextUtils.isEmpty(type) && "paySuccess".equals(type)) {
                finish();
            }
        }
    }

    @Override
    public void onAmountChange(View view, int amount) {
        try {
            // Analytics errors are caught so that the quantity update below still runs.
            MobclickAgent.onEvent(getThis(), "113");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAmount.setText("" + amount);
        mount = amount;
        if (!TextUtils.isEmpty(shop_price)) {
            // Total = unit price × quantity through moneyMul; for example, price "12.50" with
            // quantity 3 gives the product of those two strings.
            mvTotalPrice.setMoneyText(MoneyCalUtil.moneyMul(shop_price, "" + mount));
        }
    }
}
