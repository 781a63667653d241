/*
 * Shows a product and its specs in a dialog, lets the user pick one spec and a quantity, and opens
 * the order screen with those choices. newInstance stores the product in the arguments;
 * dialogBusiness reads it back, fills the header, builds one tag per stock entry and listens for
 * tag and amount changes. Each tag change writes the shared selection state (productId, linkId,
 * selectedImage and, through parsePrice, discountPrice), or clears it when nothing is selected.
 * The buy click checks login, then checkInput against that state, and only then doBuy packs it
 * into a Bundle.
 */
package com.welnonia.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.app.utils.ArraysUtils;
import com.welnonia.app.utils.ImageUtils;
import com.welnonia.app.utils.IntentUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;
import com.welnonia.mvp.model.entity.goodsinfo.StockGoodsBean;
import com.welnonia.mvp.ui.activity.ZJBuyOrderInfoActivity;
import com.welnonia.mvp.ui.dialog.base.BaseCentDailog;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.ZJAmountView;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.flowlayout.FlowLayout;
import com.welnonia.mvp.ui.widget.flowlayout.TagAdapter;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;
import com.welnonia.mvp.ui.widget.roundImage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 商品选择对话框
 */
public class ZJGoodsSelectorDialog extends BaseCentDailog {
    @BindView(R.id.iv_good_pic)
    RoundedImageView ivGoodPic;
    @BindView(R.id.tv_price)
    ZJMoneyView tvPrice;
    @BindView(R.id.tv_price_discount)
    TextView tvOldPrice;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;

    @BindView(R.id.tab_flow_goods)
    TagFlowLayout tabFlowGoods;
    @BindView(R.id.av_amount)
    ZJAmountView avAmount;
    @BindView(R.id.tv_do_buy)
    TextView tvDoBuy;

    private GoodInfoData goodInfoData;
    private String selectedImage;

    private int mount = 1;     //选中的数量
    private int currentIndex = -1;      //选中的商品位置
    private int productId = -1;
    private String linkId = "";     //链接id
    private String discountPrice = "";

    /**
     * The key "type_data" must match the one dialogBusiness reads; a null product is stored as is
     * and makes dialogBusiness stop before filling any view.
     */
    public static ZJGoodsSelectorDialog newInstance(GoodInfoData goodInfoData) {
        ZJGoodsSelectorDialog selectorDialog = new ZJGoodsSelectorDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("type_data", goodInfoData);
        selectorDialog.setArguments(arguments);
        return selectorDialog;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_zjgoods_selector;
    }

    @Override
    public void dialogBusiness(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodInfoData = arguments.getParcelable("type_data");
            // Without product data no listeners are set, so a later buy click fails checkInput
            // because productId stays -1.
            if (goodInfoData == null) {
                return;
            }
            tvSubsidy.setText(goodInfoData.getName());
            //给价格加上中间的删除线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            avAmount.setGoods_storage(999);

            showDefaultImage();

            final List<StockGoodsBean> stockGoods = goodInfoData.getStockGoods();
            // With no specs the tags and listeners are never set, so no spec can be chosen and
            // mount stays at 1.
            if (ArraysUtils.isEmpty(stockGoods)) {
                UiUtils.makeText("没有规格数据!");
                return;
            }

            tabFlowGoods.setAdapter(new TagAdapter<StockGoodsBean>(stockGoods) {
                @Override
                public View getView(FlowLayout parent, int position, StockGoodsBean stockGoodsBean) {
                    TextView item = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_filer, parent, false);
                    item.setText(stockGoodsBean.getDisplay_attr());
                    return item;
                }
            });

            //tab选中回调
            tabFlowGoods.setOnSelectListener(selectPosSet -> {
                // An empty set means the current tag was deselected: the buy button turns gray and
                // productId and linkId go back to -1 and "", so checkInput fails even though
                // discountPrice keeps its old value.
                if (ArraysUtils.isEmpty(selectPosSet)) {
                    tvDoBuy.setBackgroundResource(R.drawable.shape_buy_gray_bg);
                    tvPrice.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.GONE);
                    currentIndex = -1;
                    linkId = "";
                    productId = -1;
                    // Clearing cancels any pending load of the spec image so it cannot land on top
                    // of the banner shown next.
                    Glide.with(this).clear(ivGoodPic);
                    showDefaultImage();
                } else {        //选中了一个
                    tvPrice.setVisibility(View.VISIBLE);
                    tvDoBuy.setBackgroundResource(R.drawable.shape_buy_bg);
                    // Only the first position in the set is used; a set {2} selects
                    // stockGoods.get(2).
                    Iterator<Integer> iterator = selectPosSet.iterator();
                    Integer selectPos = iterator.next();
                    StockGoodsBean stockGoodsBean = stockGoods.get(selectPos);
                    linkId = stockGoodsBean.getLink_id();
                    productId = stockGoodsBean.getProduct_id();
                    currentIndex = stockGoods.indexOf(stockGoodsBean);
                    selectedImage = stockGoodsBean.getLp_pic();
                    ImageUtils.showImg(this, ivGoodPic, selectedImage);
                    parsePrice(stockGoodsBean);
                }
            });

            // mount starts at 1 and changes only through this listener, so it is the quantity
            // doBuy sends.
            avAmount.setOnAmountChangeListener((view1, amount) -> mount = amount);
        }
    }

    /**
     * get(0) throws on a null or empty banner list; the catch leaves the image and selectedImage
     * unchanged instead of crashing.
     */
    private void showDefaultImage() {
        try {
            selectedImage = goodInfoData.getBanner().get(0);
            ImageUtils.showImg(this, ivGoodPic, selectedImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析并显示价格
     *
     * @param stockGoodsBean 规格对象
     */
    private void parsePrice(StockGoodsBean stockGoodsBean) {
        // The shown price and discountPrice prefer the discount price and fall back to price; the
        // struck-through old price appears only when both exist and differ. Example: price "20.00"
        // with discount "15.00" shows 15.00, crosses out 20.00 and sends "15.00"; with neither,
        // "0.00" shows but discountPrice stays empty, so buying is blocked.
        String defaultPrice = "0.00";
        discountPrice = "";
        if (stockGoodsBean == null) {
            tvPrice.setMoneyText(defaultPrice);
            tvOldPrice.setVisibility(View.GONE);
            return;
        }

        String price = stockGoodsBean.getPrice();
        String s = stockGoodsBean.getDiscount_price();
        //先判断原价
        if (TextUtils.isEmpty(price)) {
            //没有原价的话,判断有没有折扣价
            if (TextUtils.isEmpty(s)) {  //既没原价也没折扣价
                tvPrice.setMoneyText(defaultPrice);
                tvOldPrice.setVisibility(View.GONE);
            } else {       //有折扣价
                discountPrice = s;
                tvOldPrice.setVisibility(View.GONE);
                tvPrice.setMoneyText(s);
            }
        } else {  //有原价
            if (TextUtils.isEmpty(s)) {  //没有折扣价
                discountPrice = price;
                tvPrice.setMoneyText(price);
                tvOldPrice.setVisibility(View.GONE);
            } else {       //有折扣价
                discountPrice = s;
                // The discount may carry MONEY_SIGN while price does not, so the sign is stripped
                // before comparing; price "9.90" and MONEY_SIGN + "9.90" count as equal and show
                // one price.
                if (TextUtils.equals(price, s.replace(MoneyCalUtil.MONEY_SIGN, ""))) {    //原价和折扣价一样
                    tvPrice.setMoneyText(s);
                    tvOldPrice.setVisibility(View.GONE);
                } else {        //原价和折扣价不一样
                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvOldPrice.setText(price);
                    tvPrice.setMoneyText(s);
                }
            }
        }
    }


    @OnClick({R.id.iv_close, R.id.iv_good_pic, R.id.tv_do_buy})
    public void click(View v) {
        Context context = v.getContext();
        switch (v.getId()) {
            case R.id.iv_good_pic:      //看大图
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(selectedImage);
                IntentUtils.go2ImageDetail(context, imgs, 0);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_do_buy:        //立即购买
                //要是没登录,要求登录一下
                if (TextUtils.isEmpty(SecureSharedPreferences.getString("userid", ""))) {
                    IntentUtils.go2Login(context);
                    return;
                }
                if (!checkInput()) {
                    UiUtils.makeText("请选择商品规格");
                    return;
                }
                doBuy();
                break;
        }
    }

    /**
     * 检查参数
     *
     * @return 参数是不是正确的
     */
    private boolean checkInput() {
        // A spec counts as chosen only when it has a product id, a link id and a price; -1 and ""
        // are the reset values used on deselect.
        return productId != -1 && !TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(discountPrice);
    }

    /**
     * 购买
     */
    private void doBuy() {
        // The order screen receives discountPrice as "shop_price", not the raw price.
        Bundle bundle = new Bundle();
        bundle.putInt("p_id", productId);
        bundle.putString("shop_name", goodInfoData.getName());
        bundle.putString("shop_price", discountPrice);
        bundle.putInt("mount", mount);
        bundle.putString("shop_sn", goodInfoData.getShop_sn());
        bundle.putString("link_id", linkId);
        // The first banner image is added only when a banner exists; otherwise "shop_img" is
        // absent from the bundle.
        if (!ArraysUtils.isEmpty(goodInfoData.getBanner())) {
            bundle.putString("shop_img", goodInfoData.getBanner().get(0));
        }

        IntentUtils.launchActivity(getContext(), ZJBuyOrderInfoActivity.class, bundle);
        dismiss();
    }

    @Override
    public int getHeight() {
        // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives 7 * 1920
        // / 10 = 1344.
        return 7 * ZJBirdApp.SCREEN_HEIGHT / 10;
    }
}
