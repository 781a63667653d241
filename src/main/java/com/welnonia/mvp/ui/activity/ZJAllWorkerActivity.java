/*
 * Shows a paged, pull-to-refresh list of workers filtered by city, district and work type, plus a
 * three-level province, city and district picker that changes the saved city. The presenter
 * fetches data and calls back into the View methods here: list pages go to the adapter, filter
 * options are kept in fields, and the empty, error and loading layout switches state. Paging
 * shares pageIndex: callers reset it to 1 before a fresh query, and each successful page advances
 * it. City data loads asynchronously and reports through a Handler, and the area picker opens only
 * after that data is parsed and isLoaded is set.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJAllWorkerComponent;
import com.welnonia.di.module.ZJAllWorkerModule;
import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.welnonia.mvp.model.entity.CityBean;
import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.JsonBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.presenter.ZJAllWorkerPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJAllWorkerAdapter;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.welnonia.mvp.ui.widget.ZJWorkerFilter2Dialog;
import com.welnonia.mvp.ui.widget.ZJWorkerFilterDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.SmartRefreshLayout;
import layout.api.RefreshLayout;
import layout.footer.ClassicsFooter;
import layout.header.ClassicsHeader;
import layout.listener.OnLoadmoreListener;
import layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

public class ZJAllWorkerActivity extends BaseActivity<ZJAllWorkerPresenter> implements ZJAllWorkerContract.View, View.OnClickListener, OnLoadmoreListener, OnRefreshListener, OptionsPickerView.OnOptionsSelectListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.img_toolbar_imgright)
    ImageView imgToolbarImgright;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    LoadingDialog loadingDialog = null;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ZJAllWorkerAdapter workerAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    private Button btnRefresh;
    private TextView tvEmpty;
    private ZJWorkerFilterDialog filterDialog;
    private ZJWorkerFilter2Dialog filter2Dialog;
    /**
     * Next page to request, sent as the offset; 1 means a fresh query whose result replaces the
     * list instead of being appended.
     */
    private int pageIndex = 1;
    /**
     * Handed to the adapter as its initial data in initRecyclerview.
     */
    List<ZJAllWorkerBean.ResultBean> workers = new ArrayList<>();
    private View viewError;
    private View viewEmpty;
    /**
     * Filter ids where 0 means no filter, so reqZJAllWorkerBeanMethod leaves the area or worktype
     * key out of the request.
     */
    private int areaId;
    private int workerTypeId;
    /**
     * Filter options delivered by the presenter; dataWorkerType stays null until loaded, and the
     * work-type click checks that before opening the dialog.
     */
    List<ZJAllWorkerFilter.ResultBean> dataArea = null;
    List<ZJAllWorkerFilter.ResultBean> dataWorkerType = null;
    /**
     * Sent in the bundle with each list request; the presenter can change it through setIsFirst,
     * and the error-view retry sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Last picker selection, filled in onOptionsSelect and written to shared preferences there.
     */
    private String provinceId;
    private String citySelectId;
    private String areaSelectId;
    private String citySelectName;
    private String areaSelectName;
//地区选择器
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Kept parallel to options1Items: options2Items[p] holds province p's cities, and
     * options3Items[p][c] holds that city's districts, which is the nesting setPicker takes.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();
    /**
     * Set only when the MSG_LOAD_SUCCESS message arrives after initJsonData builds the picker
     * lists; until then the area click shows a notice instead of the picker.
     */
    private boolean isLoaded = false;
    private Thread thread;

    //用于数据选中位置
    private int op1 = 0;
    private int op2 = 0;
    private int op3 = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJAllWorkerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zJAllWorkerModule(new ZJAllWorkerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjall_worker;
    }

    @Override
    public void initData() {
        tvToolbarTxtright.setVisibility(View.GONE);
        imgToolbarImgright.setVisibility(View.VISIBLE);
        imgToolbarImgright.setImageResource(R.drawable.zjic_toolbar_search);
        tvToolbarTitle.setText("全部工友");
        // Both dialogs are created once here and reused on every work-type click.
        filter2Dialog = new ZJWorkerFilter2Dialog(getThis());
        filterDialog=new ZJWorkerFilterDialog(getThis());
        // The empty, error and loading views are attached before the first request, because the
        // presenter's callbacks switch eclLayout between these states.
        initEmptyView();
        initRefreshLayout();
        initRecyclerview();
        // Starts the first page and the two filter-option requests; they run independently, and
        // their callbacks fill the adapter, dataArea and dataWorkerType.
        reqZJAllWorkerBeanMethod();
        reqZJAllWorkerAreaMethod();
        reqZJAllWorkerTypeMethod();
        // The city-data load goes through the Handler, so it starts from the message queue after
        // initData returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }



    @Override
    public void onResume() {
        // onPageStart here pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("全部工友");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("全部工友");
        super.onPause();

    }
    public void initRecyclerview(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        workerAdapter = new ZJAllWorkerAdapter(recyclerview);
        workerAdapter.setData(workers);
        recyclerview.setAdapter(workerAdapter);
    }
    private void initRefreshLayout() {
        // Load-more happens only on an explicit pull, even when the list does not fill the screen;
        // pulls call onRefresh and onLoadmore below.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getThis()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    private void initEmptyView() {
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        viewEmpty = LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null);
        tvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        eclLayout.emptyView(viewEmpty);
        // The error view's retry button routes to onClick, which restarts the list at page 1.
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    private void reqZJAllWorkerAreaMethod() {
        // Area options are asked for the city id saved in preferences at the time of the call.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("city", SecureSharedPreferences.getString("cityid"));
        Bundle bundle = new Bundle();
        mPresenter.requestZJAllWorkerAreaMethod(bundle, requestBody);
    }

    private void reqZJAllWorkerTypeMethod() {
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJAllWorkerTypeMethod(bundle, requestBody);
    }

    /**
     * Builds the list query from the current page and filters; for example pageIndex 2, areaId 0
     * and workerTypeId 5 send city, offset=2 and worktype=5 but no area. Callers choose the page:
     * refresh, retry and filter changes reset pageIndex to 1 first, while load-more sends the
     * value advanced by the last success.
     */
    public void reqZJAllWorkerBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("city", SecureSharedPreferences.getString("cityid"));
        requestBody.put("offset", pageIndex + "");
        if (areaId != 0)
            requestBody.put("area", areaId + "");
        if (workerTypeId != 0)
            requestBody.put("worktype", workerTypeId + "");
        Bundle bundle = new Bundle();
        bundle.putInt("page", pageIndex);
        bundle.putBoolean("isFirst",isFirst);
        mPresenter.requestZJAllWorkerBeanMethod(bundle, requestBody);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.img_toolbar_imgright, R.id.tv_worker_type, R.id.tv_area})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back: //返回
                // Analytics errors are swallowed so the click's own action still runs; each branch
                // does the same.
                try {
                    MobclickAgent.onEvent(this,"38");
                }catch (Exception e){

                }
                finish();
                break;
            case R.id.img_toolbar_imgright: //搜索
                try {
                    MobclickAgent.onEvent(this,"39");
                }catch (Exception e){

                }
                launchActivity(ZJSearchActivity.class);
                break;
            case R.id.tv_worker_type: //工种选择
                try {
                    MobclickAgent.onEvent(this,"40");
                }catch (Exception e){

                }
                // Types are not loaded yet, so they are requested again and the user is asked to
                // wait instead of being shown an empty dialog.
                if (dataWorkerType == null) {
                    reqZJAllWorkerTypeMethod();
                    showMessage("正在初始化数据，请稍后");
                    return;
                }
                filter2Dialog.setCanceledOnTouchOutside(false);
                filter2Dialog.show();
                filter2Dialog.setStrTitle("工种筛选");
                filter2Dialog.setDatas(dataWorkerType);
                // The listener is replaced each time the dialog opens; a pick sets the type
                // filter, resets paging to 1 and reloads the list.
                filter2Dialog.setOnWorkerFilter2Listener(new ZJWorkerFilter2Dialog.OnWorkerFilter2Listener() {
                    @Override
                    public void onWorkerFilter(ZJAllWorkerFilter.ResultBean bean) {
                        workerTypeId = bean.getId();
                        tvWorkerType.setText(bean.getName());
                        pageIndex=1;
                        reqZJAllWorkerBeanMethod();
                    }
                });
                break;
            case R.id.tv_area: //地址选择
                try {
                    MobclickAgent.onEvent(this,"41");
                }catch (Exception e){

                }
                // The picker needs the city lists parsed by initJsonData.
                if(isLoaded){
                    ShowPickerView();
                }else
                    UiUtils.snackbarText("正在初始化数据");
                break;
        }
    }

    @Override
    public void showLoading() {
        eclLayout.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The bundle travels as a single extra under the key "bundle".
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getThis() {
        return this;
    }

    @Override
    public void displayNoData() {
        tvEmpty.setText("暂无工友");
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void getAllWorkerDataSuccess(List<ZJAllWorkerBean.ResultBean> datas) {
        if (pageIndex == 1) {
            eclLayout.showContent();
            workerAdapter.clear();
        }
        pageIndex++;
        workerAdapter.addMoreData(datas);
    }

    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadmore();

    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.isFirst=isFirst;
    }

    @Override
    public void getAllAreaSuccess(List<ZJAllWorkerFilter.ResultBean> datas) {
        dataArea = datas;
    }

    @Override
    public void getAllTypeSuccess(List<ZJAllWorkerFilter.ResultBean> datas) {
        dataWorkerType = datas;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                pageIndex = 1;
                isFirst = true;
                reqZJAllWorkerBeanMethod();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        reqZJAllWorkerBeanMethod();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        reqZJAllWorkerBeanMethod();
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity, which for Android activities is the main thread; the city-data
     * load and the isLoaded flag both go through it.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    requestCityData();
                    break;

                case MSG_LOAD_SUCCESS:
                   isLoaded=true;
                    break;
            }
        }
    };

    /**
     * Uses the stored version, "1" if none is stored, to choose between fresh and cached data:
     * when the server's version differs, the new list is saved with that version and parsed; when
     * it matches, the cached JSON is parsed. The call runs on the io scheduler and the result is
     * handled on the main thread, where initJsonData fills the picker lists.
     */
    private void requestCityData() {
        final String cityDataVersion = SecureSharedPreferences.getString("city_data_version", "1");
        RetrofitUtils.newInstance().creat().getCityDataBeanMethod(cityDataVersion)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(cityData -> {
            if (cityData.getCode() == 200) {
                CityDataBean.ResultBean resultBean = cityData.getResult();
                if (resultBean != null) {
                    final String version = resultBean.getVersion();
                    if (!cityDataVersion.equals(version)) {//版本变了
                        List<State> stateList = resultBean.getData();
                            if (stateList != null) {
                                // JSON and version are saved together, so a later run that gets
                                // the same server version reads this cache.
                                SecureSharedPreferences.putString("local_city_data", "");
                                SecureSharedPreferences.putString("local_city_data", JsonUtil.toJson(stateList));
                                SecureSharedPreferences.putString("city_data_version", version);
                                initJsonData(JsonUtil.toJson(stateList));
                            } else {
                                UiUtils.makeText("请求数据为空");
                            }
                    }else{
                        final String jsonData = SecureSharedPreferences.getString("local_city_data");
                        initJsonData(jsonData);
                    }
                } else {
                    UiUtils.makeText("请求数据失败");
                }
            } else {
                UiUtils.makeText("请求数据失败");
            }
        }, throwable -> UiUtils.makeText("请求数据失败"));
    }

    /**
     * A new picker is built on each open, starting at positions op1, op2 and op3 with the lists
     * from initJsonData; a pick calls onOptionsSelect on this activity.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, this)
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setSelectOptions(op1,op2,op3);
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        // A city without districts holds a single null district: its name is shown and area 0,
        // no area filter, lists all of its workers.
        CityBean areaBean = options3Items.get(options1).get(options2).get(options3);
        tvArea.setText(areaBean == null ? options2Items.get(options1).get(options2).getName() : areaBean.getName());

        // The choice is written to preferences and to the static selection names, an event with
        // code 21 is posted, and the list reloads from page 1 with the district as its area
        // filter.
        provinceId= options1Items.get(options1).getId();
        citySelectId= options2Items.get(options1).get(options2).getId();
        areaSelectId= areaBean == null ? "0" : areaBean.getId();

        citySelectName= options2Items.get(options1).get(options2).getName();
        areaSelectName= areaBean == null ? "" : areaBean.getName();


        MessageEvent event = new MessageEvent();
        event.code = 21;
        EventBus.getDefault().post(event);

        SecureSharedPreferences.putString("cityid",citySelectId);
        SecureSharedPreferences.putString("districtid",areaSelectId);
        SecureSharedPreferences.putString("cityname",citySelectName);
        SecureSharedPreferences.putString("districtname",areaSelectName);
        SecureSharedPreferences.putString("provinceid",provinceId);

        Contants.SELECT_CITY_NAME = citySelectName;
        Contants.SELECT_DISTRICT_NAME = areaSelectName;
        try {
            pageIndex = 1;
            // Ids are strings; a non-numeric one throws here, which skips the reload but keeps the
            // choice already saved above.
            areaId = Integer.valueOf(areaSelectId);
            reqZJAllWorkerBeanMethod();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the province list into the picker's three parallel levels: each province adds one city
     * list to options2Items and one list of district lists to options3Items, so the indices line
     * up. For example, a province with city A (districts a1, a2, a3) and city B (no districts)
     * adds [A, B] and [[a1, a2, a3], [null]].
     */
    private void initJsonData(String JsonData) {//解析数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChild().get(c).getName();
                String id = jsonBean.get(i).getChild().get(c).getId();
                CityList.add(new CityBean(id,CityName));//添加城市
                ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city whose child list is null or empty gets a single null district, so the
                // picker's third column still has one row and onOptionsSelect can recognise the
                // case.
                if(jsonBean.get(i).getChild().get(c).getChild()!=null&&jsonBean.get(i).getChild().get(c).getChild().size()!=0) {
                    for (int d = 0; d < jsonBean.get(i).getChild().get(c).getChild().size(); d++) {//遍历该城市的所有地区

                        JsonBean.ChildBeanX.ChildBean cN = jsonBean.get(i).getChild().get(c).getChild().get(d);

                        City_AreaList.add(new CityBean(cN.getId(), cN.getName()));
                    }
                }else
                    City_AreaList.add(null);
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Tells the Handler to set isLoaded, which lets the area click open the picker.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }



    /**
     * Parses each array element into a JsonBean with Gson; on an exception it logs, sends
     * MSG_LOAD_FAILED and returns the elements parsed before the failure, possibly none, so
     * callers get a non-null list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
