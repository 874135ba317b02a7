/*
 * Shows the in-progress list with pull-to-refresh and lets each row be marked done. A row click
 * reaches onPopDone, which opens a loading dialog, measures the straight-line distance from the
 * app's last known location to that row's customer point and passes it, with the task bill number,
 * customer id and current coordinates, to getDeliverPopOrderListDone. Any popDoneLiveData emission
 * then closes the dialog and calls the activity's getData(), while lists arriving on
 * popIngListLiveData refill the adapter and rewrite tab 0 with the count. A refreshError of true
 * stops both the spinner and the loading dialog, so neither stays on screen after that signal.
 */
package com.velsatro.driver.ui.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.FragmentDeliverPopIngBinding;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListActivity;
import com.velsatro.driver.ui.delivery.adapter.DeliverPopIngAdapter;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;
import com.velsatro.driver.ui.delivery.viewmodel.DeliverPopTaskViewModel;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.List;

/**
 * 直播配送 - 配送中tab
 */
public class DeliverPopIngFragment extends BaseFragment implements DeliverPopIngAdapter.OnPopDoneClickListener {


    private FragmentDeliverPopIngBinding binding;
    private DeliverPopIngAdapter mAdapter;
    private DeliverPopListActivity mActivity;
    private DeliverPopTaskViewModel viewModel;
    /**
     * Row picked by the latest onPopDone; overwritten on every click and read only inside that
     * method.
     */
    private DeliverPopListEntity mIndexPopEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires hosting by DeliverPopListActivity, which also supplies the getData,
        // setTabText and getTaskInfo calls used below.
        mActivity = (DeliverPopListActivity) context;
        viewModel = obtainViewModel(getActivity(), DeliverPopTaskViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliver_pop_ing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initOberverData();
    }

    private void initViews(View view) {
        binding.vprlRvLayout.rlLayoutCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mActivity.getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.vprlRvLayout.rvLayoutCommon.setLayoutManager(layoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), 1, SizeUtils.dp2px(15), R.color.border_color);
        binding.vprlRvLayout.rvLayoutCommon.addItemDecoration(decor);
        // Created once per fragment instance with this fragment as its done-click listener, so a
        // rebuilt view reuses both rather than registering a second listener.
        if (mAdapter == null) {
            mAdapter = new DeliverPopIngAdapter();
            mAdapter.setDoneClickListener(this);
        }
        binding.vprlRvLayout.rvLayoutCommon.setAdapter(mAdapter);
    }

    private void initOberverData() {
        viewModel.popIngListLiveData.observe(this, new Observer<List<DeliverPopListEntity>>() {
            @Override
            public void onChanged(List<DeliverPopListEntity> deliverPopListEntities) {
                stopRefresh();
                mAdapter.setData(deliverPopListEntities);
                if (null != deliverPopListEntities && deliverPopListEntities.size() > 0) {
                    // Example: 5 rows give tab 0 the label "配送中(5)"; a null or empty list reverts
                    // to the plain label.
                    mActivity.setTabText(0, String.format("配送中(%s)", deliverPopListEntities.size()));
                } else {
                    mActivity.setTabText(0, "配送中");
                }
            }
        });
        viewModel.refreshError.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showError) {
                if (showError) {
                    stopRefresh();
                    hideLoading();
                }

            }
        });
        // The Boolean value is ignored: any emission closes the dialog opened in onPopDone and
        // asks the activity to reload.
        viewModel.popDoneLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hideLoading();
                mActivity.getData();
            }
        });
    }

    /**
     * 结束刷新
     */
    private void stopRefresh() {
        binding.vprlRvLayout.rlLayoutCommon.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPopDone(int position) {
        showLoading("数据加载中...");
        // The position indexes the adapter's current data, so it must come from the list the
        // adapter is showing when the click happens.
        mIndexPopEntity = mAdapter.getDatas().get(position);
        LocationBean currentLocationBean = MainApp.getInstance().getLastLocation();
        // Without a last known location both coordinates stay 0, so the distance is measured from
        // (0, 0) instead of the method stopping.
        double latitude = 0, longitude = 0;
        if (currentLocationBean != null) {
            latitude = currentLocationBean.getLatitude();
            longitude = currentLocationBean.getLongitude();
        }
        //当前位置坐标点
        LatLng currentLatLng = new LatLng(latitude, longitude);

        //配送点客户点坐标
        String customerLatitude = mIndexPopEntity.getReceiveLatitude();
        String customerLongitude = mIndexPopEntity.getReceiveLongitude();

        // A null or empty coordinate string becomes 0; for example, latitude "31.2" with an empty
        // longitude gives the point (31.2, 0).
        LatLng customerLatLng = new LatLng(TextUtils.isEmpty(customerLatitude) ? 0 : Double.valueOf(customerLatitude),
                TextUtils.isEmpty(customerLongitude) ? 0 : Double.valueOf(customerLongitude));

        //得到距离
        double distance = DistanceUtil.getDistance(currentLatLng, customerLatLng);
        // Coordinates are sent as Double text, so with no location available each one goes out as
        // "0.0".
        viewModel.getDeliverPopOrderListDone(mActivity.getTaskInfo().getTaskBillNo(), mIndexPopEntity.getCustomerId(),
                (int) distance, String.valueOf(latitude), String.valueOf(longitude));
    }
}
