/*
 * Collects a user's real name, sex and a province/city/district address plus street detail,
 * submits them through the presenter, and stores the returned profile locally. On start it posts a
 * handler message that fetches the region tree. It reuses the cached JSON when the server's
 * version matches the stored one, and flattens the tree into three parallel picker lists indexed
 * by province, then city, then district. The address row opens the picker only after that load
 * sets isLoaded. Each pick records region ids and indices that the submit request and saveUserInfo
 * later read.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJRegistInfoComponent;
import com.welnonia.di.module.ZJRegistInfoModule;
import com.welnonia.mvp.contract.ZJRegistInfoContract;
import com.welnonia.mvp.model.entity.CityBean;
import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.JsonBean;
import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
import com.welnonia.mvp.presenter.ZJRegistInfoPresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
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

import org.json.JSONArray;

/**
 * 完善信息界面
 */
public class ZJRegistInfoActivity extends BaseActivity<ZJRegistInfoPresenter>
        implements ZJRegistInfoContract.View, OptionsPickerView.OnOptionsSelectListener, RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.btn_go_main)
    Button btnGoMain;
    @BindView(R.id.rb_sex_male)
    RadioButton rbSexMale;
    @BindView(R.id.rb_sex_female)
    RadioButton rbSexFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Snapshots of the form fields taken when the submit button is pressed; the request and the
     * validation use these, not the live views.
     */
    private String nameStr;
    private String addressStr;
    private String detailAddressStr;
    LoadingDialog loadingDialog = null;
    private Thread thread;

    /**
     * Message codes for mHandler: load data starts the city request and load success sets
     * isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parallel picker data: options2Items.get(p) lists the cities of province p and
     * options3Items.get(p).get(c) the districts of city c, so one index triple addresses one entry
     * in all three lists.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    /**
     * Set on the main thread once initJsonData has filled the lists; until then the address row
     * shows a waiting message instead of the picker.
     */
    private boolean isLoaded = false;
    /**
     * Region ids, not names, taken from the last picker choice and sent as province, city and area
     * in the submit request.
     */
    private String provinceStr;
    private String cityStr;
    private String areaStr;
    private String userid;// 用户唯一标识
    /**
     * Sent as the "sex" field; it stays at male until the radio group reports a change.
     */
    private int sexInt = 1;// 1:male 2:female
    /**
     * Positions of the last picker choice, reused by saveUserInfo; as int fields all three start
     * at 0.
     */
    private int op1, op2, op3 = 0;

    /**
     * Created without an explicit looper, so messages are handled on the activity's main thread
     * and the city request and isLoaded update run there; MSG_LOAD_FAILED has no case here.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    requestCityData();
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which sets the
        // mPresenter that reqZJRegistInfoBeanMethod relies on.
        DaggerZJRegistInfoComponent.builder()
                .appComponent(appComponent)
                .zJRegistInfoModule(new ZJRegistInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjregist_info;
    }

    @Override
    public void initData() {
        tvToolbarTitle.setText("住建鸟");
        tvToolbarTxtright.setVisibility(View.GONE);

        // Posting rather than calling directly defers the network request until the current setup
        // work has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        rgSex.setOnCheckedChangeListener(this);
        // Read once here; the submit request sends this value as user_id.
        userid = SecureSharedPreferences.getString("userid");
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("完善信息");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("完善信息");
        super.onPause();
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_go_main, R.id.ll_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.ll_address:
                // The picker is only opened once the three region lists have been filled.
                if (isLoaded){
                    HideSoftInputUtil.hideSoftInput(tvAddress);
                    ShowPickerView();
                }else {
                    showMessage("正在初始化数据");
                }
                break;
            case R.id.btn_go_main:
                nameStr = etName.getText().toString();
                addressStr = tvAddress.getText().toString();
                detailAddressStr = etDetailAddress.getText().toString();
                // Name and detail must hold non-blank text: "  " passes isEmpty but is empty after
                // trim, so it shows the prompt; the address is only checked for emptiness since it
                // is set by the picker rather than typed.
                if(TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(nameStr.trim())){
                    showMessage("请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(addressStr)){
                    showMessage("请输入地址");
                    return;
                }
                if(TextUtils.isEmpty(detailAddressStr) || TextUtils.isEmpty(detailAddressStr.trim())){
                    showMessage("请填写详细地址");
                    return;
                }

                reqZJRegistInfoBeanMethod();
                break;
        }
    }

    /**
     * Sends the picker ids for province, city and area, not the displayed address text; "address"
     * carries the typed street detail and sex is sent as its digit string. The empty Bundle goes
     * to the presenter as is.
     */
    public void reqZJRegistInfoBeanMethod(){


        Map<String,String> requestBody = new HashMap<>();
        requestBody.put("name", nameStr);
        requestBody.put("address", detailAddressStr);
        requestBody.put("province", provinceStr);
        requestBody.put("city", cityStr);
        requestBody.put("area", areaStr);
        requestBody.put("user_id", userid);
        requestBody.put("sex", sexInt+"");

        Bundle bundle = new Bundle();
        mPresenter.requestZJRegistInfoBeanMethod(bundle, requestBody);


    }

    /**
     * Each call creates a new dialog and replaces the reference, so hideLoading dismisses only the
     * latest one.
     */
    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it is not left attached to the window being
        // destroyed.
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }

        }
        HideSoftInputUtil.hideSoftInput(tvAddress);
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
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
        // The bundle travels under the extra key "bundle", which is where the target activity has
        // to read it from.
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

    /**
     * Stores the profile from the reply; "address" joins province, city, area and street as
     * returned, for example "P", "C", "A" and "No.1" give "PCANo.1", while the sex is stored as an
     * int.
     */
    @Override
    public void saveUserInfo(ZJRegistInfoBean registInfoBean) {
        // 存储地址选择位置下标
        SecureSharedPreferences.putString("addressIndex", op1+","+op2+","+op3+","+etDetailAddress.getText().toString());
        SecureSharedPreferences.putString("nickname", registInfoBean.getResult().getName());
        SecureSharedPreferences.putString("address", registInfoBean.getResult().getProvince()+registInfoBean.getResult().getCity()+registInfoBean.getResult().getArea()+registInfoBean.getResult().getAddress());
        SecureSharedPreferences.putInt("sex", registInfoBean.getResult().getSex());
        SecureSharedPreferences.putString("mobile", registInfoBean.getResult().getMobile());
        SecureSharedPreferences.putString("province", registInfoBean.getResult().getProvince());
        SecureSharedPreferences.putString("city", registInfoBean.getResult().getCity());
        SecureSharedPreferences.putString("area", registInfoBean.getResult().getArea());
        SecureSharedPreferences.putString("addressStr", registInfoBean.getResult().getAddress());
        // The same op1, op2 and op3 indices from the last picker selection are used here and in
        // "addressIndex". They default to 0, so with no selection the first province, city and
        // area are used. For op1=3, op2=0, op3=2 and detail "abc", "addressIndex" is stored as
        // "3,0,2,abc". A city without districts keeps the area id sent with the request.
        CityBean areaBean = options3Items.get(op1).get(op2).get(op3);
        SecureSharedPreferences.putString("userinfoAreaId", areaBean == null ? areaStr : areaBean.getId());
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        // A city without districts holds a single null district: no district name is shown and
        // area "1" is sent.
        CityBean areaBean = options3Items.get(options1).get(options2).get(options3);
        String tx = options1Items.get(options1).getName()
                + options2Items.get(options1).get(options2).getName()
                + (areaBean == null ? "" : areaBean.getName());

        tvAddress.setText(tx);
        provinceStr = options1Items.get(options1).getId();
        cityStr = options2Items.get(options1).get(options2).getId();
        areaStr = areaBean == null ? "1" : areaBean.getId();
        op1 = options1;
        op2 = options2;
        op3 = options3;
    }


    /**
     * Builds a fresh picker on each open, hands it the current lists, and reports the choice to
     * onOptionsSelect through this activity as listener.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,this)
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void requestCityData(){
        // Version "1" is assumed when none has been stored; a different server version replaces
        // the cached JSON, and an equal one reuses it.
        final String cityDataVersion = SecureSharedPreferences.getString("city_data_version","1");
        // The request runs on an io thread and the result is handled on the main thread, where the
        // views and the picker lists are touched.
        RetrofitUtils.newInstance().creat().getCityDataBeanMethod(cityDataVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityData -> {
                    if (cityData.getCode() == 200){
                        CityDataBean.ResultBean resultBean = cityData.getResult();
                        if (resultBean != null){
                            String version = resultBean.getVersion();
                            // The stored version is updated only after the new data is cached, so
                            // a null data list keeps both the old version and the old cache.
                            if(!cityDataVersion.equals(version)){// 请求上来的版本号与本地的不相等
                                List<State> stateList = resultBean.getData();
                                if (stateList != null){
                                    SecureSharedPreferences.putString("local_city_data","");
                                    SecureSharedPreferences.putString("local_city_data",JsonUtil.toJson(stateList));
                                    SecureSharedPreferences.putString("city_data_version",version);
                                    // Parses the re-serialized list, so network data and cached
                                    // data go through the same JSON parsing path.
                                    initJsonData(JsonUtil.toJson(stateList));
                                }else {
                                    UiUtils.makeText("请求数据为空");
                                }

                            }else {// 请求上来的版本号与本地的相等
                                String jsonData = SecureSharedPreferences.getString("local_city_data");
                                initJsonData(jsonData);
                            }
                        }else {
                            UiUtils.makeText("请求数据失败");
                        }
                    }else {
                        UiUtils.makeText("请求数据失败");
                    }
                }, throwable -> UiUtils.makeText("请求数据失败"));

    }

    /**
     * Provinces go into options1Items as parsed. For each province, one city list and one list of
     * district lists are appended, which keeps the three lists aligned by index. For example, a
     * province with two cities, the second without districts, adds [c0, c1] and [[d0, d1],
     * [null]].
     */
    private void initJsonData(String JsonData) {//解析数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        options1Items = jsonBean;


        for (int i=0; i<jsonBean.size(); i++){//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getChild().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChild().get(c).getName();
                String id = jsonBean.get(i).getChild().get(c).getId();
                CityList.add(new CityBean(id,CityName));//添加城市

                ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加 null 占位
                if (jsonBean.get(i).getChild().get(c).getChild() == null || jsonBean.get(i).getChild().get(c).getChild().size()==0){
                    City_AreaList.add(null);
                }else {

                    for (int d=0; d < jsonBean.get(i).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                        JsonBean.ChildBeanX.ChildBean cityBean = jsonBean.get(i).getChild().get(c).getChild().get(d);

                        City_AreaList.add(new CityBean(cityBean.getId(), cityBean.getName()));//添加该城市所有地区数据
                    }
                }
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

        // Goes through the handler to set isLoaded only after all three lists are complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array element by element with Gson. On any error it posts MSG_LOAD_FAILED and
     * returns the entries parsed so far; the result is a fresh list and never null.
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

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the two sex buttons leave sexInt unchanged.
        switch (checkedId){
            case R.id.rb_sex_male:
                sexInt = 1;
                break;
            case R.id.rb_sex_female:
                sexInt = 2;
                break;
        }
    }
}
