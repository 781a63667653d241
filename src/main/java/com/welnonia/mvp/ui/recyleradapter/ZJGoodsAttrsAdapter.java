/*
 * Shows one row per product attribute and lets the user pick one option in each row. Only options
 * that appear in some stock combination matching the other rows' picks stay enabled. selectedValue
 * holds the chosen text for each row, and childrenViews holds the option views for each row; both
 * are indexed by row position. Each bind and each click redraws in a fixed order: initOptions
 * greys out and disables everything, canClickOptions re-enables compatible options with a select
 * listener, and getSelected restyles the chosen ones with a cancel listener, so each step
 * overrides the one before it. Picks and un-picks are reported through the SKUInterface.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.graphics.Color;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.goodsinfo.AttributesBean;
import com.welnonia.mvp.model.entity.goodsinfo.AttributesItemBean;
import com.welnonia.mvp.model.entity.goodsinfo.GoodsInfoBean;
import com.welnonia.mvp.model.entity.goodsinfo.StockGoodsBean;
import com.welnonia.mvp.ui.interf.SKUInterface;
import com.welnonia.mvp.ui.widget.SKUViewGroup;
import com.flyco.dialog.utils.DimensUtil;

import java.util.List;

public class ZJGoodsAttrsAdapter extends BGARecyclerViewAdapter<AttributesBean> {
    List<AttributesBean> attrlist;
    private List<StockGoodsBean> stockGoodsList;//所有规格
    /**
     * One entry per attribute row; an empty string means nothing is chosen in that row.
     */
    private String[] selectedValue; //当前选择的规格
    /**
     * Row i holds the option views built by row i's last bind. Rows not yet bound stay empty
     * arrays, so the loops over them do nothing.
     */
    private TextView[][] childrenViews;//每个tv在数组中的位置
    /**
     * Maps a row index to the clicked column index as text, or to "" after that row is un-picked.
     */
    private SimpleArrayMap<Integer, String> saveClick; //记录点击的数据
    /**
     * Operation codes that tell MyOnClickListener whether a tap picks an option (SELECTED) or
     * clears it (CANCEL).
     */
    final private int SELECTED = 256;
    final private int CANCEL = 257;
    private SKUInterface skuInterface;

    public ZJGoodsAttrsAdapter(RecyclerView recyclerView, List<AttributesBean> list,
                               List<StockGoodsBean> stockGoodsList) {
        super(recyclerView, R.layout.item_goods_attr);
        this.attrlist = list;
        this.stockGoodsList = stockGoodsList;
        saveClick = new SimpleArrayMap<>();

        // Zero-length rows let initOptions, canClickOptions and getSelected run before every row
        // has been bound.
        childrenViews = new TextView[list.size()][0];
        // 初始化各项选择情况
        selectedValue = new String[list.size()];
        // Filled with "" rather than null so that the equals calls made on these entries in the
        // refresh methods and the listener never run on a null.
        for (int i = 0; i < list.size(); i++) {
            selectedValue[i] = "";
        }
    }

    /**
     * 给列表中的TextView添加数据的方法
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AttributesBean attributesBean) {
        helper.setText(R.id.tv_item_name,attributesBean.getTabName());

        SKUViewGroup skuViewGroup = helper.getView(R.id.vg_item_sku);
        // Rebinding a recycled row rebuilds its option views from scratch, so old views do not
        // pile up.
        skuViewGroup.removeAllViews();
        //给每一个SKUViewGroup里面添加很多textView
        List<AttributesItemBean> attrsItem = attributesBean.getAttributesItem();
        int attrsItemSize = attrsItem.size();
        TextView[] children = new TextView[attrsItemSize];
        for (int i = 0; i < attrsItemSize; i++) {
            //给每一个tv设置属性
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // x轴方向的间隙
            params.setMargins(0, 0, DimensUtil.dip2px(mContext,15), DimensUtil.dip2px(mContext,15));
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            // initOptions, canClickOptions and getSelected reapply this same padding after each
            // background change, because setting a background drawable can reset a view's padding.
            tv.setBackgroundResource(R.drawable.shape_corner_cecece);
            //设置内边距
            tv.setPadding(DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3), DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3));
            tv.setLayoutParams(params);
            tv.setTextColor(Color.BLACK);
            tv.setSingleLine();
            // 设置ellipsize
            tv.setEllipsize(TextUtils.TruncateAt.END);
            //设置内容
            tv.setText(attrsItem.get(i).getText());
            children[i] = tv;
            skuViewGroup.addView(children[i]);
        }
        // The views are stored before the three refresh calls, which style every bound row and not
        // just this one.
        childrenViews[position] = children;
        initOptions();
        canClickOptions();
        getSelected();
    }

    /**
     * 更新规格属性的显示状态
     */
    private void getSelected() {
        try {
            for (int i = 0; i < childrenViews.length; i++) {// 每行
                for (int j = 0; j < childrenViews[i].length; j++) {// 每列
                    TextView tview = childrenViews[i][j];
                    String tvalue = tview.getText().toString();
                    // The match is by text against this row's own selection only.
                    if (selectedValue[i].equals(tvalue)) {// 如果已经有选择这个值，设为选中
                        tview.setTextColor(Color.WHITE);
                        tview.setBackgroundResource(R.drawable.bg_circle_rect);
                        //设置内边距
                        tview.setPadding(DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3), DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3));
                        // Replacing the listener makes a second tap on a chosen option clear it
                        // instead of picking it again.
                        tview.setOnClickListener(new MyOnClickListener(CANCEL, i, j));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将规格属性刷新是否可以点击
     */
    private void canClickOptions() {
        // Example with rows color and size, stock combinations [Red, S] and [Blue, M], and Red
        // chosen. For the size row, the second combination is filtered out because Blue differs
        // from Red, so only S is enabled. For the color row, its own pick is skipped and no other
        // row has a pick, so Red and Blue both stay enabled.
        try {

            // 所有规格属性 的遍历
            for (int i = 0; i < childrenViews.length; i++) {
                // 所有的商品规格的遍历
                for (int j = 0; j < stockGoodsList.size(); j++) {
                    // 是否过滤掉此条规格
                    boolean filter = false;
                    // 商品的规格组合
                    List<GoodsInfoBean> goodsInfo = stockGoodsList.get(j).getGoodsInfo();
                    // 分别取出多个商品当前i规格对比
                    for (int k = 0; k < selectedValue.length; k++) {
                        // 过滤自己的规格
                        if (i == k) {
                            // A row's own pick never limits its own options, so the user can
                            // switch to another value in the same row.
                            continue;
                        }
                        // 如果已经选择的为空，继续，代表此规格没有被选择
                        if (TextUtils.isEmpty(selectedValue[k])) {
                            // A row with nothing chosen puts no limit on the combination.
                            continue;
                        }
                        try {
                            // 匹配，找出其他规格对应的json
                            if (!selectedValue[k].equals(goodsInfo.get(k).getTabValue())) {
                                // 其他先择的规格和jsonarray中相应的位置的规格不等，则过滤掉
                                filter = true;
                                // One mismatching pick is enough to drop this combination for row
                                // i.
                                break;
                            }
                        } catch (Exception e) {
                            // A combination with fewer entries than there are rows throws here;
                            // the error is printed and that row's pick does not filter the
                            // combination.
                            e.printStackTrace();
                        }
                    }
                    // An option is enabled once any unfiltered combination has its text at
                    // position i; a later combination never disables what an earlier one enabled.
                    if (!filter) {
                        // 不过滤，设置所有修改状态可点击
                        for (int m = 0; m < childrenViews[i].length; m++) {
                            TextView tv = childrenViews[i][m];// 第i行第m个
                            String value = tv.getText().toString();// 属性值
                            try {
                                // 看看请求回来的对应商品规格和组合的那些内容中的哪个内容的坐标是一致的
                                if (goodsInfo.get(i).getTabValue().equals(value)) {
                                    tv.setEnabled(true);//可点击
                                    tv.setFocusable(true);//是否可以获取焦点
                                    tv.setTextColor(Color.BLACK);
                                    tv.setBackgroundResource(R.drawable.shape_corner_cecece);
                                    //设置内边距
                                    tv.setPadding(DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3), DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3));
                                    // The listener carries row i and column m so that onClick can
                                    // read the option text back from childrenViews.
                                    tv.setOnClickListener(new MyOnClickListener(SELECTED, i, m));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化规格属性的项
     */
    private void initOptions() {
        try {
            for (int i = 0; i < childrenViews.length; i++) {// 每行
                for (int j = 0; j < childrenViews[i].length; j++) {// 每列
                    TextView mView = childrenViews[i][j];
                    // Disabled views do not deliver clicks, so a listener left from an earlier
                    // refresh stays inactive until canClickOptions enables the view again.
                    mView.setEnabled(false);//不可点击
                    mView.setFocusable(false);
                    mView.setTextColor(Color.parseColor("#999999"));
                    mView.setBackgroundResource(R.drawable.shape_corner_cecece);
                    //设置内边距
                    mView.setPadding(DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3), DimensUtil.dip2px(mContext,20), DimensUtil.dip2px(mContext,3));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Remembers the operation to run and the option it was made for: positionG is the row and
     * positionC the column in childrenViews.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int operation;
        private int positionG;
        private int positionC;

        public MyOnClickListener(int operation, int positionG, int positionC) {
            this.operation = operation;
            this.positionG = positionG;
            this.positionC = positionC;
        }

        @Override
        public void onClick(View v) {
            // The text is read from the view at click time, so it matches the option as fillData
            // last built it.
            String selectAttr = childrenViews[positionG][positionC].getText().toString();//获取点击的属性值
            StockGoodsBean stockGoodsBean;
            switch (operation) {
                // 选中 未被选中的规格属性
                case SELECTED:
                    // 唯一标识
                    saveClick.put(positionG, positionC + "");
                    // 保存这个属性
                    selectedValue[positionG] = selectAttr;

                    // 如果所有的规格属性都被选中
                    boolean isSelectProduct = false;
                    int product_id = 0;
                    String originalPrice = "";
                    String discountPrice = "";
                    String shop_sn = "";
                    // Both lengths come from the constructor's list, so this holds unless that
                    // list's size has changed since construction.
                    if (selectedValue.length == attrlist.size()) {
                        try {
                            // 遍历所有的商品规格组合
                            for (int i = 0; i < stockGoodsList.size(); i++) {
                                stockGoodsBean = stockGoodsList.get(i);
                                List<GoodsInfoBean> goodsInfo = stockGoodsBean.getGoodsInfo();
                                //根据规格属性进行遍历，得到每一个items里面的tabValue的值
                                for (int j = 0; j < goodsInfo.size(); j++) {
                                    String tabValue = goodsInfo.get(j).getTabValue();
                                    // Example with picks [Red, S]: the combination [Red, S]
                                    // matches at j = 0 and at j = 1, the last index, so it is
                                    // chosen. With picks [Red, ""], "" differs from S at j = 1, so
                                    // the loop breaks and no product is found.
                                    if (selectedValue[j].equals(tabValue)) {
                                        //如果规格选中的属性个数等于总属性个数
                                        if (j == selectedValue.length - 1) {
                                            // A combination with fewer entries than there are rows
                                            // can never reach the last index, so it is never
                                            // chosen.
                                            isSelectProduct = true;
                                        }
                                    } else {
                                        //如果两个只要有一个属性不相同直接退出当前循环
                                        break;
                                    }
                                }
                                //如果已经找到了
                                if (isSelectProduct) {
                                    // Without a full match these stay 0 and empty strings, and
                                    // those are the values the callback receives when the pick is
                                    // incomplete.
                                    product_id = stockGoodsBean.getProduct_id();
                                    originalPrice = stockGoodsBean.getPrice();
                                    discountPrice = stockGoodsBean.getDiscount_price();
                                    // The link id is reported as shop_sn.
                                    shop_sn = stockGoodsBean.getLink_id()+"";
                                    break;
                                }

                            }
                        } catch (Exception e) {
                        }

                    }
                    // Called on every pick, complete or not, with the shared selectedValue array
                    // itself.
                    skuInterface.selectedAttribute(selectedValue, product_id, originalPrice, discountPrice,shop_sn);
                    break;
                // 不选中 已被选中的规格属性
                case CANCEL:
                    // 唯一标识
                    saveClick.put(positionG, "");
                    // 清除这个属性
                    // Clears the selection of row positionG when it has this text.
                    if (selectedValue[positionG].equals(selectAttr)) {
                        selectedValue[positionG] = "";
                    }
                    // Receives the same array after the row's pick has been cleared.
                    skuInterface.uncheckAttribute(selectedValue);
                    break;
                default:
                    break;
            }
            // 初始化各规格状态
            initOptions();

            // 刷新是否可被点击
            canClickOptions();

            // 刷新哪些被选中
            getSelected();
        }

    }

    /**
     * 通过activity来中转获取Interface中的数据值
     * @param skuInterface
     */
    public void setSkuInterface(SKUInterface skuInterface) {
        // Must be set before the first option tap, since both branches of onClick call
        // skuInterface without a check.
        this.skuInterface = skuInterface;
    }
}
