/*
 * Shows a city picker that fetches the province and city list from the server, or reuses a locally
 * cached copy when the server reports the same data version as the stored one. It then builds a
 * RecyclerView with three headers above an alphabetically sorted, indexed list of every city: a
 * current-location line, recently visited cities and hot cities. Location is requested only after
 * the list is built, and its callback posts through a Handler so the top header is updated on the
 * main thread. Tapping a city in the body or in a header grid records it as the selected city,
 * keeps at most three recent cities in preferences, and opens the district picker, forwarding the
 * "pushdata" and "fromtype" extras.
 */
package com.welnonia.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.CityHeaderBean;
import com.welnonia.mvp.model.entity.CityHeaderTopBean;
import com.welnonia.mvp.ui.recyleradapter.ZJSelectorCityAdapter;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.StatusBarUtil;
import com.jess.arms.utils.UiUtils;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.mcxtzhang.indexlib.utils.DividerItemDecoration;
import com.mcxtzhang.indexlib.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.mcxtzhang.indexlib.utils.OnItemClickListener;
import com.mcxtzhang.indexlib.utils.ViewHolder;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.ralrifen.adapter.CommonAdapter;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 选择市
 */
public class ZJSelectorCityActivity extends AppCompatActivity implements OnItemClickListener {
    /**
     * Views are bound by ButterKnife in onCreate and stay valid until unbind runs in onDestroy.
     */
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    /**
     * Body adapter, wrapped by mHeaderAdapter; it is created only inside the request's success
     * path, so it stays null if the request fails.
     */
    private ZJSelectorCityAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Every city of every province, appended in server order, then sorted by the index bar in
     * initRecyclerView before the adapter shows it.
     */
    private List<State.ChildBeanX> mBodyDatas = new ArrayList<>();


    /**
     * The recent and hot header beans followed by the sorted body cities; the suspension titles
     * and the index bar both read this one list, so its order must match the adapter rows below
     * the top location header.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    /**
     * Index 0 holds the recent-city header and index 1 the hot-city header; initAdapter and both
     * click handlers rely on these positions.
     */
    private List<CityHeaderBean> mHeaderDatas = new ArrayList<>();
    private SuspensionDecoration mDecoration;
    //头部RecyclerView的Adapter
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private Unbinder bind;
    /**
     * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Disposable cityDataDisposable;
    /**
     * Given to the recent-city header in initData and filled from the "historyCity" preference.
     */
    private List<State.ChildBeanX> recentCitys = new ArrayList<>();
    private List<State.ChildBeanX> hotCitys = new ArrayList<>();
    private List<State.ChildBeanX> locationCitys = new ArrayList<>();
    /**
     * Both extras are read in onCreate and passed on unchanged to the search and district screens.
     */
    String fromtype = null;
    String pushdata = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjselector_city);
        fromtype = getIntent().getStringExtra("fromtype");
        pushdata = getIntent().getStringExtra("pushdata");
        StatusBarUtil.setColor(this, 0xffffffff, 30);
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        from = getIntent().getStringExtra("from");
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until either subscribe callback dismisses it.
        loadingDialog.show();
        requestCityData();
    }

    private void requestCityData() {
        // The stored data version, or "1" if none is stored, is sent to the server. For example,
        // with "1" stored and the server answering "3", the full list is cached and "3" is stored;
        // on the next open "3" is sent, and if the answer is still "3" the cached JSON is used
        // instead.
        final String cityDataVersion = SecureSharedPreferences.getString("city_data_version", "1");
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can build the UI directly.
        cityDataDisposable = RetrofitUtils.newInstance().creat().getCityDataBeanMethod(cityDataVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityData -> {
                    if (cityData.getCode() == 200) {
                        CityDataBean.ResultBean resultBean = cityData.getResult();
                        if (resultBean != null) {
                            String version = resultBean.getVersion();
                            // A different version means the server's list is newer, so the cached
                            // JSON and the version are replaced before the UI is built.
                            if (!cityDataVersion.equals(version)) {
                                List<State> stateList = resultBean.getData();
                                if (stateList != null) {
                                    SecureSharedPreferences.putString("local_city_data", "");
                                    SecureSharedPreferences.putString("local_city_data", JsonUtil.toJson(stateList));
                                    SecureSharedPreferences.putString("city_data_version", version);
                                    // The order matters: initData fills mHeaderDatas, which
                                    // initAdapter reads by index; initAdapter creates
                                    // mHeaderAdapter, which initRecyclerView attaches; location
                                    // starts last so the Handler finds cityHeaderTopBean and
                                    // mHeaderAdapter already set.
                                    initData(stateList);
                                    initAdapter();
                                    initRecyclerView();
                                    getGeocode();//开始定位
                                    mAdapter.setOnItemClickListener(ZJSelectorCityActivity.this);
                                } else {
                                    UiUtils.makeText("请求数据为空");
                                }
                            } else {
                                // Same version: the list is rebuilt from the JSON cached earlier,
                                // and the server's payload is not used.
                                String jsonData = SecureSharedPreferences.getString("local_city_data");
                                List<State> stateList = JsonUtil.toObj(new TypeToken<List<State>>() {
                                }, jsonData);
                                initData(stateList);
                                initAdapter();
                                initRecyclerView();
                                getGeocode();//开始定位
                                mAdapter.setOnItemClickListener(ZJSelectorCityActivity.this);
                            }
                        } else {
                            UiUtils.makeText("请求数据失败");
                        }
                    } else {
                        UiUtils.makeText("请求数据失败"+cityData.getMsg());
                    }
                    // Reached after every handled response, including error codes, so the dialog
                    // never outlives the request.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                }, throwable -> {
                    // Network or parsing errors end here; the list stays empty and only a toast is
                    // shown.
                    UiUtils.makeText("请求数据失败");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, so each visible period is counted once.
        MobclickAgent.onPageStart("选择城市");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择城市");
        MobclickAgent.onPause(this);
    }


    private LocationClient locationClient;
    private String from;

    /**
     * Configures the location client for high accuracy, bd09ll coordinates and address details,
     * which are needed for the city and district names. On API 23 and above it starts only after
     * the permission request is granted; below that it starts at once. Results arrive in
     * mLocationListemer.
     */
    public void getGeocode() {

        //声明LocationClient类
        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(mLocationListemer);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            startVoiceCall();
        } else {
            locationClient.start();
        }
    }

    /**
     * Requests the location, storage and phone-state permissions, and starts the location client
     * only when they are granted. On denial nothing runs, so the top header keeps its "locating"
     * text.
     */
    protected void startVoiceCall() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
                .permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_PHONE_STATE}, new PermissionListener() {
            @Override
            public void onGranted() {
                //开启定位
                locationClient .start();

            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Back only closes the screen once Contants.SELECT_DISTRICT_NAME holds a non-empty name;
     * otherwise a toast asks the user to pick a city. Search opens the search screen with the same
     * two extras.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
               if(TextUtils.isEmpty(Contants.SELECT_DISTRICT_NAME))
               {
                   UiUtils.makeText(ZJSelectorCityActivity.this, "请选择城市");
               }else
               {
                   finish();
               }


            break;
            case R.id.tv_search:
                Intent intent = new Intent(this, ZJSearchCityActivity.class);
                intent.putExtra("pushdata",pushdata);
                intent.putExtra("fromtype",fromtype);
                startActivity(intent);
                break;
        }
    }

    LoadingDialog loadingDialog = null;

    /**
     * 根据定位信息去列表显示定位的位置
     */
    private final static int GET_LOCATION = 1;
    /**
     * Written by the location listener just before it posts GET_LOCATION, and read by the Handler
     * when that message is handled.
     */
    private String districtStr;
    /**
     * 定位接口监听函数
     */
    private BDLocationListener mLocationListemer = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String addressStr = bdLocation.getCity();
            districtStr = bdLocation.getDistrict();
            Message msg = new Message();
            msg.what = GET_LOCATION;
            msg.obj = addressStr;
            handler.sendMessage(msg);
        }
    };
    private String locationAddress;
    private CityHeaderTopBean cityHeaderTopBean;
    /**
     * Builds the header text only when both the city and the district are non-empty; otherwise it
     * shows unknown for both. A full refresh then redraws the top row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_LOCATION:
                    locationAddress = (String) msg.obj;
                    if (!TextUtils.isEmpty(locationAddress)&&!TextUtils.isEmpty(districtStr)) {
                        cityHeaderTopBean.setTxt("当前位置：" + locationAddress + " " + districtStr);
                    } else {
                        cityHeaderTopBean.setTxt("当前位置：未知 未知");
                    }
                    mHeaderAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    /**
     * Wraps the body adapter in a header adapter. Position 0 uses the text layout, while positions
     * 1 and 2 share the grid layout and are bound with the recent-city and hot-city beans.
     */
    private void initAdapter() {
        mAdapter = new ZJSelectorCityAdapter(this, R.layout.item_selector_city, mBodyDatas);
        // header
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {

                    case R.layout.item_selector_city_header:
                        final CityHeaderBean cityHeaderBean = (CityHeaderBean) o;
                        RecyclerView recyclerView = holder.getView(R.id.rvCity);
                        // Each grid header gets a new three-column adapter over its bean's city
                        // list every time it is bound.
                        recyclerView.setAdapter(new CommonAdapter<State.ChildBeanX>(ZJSelectorCityActivity.this, R.layout.item_head_item_city, cityHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final State.ChildBeanX cityBean) {
                                holder.setText(R.id.tvName, cityBean.getName());
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The selected city is stored globally for the district
                                        // screen before the recent list is updated.
                                        Contants.SELECT_CITY = cityBean;
                                        boolean isNoDif = true;
                                        // Duplicates are detected by name. With recent [A,B,C],
                                        // tapping D gives [A,B,C,D]; the size is then 4, which is
                                        // more than 3, so index 0 is dropped, leaving [B,C,D].
                                        // Tapping B leaves [A,B,C] unchanged.
                                        for (int j = 0; j < mHeaderDatas.get(0).getCityList().size(); j++) {
                                            //  在原来list中判断是不是有重复的
                                            if (cityBean.getName().equals(mHeaderDatas.get(0).getCityList().get(j).getName())) {
                                                isNoDif = false;
                                                break;
                                            }
                                        }
                                        if (isNoDif) {
                                            mHeaderDatas.get(0).getCityList().add(cityBean);
                                        }
                                        if (mHeaderDatas.get(0).getCityList().size() > 3) {
                                            //超过3个就去掉里面的第一个
                                            mHeaderDatas.get(0).getCityList().remove(0);
                                        }
                                        //历史搜索城市
                                        SecureSharedPreferences.putString("historyCity", JsonUtil.toJson(mHeaderDatas.get(0).getCityList()));
                                        // Rebinds header positions 1 and 2, the recent and hot
                                        // grids, so the updated recent list appears.
                                        mHeaderAdapter.notifyItemRangeChanged(1, 2);
                                        Intent intent = new Intent(ZJSelectorCityActivity.this, ZJSelectorDistrictActivity.class);
                                        intent.putExtra("pushdata",pushdata);
                                        intent.putExtra("fromtype",fromtype);
                                        startActivity(intent);

                                    }
                                });
                            }
                        });
                        //设置3列
                        recyclerView.setLayoutManager(new GridLayoutManager(ZJSelectorCityActivity.this, 3));
                        break;
                    case R.layout.item_selector_city_header_top:
                        holder.setText(R.id.tvCurrent, ((CityHeaderTopBean) o).getTxt());
                        break;
                    default:
                        break;


                }
            }
        };
        // Placeholder text shown until the first location result reaches the Handler.
        cityHeaderTopBean = new CityHeaderTopBean("当前位置：定位中...");
        mHeaderAdapter.setHeaderView(0, R.layout.item_selector_city_header_top, cityHeaderTopBean);
       // 最近访问
        mHeaderAdapter.setHeaderView(1, R.layout.item_selector_city_header, mHeaderDatas.get(0));
        //热门城市
        mHeaderAdapter.setHeaderView(2, R.layout.item_selector_city_header, mHeaderDatas.get(1));
    }



    /**
     * Flattens every province's cities into mBodyDatas and stores that list as JSON. It collects
     * hot cities by substring match and reorders them into a fixed sequence, then restores recent
     * cities and builds the two header beans.
     */
    private void initData(List<State> states) {


        for (int i = 0; i < states.size(); i++) {

            List<State.ChildBeanX> child = states.get(i).getChild();
            mBodyDatas.addAll(child);


            // Only provinces whose names contain one of these three names are scanned for hot
            // cities.
            if ((states.get(i).getName().contains("江苏") || states.get(i).getName().contains("福建") || states.get(i).getName().contains("浙江"))) {
                for (int j = 0; j < child.size(); j++) {
                    State.ChildBeanX cityBean = child.get(j);

                    if (cityBean.getName().contains("常州")) {
                        hotCitys.add(cityBean);
                    }
                    else if (cityBean.getName().contains("苏州")) {
                        hotCitys.add(cityBean);
                    }
                    else if (cityBean.getName().contains("泉州")) {
                        hotCitys.add(cityBean);
                    }
                    else if (cityBean.getName().contains("宁德")) {
                        hotCitys.add(cityBean);
                    }
                    else if (cityBean.getName().contains("无锡")) {
                        hotCitys.add(cityBean);
                    }
                    else if (cityBean.getName().contains("台州")) {
                        hotCitys.add(cityBean);
                    }

                }
            }
        }
        SecureSharedPreferences.putString("mBodyDatas", JsonUtil.toJson(mBodyDatas));
        // The first pass collects hot cities in server order. These loops rebuild the list in a
        // fixed order (常州, 苏州, 泉州, 宁德, 台州, 无锡) and keep only the first match for each name, so a
        // second city containing the same text is dropped.
        List<State.ChildBeanX> arrs = new ArrayList<>();
        //按顺序排
        if(hotCitys!=null&&hotCitys.size()>0)
        {
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("常州")) {

                    arrs.add(cityBean);
                    break;
                }
            }
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("苏州")) {
                    arrs.add(cityBean);
                    break;
                }
            }
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("泉州")) {
                    arrs.add(cityBean);
                    break;
                }
            }
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("宁德")) {
                    arrs.add(cityBean);
                    break;
                }
            }
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("台州")) {

                    arrs.add(cityBean);
                    break;
                }
            }
            for (int i = 0; i < hotCitys.size(); i++) {
                State.ChildBeanX cityBean = hotCitys.get(i);

                if (cityBean.getName().contains("无锡")) {

                    arrs.add(cityBean);
                    break;
                }
            }
            hotCitys.clear();
            hotCitys.addAll(arrs);
        }

        // Recent cities come from the JSON saved by the click handlers, and only a non-null,
        // non-empty result is added.
        String historyCity = SecureSharedPreferences.getString("historyCity");
        List<State.ChildBeanX> childBeanXes = JsonUtil.toObj(new TypeToken<List<State.ChildBeanX>>() {
        }, historyCity);
        if(childBeanXes!=null&&childBeanXes.size()>0)
        {
            recentCitys.addAll(childBeanXes);

        }
        // Recent comes before hot, which matches header positions 1 and 2 and puts both beans at
        // the start of mSourceDatas, ahead of the body cities.
        mHeaderDatas.add(new CityHeaderBean(recentCitys, "最近访问城市", "历史"));

        mHeaderDatas.add(new CityHeaderBean(hotCitys, "热门城市", "热门"));
        mSourceDatas.addAll(mHeaderDatas);
    }


    /**
     * Attaches the wrapped adapter and adds the floating-title and divider decorations. It then
     * sets up the index bar and sorts the body cities, and finally hands the full source list to
     * both the index bar and the decoration.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);

        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));

        //使用indexBar

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(layoutManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());


        // The sort must happen before the adapter receives the data and before the list is
        // appended to mSourceDatas, so index positions line up with the rows.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();

        //indexbar init
        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        // The decoration was built when the list held only the two headers, so it is given the
        // updated list here.
        mDecoration.setmDatas(mSourceDatas);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request and stops location updates before teardown, then unbinds the
        // views and leaves the event bus.
        if (cityDataDisposable != null && !cityDataDisposable.isDisposed()) {
            cityDataDisposable.dispose();
        }
        if(locationClient!=null)
        {
            locationClient.stop();
        }
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {

        final State.ChildBeanX cityBean = mAdapter.getDatas().get(position);
        Contants.SELECT_CITY = cityBean;
        boolean isNoDif = true;
        for (int j = 0; j < mHeaderDatas.get(0).getCityList().size(); j++) {
            //  在原来list中判断是不是有重复的
            if (cityBean.getName().equals(mHeaderDatas.get(0).getCityList().get(j).getName())) {
                isNoDif = false;
                break;
            }
        }
        if (isNoDif) {
            mHeaderDatas.get(0).getCityList().add(cityBean);
        }
        if (mHeaderDatas.get(0).getCityList().size() > 3) {
            //超过3个就去掉里面的第一个
            mHeaderDatas.get(0).getCityList().remove(0);
        }
        //历史搜索城市
        SecureSharedPreferences.putString("historyCity", JsonUtil.toJson(mHeaderDatas.get(0).getCityList()));
        // Only the recent list changed, but the range also rebinds the hot header at position 2.
        mHeaderAdapter.notifyItemRangeChanged(1, 2);
        Intent intent = new Intent(this, ZJSelectorDistrictActivity.class);
        intent.putExtra("pushdata",pushdata);
        intent.putExtra("fromtype",fromtype);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    /**
     * Closes this screen when the event bus posts exactly "killSelectorCityA" on the main thread;
     * empty and other strings are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMain(String str) {
        if (!TextUtils.isEmpty(str)) {
            if ("killSelectorCityA".equals(str)) {
                Log.d("debug", "---------onMain-------------");
                finish();
            }
        }
    }
}
