/*
 * Shows a pull-to-refresh list of goods fetched from the server for one delivery batch. The two
 * parcelables read from the arguments in onCreate supply every request field. onActivityCreated
 * wires the views found in onViewCreated, builds a single GetDianListParam and posts the first
 * load. Every load, initial or pull-triggered, goes through requestData. requestData fetches on an
 * IO thread, fills the adapter on the main thread and registers its disposable in the inherited
 * mSubscription.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.BuDianNuclearAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetDianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NONuclearDianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearNoDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BuDianNuclearFragment extends BaseFragment implements OnRefreshListener {

    private RecyclerView mRecyclerView;
    private MSwipeRefreshLayout mRefreshLayout;
    private BuDianNuclearAdapter mAdapter;
    private TextView tips;
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private CheckingCenterItemVo mCheckLineResult;
    private LinearLayoutManager manager;
    private GetDianListParam param;

    public BuDianNuclearFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry both keys, because onActivityCreated
        // dereferences both objects while building the request.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_nuclear_dian, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = (MSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        tips = (TextView) view.findViewById(R.id.textView);
        // The hint text view is made visible here whatever visibility the layout declares.
        tips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the recycler and refresh views it configures have already
        // been found.
        manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new BuDianNuclearAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);


        // The request is built once here and reused unchanged by every later refresh; numeric ids
        // from the check line are turned into strings with String.valueOf.
        param = new GetDianListParam();
        param.setDataType("3");
        param.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setShippingAreaId(mResult.getShippingAreaId());

        // Posting defers the first load until the refresh layout has been attached and laid out;
        // finishRefresh is called before the request so this load starts from a finished refresh
        // state.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh();
                requestData();
            }
        });
    }

    private void requestData() {
        // The model instance is looked up by the host of the selected check line, so requests go
        // to that line's server.
        NuclearGoodsModel nuclearGoodsModel = NuclearGoodsModel.getInstance(mCheckLineResult.getHost());
        nuclearGoodsModel.getNoNuclearDianResult(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<NuclearNoDianInfo>() {
                    @Override
                    public void onError(Throwable t) {
                        // On failure the spinner is stopped and the throwable's message is shown
                        // as a toast.
                        super.onError(t);
                        mRefreshLayout.finishRefresh();
                        showToastSafe(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept in the fragment's mSubscription rather than
                        // passed to super.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(NuclearNoDianInfo result) {
                        mRefreshLayout.finishRefresh();
                        List<NONuclearDianListInfo> dianList = result.getGoodsList();
                        // A null or empty list returns before the adapter is touched, so rows from
                        // an earlier successful load stay on screen.
                        if (dianList == null || dianList.size() <= 0) {
                            return;
                        }
                        mAdapter.setModelList(dianList);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the param built in onActivityCreated, so it repeats exactly the
        // same query.
        requestData();
    }
}
