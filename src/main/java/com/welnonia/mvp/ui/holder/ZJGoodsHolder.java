/*
 * Binds one goods list entry to a row view: a product image, a name, up to three tag labels, the
 * current price and, when it differs, a struck-through original price. setData is the single entry
 * point and runs each time the row is bound, rewriting image, label visibility and the click
 * listener. Tapping the row logs an analytics event and then opens ZJGoodsInfoActivity with the
 * entry's shop id and link id as string extras.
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
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.util.HtmlUitl;
import com.welnonia.mvp.ui.util.MoneyUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;

import photopicker.widget.BGAImageView;

/**
 * The view fields below are assigned by ZJGoodsHolder_ViewBinding, so their names and ids must
 * stay in step with it.
 */
public class ZJGoodsHolder extends BaseHolder<ZJGoodsListBean.ResultBean> {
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
     * Application-wide component; only its application() is used, as the context for the analytics
     * call and the Intent.
     */
    private AppComponent mAppComponent;


    /**
     * The cast requires the application object to be an App; any other Application class fails
     * here with ClassCastException.
     */
    public ZJGoodsHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
    }


    @Override
    public void setData(final ZJGoodsListBean.ResultBean data, int position) {
        // A null entry skips all binding, so the views keep their current contents.
        if (data != null) {
            String url = data.getPhoto();
            // TextUtils.isEmpty is true for both null and "", so a missing photo shows the small
            // default drawable instead of starting a network load.
            if (!TextUtils.isEmpty(url)) {
                url = Utils.StrParse(url, R.drawable.zjic_avator_def_bg);
                GlideImageLoader imageLoader = new GlideImageLoader(imgGoods);

                // The same drawable is used as the placeholder while loading and as the fallback
                // when the load fails.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_avator_def_bg);
                requestOptions.error(R.drawable.zjic_avator_def_bg);
                imageLoader.load(url, requestOptions);
            } else {
                imgGoods.setImageResource(R.drawable.zjic_small_def_bg);
            }

            String title = data.getShop_name();

            if (!TextUtils.isEmpty(title)) {
                // Observable.just with no scheduler emits synchronously on the calling thread, so
                // the text is set before setData returns.
                Observable.just(title).subscribe(s -> tvGoodsName.setText(s));
            } else {
                tvGoodsName.setText("");
            }


            String tag1 = "";
            try {
                // Each tag label is shown first and hidden only if reading the tag throws; for
                // example a null tag list, or a list of two entries where get(2) throws, turns
                // that label INVISIBLE, which keeps its space in the layout.
                tvTag1.setVisibility(View.VISIBLE);
                tag1 = data.getTag().get(0).getTag_name();
            } catch (Exception e) {
                tvTag1.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag1)) {
                Observable.just(tag1).subscribe(s -> tvTag1.setText(s));
            }


            String tag2 = "";
            try {
                tvTag2.setVisibility(View.VISIBLE);
                tag2 = data.getTag().get(1).getTag_name();
            } catch (Exception e) {
                tvTag2.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag2)) {
                Observable.just(tag2).subscribe(s -> tvTag2.setText(s));
            }


            String tag3 = "";
            try {
                tvTag3.setVisibility(View.VISIBLE);
                tag3 = data.getTag().get(2).getTag_name();
            } catch (Exception e) {
                tvTag3.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(tag3)) {
                Observable.just(tag3).subscribe(s -> tvTag3.setText(s));
            }

            // When price and original price compare equal, the original price is GONE and takes no
            // space; otherwise it is shown with a strike-through.
            if (data.getPrice() == data.getOriginal_price()) {
                tvOrginprice.setVisibility(View.GONE);
            } else {
                tvOrginprice.setVisibility(View.VISIBLE);
                String Original_price = "¥" + MoneyUtil.decimalFormatPrice(data.getOriginal_price());
                // setFlags replaces every paint flag with the strike-through flag alone, so
                // anti-aliasing has to be switched back on in the next line.
                tvOrginprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrginprice.getPaint().setAntiAlias(true);

                if (!TextUtils.isEmpty(Original_price)) {
                    Observable.just(Original_price).subscribe(s -> tvOrginprice.setText(Html.fromHtml(s)));
                }
            }

            // The formatted price goes through HtmlUitl.invokeRed and is then parsed with
            // Html.fromHtml, so the resulting string is treated as HTML rather than plain text.
            String price = HtmlUitl.invokeRed(MoneyUtil.decimalFormatPrice(data.getPrice()));

            if (!TextUtils.isEmpty(price)) {
                Observable.just(price).subscribe(s -> tvPrice.setText(Html.fromHtml(s)));
            }


            // Each bind replaces the previous listener, and the new one captures this bind's data,
            // so a reused row opens the entry it currently shows.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the analytics call is swallowed so that the navigation
                    // below still runs.
                    try {
                        //umeng
                        MobclickAgent.onEvent(mAppComponent.application(), "100");
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(mAppComponent.application(), ZJGoodsInfoActivity.class);
                    // String concatenation turns both ids into strings, which is the type the
                    // extras are stored as.
                    intent.putExtra("shop_sn", "" + data.getShop_id());
                    intent.putExtra("link_id", "" + data.getLink_id());

                    UiUtils.startActivity(intent);
                }
            });


        }
    }
}
