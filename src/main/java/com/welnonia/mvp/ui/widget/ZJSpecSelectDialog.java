/*
 * A product spec picker dialog. It lists attribute groups through ZJGoodsAttrsAdapter, shows the
 * matching price and a quantity stepper, and on buy hands the chosen product id, quantity, price
 * and link id to OnSpecSelectClickListener. setGoodsAttrsBean stores the data and may run before
 * or after the view exists; setUiBeforShow then resets the selection and binds the list and
 * prices. The adapter reports back through the SKUInterface callbacks, where a product id above
 * zero marks a complete selection that enables buying and updates the prices.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsAttrsBean;
import com.welnonia.mvp.model.entity.goodsinfo.AttributesBean;
import com.welnonia.mvp.model.entity.goodsinfo.StockGoodsBean;
import com.welnonia.mvp.ui.interf.SKUInterface;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsAttrsAdapter;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.jess.arms.utils.UiUtils;

import java.util.Formatter;
import java.util.List;

public class ZJSpecSelectDialog extends BaseDialog<ZJSpecSelectDialog> implements View.OnClickListener,
        ZJAmountView.OnAmountChangeListener, SKUInterface {

    private ZJAmountView avAmount;
    private ImageView imgClose;
    private ZJMoneyView mvCurrentPrice;
    private TextView tvOriginalPrice;
    private TextView tvBuy;
    private TextView tvGoodsName;
    private ZJGoodsAttrsAdapter adapter;
    private RecyclerView rvGoodsAttr;
    private ZJGoodsAttrsBean goodsAttrsBean;
    private String currentPrice;
    private String originalPrice;
    private String goodsName;
    /**
     * The quantity passed to onBuy; only onAmountChange updates it.
     */
    private int mount = 1;
    /**
     * The id of the fully selected product; 0 means there is no complete selection, which blocks
     * buying.
     */
    private int productId;
    /**
     * Only selectedAttribute sets this, so it keeps its last value after a selection is cleared.
     */
    private String linkId;
    private LinearLayout llPrice;

    OnSpecSelectClickListener clickListener;

    public void setClickListener(OnSpecSelectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ZJSpecSelectDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        showAnim(new ZoomInEnter());
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(mContext, R.layout.activity_zjspec_select, null);
        tvGoodsName = inflate.findViewById(R.id.tv_goods_name);
        imgClose = inflate.findViewById(R.id.img_close);
        mvCurrentPrice = inflate.findViewById(R.id.mv_current_price);
        tvOriginalPrice = inflate.findViewById(R.id.tv_original_price);
        avAmount = inflate.findViewById(R.id.av_amount);
        tvBuy = inflate.findViewById(R.id.tv_buy);
        rvGoodsAttr = inflate.findViewById(R.id.rv_goods_attr);
        llPrice = inflate.findViewById(R.id.ll_price);
        initRecycler();
        return inflate;
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsAttr.setLayoutManager(layoutManager);
        rvGoodsAttr.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setUiBeforShow() {
        //初始化
        productId = 0;
        tvBuy.setTextColor(Color.parseColor("#333333"));
        tvBuy.setBackgroundResource(R.drawable.shape_buy_gray_bg);
        if (llPrice != null){
            llPrice.setVisibility(View.GONE);
        }
        // If the data was set before the view existed, setGoodsAttrsBean skipped binding, and
        // binding happens here instead.
        if (goodsAttrsBean != null) {
            setRecyclerData();
        }
        if (!TextUtils.isEmpty(goodsName)) {
            tvGoodsName.setText(goodsName);
        } else {
            tvGoodsName.setText("商品");
        }
        setPrice();
        imgClose.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        // Passes 999 to the stepper as its storage limit; the quantity it reports is kept in
        // mount.
        avAmount.setGoods_storage(999);
        avAmount.setOnAmountChangeListener(this);
    }

    /**
     * Formats both prices to two decimals, so "12.5" becomes "12.50". The struck-through original
     * price shows only when it is non-empty and differs as a string from the current one, so
     * "12.5" against "12.50" still shows both. A non-numeric string makes Double.valueOf throw
     * NumberFormatException.
     */
    private void setPrice() {
        tvOriginalPrice.setVisibility(View.VISIBLE);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);
        if (!TextUtils.isEmpty(originalPrice)) {
            if (!originalPrice.equals(currentPrice)) {
                String price = new Formatter().format("%.2f", Double.valueOf(originalPrice)).toString();
                tvOriginalPrice.setText("￥" + price);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }

        // An empty current price leaves the previously set money text unchanged.
        if (!TextUtils.isEmpty(currentPrice)) {
            String price = new Formatter().format("%.2f", Double.valueOf(currentPrice)).toString();
            mvCurrentPrice.setMoneyText(price);
        }
    }



    @Override
    public void show() {
        super.show();
    }

    /**
     * Builds a fresh adapter from the stored attributes and stock list on every call and registers
     * this dialog as its SKUInterface, so selection changes arrive in selectedAttribute and
     * uncheckAttribute.
     */
    private void setRecyclerData() {
        adapter = new ZJGoodsAttrsAdapter(rvGoodsAttr, goodsAttrsBean.getAttributes(),
                goodsAttrsBean.getStockGoods());
        adapter.setSkuInterface(this);
        adapter.setData(goodsAttrsBean.getAttributes());
        rvGoodsAttr.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_buy:
                // Without a complete selection, a toast asks for attributes and the dialog stays
                // open.
                if (productId <= 0){
                    UiUtils.makeText(mContext, "请选择商品属性");
                    return;
                }
                if (clickListener != null){
                    // Dismisses first and then reports; with no listener set, a tap on buy does
                    // nothing.
                    dismiss();
                    clickListener.onBuy(productId, mount,currentPrice,linkId);
                }
            default:
                break;
        }
    }

    public void setGoodsAttrsBean(String goodsName, String currentPrice, String originalPrice, List<AttributesBean> attributes, List<StockGoodsBean> stockGoods) {
        // Views are null until onCreateView has run, hence each null check; before then only the
        // fields are stored.
        if (avAmount != null) {
            avAmount.setAmount(1);
        }
        productId = 0;
        if (llPrice != null){
            llPrice.setVisibility(View.GONE);
        }
        this.goodsAttrsBean = new ZJGoodsAttrsBean(attributes, stockGoods);
        this.goodsName = goodsName;
        this.currentPrice = currentPrice;
        this.originalPrice = originalPrice;
        // Once the list exists it is rebound at once, replacing any earlier adapter.
        if (rvGoodsAttr != null) {
            setRecyclerData();
        }
    }

    /**
     * 数量变化
     */
    @Override
    public void onAmountChange(View view, int amount) {
        mount = amount;
    }

    /**
     * A product id above zero stores its link id and prices, replacing those given to
     * setGoodsAttrsBean, shows the price row, and turns the buy button white on the active
     * background. Any other id reverts to the unselected state.
     */
    @Override
    public void selectedAttribute(String[] attr, int product_id, String originalPrice, String discountPrice, String linkId) {
        productId = product_id;
        if (product_id > 0) {
            this.linkId = linkId;
            this.originalPrice = originalPrice;
            this.currentPrice = discountPrice;
            llPrice.setVisibility(View.VISIBLE);
            setPrice();
            tvBuy.setTextColor(Color.parseColor("#ffffff"));
            tvBuy.setBackgroundResource(R.drawable.shape_buy_bg);
        } else {
            productId = 0;
            llPrice.setVisibility(View.GONE);
            tvBuy.setTextColor(Color.parseColor("#333333"));
            tvBuy.setBackgroundResource(R.drawable.shape_buy_gray_bg);
        }
    }

    @Override
    public void uncheckAttribute(String[] attr) {
        productId = 0;
        llPrice.setVisibility(View.GONE);
        tvBuy.setTextColor(Color.parseColor("#333333"));
        tvBuy.setBackgroundResource(R.drawable.shape_buy_gray_bg);
    }

    /**
     * price is the current price string as stored, not the two-decimal text shown.
     */
    public interface OnSpecSelectClickListener {
        void onBuy(int productId, int mount, String price, String linkId);
    }
}
