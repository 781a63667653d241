/*
 * Lets the user pick a province, city and district from a three-level picker, type a street
 * address, and submit them with the stored user id through the presenter. On start a handler
 * message triggers a city-data request; a new data version is cached and parsed, while a matching
 * version makes the cached JSON get parsed instead. Parsing fills three parallel lists and posts a
 * success message, which restores the earlier selection from stored names or a stored
 * "index,index,index,address" string. The picker callback and that restore keep the selected
 * indexes and the three id fields in step, and updateSuccess writes the confirmed address back to
 * preferences for the next visit.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJNetMultiEditComponent;
import com.welnonia.di.module.ZJNetMultiEditModule;
import com.welnonia.mvp.contract.ZJNetMultiEditContract;
import com.welnonia.mvp.model.entity.CityBean;
import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.JsonBean;
import com.welnonia.mvp.model.entity.ZJNetMultiEditBean;
import com.welnonia.mvp.presenter.ZJNetMultiEditPresenter;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import utils.LogUtills;

/**
 *  联网多次编辑界面
 */
public class ZJNetMultiEditActivity extends BaseActivity<ZJNetMultiEditPresenter> implements
    ZJNetMultiEditContract.View ,OptionsPickerView.OnOptionsSelectListener {
  @BindView(R.id.ll_address)
  LinearLayout llAddress;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.et_detail_address)
  EditText etDetailAddress;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Read from the intent extra "title" and also used as the analytics page name in onResume and
   * onPause.
   */
  private String title;
  /**
   * Read from preferences in initData; saving is refused while it is empty.
   */
  private String userid;
  private String detailAddressStr;//地址详情文字
  private String provinceStr;//地址省份id
  private String cityStr;//地址城市id
  /**
   * Set to "1" when the chosen city has no district entries.
   */
  private String areaStr;//地址区id
  /**
   * Created anew on each showLoading call and dismissed in hideLoading and onDestroy.
   */
  LoadingDialog loadingDialog = null;

  /**
   * Parallel picker lists: options2Items.get(i) holds the cities of province i, and
   * options3Items.get(i).get(j) holds the districts of city j, with a single null entry when that
   * city has none.
   */
  private ArrayList<JsonBean> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<CityBean> > options2Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<CityBean> > > options3Items = new ArrayList<>();

  /**
   * Becomes true only when MSG_LOAD_SUCCESS is handled; until then, tapping the address row shows
   * a snackbar instead of the picker.
   */
  private boolean isLoaded = false;
  private static final int MSG_LOAD_DATA = 0x0001;
  private static final int MSG_LOAD_SUCCESS = 0x0002;
  private static final int MSG_LOAD_FAILED = 0x0003;

  /**
   * Last selected province, city and district indexes, 0 by default; they seed the picker and are
   * written into "addressIndex".
   */
  private  int op1=0;
  private int op2=0;
  private int op3=0;

  private Thread thread;

  /**
   * Disposed in onDestroy so the city-data callback no longer runs after the activity is gone.
   */
  private Disposable cityDisposable;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component with this activity as the module's view and injects the presenter;
    // mPresenter is used only after this has run.
    DaggerZJNetMultiEditComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .zJNetMultiEditModule(new ZJNetMultiEditModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_zjnet_multi_edit;
  }

  @Override
  public void initData() {
     // The extra may be missing, in which case the title view keeps its layout text.
     title = getIntent().getStringExtra("title");
    if(!TextUtils.isEmpty(title)){
      tvTitle.setText(title);
      LogUtills.d(title);
    }

    // Posting to the main-thread handler queues the load, so it starts after initData returns.
    mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    userid = SecureSharedPreferences.getString("userid");

  }


  @Override
  public void onResume() {
    MobclickAgent.onPageStart(title);
    super.onResume();
  }

  @Override
  public void onPause() {
    MobclickAgent.onPageEnd(title);
    super.onPause();
  }



  @OnClick({ R.id.ll_address, R.id.tv_save,R.id.tv_cancel })
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ll_address:

        // The picker needs the three lists filled, which happens only after a successful load.
        if (isLoaded) {
          LogUtills.d("xuxuxu:", "------");
          ShowPickerView();
        } else {
          UiUtils.snackbarText("正在初始化数据");
        }
        break;
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_save:

        // Any empty value among user id, street text and region text stops here, before a request
        // is made.
        if (TextUtils.isEmpty(userid)){
          showMessage("未知错误");
          return;
        }
        detailAddressStr=etDetailAddress.getText().toString();
        // tvAddress is filled only by the picker or by the restore step, so empty text means no
        // region was chosen.
        if (TextUtils.isEmpty(detailAddressStr)||TextUtils.isEmpty(tvAddress.getText().toString())){
          UiUtils.snackbarText("地址填写不全");
          LogUtills.d("xuxuxu:", "------");
          break;
        }
       // Sends provinceStr, cityStr and areaStr as they were last set by onOptionsSelect or the
       // restore step.
       reqZJNetMultiEditBeanMethod() ;
    }
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    //返回的分别是三个级别的选中位置
    CityBean areaBean = options3Items.get(options1).get(options2).get(options3);
    if (areaBean!=null && areaBean.getName()!=null){
      tvAddress.setText(options1Items.get(options1).getName() +
              options2Items.get(options1).get(options2).getName() +
              areaBean.getName());
    }else{
      tvAddress.setText(options1Items.get(options1).getName() +
              options2Items.get(options1).get(options2).getName());
    }

    provinceStr=options1Items.get(options1).getId();
    cityStr=options2Items.get(options1).get(options2).getId();
    if (areaBean!=null && areaBean.getId()!=null){
      areaStr=areaBean.getId();
    }else{

      areaStr="1";
    }

    // Stored so the next picker opening starts at this choice and updateSuccess records the same
    // positions.
    op1=options1;
    op2=options2;
    op3=options3;

  }

  private void ShowPickerView(){// 弹出选择器
    LogUtills.d("xuxuxu:", "------");
    // This activity is passed as the listener, so onOptionsSelect receives the confirmed choice.
    OptionsPickerView pvOptions = new  OptionsPickerView.Builder(this, this).setTitleText("城市选择")
          .setDividerColor(Color.BLACK)
          .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
          .setContentTextSize(20)
            .build();
    //传递上一次位置
    pvOptions.setSelectOptions(op1,op2,op3); //设置选择的三级单位

    // The three lists must have matching shapes, which initJsonData guarantees through its null
    // placeholders.
    pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器
    pvOptions.show();
  }

  /**
   * Created on the main thread, so all three messages are handled there, after the code that
   * posted them returns.
   */
  private Handler mHandler=new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_LOAD_DATA:
          LogUtills.d( "xuxuxu:", "------");
          requestCityData();
          break;

        case MSG_LOAD_SUCCESS:
          isLoaded = true;
          LogUtills.d( "xuxuxu:", "------");

          // These names are written by updateSuccess. Each index is found by matching names, and a
          // name that is not found leaves that index at its previous value.
          String province = SecureSharedPreferences.getString("province");
          String city = SecureSharedPreferences.getString("city");
          String area = SecureSharedPreferences.getString("area");

          if(!TextUtils.isEmpty(province)){
            for (int i = 0; i < options1Items.size(); i++) {
              if (province.equals(options1Items.get(i).getName())){
                op1=i;
                break;
              }
            }

            // Uses op1 even if the province name was not found, which then selects cities of the
            // previous or default province.
            ArrayList<CityBean> cityList = options2Items.get(op1);
            if(!TextUtils.isEmpty(city)){
              for (int i = 0; i < cityList.size(); i++) {
                if (city.equals(cityList.get(i).getName())){
                  op2=i;
                  break;
                }

              }
            }

            ArrayList<CityBean> areaList = options3Items.get(op1).get(op2);

            if (!TextUtils.isEmpty(area)){
              for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i) != null && area.equals(areaList.get(i).getName())){
                  op3=i;
                  break;
                }
              }
            }
            // Rebuilds the index string from the name-matched positions and the stored street
            // text. For example, indexes 3, 0 and 5 with street "Road 1" give "3,0,5,Road 1".
            SecureSharedPreferences.putString("addressIndex",op1+","+op2+","+op3+","+SecureSharedPreferences.getString("addressStr"));
          }


          String addressIndex = SecureSharedPreferences.getString("addressIndex");

          if(!TextUtils.isEmpty(addressIndex)){
            // The limit of 4 keeps commas inside the street text: "3,0,5,Block 2, Room 4" gives
            // split[3] = "Block 2, Room 4".
            String[] split = addressIndex.split(",", 4);

            try {
              op1=Integer.parseInt(split[0]);
              op2=Integer.parseInt(split[1]);
              op3=Integer.parseInt(split[2]);

              provinceStr=options1Items.get(op1).getId();
              cityStr=options2Items.get(op1).get(op2).getId();
              CityBean areaBean = options3Items.get(op1).get(op2).get(op3);
              // A null district placeholder maps to id "1", as in onOptionsSelect.
              areaStr = areaBean == null ? "1" : areaBean.getId();

              tvAddress.setText(options1Items.get(op1).getName()+options2Items.get(op1).get(op2).getName()
                      +(areaBean == null ? "" : areaBean.getName()));

              // 详细地址为空时不设置
              if(split.length > 3 && !TextUtils.isEmpty(split[3])){
                etDetailAddress.setText(split[3]);
              }
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }

          }

          break;

        case MSG_LOAD_FAILED:
          LogUtills.d( "xuxuxu:", "------");
          break;
      }
    }
  };
  //请求城市数据
  private void requestCityData(){
    LogUtills.d("---");
    String cityDataVersion = SecureSharedPreferences.getString("city_data_version","1");
      LogUtills.d("---"+cityDataVersion);
    // The request runs on the IO scheduler and its results are delivered on the main thread, so
    // views can be touched in the callbacks.
    cityDisposable = RetrofitUtils.newInstance().creat().getCityDataBeanMethod(cityDataVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cityData->{
              if (cityData.getCode()==200){
                CityDataBean.ResultBean  resultBean = cityData.getResult();
                if(resultBean!=null){
                  String version = resultBean.getVersion();
                  if(!cityDataVersion.equals(version)){


                    List<State> stateList = resultBean.getData();
                    if(stateList!=null && stateList.size()>2){
                      LogUtills.d("---"+stateList.get(2).getName().toString());
                    }
                    if(stateList!=null){
                      SecureSharedPreferences.putString("local_city_data","");
                      SecureSharedPreferences.putString("local_city_data", JsonUtil.toJson(stateList));
                      // The version is stored after the data, so a later matching version finds
                      // the cache filled.
                      SecureSharedPreferences.putString("city_data_version",version);

                      // Converts the State list into the JsonBean shape by serializing it to JSON
                      // and parsing that text again.
                      initJsonData(JsonUtil.toJson(stateList));
                    }else{
                      UiUtils.makeText("请求数据为空");
                    }
                  }else{
                    String jsonData = SecureSharedPreferences.getString("local_city_data");
                    initJsonData(jsonData);
                  }
                }else{
                  UiUtils.makeText("请求数据失败");
                }
              }else{
                UiUtils.makeText("请求数据失败");
              }
            }, throwable -> {
              throwable.printStackTrace();
              // A failed request only logs through MSG_LOAD_FAILED; isLoaded stays false, so the
              // picker keeps refusing to open.
              mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            });
  }

  /**
   * 需要解析数据并动态给栏目赋值
   */
  private void initJsonData(String jsonData) {//解析数据
    // Flattens the parsed tree into the three picker lists and then posts MSG_LOAD_SUCCESS. An
    // empty parse result returns early, so no success message is sent.
    ArrayList<JsonBean> jsonBean;
    jsonBean = parseData(jsonData);//用Gson 转成实体
    if (jsonBean.isEmpty()) {
      return;
    }
    options1Items = jsonBean;

    for (int i=0;i<jsonBean.size();i++){//遍历省份
      ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<CityBean> > Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

      for (int c=0; c<jsonBean.get(i).getChild().size(); c++){//遍历该省份的所有城市
        String CityName = jsonBean.get(i).getChild().get(c).getName();
        String id = jsonBean.get(i).getChild().get(c).getId();
        CityList.add(new CityBean(id,CityName));//添加城市

        ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
        //如果无地区数据，添加 null 占位，防止三个选项长度不匹配造成崩溃
        if (jsonBean.get(i).getChild().get(c).getChild() == null
                || jsonBean.get(i).getChild().get(c).getChild().size() == 0) {

          City_AreaList.add(null);
        }else{
          for (int d=0; d<jsonBean.get(i).getChild().get(c).getChild().size(); d++){//该城市对应地区所有数据
            JsonBean.ChildBeanX.ChildBean childBean = jsonBean.get(i).getChild().get(c).getChild().get(d);
            City_AreaList.add(new CityBean(childBean.getId(),childBean.getName()));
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

    // Posted only after all three lists are built, so the restore step sees complete data.
    mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

  }

  /**
   * Returns an empty list and posts MSG_LOAD_FAILED when parsing fails.
   */
  public ArrayList<JsonBean> parseData(String result) {//Gson 解析
    // Each array element is converted separately with Gson. Any failure, including an element that
    // is not an object, discards every entry.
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
      detail.clear();
      mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
    }
    return detail;
  }

  @Override
  public void showLoading() {
    // A new dialog is created on each call.
    loadingDialog=new LoadingDialog(getThis());
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog.cancel();
    }
  }

  @Override
  public void updateSuccess(ZJNetMultiEditBean bean) {

    SecureSharedPreferences.putString("address", bean.getResult().getProvince() + bean.getResult().getCity() +
            bean.getResult().getArea() + bean.getResult().getAddress());

    SecureSharedPreferences.putString("addressIndex",op1+","+op2+","+op3+","+bean.getResult().getAddress());

    SecureSharedPreferences.putString("province",bean.getResult().getProvince());
    SecureSharedPreferences.putString("city",bean.getResult().getCity());
    SecureSharedPreferences.putString("area",bean.getResult().getArea());
    SecureSharedPreferences.putString("addressStr",bean.getResult().getAddress());
    // The district id comes from the current indexes; a null placeholder falls back to areaStr.
    CityBean areaBean = options3Items.get(op1).get(op2).get(op3);
    SecureSharedPreferences.putString("userinfoAreaId", areaBean == null ? areaStr : areaBean.getId());
    SecureSharedPreferences.putString("userinfoCityId", options2Items.get(op1).get(op2).getId());
    SecureSharedPreferences.putString("userinfoProvinceId", options1Items.get(op1).getId());


    Intent intent = new Intent();
    // Region text followed directly by the street text.
    intent.putExtra("param",tvAddress.getText()+detailAddressStr);
    setResult(RESULT_OK, intent);
  }



  public void reqZJNetMultiEditBeanMethod() {

      // The field names match what the presenter sends for the update; an empty Bundle is passed
      // along with them.
      Map<String, String> requestBody = new HashMap<>();
    requestBody.put("address", detailAddressStr);
    requestBody.put("province", provinceStr);
    requestBody.put("city", cityStr);
    requestBody.put("area", areaStr);
    requestBody.put("user_id", userid);


      Bundle bundle = new Bundle();
      mPresenter.requestZJNetMultiEditBeanMethod(bundle,requestBody);
  }

  @Override
  protected void onDestroy() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog.cancel();
      loadingDialog = null;
    }

    // Uses a view in this window to hide the keyboard before the window goes away.
    HideSoftInputUtil.hideSoftInput(tvCancel);

    if (cityDisposable != null) {
      cityDisposable.dispose();
    }

    super.onDestroy();
  }

  // 以下是IView中的方法实现

  @Override
  public void showMessage(@NonNull String message) {
    // Null messages are rejected before the snackbar is shown.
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


}
