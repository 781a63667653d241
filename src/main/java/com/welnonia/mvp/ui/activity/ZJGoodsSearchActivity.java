/*
 * Runs the goods search screen: the search box swaps the container between a history fragment,
 * shown while the text is blank, and a result fragment, shown after a search action or a code 7
 * event. Each search clears the filter, installs a new drawer listener and asks the presenter for
 * the filter menu, which setMenuData loads into the drawer's adapter. Picks in the drawer collect
 * in attrValues and brandValues. Confirming, or closing the drawer after a change, joins them into
 * underscore-separated strings and posts them as a code 19 event. Typed searches are also saved to
 * a stored history list, newest first.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJGoodsSearchComponent;
import com.welnonia.di.module.ZJGoodsSearchModule;
import com.welnonia.mvp.contract.ZJGoodsSearchContract;
import com.welnonia.mvp.model.entity.AttrBrandBean;
import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
import com.welnonia.mvp.presenter.ZJGoodsSearchPresenter;
import com.welnonia.mvp.ui.fragment.ZJGoodsHistoryFragment;
import com.welnonia.mvp.ui.fragment.ZJGoodsResultFragment;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsSearchFilterAdapter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's view, as the search box's action and text listener, and as the receiver
 * of bus events through OnEventBus.
 */
public class ZJGoodsSearchActivity extends BaseActivity<ZJGoodsSearchPresenter> implements ZJGoodsSearchContract.View, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.mrecyclerView)
    RecyclerView menuRecyclerView;
    /**
     * Replaced by each showLoading call and dismissed by hideLoading and onDestroy.
     */
    LoadingDialog loadingDialog = null;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private FragmentTransaction fragmentTransaction;
    private ZJGoodsHistoryFragment goodsHistoryFragment;
    private ZJGoodsResultFragment goodsResultFragment;
    /**
     * Raw text of the last search, untrimmed; it is sent as the keyword and passed to the result
     * fragment.
     */
    private String searchContent;

    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.tv_menu_reset)
    TextView tvMenuReset;
    @BindView(R.id.tv_menu_confirm)
    TextView tvMenuConfirm;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private ZJGoodsSearchFilterAdapter menuAdapter;

    /**
     * The same list instance is handed to the adapter by setMenuData, which refills it in place.
     */
    List<ZJGoodsSearchBean.ResultBean> menuData = new ArrayList<>();

    /**
     * Attribute ids picked in the drawer, keyed by the adapter row position that reported them; a
     * new pick in a row replaces that row's list.
     */
    Map<Integer, List<Integer>> attrValues = new HashMap<>();

    /**
     * Brand ids from the adapter's latest brand callback; null until one arrives and again after
     * each new search.
     */
    List<Integer> brandValues = null;
    /**
     * Underscore-joined ids built by updateFilter, for example "3_5_7"; null when nothing is
     * picked.
     */
    String attrStrs = null;
    String brandStrs = null;
    /**
     * Endpoint that reqZJGoodsSearchBeanMethod passes to the presenter for the filter menu
     * request.
     */
    String filerurl = null;
    /**
     * Category id from the launching intent. It may be null, and the TextUtils.isEmpty checks
     * later treat that like empty.
     */
    private String cid = "";
    /**
     * Set when any attribute or brand is picked or the menu is reset, and cleared when the filter
     * is applied.
     * Closing the drawer applies the filter only while it is set, so changes left by swiping or
     * pressing back still take effect, and a confirm is not posted twice.
     */
    private boolean isClickMenuConfirm = false;
    /**
     * Kept so that showGoosSearchFragment can remove the previous listener before adding a new
     * one, which leaves one listener per search.
     */
    private DrawerLayout.DrawerListener drawerListener;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view and injects the
        // presenter into mPresenter.
        DaggerZJGoodsSearchComponent.builder()
                .appComponent(appComponent)
                .zJGoodsSearchModule(new ZJGoodsSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjgoods_search;
    }

    @Override
    public void initData() {
        filerurl = "http://apiv2.shop.example/api/cate/attr";
        cid = getIntent().getStringExtra("cid");
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setHint("使用空格间隔关键词  如:世丰 水管");
        // The menu adapter exists before any search, so a later setMenuData has an adapter to
        // fill.
        initMenuRecyclerView();
        showHistoryFragment();
        // Locked closed so the drawer can't be swiped open; openDrawer from a code 18 event still
        // opens it, because the lock only blocks gestures.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initMenuRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.setHasFixedSize(true);
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuAdapter = new ZJGoodsSearchFilterAdapter(menuRecyclerView);

        menuAdapter.setOnAttrSelectListener(new ZJGoodsSearchFilterAdapter.OnAttrSelectListener() {
            @Override
            public void onAttrSelect(List<Integer> attrs, int  position) {
                // Keyed by row position, so a new pick in one row overwrites only that row's ids;
                // an empty list stays in the map but adds nothing in updateFilter.
                attrValues.put(position,attrs);
                isClickMenuConfirm = true;
            }

            @Override
            public void onBrandSelect(List<Integer> brands) {
                // Replaces the whole brand list rather than merging with the earlier one.
                brandValues = brands;
                isClickMenuConfirm = true;
            }
        });
        menuRecyclerView.setAdapter(menuAdapter);
    }


    @OnClick({R.id.tv_menu_reset, R.id.tv_menu_confirm, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_reset:

                // Marks a change, so closing the drawer posts the now empty filter even without a
                // confirm.
                isClickMenuConfirm = true;
                List<ZJGoodsSearchBean.ResultBean> data = menuAdapter.getData();
                // The row flags are changed on the adapter's own list, so notifyDataSetChanged
                // below redraws the rows from them.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setClear(true);
                   data.get(i).setAllCliclk(false);
                }
                if(brandValues!=null){
                    brandValues.clear();
                }
                if(attrValues!=null){
                    attrValues.clear();
                }
                attrStrs = null;
                brandStrs = null;
                menuAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_menu_confirm:
                isClickMenuConfirm = false;
                updateFilter();
                if (drawerLayout != null) {
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawers();
                    } else {
                        // With the drawer already closed, confirm acts as back, which can finish
                        // the activity.
                        super.onBackPressed();
                    }
                }
                break;
            case R.id.tv_cancel:
                try {
                    // Analytics failures are swallowed so that finish still runs.
                    MobclickAgent.onEvent(ZJGoodsSearchActivity.this, "87");
                } catch (Exception e) {
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds both strings from scratch and posts them even when both are null, which clears the
     * filter. Example: attrValues {0:[3,5], 2:[7]} and brandValues [11,12] give attrStrs "3_5_7"
     * and brandStrs "11_12"; the order of rows follows HashMap iteration.
     */
    private void updateFilter() {
        attrStrs = null;
        brandStrs = null;

        if (attrValues != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Integer, List<Integer>> entry : attrValues.entrySet()) {
                List<Integer> value = entry.getValue();
                if (value != null && value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        sb.append(String.valueOf(value.get(i))+"_");
                    }
                }
            }
            // Drops the trailing underscore; an empty builder means nothing was picked, so
            // attrStrs stays null.
            if (sb.length() > 0) {
                attrStrs = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }

        if (brandValues != null && brandValues.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < brandValues.size(); i++) {
                sb.append(String.valueOf(brandValues.get(i))+"_");
            }
            if (sb.length() > 0) {
                brandStrs = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }
        AttrBrandBean v = new AttrBrandBean(attrStrs, brandStrs);
        MessageEvent message = new MessageEvent();
        // Code 19 marks this event as a filter update carrying the AttrBrandBean.
        message.code = 19;
        message.obj = v;
        EventBus.getDefault().post(message);
    }

    @Override
    public void showLoading() {
        // Makes a new dialog on each call; hideLoading dismisses only the one referenced last.
        loadingDialog = new LoadingDialog(this.getThis());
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
        // The bundle travels under the key "bundle", the same key ZJHasLinkWebActivity reads.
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
    public void onBackPressed() {
        // Back first closes an open drawer; the close runs onDrawerClosed, which applies any
        // pending filter change.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    public void reqZJGoodsSearchBeanMethod() {
        try {
            MobclickAgent.onEvent(ZJGoodsSearchActivity.this, "88");
        } catch (Exception e) {
        }

        // cid and keyword are sent only when non-empty, while area is always sent from the stored
        // district id.
        Map<String, String> requestBody = new HashMap<>();
        if (!TextUtils.isEmpty(cid)) {
            requestBody.put("cid", cid);
        }

        if (!TextUtils.isEmpty(searchContent)) {
            requestBody.put("keyword", searchContent);
        }
        requestBody.put("area", SecureSharedPreferences.getString("districtid"));
        // The presenter receives an empty bundle.
        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsSearchBeanMethod(bundle, filerurl, requestBody);
    }

    @Override
    public void setMenuData(ZJGoodsSearchBean bean) {
        // A null bean keeps the current menu; otherwise the shared list is refilled and set on the
        // adapter again.
        if (bean != null) {
            menuData.clear();
            menuData.addAll(bean.getResult());
            menuAdapter.setData(menuData);
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Hides the keyboard before super.onDestroy tears the views down.
        HideSoftInputUtil.hideSoftInput(tvCancel);

        super.onDestroy();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false leaves the key event to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            searchContent = etSearch.getText().toString();
            // Blank or whitespace-only text only shows an error message and changes nothing else.
            if (!TextUtils.isEmpty(searchContent) && !TextUtils.isEmpty(searchContent.trim())) {
                //搜索数据
                showGoosSearchFragment();
                // History is stored as a JSON array of strings, newest first.
                String goodsSearchHistory = SecureSharedPreferences.getString("goodsSearchHistory");
                if (!TextUtils.isEmpty(goodsSearchHistory)) {
                    List<String> historyData = JsonUtil.toObj(new com.google.gson.reflect.TypeToken<List<String>>() {
                    }, goodsSearchHistory);

                    // Removing an existing copy moves a repeated search to the front instead of
                    // storing it twice.
                    if (historyData.contains(searchContent)) {
                        historyData.remove(searchContent);
                    }

                    // Example: with 9 stored entries the loop drops the last one, then the new
                    // search goes in at the front, keeping 9.
                    if (historyData.size() >= 9) {
                        for (int i = 0; i < historyData.size() - 8; i++) {
                            historyData.remove(historyData.size() - 1);
                        }
                        historyData.add(0, searchContent);
                    } else {
                        historyData.add(0, searchContent);
                    }
                    SecureSharedPreferences.putString("goodsSearchHistory", JsonUtil.toJson(historyData));

                } else {
                    // When nothing is stored yet, the list starts with this one entry.
                    List<String> d = new ArrayList<>();
                    d.add(searchContent);
                    SecureSharedPreferences.putString("goodsSearchHistory", JsonUtil.toJson(d));
                }

            } else {
                showMessage("搜索内容有误");
            }
        }
        return false;
    }

    private void showHistoryFragment() {
        // Each call makes a new history fragment, replaces whatever the container held, and locks
        // the drawer, since filters apply only to results.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        goodsHistoryFragment = new ZJGoodsHistoryFragment();
        fragmentTransaction.replace(R.id.fl_container, goodsHistoryFragment);
        fragmentTransaction.commit();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void showGoosSearchFragment() {
        HideSoftInputUtil.hideSoftInput(tvCancel);
        // A new keyword starts with no filter, as its drawer shows none selected.
        attrValues.clear();
        brandValues = null;
        attrStrs = null;
        brandStrs = null;
        // The result fragment is created with the keyword and cid in its arguments bundle.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("cid", cid);
        goodsResultFragment = ZJGoodsResultFragment.newInstance(bundle);
        fragmentTransaction.replace(R.id.fl_container, goodsResultFragment);
        fragmentTransaction.commit();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (drawerListener != null) {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe the drawer shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Locked again on close, and a change flagged by a pick or a reset is applied here
                // once.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if(isClickMenuConfirm){
                    isClickMenuConfirm = false;
                    updateFilter();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.addDrawerListener(drawerListener);
        // Requests the filter menu for the current keyword, cid and area.
        reqZJGoodsSearchBeanMethod();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including setText from OnEventBus. Clearing or blanking the box
        // returns to the history fragment, while non-blank text leaves the results in place.
        String str = etSearch.getText().toString();

        if (TextUtils.isEmpty(str) || (!TextUtils.isEmpty(str) && TextUtils.isEmpty(str.trim()))) {
            showHistoryFragment();
        }
    }

    @Override
    public void OnEventBus(MessageEvent event) {
        if (event != null) {
            // Code 7 carries a keyword in event.message and runs a search without saving it to the
            // history.
            if (event.code == 7) {
                searchContent = event.message;
                etSearch.setText(searchContent);
                showGoosSearchFragment();

            } else if (event.code == 18) {
                if (drawerLayout != null) {
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawers();
                    } else {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }
            }

        }
    }
}
