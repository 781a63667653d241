/*
 * Inflates a list and fills it with the JSON string array read from SecureSharedPreferences.
 * Tapping a row posts a MessageEvent through EventBus carrying that row's text.
 */
package com.welnonia.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsHistoryAdapter;
import com.welnonia.mvp.ui.util.JsonUtil;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods search history: the terms saved under "goodsSearchHistory", newest first. Picking one
 * posts event 7 with the term, which ZJGoodsSearchActivity searches; the adapter deletes rows.
 */
public class ZJGoodsHistoryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zjgoods_history, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ZJGoodsHistoryAdapter adapter = new ZJGoodsHistoryAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // A missing or empty preference gives an empty list instead of being parsed. A stored
        // value such as ["shoes","tea"] becomes a two-row list.
        String history = SecureSharedPreferences.getString("goodsSearchHistory");
        List<String> terms = TextUtils.isEmpty(history) ? new ArrayList<>()
                : JsonUtil.toObj(new TypeToken<List<String>>() {
        }, history);
        adapter.setData(terms);
        // The term is read from the adapter at click time, so it matches the row as currently
        // shown even after rows are deleted.
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            MessageEvent event = new MessageEvent();
            event.code = 7;
            event.message = adapter.getItem(position);
            EventBus.getDefault().post(event);
        });
        return view;
    }
}
