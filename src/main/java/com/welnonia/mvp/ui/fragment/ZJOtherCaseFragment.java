/*
 * Fragment showing a paged list of a worker's cases, built as a plain RxFragment with no Dagger
 * presenter. Loading starts in onCreateView and runs through reqDatas: load-more passes 1, and
 * every other trigger restarts at page 1. Replies land in the shared datas list through setData or
 * switch the adapter to an empty or error view. Views, the event-bus registration and any
 * in-flight request belong to the view's lifetime and are released in onDestroyView.
 */
package com.welnonia.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.app.utils.ArraysUtils;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.mvp.adapter.ZJOtherCaseAdapter;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description 服务者案例
 */
public class ZJOtherCaseFragment extends RxFragment implements WorkerCaseFragmentCallback<ZJOtherOrderBean.ResultBean> {

    Unbinder unbinder;
    @BindView(R.id.rv_lsit)
    RecyclerView rvLsit;
    private List<ZJOtherOrderBean.ResultBean> datas;
    private ZJOtherCaseAdapter adapter;
    private View notDataView;
    private String workerId;
    /**
     * One-based page number sent to the server; load-more raises it before requesting and lowers
     * it again when that request fails.
     */
    private int refreshPages = 1;
    private View errorView;
    /**
     * The current request; reqDatas disposes it before a reset so an older page cannot arrive
     * after the list has restarted.
     */
    private Disposable disposable;

    /**
     * The worker id travels in the arguments so onCreate can read it back after the fragment is
     * recreated.
     */
    public static ZJOtherCaseFragment newInstance(String workerId) {
        ZJOtherCaseFragment fragment = new ZJOtherCaseFragment();
        Bundle args = new Bundle();
        args.putString("worker_id", workerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workerId = getArguments().getString("worker_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zjexcellent_case, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registration here is paired with unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        reqDatas(0);
        return view;
    }

    private void initView() {
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, (ViewGroup) this.rvLsit.getParent(), false);
        // Tapping the empty or error view reloads from the first page.
        notDataView.setOnClickListener(v -> reqDatas(0));
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_error, (ViewGroup) this.rvLsit.getParent(), false);
        errorView.setOnClickListener(v -> reqDatas(0));
        datas = new ArrayList<>();
        adapter = new ZJOtherCaseAdapter(datas);
        rvLsit.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLsit.setAdapter(adapter);
        // The page counter is advanced before the request, so reqDatas(1) asks for the next page,
        // e.g. 1 then 2.
        adapter.setOnLoadMoreListener(() -> {
            refreshPages++;
            reqDatas(1);
        }, rvLsit);
    }

    private void reqDatas(int refreshType) {
        // Any trigger other than load-more (0 for first load and taps, 2 for the event bus) resets
        // to page 1 and cancels the pending call.
        if (refreshType != 1) {
            refreshPages = 1;
            if (disposable != null)
                disposable.dispose();
        }
        disposable = RetrofitUtils.newInstance()
                .creat()
                .getZJOtherOrderBeanMethod(workerId, refreshPages)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(zjOtherOrderBean -> {
                    Logger.e(zjOtherOrderBean.toString());
                    switch (zjOtherOrderBean.getCode()) {
                        case 200:
                            // A fresh load drops old rows before the new page is shown.
                            if (refreshType != 1)
                                datas.clear();
                            List<ZJOtherOrderBean.ResultBean> result = zjOtherOrderBean.getResult();
                            // An empty page ends paging on load-more, but on a fresh load it shows
                            // the empty view.
                            if (ArraysUtils.isEmpty(result)) {
                                if (refreshType == 1)
                                    adapter.loadMoreEnd();
                                else adapter.setEmptyView(notDataView);
                            } else
                                setData(refreshType != 1, result);
                            break;
                        default:
                            switch (refreshType) {
                                // Rolling the counter back makes the next scroll retry the same
                                // page, e.g. a failed page 3 leaves refreshPages at 2, and the
                                // next load-more asks for 3 again.
                                case 1:
                                    refreshPages--;
                                    adapter.loadMoreFail();
                                    break;
                                default:
                                    // On a fresh load the empty view is shown while refreshPages
                                    // is still 1, and the error view otherwise.
                                    if (refreshPages == 1)
                                        adapter.setEmptyView(notDataView);
                                    else
                                        adapter.setEmptyView(errorView);
                                    break;
                            }
                            break;
                    }
                }, throwable -> {
                            // Network or parse failures follow the same rollback for load-more but
                            // always show the error view on a fresh load.
                            switch (refreshType) {
                                case 1:
                                    refreshPages--;
                                    adapter.loadMoreFail();
                                    break;
                                default:
                                    adapter.setEmptyView(errorView);
                                    break;
                            }
                        }
                );
    }

    /**
     * On refresh the shared list is replaced and handed back to the adapter; otherwise the page is
     * appended. Fewer than four rows is taken as the last page: a refresh with 3 rows calls
     * loadMoreEnd(true), while a page of 10 calls loadMoreComplete and keeps paging on.
     */
    private void setData(boolean isRefresh, List<ZJOtherOrderBean.ResultBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            datas.clear();
            if (size > 0)
                datas.addAll(data);
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < 4) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Event-bus messages with this tag reload from page 1; the message text is ignored.
     */
    @Subscriber(tag = "zj_worker_case_refresh")
    public void refresh(String msg) {
        reqDatas(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Cancels any request still running once the view is gone.
        if (this.disposable != null)
            disposable.dispose();
    }

    @Override
    public List<ZJOtherOrderBean.ResultBean> getDatas() {
        return datas;
    }

    @Override
    public void smoothScroll2Top() {
        rvLsit.smoothScrollToPosition(0);
    }
}
