/*
 * A city picker screen that shows one list of cities, sorted by an index bar's data helper and
 * grouped under sticky letter titles, with four header rows above it: the current city, a located
 * city, recent cities and a fixed set of hot cities. onCreate binds views and reads the current
 * city, then init builds the adapters, decoration and index bar, initData fills the shared lists,
 * initSearch wires the search overlay, and getGeocode starts the location client. Location results
 * pass through the Handler, which rewrites the located-city header. Every pick, from any row,
 * header grid or area item, ends in finishAddressActivity, which also updates the recent-city
 * store.
 */
package com.ralrifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnonia.R;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.app.utils.FilesUtils;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.mcxtzhang.indexlib.utils.CommonAdapter;
import com.mcxtzhang.indexlib.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.mcxtzhang.indexlib.utils.OnItemClickListener;
import com.mcxtzhang.indexlib.utils.ViewHolder;
import com.ralrifen.adapter.MyAdapter;
import com.ralrifen.bean.CityBean;
import com.ralrifen.bean.HeadBean;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker screen. It returns the chosen name to the caller under the "address" extra with
 * RESULT_OK, and it also records the name in the recent-city list kept in ZJBirdApp and in
 * the "wealth_share" preferences.
 */
public class SelectorAddressActivity extends AppCompatActivity {
    /**
     * Plain city adapter over cityList; it is never set on the RecyclerView directly, only through
     * headerAdapter.
     */
    private MyAdapter adapter;
    /**
     * Wraps adapter and puts four header rows at positions 0 to 3, so city rows start at position
     * 4.
     */
    private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;
    /**
     * Draws the sticky letter titles from mSourceDatas; its data is replaced in initData once
     * cities are appended.
     */
    private SuspensionDecoration mDecoration;
    IndexBar indexBar;
    RecyclerView myRecyclerView;
    TextView textviewHint;
    LinearLayoutManager manager;
    private EditText searchView; // 输入框
    private SearchFragment searchFragment; // 搜索结果列表
    /**
     * Filled once by initData; the same instance is handed to adapter and the search fragment and
     * appended to mSourceDatas.
     */
    private List<CityBean> cityList = new ArrayList<>();
    /**
     * Three header beans in fixed order: index 0 located city, 1 recent cities, 2 hot cities.
     */
    private List<HeadBean> mHeaderDatas;
    @BindView(R.id.tv_toolbar_txtright) TextView tvToolbarTxtright;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back) ImageView ivToolbarBack;
    private String currentCity;
    /**
     * Header beans first, then sorted cities; the index bar and decoration read it in this order,
     * matching adapter positions after the one header they are told to skip.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private Context mContext;
    private boolean isShowDetail;
    private LocationClient locationClient;
    private String locationAddress;
    /**
     * Message codes for handler; only GET_LOCATION changes anything.
     */
    private static final int GET_LOCATION = 1;
    private static final int GET_LOCAL_AREA = 2;
    private MyCurrentAresRecylerViewAdapter currentAresRecylerViewAdapter;
    /**
     * Second-level children of the matched city in getCurrentAreas; stays an empty list when
     * nothing matches.
     */
    private List<State.ChildBeanX.ChildBean> areas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_address);
        ButterKnife.bind(this);
        initview();
    }

    public void initview() {
        tvToolbarTitle.setText("选择城市");
        tvToolbarTxtright.setVisibility(View.GONE);
        // The caller may pass the current city under "currentcity"; a missing extra falls back to
        // 上海 below.
        currentCity = getIntent().getStringExtra("currentcity");
        if (currentCity == null) {
            currentCity = "上海";
        }
        // init needs currentCity set first, because getCurrentAreas and the area header both read
        // it.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.iv_toolbar_back) public void onViewClick(View view) {
        finish();
    }

    /**
     * 获取当前的区域
     */
    private void getCurrentAreas() {
        // Walks the two-level local data and keeps the children of every entry whose name is a
        // prefix of currentCity, so the last match wins; for example a currentCity of 上海市 matches
        // an entry named 上海.
        List<State> states = FilesUtils.parseLocalListData(this);
        for (int i = 0; i < states.size(); i++) {
            List<State.ChildBeanX> c = states.get(i).getChild();
            for (int j = 0; j < c.size(); j++) {
                if (currentCity.startsWith(c.get(j).getName())) {
                    areas = c.get(j).getChild();
                }
            }
        }
    }

    public void init() {
        // Runs first so areas is set before it is registered as the data of header 0 below.
        getCurrentAreas();
        mContext = this;
        myRecyclerView = (RecyclerView) findViewById(R.id.my_recyclerview);
        indexBar = (IndexBar) findViewById(R.id.indexBar1);
        textviewHint = (TextView) findViewById(R.id.textview_hint);
        searchView = (EditText) findViewById(R.id.searchview);
        // The search fragment comes from the platform fragment manager, so every show and hide
        // below must use getFragmentManager too.
        searchFragment = (SearchFragment) getFragmentManager().findFragmentById(R.id.search_fragment);
        manager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(manager);
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        // The located-city list starts empty and is filled by handler when a location arrives.
        mHeaderDatas.add(new HeadBean(new ArrayList<>(), "定位城市", "定位"));
        List<String> recentCity = new ArrayList<>();
        // The recent and hot lists are placeholders; initData swaps in the real lists through
        // setCityList.
        mHeaderDatas.add(new HeadBean(recentCity, "历史访问城市", "历史"));
        List<String> hotCity = new ArrayList<>();
        mHeaderDatas.add(new HeadBean(hotCity, "热门城市", "热门"));
        // Header beans go in before any city so their tags precede the letter groups.
        mSourceDatas.addAll(mHeaderDatas);

        adapter = new MyAdapter(this, R.layout.item_city, cityList);
        // Any city row tap returns that row's CityBean name through finishAddressActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CityBean cityB = (CityBean) o;
                String name = cityB.getName();
                finishAddressActivity(name);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.item_head:
                        HeadBean headBean = (HeadBean) o;
                        RecyclerView rc = (RecyclerView) holder.getView(R.id.rvCity);
                        CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.item_head_item_city,
                                headBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String s) {
                                holder.setText(R.id.tvName, s);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finishAddressActivity(s);
                                    }
                                });
                            }
                        };
                        rc.setAdapter(adapter);
                        rc.setLayoutManager(new GridLayoutManager(mContext, 3));
                        break;
                    case R.layout.layout_recyclerview_choose_area:
                        // The area header shows only the current city text.
                        TextView tvCurrentCity = (TextView) holder.getView(R.id.activity_selector_address_currentcity_2);
                        tvCurrentCity.setText("当前：" + currentCity);
                        break;
                }
            }
        };
        // Header positions are fixed by these indexes: 0 is the current-city row, then located,
        // recent and hot.
        headerAdapter.setHeaderView(0, R.layout.layout_recyclerview_choose_area, areas);
        headerAdapter.setHeaderView(1, R.layout.item_head, mHeaderDatas.get(0));
        headerAdapter.setHeaderView(2, R.layout.item_head, mHeaderDatas.get(1));
        headerAdapter.setHeaderView(3, R.layout.item_head, mHeaderDatas.get(2));
        myRecyclerView.setAdapter(headerAdapter);
        // Title height 35dp and font 16sp are converted to pixels; the header count passed is 4
        // headers minus 3 beans, so only the current-city row is skipped and the three bean
        // headers get their own titles.
        myRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas).setmTitleHeight
                ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                        getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(R.color.text_assistant_background_color))
                //如果就是要显示折叠头，就调用此方法，传入需要折叠的头的个数
                .setHeaderViewCount(headerAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        // The same offset of 1 keeps index taps aligned with the decoration's positions.
        indexBar.setmPressedShowTextView(textviewHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(manager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(headerAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // Order matters: initData needs the adapters, decoration and search fragment built above,
        // and getGeocode comes last because its callback updates headerAdapter.
        initData(getResources().getStringArray(R.array.city_array));
        initSearch();
        getGeocode();

    }

    /**
     * Turns each name in the array into a CityBean, sorts the list in place and then shares that
     * one sorted list with the adapter, index bar, decoration and search fragment.
     */
    public void initData(String[] datas) {
        for (int i = 0; i < datas.length; i++) {
            CityBean cityBean = new CityBean();
            cityBean.setName(datas[i]);
            cityList.add(cityBean);
        }
        // Sorting happens before the list is handed out, so every holder sees the same order.
        indexBar.getDataHelper().sortSourceDatas(cityList);
        adapter.setDatas(cityList);
        headerAdapter.notifyDataSetChanged();

        // Cities are appended after the three header beans already in mSourceDatas.
        mSourceDatas.addAll(cityList);
        indexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        searchFragment.bindDatas(cityList);
        mDecoration.setmDatas(mSourceDatas);

        HeadBean headBean0 = mHeaderDatas.get(0);
        HeadBean headBean1 = mHeaderDatas.get(1);
        SharedPreferences spf = getSharedPreferences("wealth_share", Context.MODE_PRIVATE);
        String recentCitys = spf.getString("recentcity", "");
        // With no saved value, the in-memory list from ZJBirdApp is shown as is. Otherwise
        // the saved comma-joined string is split back into names, so "北京,上海" becomes two entries.
        if (TextUtils.isEmpty(recentCitys)) {
            headBean1.setCityList(ZJBirdApp.recentCitys);
        } else {
            String[] re = recentCitys.split(",");
            List<String> reList = new ArrayList<>();
            for (int i = 0; i < re.length; i++) {
                reList.add(re[i]);
            }
            headBean1.setCityList(reList);
        }


        HeadBean headerBean2 = mHeaderDatas.get(2);
        // Nine fixed hot cities, shown in the order added.
        List<String> hotCityList = new ArrayList<>();
        hotCityList.add("上海");
        hotCityList.add("北京");
        hotCityList.add("广州");
        hotCityList.add("成都");
        hotCityList.add("深圳");
        hotCityList.add("南京");
        hotCityList.add("厦门");
        hotCityList.add("武汉");
        hotCityList.add("西安");
        headerBean2.setCityList(hotCityList);
        // Refreshes positions 1 to 3, the three item_head rows whose lists were just replaced;
        // position 0 is left as is.
        headerAdapter.notifyItemRangeChanged(1, 3);
    }

    public void initSearch() {
        searchView.setCursorVisible(false);//先设置光标不可被看见
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box opens the hidden overlay; with an empty box it binds "1", the
                // same query used for blank text below.
                if (searchFragment.isHidden()) {
                    getFragmentManager().beginTransaction().show(searchFragment).commit();
                    if (TextUtils.isEmpty(searchView.getText().toString())) {
                        searchFragment.bindQueryText("1");
                    }
                }
            }
        });
        // The overlay starts hidden, so only a tap on the box shows it.
        getFragmentManager().beginTransaction().hide(searchFragment).commit();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String queryText = s.toString();
                // Blank or whitespace-only text is replaced by "1", so "  " trims to length 0 and
                // binds "1"; typing alone never shows the overlay, it only shows the cursor while
                // the overlay is hidden.
                if (queryText.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        searchView.setCursorVisible(true);
                    }
                } else {
                    queryText = "1";
                }
                searchFragment.bindQueryText(queryText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A null city shows a toast and leaves the screen open with no result; otherwise it sets the
     * result, updates the recent list, saves it and finishes.
     */
    public void finishAddressActivity(String city) {
        if (city != null) {
            Intent intent = new Intent();
            intent.putExtra("address", city);
            setResult(RESULT_OK, intent);
            // Trims the oldest entry before adding once three are held: [A, B, C] picking D
            // becomes [B, C] and then [B, C, D].
            if (ZJBirdApp.recentCitys.size() > 2) {
                ZJBirdApp.recentCitys.remove(0);
            }

            // An already listed city is not added again, so names stay unique.
            if (!ZJBirdApp.recentCitys.contains(city)) {
                ZJBirdApp.recentCitys.add(city);
            }
            // Joins with commas and no trailing comma, so [B, C, D] becomes "B,C,D", the form
            // initData splits on.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ZJBirdApp.recentCitys.size(); i++) {
                if (i == ZJBirdApp.recentCitys.size() - 1) {
                    sb.append(ZJBirdApp.recentCitys.get(i));
                } else {
                    sb.append(ZJBirdApp.recentCitys.get(i) + ",");
                }
            }
            SharedPreferences spf = getSharedPreferences("wealth_share", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = spf.edit();
            edit.putString("recentcity", sb.toString());
            // commit writes synchronously, so the value is stored before finish.
            edit.commit();
            finish();
        } else {
            Toast.makeText(this, "您还没有选择城市", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // While the search overlay is showing, Back hides it and hides the cursor instead of
        // leaving the screen; other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != searchFragment && !searchFragment.isHidden()) {
            /**当搜索结果正在显示时*/
            searchView.setCursorVisible(false);//设置光标不可被看见
            getFragmentManager().beginTransaction().hide(searchFragment).commit();
            flag = true;
        } else {
            /**返回Activity页面*/
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public void getGeocode() {
        // Baidu location client set for high accuracy with bd09ll coordinates; address lookup is
        // turned on so results carry a city name.
        locationClient = new LocationClient(this);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        // The listener is registered before start so the first result is not missed.
        locationClient.registerLocationListener(mLocationListemer);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates; getGeocode runs only from init, so the client is not started
        // again on a later resume.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Unregisters the listener so the client no longer calls into this activity.
            locationClient.unRegisterLocationListener(mLocationListemer);
        }
    }

    private BDLocationListener mLocationListemer = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only the city name is kept; it is passed to handler, created on the main thread with
            // the activity, so the header update runs there.
            String address = bdLocation.getCity();
            Message message = new Message();
            message.what = GET_LOCATION;
            message.obj = address;
            handler.sendMessage(message);
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_LOCATION:
                    // Replaces the located list with the single newest city, then rebinds every
                    // row so the header grid shows it.
                    locationAddress = (String) msg.obj;
                    HeadBean headBean0 = mHeaderDatas.get(0);
                    headBean0.getCityList().clear();
                    headBean0.getCityList().add(locationAddress);
                    headerAdapter.notifyDataSetChanged();
                    break;
                case GET_LOCAL_AREA:
                    break;
            }
        }
    };

    /**
     * Lists the entries of a child list, each showing its name; a null list becomes empty, and
     * tapping any row finishes with currentCity, not the tapped name.
     */
    class MyCurrentAresRecylerViewAdapter extends RecyclerView.Adapter<MyCurrentAresRecylerViewAdapter
            .MyCurrentAreaViewHolder> {
        List<State.ChildBeanX.ChildBean> list;
        private Context mContext;
        private LayoutInflater inflater;

        public MyCurrentAresRecylerViewAdapter(Context context, List<State.ChildBeanX.ChildBean> data) {
            this.mContext = context;
            inflater = LayoutInflater.from(context);
            if (data == null) {
                list = new ArrayList<>();
            } else {
                this.list = data;
            }
        }

        @Override
        public MyCurrentAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_current_area, parent, false);
            return new MyCurrentAreaViewHolder(view);

        }

        @Override
        public void onBindViewHolder(MyCurrentAreaViewHolder holder, int position) {
            // Binds the row name and gives every row the same click action.
            State.ChildBeanX.ChildBean r = list.get(position);
            holder.tvName.setText(r.getName());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAddressActivity(currentCity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the one name TextView of an item_current_area row.
         */
        class MyCurrentAreaViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            public MyCurrentAreaViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.item_current_area_name);
            }
        }

    }

}
