/*
 * Shows saved goods search terms, one per row, each with a delete icon. Deleting removes the term
 * at the row's bound position, writes the remaining list as JSON under the key
 * "goodsSearchHistory", and refreshes the whole list.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.util.JsonUtil;

public class ZJGoodsHistoryAdapter extends BGARecyclerViewAdapter<String> {

    public ZJGoodsHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_search);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, String model) {
        helper.setText(R.id.tv_content, model);
        helper.getImageView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is redrawn afterwards, so every row's listener is bound again
                // with its new position.
                getData().remove(position);
                SecureSharedPreferences.putString("goodsSearchHistory", JsonUtil.toJson(ZJGoodsHistoryAdapter.this.getData()));
                notifyDataSetChangedWrapper();
            }
        });
    }
}
