/*
 * Shows, for one shipping line of a delivery batch, the goods that could not be allocated, and can
 * switch the same RecyclerView to a sorted goods list. onAttach ties the fragment to
 * NuclearGoodsDetailXianActivity, and onCreate reads the batch and line objects from the
 * arguments. onActivityCreated builds the list request and posts the first load. requestData turns
 * the first good's unavailable entries into rows and reports their count to the activity under
 * index 0. sort installs a separate adapter for sorted goods and reports under index 1, and
 * pull-to-refresh chooses between the two by the text of text_sort.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.activity.PackQueryV3Activity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.BuXianNuclearSortAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearBuXianAdapter;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearGoodResult;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianGoodListResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianResultData;
import com.velsatro.driver.ui.checkgoods.entity.XianSortParam;
import com.velsatro.driver.ui.checkgoods.entity.XianUnAvaiableResult;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuXianNuclearFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    private TextView text_sort, textView, tv_pack;
    private ImageView img_sort;
    private RecyclerView mRecyclerView;
    private MSwipeRefreshLayout refreshLayout;
    private NuclearBuXianAdapter mAdapter;
    private RelativeLayout rel_sort;
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private CheckingCenterItemVo mCheckLineResult;
    private BuXianNuclearSortAdapter mAdapter2;
    private List<NuclearXianResult> nuclearXianListResults;
    private GetXianListParam param;
    private String isScanCode;
    /**
     * Declared with the concrete activity type, so inside this class it hides the base class's
     * mActivity; it is assigned only in onAttach.
     */
    private NuclearGoodsDetailXianActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host, so this fragment can only be
        // attached to NuclearGoodsDetailXianActivity.
        mActivity = (NuclearGoodsDetailXianActivity) context;
        LogUtils.e("checkGoods","分拣中 onAttach");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isScanCode = getArguments().getString("isScanCode");
        // Both parcelables must be present, since they are dereferenced when the request is built
        // in onActivityCreated and when the pack button is clicked.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        LogUtils.e("checkGoods","分拣中 onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_nuclear_bu_xian_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rel_sort = (RelativeLayout) view.findViewById(R.id.rel_sort);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        text_sort = (TextView) view.findViewById(R.id.text_sort);
        textView = (TextView) view.findViewById(R.id.textView);
        tv_pack = (TextView) view.findViewById(R.id.tv_pack);
        refreshLayout = (MSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        text_sort.setOnClickListener(this);
        img_sort = (ImageView) view.findViewById(R.id.imageSort);
        // The sort label and icon are hidden, but onRefresh still reads the label's text to decide
        // which request to send.
        text_sort.setVisibility(View.GONE);
        img_sort.setVisibility(View.GONE);
        tv_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pack query screen for the same batch, passing ids as strings built by
                // concatenation with an empty string, plus the whole check-line object.
                Intent intent = new Intent(mActivity,PackQueryV3Activity.class);
                intent.putExtra("deliveryDate",mCheckLineResult.getDeliveryTime());
                intent.putExtra("deliveryBatchId",mCheckLineResult.getFBatchDelivery()+"");
                intent.putExtra("host", mCheckLineResult.getHost());
                intent.putExtra("shippingAreaId",mResult.getShippingAreaId());
                intent.putExtra("sortingCenterId",mCheckLineResult.chooseParam()+"");
                intent.putExtra("checkingCenterItemVo",mCheckLineResult);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The row list is created once and refilled in place by each successful requestData call.
        nuclearXianListResults = new ArrayList<>();
        // This request is built once and reused by every refresh that goes through requestData;
        // sort builds its own.
        param = new GetXianListParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        param.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setDataType("3");
        param.setShipLineId(mResult.getShipLineId());
        rel_sort.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mAdapter = new NuclearBuXianAdapter();
        mRecyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // The first load runs after the refresh layout is laid out, with the spinner switched on
        // beforehand; onNext, onComplete and onError each turn it off.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                requestData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("checkGoods","分拣中 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("checkGoods","分拣中 onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("checkGoods","分拣中 onDestroy");
    }

    private void requestData() {
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost())
                .getNoNuclearXianResult(param)
                .flatMap(new Function<BuXianNuclearResult, Observable<List<BuXianNuclearGoodResult>>>() {
                    @Override
                    public Observable<List<BuXianNuclearGoodResult>> apply(BuXianNuclearResult buXianNuclearResult) {
                        List<BuXianNuclearGoodResult> goodsList = buXianNuclearResult.getGoodsList();
                        // RxJava does not accept null items
                        return Observable.just(goodsList == null ? new ArrayList<BuXianNuclearGoodResult>() : goodsList);
                    }
                })
                .map(new Function<List<BuXianNuclearGoodResult>, List<XianUnAvaiableResult>>() {
                    @Override
                    public List<XianUnAvaiableResult> apply(List<BuXianNuclearGoodResult> buXianNuclearGoodResults) {
                        // Only the first good's unavailable list is used; an empty goods list or a
                        // null unavailable list both become an empty list, so onNext always gets a
                        // non-null list.
                        if (buXianNuclearGoodResults != null && buXianNuclearGoodResults.size() > 0) {
                            List<XianUnAvaiableResult> unavailableList = buXianNuclearGoodResults.get(0).getUnavailableList();
                            return unavailableList == null ? new ArrayList<XianUnAvaiableResult>() : unavailableList;
                        } else {
                            return new ArrayList<XianUnAvaiableResult>();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<XianUnAvaiableResult>>() {
                    @Override
                    public void onComplete() {
                        // Stops the spinner on completion as well, matching onNext and onError.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<XianUnAvaiableResult> xianUnAvaiableList) {
                        refreshLayout.setRefreshing(false);
                        // Old rows are cleared first, so a response with no unavailable goods
                        // leaves the adapter with an empty list.
                        nuclearXianListResults.clear();
                        if (xianUnAvaiableList != null && xianUnAvaiableList.size() > 0) {
                            // With at least one unavailable item the header shows the
                            // unallocated-stock message; otherwise it shows the sorting-complete
                            // text.
                            textView.setText("未分配库存暂时不能核货");
                            for (XianUnAvaiableResult xianUnAvaiable : xianUnAvaiableList) {
                                NuclearXianResult nuclearXianResult = new NuclearXianResult();
                                nuclearXianResult.setGood_name(xianUnAvaiable.getName());
                                nuclearXianResult.setGood_count(xianUnAvaiable.getRequireNum());
                                nuclearXianResult.setGood_unit(xianUnAvaiable.getUnit());
                                // Each row built here gets type 0, which the count below treats as
                                // a countable row.
                                nuclearXianResult.setType(0);
                                nuclearXianListResults.add(nuclearXianResult);
                            }
                        } else {
                            textView.setText("分拣完成");
                        }
                        mAdapter.setNuclearXianListResults(nuclearXianListResults);
                        // Counts rows whose type is not 1, 2 or 3; since each row above has type
                        // 0, the count equals the row count, so three unavailable items give
                        // refreshCheckGoodsCount(0, 3) and none give (0, 0).
                        if (nuclearXianListResults != null && !nuclearXianListResults.isEmpty()) {
                            int size = 0;
                            for (NuclearXianResult goodsBean : nuclearXianListResults) {
                                int type = goodsBean.getType();
                                if (goodsBean != null &&
                                        type != 1 &&
                                        type != 2 &&
                                        type != 3) {
                                    size++;
                                }
                            }
                            mActivity.refreshCheckGoodsCount(0, size);
                        } else {
                            mActivity.refreshCheckGoodsCount(0, 0);
                        }
                    }
                });
    }
    private void sort() {
        // Builds its own request from the same batch, route, area and line fields; the line id is
        // turned into a string by concatenation.
        XianSortParam param = new XianSortParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));//站点
        param.setRouteId(mCheckLineResult.getCarGroupId() + "");
        param.setDataType("3");
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery() + "");
        param.setShipLineId(mResult.getShipLineId() + "");
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost()).getSortList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载ing"))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<SortXianResultData>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the message is toasted and the spinner stopped; the adapter
                        // created here is not set on the RecyclerView, which keeps its current
                        // adapter.
                        showToastSafe(t.getMessage());
                        refreshLayout.setRefreshing(false);
                        mAdapter2 = new BuXianNuclearSortAdapter("");
                        mAdapter2.setModelList(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(SortXianResultData sortXianResultData) {
                        refreshLayout.setRefreshing(false);
                        if (sortXianResultData != null) {
                            List<SortXianGoodListResult> goodList = sortXianResultData.getGoodList();
                            // Each success builds a new sort adapter keyed by the response's
                            // shipLocCode and puts it on the RecyclerView in place of mAdapter,
                            // even when the goods list is empty.
                            mAdapter2 = new BuXianNuclearSortAdapter(sortXianResultData.getShipLocCode());
                            mRecyclerView.setAdapter(mAdapter2);
                            // The activity's count under index 1 is updated only for a non-empty
                            // list; an empty result shows an empty list and leaves the earlier
                            // count as it was.
                            if (goodList != null && goodList.size() > 0) {
                                mAdapter2.setModelList(goodList);
                                mActivity.refreshCheckGoodsCount(1, goodList.size());
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Dispatches on the trimmed label text; a label matching neither string starts no request.
        if ("按门店排序".equals(text_sort.getText().toString().trim())) {
            requestData();
        } else if ("按商品排序".equals(text_sort.getText().toString().trim())) {
            sort();
        }
    }
}
