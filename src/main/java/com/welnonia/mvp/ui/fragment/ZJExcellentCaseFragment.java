/*
 * Shows a paged vertical list of one worker's case items loaded over the network, with empty and
 * error views that reload on tap. onCreate reads the worker id from the arguments. onCreateView
 * binds views, builds the adapter over the shared datas list, registers for bus events and starts
 * the first request. reqDatas serves the first load, load-more and bus refresh through its
 * refreshType and the refreshPages counter, and setData merges each page. onDestroyView
 * unregisters, unbinds and disposes the pending request.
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
import com.welnonia.mvp.adapter.ZJExcellCaseAdapter;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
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
 * 优秀案例
 */
public class ZJExcellentCaseFragment extends RxFragment implements WorkerCaseFragmentCallback<ZJExcellentOrderBean.ResultBean> {

    @BindView(R.id.rv_lsit)
    RecyclerView rvLsit;
    Unbinder unbinder;

    //匠人ID
    private String workerId;

    /**
     * Single list backing the adapter and returned by getDatas; reloads clear and refill it in
     * place instead of replacing it.
     */
    private List<ZJExcellentOrderBean.ResultBean> datas;
    private ZJExcellCaseAdapter adapter;
    /**
     * Latest request; only a call that is not a load-more disposes it before starting a new one.
     */
    private Disposable disposable;
    private View notDataView;
    private View errorView;
    /**
     * 1-based page number sent to the server, raised before each load-more and lowered again when
     * that load-more fails, so the next try asks for the same page.
     */
    private int refreshPages = 1;
    /**
     * A page shorter than this is taken as the last: 3 items end paging, 4 items leave it open.
     */
    private static final int pagesize = 4;

    /**
     * The id is stored under the "worker_id" key that onCreate reads back.
     */
    public static ZJExcellentCaseFragment newInstance(String workerId) {
        ZJExcellentCaseFragment fragment = new ZJExcellentCaseFragment();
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
        // Registered here and unregistered in onDestroyView, so bus refreshes only arrive while a
        // view exists.
        EventBus.getDefault().register(this);
        // Type 0 is the initial load, starting from page 1.
        reqDatas(0);
        return view;
    }

    private void initView() {
        // The list's parent is passed with attachToRoot false so layout params resolve without
        // adding the view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, (ViewGroup) rvLsit.getParent(), false);
        notDataView.setOnClickListener(v -> reqDatas(0));
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_error, (ViewGroup) rvLsit.getParent(), false);
        errorView.setOnClickListener(v -> reqDatas(0));

        datas = new ArrayList<>();
        adapter = new ZJExcellCaseAdapter(datas);
        rvLsit.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLsit.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            refreshPages++;
            reqDatas(1);
        }, rvLsit);

    }

    /**
     * refreshType 1 appends the page in refreshPages; any other value (0 initial, 2 bus refresh)
     * resets to page 1 and cancels the previous request.
     */
    private void reqDatas(int refreshType) {
        if (refreshType != 1) {
            refreshPages = 1;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // Failed calls are retried by RetryWithDelay before reaching the error handler;
        // bindUntilEvent ends the stream at DESTROY_VIEW so no callback touches unbound views.
        disposable = RetrofitUtils.newInstance().creat().getZJExcellentOrderBeanMethod(workerId, refreshPages)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(zjExcellentOrderBean -> {
                    Logger.e(zjExcellentOrderBean.toString());
                    switch (zjExcellentOrderBean.getCode()) {
                        case 200:
                            // Reloads drop old rows first, so a refresh replaces rather than
                            // appends.
                            if (refreshType != 1) {
                                datas.clear();
                            }
                            List<ZJExcellentOrderBean.ResultBean> result = zjExcellentOrderBean.getResult();
                            // An empty page during load-more means no more pages; on a reload it
                            // shows the cleared list with the empty view.
                            if (ArraysUtils.isEmpty(result)) {
                                if (refreshType == 1) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.setNewData(datas);
                                    adapter.setEmptyView(notDataView);
                                }
                            } else {
                                // true for reloads (replace contents), false for load-more
                                // (append).
                                setData(refreshType == 1 ? false : true, result);
                            }
                            break;
                        default:
                            switch (refreshType) {
                                case 1:
                                    // Undo the increment from the load-more listener.
                                    refreshPages--;
                                    adapter.loadMoreFail();
                                    break;
                                default:
                                    // Page 1 failures show the empty view, later pages the error
                                    // view.
                                    if (refreshPages == 1){
                                    adapter.setEmptyView(notDataView);
                                    }else {
                                    adapter.setEmptyView(errorView);
                                }
                                    break;
                            }
                            break;
                    }
                }, throwable -> {
                    // Errors after the retries: load-more rolls back the page and shows the
                    // retryable footer, other loads show the error view.
                    switch (refreshType) {
                        case 1:
                            refreshPages--;
                            adapter.loadMoreFail();
                            break;
                        default:
                            adapter.setEmptyView(errorView);
                            break;
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List<ZJExcellentOrderBean.ResultBean> data) {
        // A null page counts as 0 items, which also ends paging below.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            datas.clear();
            datas.addAll(data);
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Example: 4 items give loadMoreComplete, so the next scroll asks for page+1; 2 items end
        // paging, and on a reload isRefresh is passed as the flag that hides the end footer.
        if (size < pagesize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The message body is ignored; any post with this tag reloads from page 1 as type 2.
     */
    @Subscriber(tag = "zj_worker_case_refresh")
    public void refresh(String msg) {
        reqDatas(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so a recreated view registers
        // again without duplicates.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (null != disposable) {
            disposable.dispose();
        }
    }


    /**
     * Returns the live list, not a copy, so callers see later loads.
     */
    @Override
    public List<ZJExcellentOrderBean.ResultBean> getDatas() {
        return datas;
    }

    @Override
    public void smoothScroll2Top() {
        rvLsit.smoothScrollToPosition(0);
    }
}
