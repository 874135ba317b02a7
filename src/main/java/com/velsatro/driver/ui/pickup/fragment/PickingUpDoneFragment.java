/*
 * Shows the finished pickup list for the user identified by UserHelper's phone, city and user
 * number, in a pull-to-refresh RecyclerView. Once the view exists it builds the service client if
 * needed, starts the first load and registers on the event bus. Pull-down gestures and successful
 * PickupWaybillStatusEvent posts both go through getData again. Each successful response refills
 * the adapter and rewrites the two tab counters on the hosting PickUpActivity, so this fragment
 * only works inside that activity. Bus registration lasts until onDestroy, not onDestroyView.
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
import com.velsatro.driver.ui.pickup.event.PickupWaybillStatusEvent;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickingUpDoneFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Looked up in onViewCreated and read later by request callbacks, so getData can only run
     * after that point.
     */
    MSwipeRefreshLayout mSwipe;
    RecyclerView list;
    /**
     * Outlives view recreation, so setData reuses it rather than building a new adapter.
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
        list = rootView.findViewById(R.id.task_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Built once per fragment instance and reused when the view is recreated.
        if (apiService == null) {
            apiService = RetrofitClient.createService(PickUpService.class, "https://gateway.example/");
        }
        init();
    }

    /**
     * Bus registration comes after the first request is started, so events posted before this
     * point are not delivered to this fragment.
     */
    void init() {
        initSwipeLayout();
        getData();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void initSwipeLayout() {
        mSwipe.setOnRefreshListener(this);
    }

    //刷新已完成
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PickupWaybillStatusEvent event) {
        if (event.isSuccess()) {
            this.onRefresh(mSwipe);
        }
    }

    private void getData() {
        showLoading("数据加载中...");
        // The final argument 1 is the only request difference from PickingUpFragment, which passes
        // 0; the city id becomes a String by concatenation.
        PickUpListParam t = new PickUpListParam(UserHelper.getPhone(), UserHelper.getCityId() + "",
                UserHelper.getUserNo(), 1);

        apiService.getPickUpList(t)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickUpListInfoVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held in the base class's mSubscription together with the fragment's
                        // other subscriptions.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(BaseResult<PickUpListInfoVo> userInfo) {
                        if (userInfo != null) {
                            // A ret of 1 is the success case: for unfinished 3 and finished 5 the
                            // tabs read 取件中(3) and 已完成(5). Any other ret shows the server message
                            // and keeps the current list.
                            if (userInfo.getRet() == 1) {
                                setData(userInfo.getData().getPickUpList());
                                ((PickUpActivity) mActivity).setTvPickupingText("取件中(" + userInfo.getData().getUnfinished() + ")");
                                ((PickUpActivity) mActivity).setTvPickupDone("已完成(" + userInfo.getData().getFinished() + ")");
                            } else
                                showToastSafe(userInfo.getMessage());
                        } else {
                            // A null body gets the generic server-error toast.
                            showToastSafe("服务端出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onNext never clears loading, so both terminal callbacks hide it and stop
                        // the refresh spinner, each guarded against a missing layout.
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
        // The first result creates the adapter with true, where PickingUpFragment passes false.
        // Later results replace its data, and the reference check reattaches it to a recreated
        // RecyclerView that has no adapter yet.
        if (mAdapter == null) {
            mAdapter = new PickUpListAdapter(list, true);
            this.list.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
            if (this.list.getAdapter() != mAdapter) {
                this.list.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }


}
