/*
 * Fills one row of a payment-choice list from a ZJPayItemBean: a label, an icon resource and a
 * radio image showing whether the item is selected.
 */
package com.welnonia.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJPayItemBean;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

public class ZJPayItemHolder extends BaseHolder<ZJPayItemBean> {

    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tab_list_content_tv)
    TextView tabListContentTv;
    @BindView(R.id.tab_list_right_content_img)
    ImageView tabListRightContentImg;

    public ZJPayItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ZJPayItemBean data, int position) {

        String title = data.getRestext();
        // An empty label leaves the text view holding whatever it showed before. Observable.just
        // has no scheduler here, so the text is set at once on this thread.
        if (!TextUtils.isEmpty(title))
        {
            Observable.just(title).subscribe(s -> tabListContentTv.setText(s));
        }
        ivAvatar.setImageResource(data.getResid());

        boolean isselected = data.isselect();
        // Both branches set an image, so a reused row always shows this item's selection state.
        if(isselected)
        {
            tabListRightContentImg.setImageResource(R.drawable.zjic_radio_pressed);
        }
        else
        {
            tabListRightContentImg.setImageResource(R.drawable.zjic_radio_def);
        }
    }


}
