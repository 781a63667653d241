/*
 * Search results list for the address picker, built in code as a ListView with a centred
 * empty-state text. bindDatas copies the cities to search. bindQueryText rebuilds the result list,
 * which is also the adapter's backing list, so list positions index straight into it. Results can
 * be computed before the view exists and appear once the adapter is created.
 */
package com.ralrifen;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrifen.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search results of the address picker: the cities whose name contains the query, or whose pinyin
 * starts with it. Tapping one hands the name to SelectorAddressActivity.finishAddressActivity.
 */
public class SearchFragment extends Fragment {
    private final List<CityBean> mAllCitys = new ArrayList<>();
    private final List<String> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(0xffffffff);
        ListView listView = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("抱歉，暂未找到相关城市");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        // The message shows whenever there are no results, including before any query and for an
        // empty query.
        listView.setEmptyView(empty);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, mResults);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Nothing happens on a tap if the fragment is not hosted by that activity.
            if (getActivity() instanceof SelectorAddressActivity) {
                ((SelectorAddressActivity) getActivity()).finishAddressActivity(mResults.get(position));
            }
        });
        return root;
    }

    public void bindDatas(List<CityBean> citys) {
        mAllCitys.clear();
        // A copy, so later changes to the caller's list do not change the search set.
        if (citys != null) mAllCitys.addAll(citys);
    }

    public void bindQueryText(String queryText) {
        mResults.clear();
        String q = queryText == null ? "" : queryText.trim();
        // A blank or whitespace-only query leaves the results empty.
        if (q.length() > 0) {
            String upper = q.toUpperCase(Locale.US);
            for (CityBean city : mAllCitys) {
                String name = city.getName();
                String pinyin = city.getBaseIndexPinyin();
                // The name test is case-sensitive on the trimmed query. The pinyin test compares
                // the upper-cased query as a prefix, for example "bei" matches "BEIJING". Pinyin
                // is null for rows that were never converted, and those can match only by name.
                if ((name != null && name.contains(q)) || (pinyin != null && pinyin.startsWith(upper))) {
                    // Cities with the same name each add their own entry.
                    mResults.add(name);
                }
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
