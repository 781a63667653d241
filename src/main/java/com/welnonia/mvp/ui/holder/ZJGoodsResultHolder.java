/*
 * Binds one ZJGoodsResultBean entry to a row view that uses the same view ids as ZJGoodsHolder:
 * product image, name, up to three tag labels, the current price and an optional struck-through
 * original price. setData rewrites image, text, visibility and the click listener on each bind. A
 * tap opens ZJGoodsInfoActivity with the entry's shop id and link id as string extras. Unlike
 * ZJGoodsHolder, this class resets all three tag labels to visible in one step before any tag is
 * read, and a tap logs no analytics event.
 */
package com.welnonia.mvp.ui.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.app.utils.Utils;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.util.HtmlUitl;
import com.welnonia.mvp.ui.util.MoneyUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;

import photopicker.widget.BGAImageView;

public class ZJGoodsResultHolder extends BaseHolder<ZJGoodsResultBean.ResultBean> {

    @BindView(R.id.img_goods)
    BGAImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_orginprice)
    TextView tvOrginprice;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;
    /**
     * Holds the application component; only its application() is used, as the context for the
     * Intent.
     */
    private AppComponent mAppComponent;

    /**
     * Fails with ClassCastException unless the application object is an App.
     */
    public ZJGoodsResultHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void setData(final ZJGoodsResultBean.ResultBean data, int position) {
        // A null entry leaves every view as it was.
        if (data != null) {
            String url = data.getPhoto();
            // Both a null and an empty photo string take the small default drawable; otherwise the
            // value goes through Utils.StrParse before loading.
            if (!TextUtils.isEmpty(url)) {
                url = Utils.StrParse(url, R.drawable.zjic_avator_def_bg);
                GlideImageLoader imageLoader = new GlideImageLoader(imgGoods);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_avator_def_bg);
                requestOptions.error(R.drawable.zjic_avator_def_bg);
                imageLoader.load(url, requestOptions);
            } else {
                imgGoods.setImageResource(R.drawable.zjic_small_def_bg);
            }

            // All three labels become visible before any tag is read, so a reused row starts from
            // a visible state and only the catch blocks below can hide a label.
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.VISIBLE);

            String title = data.getShop_name();

            if (!TextUtils.isEmpty(title)) {
                // With no scheduler, Observable.just delivers on the calling thread, so the text
                // is set synchronously.
                Observable.just(title).subscribe(s -> tvGoodsName.setText(s));
            } else {
                tvGoodsName.setText("");
            }


            String tag1 = "";
            try {
                // A null tag list, or a list shorter than the index, makes this throw; for example
                // with one tag, get(1) and get(2) throw, and labels two and three turn INVISIBLE
                // while keeping their layout space.
                tag1 = data.getTag().get(0).getTag_name();
            } catch (Exception e) {
                tvTag1.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag1)) {
                Observable.just(tag1).subscribe(s -> tvTag1.setText(s));
            }


            String tag2 = "";
            try {
                tag2 = data.getTag().get(1).getTag_name();
            } catch (Exception e) {
                tvTag2.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag2)) {
                Observable.just(tag2).subscribe(s -> tvTag2.setText(s));
            }


            String tag3 = "";
            try {
                tag3 = data.getTag().get(2).getTag_name();
            } catch (Exception e) {
                tvTag3.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag3)) {
                Observable.just(tag3).subscribe(s -> tvTag3.setText(s));
            }


            // Equal prices hide the original price with GONE, so it takes no space; otherwise it
            // is shown with a strike-through.
            if (data.getPrice() == data.getOriginal_price()) {
                tvOrginprice.setVisibility(View.GONE);
            } else {
                tvOrginprice.setVisibility(View.VISIBLE);
                String Original_price = "¥" + MoneyUtil.decimalFormatPrice(data.getOriginal_price());
                // setFlags overwrites all existing paint flags, which is why anti-aliasing is set
                // again right after.
                tvOrginprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrginprice.getPaint().setAntiAlias(true);

                if (!TextUtils.isEmpty(Original_price)) {
                    Observable.just(Original_price).subscribe(s -> tvOrginprice.setText(Html.fromHtml(s)));
                }
            }

            // The formatted price is wrapped by HtmlUitl.invokeRed and parsed by Html.fromHtml, so
            // it is handled as HTML.
            String price = HtmlUitl.invokeRed(MoneyUtil.decimalFormatPrice(data.getPrice()));

            if (!TextUtils.isEmpty(price)) {
                Observable.just(price).subscribe(s -> tvPrice.setText(Html.fromHtml(s)));
            }


            // The listener is replaced on every bind and captures this bind's data, so a reused
            // row navigates for its current entry.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mAppComponent.application(), ZJGoodsInfoActivity.class);
                    // Both ids are turned into strings by concatenation before being stored as
                    // extras.
                    intent.putExtra("shop_sn", "" + data.getShop_id());
                    intent.putExtra("link_id", "" + data.getLink_id());

                    UiUtils.startActivity(intent);
                }
            });

        }
    }
}
