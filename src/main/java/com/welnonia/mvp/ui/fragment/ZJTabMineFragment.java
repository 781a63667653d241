/*
 * Shows the signed-in user's name, phone, sex, address and avatar. These are read from
 * SecureSharedPreferences, where a non-empty "userid" means someone is signed in. showUser is the
 * single refresh path: it runs on initData, on onResume, on the "update_mine_tab_data" tag, on any
 * MessageEvent and after an avatar upload. An avatar picked in the photo picker is read into
 * memory and sent as a multipart part through the presenter. The answer's URL is then stored under
 * "avator". Click targets check the login first and otherwise route to the matching edit or list
 * screen.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJTabMineComponent;
import com.welnonia.di.module.ZJTabMineModule;
import com.welnonia.mvp.contract.ZJTabMineContract;
import com.welnonia.mvp.model.entity.ZJTabMineBean;
import com.welnonia.mvp.presenter.ZJTabMinePresenter;
import com.welnonia.mvp.ui.activity.JsBridgeWebActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJMineOrderActivity;
import com.welnonia.mvp.ui.activity.ZJNetMultiEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSexEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSingleEditActivity;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.welnonia.mvp.ui.activity.ZJSettingActivity;
import com.welnonia.mvp.ui.widget.LoadingDialog;

import org.simple.eventbus.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import glideimageview.GlideImageLoader;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import photopicker.activity.BGAPhotoPickerActivity;

/**
 * Mine tab: the signed-in user that login stored, the avatar change, and the ways into orders,
 * settings, the profile edits and the pay-password page. With nobody signed in, every entry
 * opens the login screen.
 */
public class ZJTabMineFragment extends BaseFragment<ZJTabMinePresenter> implements ZJTabMineContract.View {
    /**
     * Request code that ties the photo picker's result back to onActivityResult.
     */
    private static final int REQUEST_AVATOR = 1;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_order_dot)
    View vOrderDot;

    /**
     * Replaced by a new dialog on each showLoading; hideLoading dismisses only the latest one.
     */
    LoadingDialog loadingDialog = null;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // injects mPresenter.
        DaggerZJTabMineComponent
                .builder()
                .appComponent(appComponent)
                .zJTabMineModule(new ZJTabMineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjtab_mine, container, false);
    }

    @Override
    public void initData() {
        // onResume calls showUser again, so values changed on the edit screens appear when the
        // user comes back.
        showUser();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        // The bound views may not exist yet when onResume or an event arrives before the layout is
        // bound; the null check then skips the whole refresh.
        if (tvName == null) {
            return;
        }
        boolean login = isLogin();
        String name = SecureSharedPreferences.getString("nickname");
        // Signed out shows "登录/注册". Signed in with no stored nickname shows "未填写姓名", and otherwise
        // the nickname is shown.
        tvName.setText(login ? (TextUtils.isEmpty(name) ? "未填写姓名" : name) : "登录/注册");
        tvPhone.setText(login ? SecureSharedPreferences.getString("mobile") : "");
        int sex = SecureSharedPreferences.getInt("sex", -1);
        // Stored 1 shows "男" and 2 shows "女". A missing value (-1), any other number or a
        // signed-out user leaves the field blank.
        tvSex.setText(login && sex == 1 ? "男" : login && sex == 2 ? "女" : "");
        tvAddress.setText(login ? SecureSharedPreferences.getString("address") : "");
        // The order dot ignores login and is shown only while "orderChange" is 1; tapping the
        // orders entry resets it to 0.
        vOrderDot.setVisibility(SecureSharedPreferences.getInt("orderChange", 0) == 1 ? View.VISIBLE : View.GONE);
        String avator = SecureSharedPreferences.getString("avator");
        // The stored URL is loaded only for a signed-in user, with the default picture as
        // placeholder and as error image; otherwise the default is set directly.
        if (login && !TextUtils.isEmpty(avator)) {
            new GlideImageLoader(ivAvatar).load(avator, new RequestOptions().placeholder(R.drawable.zjic_avator_def_bg).error(R.drawable.zjic_avator_def_bg));
        } else {
            ivAvatar.setImageResource(R.drawable.zjic_avator_def_bg);
        }
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(SecureSharedPreferences.getString("userid"));
    }

    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.tv_orders, R.id.tv_setting, R.id.tv_sex, R.id.tv_address, R.id.tv_regist_info, R.id.tv_pay_password})
    public void onViewClick(View view) {
        // Every bound click is gated here, so a signed-out tap on any of them opens login instead
        // of its target.
        if (!isLogin()) {
            launchActivity(ZJLoginActivity.class);
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The picker is opened with a limit of one picture and no preselection, so
                // onActivityResult only ever uses the first entry.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(getActivity(), null, 1, new ArrayList<>(), false), REQUEST_AVATOR);
                break;
            case R.id.tv_name:
                intent = new Intent(getThis(), ZJNetSingleEditActivity.class);
                intent.putExtra("title", "姓名");
                intent.putExtra("param", SecureSharedPreferences.getString("nickname"));
                startActivity(intent);
                break;
            case R.id.tv_sex:
                intent = new Intent(getThis(), ZJNetSexEditActivity.class);
                // The sex screen receives the displayed text, which is "" when the sex is unknown.
                intent.putExtra("param", tvSex.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_address:
                intent = new Intent(getThis(), ZJNetMultiEditActivity.class);
                intent.putExtra("title", "地址");
                startActivity(intent);
                break;
            case R.id.tv_orders:
                // The flag is cleared before the screen opens, so the dot is already gone when the
                // user returns.
                SecureSharedPreferences.putInt("orderChange", 0);
                launchActivity(ZJMineOrderActivity.class);
                break;
            case R.id.tv_setting:
                launchActivity(ZJSettingActivity.class);
                break;
            case R.id.tv_regist_info:
                launchActivity(ZJRegistInfoActivity.class);
                break;
            case R.id.tv_pay_password:
                Bundle bundle = new Bundle();
                // The page address is the stored "white_domain" value followed by "/#/paySetting".
                bundle.putString("whiteUrl", SecureSharedPreferences.getString("white_domain") + "/#/paySetting");
                launchActivity(JsBridgeWebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's request code with RESULT_OK and an Intent is handled; a cancelled
        // picker does nothing.
        if (requestCode == REQUEST_AVATOR && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = BGAPhotoPickerActivity.getSelectedImages(data);
            if (!images.isEmpty()) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", SecureSharedPreferences.getString("userid"));
                // the picture's bytes go as the multipart file "avator"; the answer holds its stored URL
                try (InputStream in = getActivity().getContentResolver().openInputStream(Uri.parse(images.get(0)))) {
                    // The whole picture is read into a byte array before the request is built; the
                    // stream is closed by the try block either way.
                    RequestBody photo = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
                    mPresenter.requestZJTabMineBeanMethod(new Bundle(), params, MultipartBody.Part.createFormData("avator", "avator.jpg", photo));
                } catch (IOException e) {
                    // A read failure shows "上传失败" and sends no request.
                    showMessage("上传失败");
                }
            }
        }
    }

    @Override
    public void uploadAvatorSuccess(ZJTabMineBean.ResultBean result) {
        // The returned URL replaces the stored avatar, and showUser then loads it.
        SecureSharedPreferences.putString("avator", result.getAvator());
        showUser();
    }

    @Subscriber(tag = "update_mine_tab_data")
    public void onMineTabUpdate(String tag) {
        showUser();
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        showUser();
    }

    @Override
    public void showLoading() {
        // A new dialog is made on every call, not reused.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        UiUtils.startActivity(new Intent(getThis(), clazz));
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The bundle travels inside the Intent under the "bundle" extra key, not spread into
        // separate extras.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        return getActivity();
    }
}
