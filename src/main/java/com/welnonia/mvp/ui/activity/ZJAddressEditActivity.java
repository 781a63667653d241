/*
 * Lets the user pick a province, city and area from a three-level wheel picker and type a detail
 * address, then returns the combined text and the three ids to the calling activity. onCreate
 * posts MSG_LOAD_DATA to mHandler, which calls requestCityData; that either caches fresh region
 * JSON or reuses the cached copy, and initJsonData turns it into the three parallel option lists.
 * MSG_LOAD_SUCCESS then marks the data loaded and restores an earlier selection. The picker
 * callback onOptionsSelect and that restore step both write op1–op3, the ids and tvAddress, and
 * saving persists the indexes plus the detail text under "addressIdStatic" for the next visit.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.CityBean;
import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.JsonBean;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.google.gson.Gson;
import com.jess.arms.utils.UiUtils;
import com.ralrifen.bean.State;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import utils.LogUtills;

/**
 * Passed as the picker's selection listener in ShowPickerView, so a confirmed pick arrives in
 * onOptionsSelect.
 */
public class ZJAddressEditActivity extends Activity implements OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Ids of the chosen area, city and province; areaId stays null when the chosen city has no
     * areas, because its area entry is a null placeholder.
     */
    private String areaId;
    private String cityId;
    private String proviceId;
    /**
     * Province list; options2Items and options3Items are indexed by the same province position,
     * and all three are filled by initJsonData.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();
    /**
     * Set only when MSG_LOAD_SUCCESS is handled; until then tapping the address row shows a
     * message instead of opening an empty picker.
     */
    private boolean isLoaded = false;
    /**
     * Kept so onDestroy can cancel an in-flight region request before its callback touches views.
     */
    private Disposable cityDataDisposable;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjaddress_edit);
        ButterKnife.bind(this);

        tvTitle.setText("选择地址");

        // Loading starts through the handler, so the same message codes drive the request, success
        // and failure steps.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计代码
        MobclickAgent.onPageStart("选择地址"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        //友盟统计代码
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计代码
        MobclickAgent.onPageEnd("选择地址");
        MobclickAgent.onPause(this);
        //友盟统计代码
    }

    @OnClick({R.id.ll_address, R.id.tv_save, R.id.tv_cancel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    UiUtils.snackbarText("正在初始化数据");
                }

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                String address = etDetailAddress.getText().toString();
                // Both the detail text and the picked region must be non-empty; tvAddress only has
                // text after a pick or a restore.
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(tvAddress.getText().toString())) {

                    // Stores picker indexes, not ids, with the detail text last; MSG_LOAD_SUCCESS
                    // splits it with a limit of 4, so commas inside the detail survive, e.g.
                    // "2,5,0,Room 3, Block B" gives positions 2, 5, 0 and detail "Room 3, Block
                    // B".
                    SecureSharedPreferences.putString("addressIdStatic", op1 + "," + op2 + "," + op3 + "," + etDetailAddress.getText().toString());
                    Intent intent = new Intent();
                    // The result text is the picked region names followed directly by the detail
                    // address, with no separator.
                    intent.putExtra("param", tvAddress.getText() + address);
                    intent.putExtra("areaId", areaId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("proviceId", proviceId);
                    setResult(RESULT_OK, intent);
                    finish();


                } else {
                    UiUtils.snackbarText("地址填写不全");
                }

                break;
        }
    }

    /**
     * Current picker positions, used by the save path and overwritten by a restore; they start at
     * the first province, city and area.
     */
    int op1 = 0;
    int op2 = 0;
    int op3 = 0;


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        CityBean area = options3Items.get(options1).get(options2).get(options3);
        String tx = options1Items.get(options1).getName()
                + options2Items.get(options1).get(options2).getName()
                + (area == null ? "" : area.getName());
        tvAddress.setText(tx);
        op1 = options1;
        op2 = options2;
        op3 = options3;
        areaId = area == null ? null : area.getId();
        proviceId = options1Items.get(options1).getId();
        cityId = options2Items.get(options1).get(options2).getId();
        LogUtills.d("--jdoe--" + proviceId + "---" + options1Items.get(options1).getName());
        LogUtills.d("--jdoe--" + cityId + "---" + options2Items.get(options1).get(options2).getName()
        );
        LogUtills.d("--jdoe--" + areaId + "---" + (area == null ? "" : area.getName())
        );


    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private void requestCityData() {
        // The default "1" is sent when no version has been cached yet.
        String cityerVersion = SecureSharedPreferences.getString("city_data_version", "1");
        cityDataDisposable = RetrofitUtils.newInstance().creat().getCityDataBeanMethod(cityerVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityDataBean -> {
                    // Every failure path only shows a message; isLoaded stays false, so the picker
                    // cannot be opened on this visit.
                    if (cityDataBean.getCode() == 200) {
                        CityDataBean.ResultBean result = cityDataBean.getResult();
                        if (result != null) {
                            String version = result.getVersion();
                            // A different server version means fresh data, which is cached with
                            // its version and then parsed; an equal version parses the cached JSON
                            // and ignores the response data.
                            if (!cityerVersion.equals(version)) {
                                List<State> data = result.getData();
                                if (data != null) {
                                    SecureSharedPreferences.putString("local_city_data", "");
                                    SecureSharedPreferences.putString("local_city_data", JsonUtil.toJson(data));
                                    SecureSharedPreferences.putString("city_data_version", version);
                                    initJsonData(JsonUtil.toJson(data));
                                } else {
                                    UiUtils.makeText("请求数据为空");
                                }
                            } else {
                                String localJson = SecureSharedPreferences.getString("local_city_data");
                                initJsonData(localJson);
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
     * Builds a new picker on each tap from the three lists, whose positions are the same indexes
     * kept in op1–op3.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, this)
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Builds three parallel lists: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c. The lists are appended to, not
     * cleared. MSG_LOAD_SUCCESS is posted at the end only if parsing produced at least one province.
     */
    private void initJsonData(String JsonData) {//解析数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city gets either its real areas or a single null, so
            // options3Items.get(i).get(c) is never empty and the picker's third column always has
            // a row.
            for (int c = 0; c < jsonBean.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChild().get(c).getName();
                String id = jsonBean.get(i).getChild().get(c).getId();
                CityList.add(new CityBean(id, CityName));//添加城市

                ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加 null 占位，保持三级选项长度一致

                if (jsonBean.get(i).getChild().get(c).getChild() != null) {
                    if (jsonBean.get(i).getChild().get(c).getChild().size() != 0) {
                        for (int d = 0; d < jsonBean.get(i).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                            JsonBean.ChildBeanX.ChildBean childBean = jsonBean.get(i).getChild().get(c).getChild().get(d);
                            String areaName = childBean.getName();


                            City_AreaList.add(new CityBean(childBean.getId(), areaName));//添加该城市所有地区数据
                        }
                    } else {
                        City_AreaList.add(null);
                    }
                } else {
                    City_AreaList.add(null);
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

        // An empty result, from empty input or a parse failure on the first element, posts no
        // success, so isLoaded stays false.
        if (!jsonBean.isEmpty()) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }

    }

    /**
     * Converts each element of a JSON array into a JsonBean through Gson; on any exception it
     * posts MSG_LOAD_FAILED and returns the entries parsed before the error, possibly none.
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


    /**
     * Created while the activity is constructed, so its messages run on the thread that built the
     * activity; every load step passes through here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    requestCityData();
                    break;

                case MSG_LOAD_FAILED:
                    UiUtils.makeText("请求数据失败");
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    //优先取静态
                    String addressIdStatic = SecureSharedPreferences.getString("addressIdStatic");
                    if (TextUtils.isEmpty(addressIdStatic)) {
                        String s1 = SecureSharedPreferences.getString("province");
                        String s2 = SecureSharedPreferences.getString("city");
                        String s3 = SecureSharedPreferences.getString("area");
                        if (!TextUtils.isEmpty(s1)) {
                            // A name that matches nothing leaves op1 at its current value, 0 on a
                            // fresh screen, so the lookup falls back to the first entry; op2 and
                            // op3 behave the same way.
                            for (int i = 0; i < options1Items.size(); i++) {

                                if (s1.equals(options1Items.get(i).getName())) {
                                    op1 = i;
                                    break;
                                }
                            }
                            ArrayList<CityBean> cityBeans = options2Items.get(op1);
                            if (!TextUtils.isEmpty(s2)) {
                                for (int j = 0; j < cityBeans.size(); j++) {
                                    if (s2.equals(cityBeans.get(j).getName())) {
                                        op2 = j;
                                        break;
                                    }
                                }
                            }

                            ArrayList<CityBean> cityBeans1 = options3Items.get(op1).get(op2);
                            if (!TextUtils.isEmpty(s3)) {
                                for (int j = 0; j < cityBeans1.size(); j++) {
                                    // Skips the null placeholder used for cities without areas.
                                    if (cityBeans1.get(j) != null && s3.equals(cityBeans1.get(j).getName())) {
                                        op3 = j;
                                        break;
                                    }
                                }
                            }
                            // Saves the found positions followed by the stored "addressStr" as the
                            // fourth, detail part, in the same format the else branch below reads.
                            SecureSharedPreferences.putString("addressIndex", op1 + "," + op2 + "," + op3 + "," + SecureSharedPreferences.getString("addressStr"));

                        }
                    }
                    if (!TextUtils.isEmpty(addressIdStatic)) {
                        // The limit of 4 keeps any commas of the detail text inside split[3].
                        String[] split = addressIdStatic.split(",", 4);
                        try {
                            op1 = Integer.parseInt(split[0]);
                            op2 = Integer.parseInt(split[1]);
                            op3 = Integer.parseInt(split[2]);
                            proviceId = options1Items.get(op1).getId();
                            cityId = options2Items.get(op1).get(op2).getId();
                            CityBean area = options3Items.get(op1).get(op2).get(op3);
                            areaId = area == null ? null : area.getId();

                            tvAddress.setText(options1Items.get(op1).getName() +
                                    options2Items.get(op1).get(op2).getName() +
                                    (area == null ? "" : area.getName())
                            );

                            // A value with only three parts makes split[3] throw
                            // ArrayIndexOutOfBoundsException, which the catch below handles after
                            // tvAddress has already been filled; positions out of range for the
                            // current lists land in the same catch.
                            if (!TextUtils.isEmpty(split[3])) {
                                etDetailAddress.setText(split[3]);
                            }

                        } catch (NumberFormatException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when no saved selection exists; reads the positions built from
                        // names above, or a value stored on an earlier visit.
                        String addressIndex = SecureSharedPreferences.getString("addressIndex");
                        if (!TextUtils.isEmpty(addressIndex)) {
                            String[] split = addressIndex.split(",", 4);
                            try {
                                op1 = Integer.parseInt(split[0]);
                                op2 = Integer.parseInt(split[1]);
                                op3 = Integer.parseInt(split[2]);
                                proviceId = options1Items.get(op1).getId();
                                cityId = options2Items.get(op1).get(op2).getId();
                                CityBean area = options3Items.get(op1).get(op2).get(op3);
                                areaId = area == null ? null : area.getId();
                                tvAddress.setText(options1Items.get(op1).getName() +
                                        options2Items.get(op1).get(op2).getName() +
                                        (area == null ? "" : area.getName()));
                                // the detail part may be missing when no detail address was stored
                                if (split.length > 3 && !TextUtils.isEmpty(split[3])) {
                                    etDetailAddress.setText(split[3]);
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                            }

                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the window goes away; disposing stops the request callback
        // from running on a destroyed activity.
        HideSoftInputUtil.hideSoftInput(tvCancel);
        if (cityDataDisposable != null) {
            cityDataDisposable.dispose();
        }
        super.onDestroy();
    }
}
