/*
 * Shows the in-progress pickup list for the user identified by UserHelper's phone, city and user
 * number, in a pull-to-refresh RecyclerView. After the view is created it builds the service once,
 * starts loading and subscribes to four bus events. Each event, and each pull-down, re-enters
 * getData. A successful response refills the adapter, rewrites both tab counters on the hosting
 * PickUpActivity, and posts a PickUpCountEvent carrying the unfinished count, so other subscribers
 * stay in step with this list. The fragment must be hosted by PickUpActivity and stays registered
 * until onDestroy.
 */
package com.velsatro.driver.ui.pickup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.pickup.adapter.PickUpListAdapter;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfoVo;
import com.velsatro.driver.ui.pickup.entity.PickUpListParam;
import com.velsatro.driver.ui.pickup.event.AssociteWaybillNoEvent;
import com.velsatro.driver.ui.pickup.event.PickUpCountEvent;
import com.velsatro.driver.ui.pickup.event.PickUpScanSuccessEvent;
import com.velsatro.driver.ui.pickup.event.PickupTomorowEvent;
import com.velsatro.driver.ui.pickup.event.PickupWaybillStatusEvent;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 取件Fragment
 */
public class PickingUpFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Bound in onViewCreated; event handlers pass mSwipe to onRefresh, but getData never reads
     * that argument.
     */
    private MSwipeRefreshLayout mSwipe;
    private RecyclerView listView;
    /**
     * Survives view recreation, so setData keeps it and only reattaches it to a new RecyclerView.
     */
    private PickUpListAdapter mAdapter;
    private PickUpService apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mSwipe = rootView.findViewById(R.id.swipe_container);
        listView = rootView.findViewById(R.id.task_list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created once per fragment instance and reused on later onViewCreated calls.
        if (apiService == null) {
            apiService = RetrofitClient.createService(PickUpService.class, "https://gateway.example/");
        }
        init();
    }

    void init() {
        // The refresh listener is attached before the first load, and the bus is joined only after
        // the request starts, so posts made earlier are missed.
        initSwipeLayout();
        showLoading("正在加载");
        getData();
        EventBusUtils.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 关联运单号通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AssociteWaybillNoEvent event) {
        // Reloads only when the event's Boolean payload is true; false leaves the list untouched.
        if (event.getData()) {
            onRefresh(mSwipe);
        }
    }

    /**
     * 取件状态修改通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PickupWaybillStatusEvent event) {
        if (event.isSuccess()) {
            this.onRefresh(mSwipe);
        }
    }

    /**
     * 扫描取件成功通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PickUpScanSuccessEvent event) {
        // Unlike the status event, a scan success always triggers a reload, with no flag checked.
        this.onRefresh(mSwipe);
    }

    /**
     * 次日订单取件通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PickupTomorowEvent event) {
        // Always reloads, the same as a scan success.
        this.onRefresh(mSwipe);
    }


    /**
     * 下拉刷新布局
     */
    private void initSwipeLayout() {
        mSwipe.setOnRefreshListener(this);
    }


    private void getData() {
        showLoading("数据加载中...");

        // The final argument 0 separates this request from PickingUpFragment's finished-list twin,
        // which passes 1 with otherwise identical user fields.
        PickUpListParam t = new PickUpListParam(UserHelper.getPhone(), UserHelper.getCityId() + "",
                UserHelper.getUserNo(), 0);

        apiService.getPickUpList(t)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickUpListInfoVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base class's mSubscription alongside the fragment's other
                        // subscriptions.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(BaseResult<PickUpListInfoVo> userInfo) {
                        if (userInfo != null) {
                            // A ret of 1 means success; e.g. unfinished 4 and finished 2 produce
                            // the labels 取件中(4) and 已完成(2) on the activity.
                            if (userInfo.getRet() == 1) {
                                setData(userInfo.getData().getPickUpList());
                                ((PickUpActivity) mActivity).setTvPickupingText("取件中(" + userInfo.getData().getUnfinished() + ")");
                                ((PickUpActivity) mActivity).setTvPickupDone("已完成(" + userInfo.getData().getFinished() + ")");
                                // Posted only on success and after the labels are set, so
                                // listeners receive the same unfinished figure shown in the tab,
                                // e.g. 4.
                                EventBusUtils.getEventBus().post(new PickUpCountEvent(userInfo.getData().getUnfinished()));
                            } else
                                showToastSafe(userInfo.getMessage());
                        } else {
                            showToastSafe("服务端出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Clearing loading and the spinner here and in onComplete covers both ways
                        // the request can end, since onNext does neither.
                        hideLoading();
                        showToastSafe("服务端出错");
                        if (mSwipe != null) {
                            mSwipe.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        if (mSwipe != null) {
                            mSwipe.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<PickUpListInfo> list) {
        // The adapter is built on the first result with false, where the finished list passes
        // true. Later results only replace its data, and it is reattached when the RecyclerView
        // was recreated.
        if (mAdapter == null) {
            mAdapter = new PickUpListAdapter(list, false);
            this.listView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
            if (this.listView.getAdapter() != mAdapter) {
                this.listView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down and all four bus handlers end here, so each reload sends a full list request.
        this.getData();
    }
}
