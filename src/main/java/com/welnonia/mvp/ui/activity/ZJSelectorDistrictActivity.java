/*
 * Shows the districts of the city held in Contants.SELECT_CITY. When the user taps one, it saves
 * the city and district to preferences, updates the shared static names, broadcasts two events and
 * opens the main screen. The fromtype and pushdata extras are read from the incoming intent in
 * onCreate and passed unchanged to the main screen. The list can fill only after initRecyclerView
 * has created the adapter.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.recyleradapter.ZJSelectorDistrictAdapter;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.utils.StatusBarUtil;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

public class ZJSelectorDistrictActivity extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This is the list handed to the adapter. The click handler indexes it by adapter position, so
     * it relies on the adapter holding this same list.
     */
    List<State.ChildBeanX.ChildBean> datas = new ArrayList<>();
    ZJSelectorDistrictAdapter adapter;
    /**
     * Both values are null when the launching intent lacks the extra, and they are forwarded as
     * they are.
     */
    String fromtype = null;
    String pushdata = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromtype = getIntent().getStringExtra("fromtype");
        pushdata = getIntent().getStringExtra("pushdata");
        setContentView(R.layout.activity_zjselector_district);
        //设置沉侵式颜色
        StatusBarUtil.setColor(this, 0xFFFFFFFF, 30);
        bind = ButterKnife.bind(this);
        tvToolbarTitle.setText("选择区域");
        tvToolbarTxtright.setVisibility(View.GONE);

        // This must run before the block below, because it creates the adapter that block fills;
        // swapping the order would dereference a null adapter.
        initRecyclerView();

        // If no city is selected, or the city has no child list, the screen shows an empty list
        // and no click can happen.
        if (Contants.SELECT_CITY != null) {
            if (Contants.SELECT_CITY.getChild() != null) {
                adapter.addMoreData(Contants.SELECT_CITY.getChild());
            }
        }
    }

    @OnClick({R.id.iv_toolbar_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Releases the ButterKnife view bindings made in onCreate.
            bind.unbind();//在onDestroy中进行解绑
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and is closed by the matching onPageEnd in onPause, under the
        // same page name.
        MobclickAgent.onPageStart("选择区域"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择区域");
        MobclickAgent.onPause(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZJSelectorDistrictAdapter(recyclerView);
        adapter.setData(datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position comes from the adapter, so it is valid for datas only while both
                // hold the same entries.
                State.ChildBeanX.ChildBean model = datas.get(position);
                // SELECT_CITY is read again at tap time; it was non-null when the list was filled,
                // and the click handler does not check it again.
                SecureSharedPreferences.putString("cityid", Contants.SELECT_CITY.getId());
                SecureSharedPreferences.putString("cityname", Contants.SELECT_CITY.getName());
                SecureSharedPreferences.putString("districtid", model.getId());
                SecureSharedPreferences.putString("districtname", model.getName());
                SecureSharedPreferences.putString("provinceid", SecureSharedPreferences.getString("provinceid"));

                // Posts a plain string on the default EventBus before the main screen opens, for
                // any subscriber receiving String events.
                EventBus.getDefault().post("killSelectorCityA");
                Intent intent = new Intent(ZJSelectorDistrictActivity.this, ZJMainActivity.class);
                intent.putExtra("pushdata", pushdata);
                intent.putExtra("fromtype", fromtype);
                // The static names let other screens read the new selection without reading
                // preferences back.
                Contants.SELECT_CITY_NAME = Contants.SELECT_CITY.getName();
                Contants.SELECT_DISTRICT_NAME = model.getName();

                MessageEvent msg = new MessageEvent();
                // Subscribers tell this event apart by code 21, so the value must match the code
                // they check for.
                msg.code = 21;
                EventBus.getDefault().post(msg);

                startActivity(intent);
                // Finishing means Back from the main screen does not return to this picker.
                finish();
            }
        });
    }
}
