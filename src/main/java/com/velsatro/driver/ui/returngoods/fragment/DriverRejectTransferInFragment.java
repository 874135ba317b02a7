/*
 * Loads the driver's inbound reject-transfer tasks into a pull-to-refresh list and opens a detail
 * screen when a row is tapped. onCreate builds the service and backing list, and onViewCreated
 * binds the views. onActivityCreated wires the adapter and listeners, so every view field is set
 * before onResume starts the first load. requestDatas is the single loading path, used by both
 * onResume and the pull gesture.
 */
package com.velsatro.driver.ui.returngoods.fragment;

import android.content.Intent;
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
import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.returngoods.IRejectTransferService;
import com.velsatro.driver.ui.returngoods.activity.RejectTransferDetailOutActivity;
import com.velsatro.driver.ui.returngoods.adapter.RejectTransferInAdapter;
import com.velsatro.driver.ui.returngoods.entity.TransferInRejectResult;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DriverRejectTransferInFragment extends BaseFragment implements OnRefreshListener {
    private MSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mReclerView;
    private RejectTransferInAdapter mAdapter;
    private IRejectTransferService mService;
    /**
     * Owned by this fragment and handed to the adapter. requestDatas clears and refills it, and
     * the click handler indexes into it, so its order must match the rows shown.
     */
    private List<TransferInRejectResult> mReuslts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mService = RetrofitClient.createService(IRejectTransferService.class, "https://tms-gateway.example/");
        mReuslts = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_reject_transfer_out, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout= view.findViewById(R.id.swipeRefreshLayout);
        mReclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new RejectTransferInAdapter();
        mReclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mReclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mReclerView.setAdapter(mAdapter);


        mRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(new RejectTransferInAdapter.OnItemClickListener() {
            @Override
            public void onItemClicke(RejectTransferInAdapter.RejectGoodsViewHolder viewHolder) {
                // A holder being removed or not yet laid out reports NO_POSITION (-1), and
                // mReuslts.get(-1) would throw, so such taps are ignored.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TransferInRejectResult transferInRejectResult = mReuslts.get(viewHolder.getAdapterPosition());


                Intent intent = new Intent(mActivity, RejectTransferDetailOutActivity.class);
                intent.putExtra("taskBillNo", transferInRejectResult.getTaskbillNo());
                intent.putExtra("transportId", transferInRejectResult.getTransportNo());
                // Both fragments open the same detail activity. This one sends transferStatus "2"
                // and no distributeType, where the outbound list sends "1" plus distributeType.
                intent.putExtra("transferStatus", "2");
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the spinner and the load to the view's message queue. Because this runs
        // on every resume, the list is reloaded each time the fragment returns to the foreground.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                requestDatas();
            }
        });

    }

    private void requestDatas() {
        BaseParam baseParam = new BaseParam();
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views and mReuslts are touched. ResultFunc turns the service response into the list that
        // onNext receives.
        mService.getTransferRejectInResult(baseParam).flatMap(new ResultFunc<List<TransferInRejectResult>>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<List<TransferInRejectResult>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The spinner stops and the message is toasted, but mReuslts is left as it was, so
                // rows from the last good load stay visible and clickable.
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showShortToast(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscription.add(d);
            }

            @Override
            public void onNext(List<TransferInRejectResult> transferInRejectResults) {
                mRefreshLayout.setRefreshing(false);
                mReuslts.clear();
                // Null and an empty list are handled alike. The list is cleared, the adapter still
                // gets it so stale rows vanish, and a no-data toast is shown.
                if(transferInRejectResults != null&& transferInRejectResults.size()> 0){
                    mReuslts.addAll(transferInRejectResults);
                    mAdapter.setRejectTranferOutReuslt(mReuslts);
                } else {
                    mAdapter.setRejectTranferOutReuslt(mReuslts);
                    ToastUtils.showShortToast("转入任务暂无数据");
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike onResume, this does not call setRefreshing(true) before loading; onNext and
        // onError both turn the spinner off.
        requestDatas();
    }
}
