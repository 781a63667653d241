/*
 * Hosts the five-tab main screen. initData builds the tab fragments and hands them, with the
 * RadioGroup, to FragmentTabAdapter. It wires a bounce animation on the discover tab and a login
 * check on the plant tab, and opens the activity named by a push intent if one is given. It also
 * fires the presenter's update and custom-phone requests; the update reply returns through
 * getUpdateDataSuccess, which compares versions and asks for permissions before running the update
 * helper. A badge on the mine button mirrors the stored "orderChangeRg" flag, kept in step by tab
 * changes and EventBus messages, and the back key needs a second press within two seconds to
 * finish.
 */
package com.welnonia.mvp.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJMainComponent;
import com.welnonia.di.module.ZJMainModule;
import com.welnonia.mvp.contract.ZJMainContract;
import com.welnonia.mvp.presenter.ZJMainPresenter;
import com.welnonia.mvp.ui.fragment.ZJTabDiscoverFragment;
import com.welnonia.mvp.ui.fragment.ZJTabHomeFragment;
import com.welnonia.mvp.ui.fragment.ZJTabMaterialFragment;
import com.welnonia.mvp.ui.fragment.ZJTabMineFragment;
import com.welnonia.mvp.ui.fragment.ZJTabPlantFragment;
import com.welnonia.mvp.ui.recyleradapter.FragmentTabAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.badgeview.Badge;
import com.welnonia.mvp.ui.widget.badgeview.QBadgeView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主
 */
public class ZJMainActivity extends BaseActivity<ZJMainPresenter> implements ZJMainContract.View, View.OnClickListener {

    /**
     * Replaced with a new dialog on every showLoading call; hideLoading and onDestroy dismiss it
     * only while it is showing, and only onDestroy clears the reference.
     */
    LoadingDialog loadingDialog = null;

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.btn_mine)
    Button btnMine;
    @BindView(R.id.rb_plant)
    RadioButton rbPlant;
    @BindView(R.id.rb_discover)
    RadioButton rbDiscover;

    /**
     * Bound to btnMine in initData; shows the number 1 while the stored "orderChangeRg" flag
     * equals 1 and is hidden otherwise.
     */
    Badge badge;

    /**
     * Reloaded in every onResume, so a login finished in another activity is seen on return;
     * onClick reads it to decide whether the plant tab needs login first.
     */
    private String userid;

    private FragmentTabAdapter tabAdapter;
    private List<Fragment> fragmentList;

    /**
     * 缩放动画
     */
    private ObjectAnimator animator = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity, which sets mPresenter.
        DaggerZJMainComponent
                .builder()
                .appComponent(appComponent)
                .zJMainModule(new ZJMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjmain;
    }

    /**
     * Both come from the launching intent in initData; fromtype, when present, is taken as the
     * fully qualified class name of the activity to open.
     */
    String fromtype = null;
    String pushdata = null;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        fromtype = getIntent().getStringExtra("fromtype");
        pushdata = getIntent().getStringExtra("pushdata");

        // List order fixes the tab indexes 0 to 4, so index 4 is ZJTabMineFragment, the index the
        // badge code in this class tests for.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ZJTabHomeFragment());
        fragmentList.add(new ZJTabMaterialFragment());
        fragmentList.add(new ZJTabDiscoverFragment());
        fragmentList.add(new ZJTabPlantFragment());
        fragmentList.add(new ZJTabMineFragment());
        tabAdapter = new FragmentTabAdapter(this, fragmentList, R.id.fl_layout, rgTab);

        // Five keyframes over 360 ms give a damped bounce: the discover button goes to 115%, dips
        // to 85%, then 108% and 92% before settling at 100%, about 90 ms between frames.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleY", 1.15F, 0.85F, 1.08F, 0.92F, 1F);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleX", 1.15F, 0.85F, 1.08F, 0.92F, 1F);

        animator = ObjectAnimator.ofPropertyValuesHolder(rbDiscover, pvh1, pvh2);
        animator.setDuration(360);

        rbDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scale();
            }
        });
        rbPlant.setOnClickListener(this);

        // 从推送进入时直接跳转到目标页面
        pushTarget:
        if (!TextUtils.isEmpty(fromtype)) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(pushdata)) {
                bundle.putString("pushdata", pushdata);
            }

            Class clazz = null;
            try {
                // Loading with initialize false runs no static initializer of the named class
                // before it is vetted. A target is kept only if it is an Activity whose package
                // string equals this class's exactly, so classes in subpackages or elsewhere are
                // refused; any exception, such as an unknown name, leaves clazz null and nothing
                // is launched.
                Class<?> target = Class.forName(fromtype, false, getClassLoader());
                if (Activity.class.isAssignableFrom(target)
                        && packageNameOf(ZJMainActivity.class).equals(packageNameOf(target))) {
                    clazz = target;
                }
            } catch (Exception e) {
            }

            if (clazz != null) {
                Intent intent = new Intent(getThis(), clazz);

                // Web pages get a fixed title and fromtype "pushurl" in the bundle next to
                // pushdata; other same-package activities get the bundle as it is.
                if (WebViewActivity.class.isAssignableFrom(clazz)) {
                    bundle.putString("title", "详情");
                    bundle.putString("fromtype", "pushurl");
                } else if (ZJConstructionDetailActivity.class.isAssignableFrom(clazz)) {
                    // -1 marks a pushdata that did not parse; a null or non-numeric value, or a
                    // literal -1, launches nothing.
                    int orderid = -1;
                    try {
                        orderid = Integer.valueOf(pushdata);
                    } catch (Exception e) {
                    }
                    if (orderid == -1) {
                        // Breaking out of the labelled block skips only the launch; the update
                        // request and badge setup below still run.
                        break pushTarget;
                    }

                    // This local hides the userid field; with no stored user the detail page is
                    // not opened.
                    String userid = SecureSharedPreferences.getString("userid");
                    if (TextUtils.isEmpty(userid)) {
                        break pushTarget;
                    }

                    intent.putExtra("id", pushdata);
                }

                // Every accepted target is started in a new task and receives the bundle under
                // "bundle", the same key launchActivity(Class, Bundle) uses.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                UiUtils.startActivity(intent);
            }
        }

        // Both requests go out with an empty map and bundle each time initData runs; the update
        // reply comes back through getUpdateDataSuccess.
        reqZJUpdateMethod();
        reqZJCustomPhoneMethod();

        badge = new QBadgeView(getThis()).bindTarget(btnMine);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeBackgroundColor(0xFFFF1C00);
        badge.setBadgeTextSize(2.0F, true);
        badge.setBadgeTextColor(0xFFFF1C00);
        badge.setGravityOffset(20.0F, 3.0F, true);

        // A stored value of 1 shows the badge as 1; the default 0 or any other value hides it.
        int orderChange = SecureSharedPreferences.getInt("orderChangeRg", 0);
        if (orderChange == 1) {
            badge.setBadgeNumber(1);
        } else {
            badge.hide(false);
        }

        // Runs on each tab change the adapter reports. Entering index 4, the mine tab, hides the
        // badge and writes 0 back, so the badge stays off until something stores 1 again.
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                if (index == 4) {
                    badge.hide(false);
                    SecureSharedPreferences.putInt("orderChangeRg", 0);
                }

                // 友盟自定义事件统计
                switch (checkedId) {
                    // Each tab logs three event ids, and each case catches and prints its own
                    // exception so an analytics failure does not escape the listener.
                    case R.id.rb_home:
                        try {
                            MobclickAgent.onEvent(getThis(), "155");
                            MobclickAgent.onEvent(getThis(), "138");
                            MobclickAgent.onEvent(getThis(), "122");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_material:
                        try {
                            MobclickAgent.onEvent(getThis(), "156");
                            MobclickAgent.onEvent(getThis(), "139");
                            MobclickAgent.onEvent(getThis(), "123");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_discover:
                        try {
                            MobclickAgent.onEvent(getThis(), "157");
                            MobclickAgent.onEvent(getThis(), "140");
                            MobclickAgent.onEvent(getThis(), "124");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_plant:
                        try {
                            MobclickAgent.onEvent(getThis(), "158");
                            MobclickAgent.onEvent(getThis(), "141");
                            MobclickAgent.onEvent(getThis(), "125");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_mine:
                        try {
                            MobclickAgent.onEvent(getThis(), "159");
                            MobclickAgent.onEvent(getThis(), "142");
                            MobclickAgent.onEvent(getThis(), "126");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns everything before the last dot, e.g. "com.welnonia.mvp.ui.activity.ZJMainActivity" gives
     * "com.welnonia.mvp.ui.activity"; a name with no dot gives "".
     */
    private static String packageNameOf(Class<?> type) {
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(0, dot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "" default means a missing user reads as empty to the TextUtils.isEmpty check in
        // onClick.
        userid = SecureSharedPreferences.getString("userid", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_plant: {
                // With no user id the login screen opens with param 23 in the bundle; with one,
                // the click does nothing here.
                if (TextUtils.isEmpty(userid)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("param", 23);
                    launchActivity(ZJLoginActivity.class, bundle);
                }
                break;
            }
            default: {

            }
        }
    }

    public void scale() {
        // A running bounce is cancelled before starting, so repeated taps restart the animation
        // from its first keyframe.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    public void reqZJMainBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("account", "13000000000");
        requestBody.put("password", "YOUR_PASSWORD");
        Bundle bundle = new Bundle();
        mPresenter.requestZJMainBeanMethod(bundle, requestBody);
    }

    public void reqZJUpdateMethod() {
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJUpdateMethod(bundle, requestBody);
    }

    public void reqZJCustomPhoneMethod() {
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJCustomPhoneMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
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
    public void getUpdateDataSuccess(String version) {
        // Versions are compared segment by segment on the leading digits of each dot-separated
        // part, missing segments counting as 0, so "2.7" forces an update and "2.6.1" does not.
        String currVer = "2.6.1";

        // Only the sign matters: a server version above currVer passes true to requestUpdate, and
        // an equal or lower one passes false.
        boolean isForceUpdate = compareVersions(currVer, version) < 0;

        requestUpdate(isForceUpdate);
    }

    /**
     * Segments are compared as digit strings with leading zeros removed, so a longer string is the
     * larger number: "10" against "9" returns 1 on length alone. Equal lengths fall to compareTo,
     * which orders digits like numbers but may return any negative or positive value, not just -1
     * or 1. Working on strings means no segment can overflow an int.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String va = leadingDigits(i < pa.length ? pa[i] : "");
            String vb = leadingDigits(i < pb.length ? pb[i] : "");
            if (va.length() != vb.length()) {
                return va.length() < vb.length() ? -1 : 1;
            }
            int c = va.compareTo(vb);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Takes the digit run at the start of s and drops its leading zeros: "007b" gives "7", "x1"
     * gives "", and "000" gives "", which compares equal to a missing segment.
     */
    private static String leadingDigits(String s) {
        int end = 0;
        while (end < s.length() && s.charAt(end) >= '0' && s.charAt(end) <= '9') {
            end++;
        }
        int start = 0;
        while (start < end && s.charAt(start) == '0') {
            start++;
        }
        return s.substring(start, end);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            // super.onKeyDown is skipped for the back key, so exit() alone decides whether the
            // activity finishes.
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用
     */
    public void exit() {
        // The first press, or one more than 2000 ms after the last, shows the hint and records the
        // time; a press within 2000 ms finishes. With presses at 10000 and 11500 ms the gap of
        // 1500 finishes; at 10000 and 12500 the gap of 2500 only shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UiUtils.makeText(getThis(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            // Code 16 with "fromClickTab" checks the first tab button; the isChecked guard avoids
            // re-checking a tab that is already selected.
            if (event.code == 16) {
                if ("fromClickTab".equals(event.message)) {
                    if (!((RadioButton) rgTab.getChildAt(0)).isChecked()) {
                        ((RadioButton) rgTab.getChildAt(0)).setChecked(true);
                    }
                }
            } else if (event.code == 20) {
                if ("isShowBadge".equals(event.message)) {
                    // Off the mine tab the badge follows the stored flag; on it, the flag is
                    // cleared and the badge hidden as the tab listener does, so no dot appears on
                    // the tab in view.
                    if (tabAdapter.getCurrentTab() != 4) {
                        int orderChange = SecureSharedPreferences.getInt("orderChangeRg", 0);
                        if (orderChange == 1) {
                            badge.setBadgeNumber(1);
                        } else {
                            badge.hide(false);
                        }
                    } else {
                        SecureSharedPreferences.putInt("orderChangeRg", 0);
                        badge.hide(false);
                    }
                }
            }
        }
    }

    public void requestUpdate(boolean isForceUpdate) {
        // Storage and phone-state permissions are requested together; the update helper runs only
        // from onGranted, with the force flag captured from the caller.
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new PermissionListener() {
            @Override
            public void onGranted() {
                UpdateHelper.getInstance().autoUpdate("com.velrotia", isForceUpdate, 10000L);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showMessage("您拒绝了权限");
            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {
                showMessage("这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限");
            }
        });
    }

}
