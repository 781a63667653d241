/*
 * Filters a city list cached in preferences by the typed name and shows the matches. Picking one
 * stores it in a shared static and opens the district selector, passing along the extras this
 * screen was started with. The activity registers on EventBus in onCreate and unregisters in
 * onDestroy. While registered, a posted "killSelectorCityA" string closes it, which lets the later
 * screens shut it once the choice is made.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.recyleradapter.ZJSearchCityAdapter;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.UiUtils;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ZJSearchCityActivity extends AppCompatActivity implements TextView.OnEditorActionListener,BGAOnRVItemClickListener {
    private Unbinder bind;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ZJSearchCityAdapter searchCityAdapter;
    /**
     * The full cached list, parsed once in onCreate. It stays null when the preference is empty,
     * and then a search does nothing.
     */
    List<State.ChildBeanX> mBodyDatas=null;
    /**
     * The adapter is given this same list, so the search clears and refills it in place and then
     * notifies the adapter.
     */
    List<State.ChildBeanX> datas=new ArrayList<>();
    /**
     * fromtype and pushdata are read from the launching intent and forwarded unchanged to the
     * district screen.
     */
    String fromtype=null;
    String pushdata=null;
    String keywordStr=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjsearch_city);
        bind = ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        fromtype = getIntent().getStringExtra("fromtype");
        pushdata=getIntent().getStringExtra("pushdata");
        String jsonStr=SecureSharedPreferences.getString("mBodyDatas");
        if (!TextUtils.isEmpty(jsonStr)){
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // State.ChildBeanX objects.
            mBodyDatas=JsonUtil.toObj(new TypeToken<List<State.ChildBeanX>>() {},jsonStr);
        }
        initRecyclerView();
        etSearch.setHint("请输入城市名");
        etSearch.setOnEditorActionListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchCityAdapter = new ZJSearchCityAdapter(recyclerView);
        searchCityAdapter.setData(datas);
        recyclerView.setAdapter(searchCityAdapter);
        searchCityAdapter.setOnRVItemClickListener(this);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索城市");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索城市");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind!=null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            keywordStr=etSearch.getText().toString();
            if (!TextUtils.isEmpty(keywordStr)){
                // With no cached list, the search ends here without any message to the user.
                if (mBodyDatas!=null&&mBodyDatas.size()>0){
                    datas.clear();
                    for (int i=0;i<mBodyDatas.size();i++){
                        // A plain substring match with String.contains, which is case-sensitive. A
                        // keyword matches any city whose name includes it anywhere.
                        if (mBodyDatas.get(i).getName().contains(keywordStr)){
                            datas.add(mBodyDatas.get(i));
                        }
                    }
                    if (datas!=null&&datas.size()==0){
                        // A toast tells the user when nothing matched. The adapter is still
                        // notified below, so earlier results disappear.
                        UiUtils.makeText(this,"找不到该城市");
                    }
                    searchCityAdapter.notifyDataSetChanged();
                }
            }else {
                UiUtils.snackbarText("搜索内容不能为空");
            }
        }
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position indexes the adapter's data, which is the filtered list. The chosen city is
        // handed to the next screen through this static rather than the intent.
        Contants.SELECT_CITY=searchCityAdapter.getData().get(position);
        Intent intent=new Intent(this,ZJSelectorDistrictActivity.class);
        intent.putExtra("pushdata",pushdata);
        intent.putExtra("fromtype",fromtype);
        // This activity stays open underneath until the "killSelectorCityA" event closes it.
        startActivity(intent);
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only
     * "killSelectorCityA" finishes the activity, and any other value is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMain(String str) {
        if (!TextUtils.isEmpty(str)) {
            if ("killSelectorCityA".equals(str)){
                Log.d("debug","---------searchCity-------------");
                finish();
            }
        }
    }
}
