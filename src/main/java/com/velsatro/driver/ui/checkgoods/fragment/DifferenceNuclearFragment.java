/*
 * Shows the check-difference rows for one ship line, loaded from a remote service, and lets the
 * driver confirm goods pickup, report a shortage or revoke a reported difference for a row. The
 * arguments given at creation supply the route and line context (mCheckLineResult, mResult) that
 * every request reads. loadData fetches the difference list and the cancel reasons together; it
 * runs on each resume, on pull-to-refresh, on a RefreshCheckEvent of type 2 and after a successful
 * confirm or cancel. The list request flattens pack and standard differences into the shared
 * mDataList that the adapter displays, then reports its size to the host activity.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.activity.DifferentReportDetailActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.DiffNuclearAdapter;
import com.velsatro.driver.newui.check.entity.CheckDifferenceReasonEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDiffData;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.view.DividerGridItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 核单差异
 */

public class DifferenceNuclearFragment extends BaseFragment implements OnRefreshListener{
    /**
     * Built over mDataList itself, so new rows appear by clearing and refilling that list and then
     * notifying the adapter.
     */
    private DiffNuclearAdapter mAdapter;
    /**
     * Pull-to-refresh container; its spinner is stopped when the list request completes or fails.
     */
    public MSwipeRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    /**
     * Read from the "checkLineResult" argument; supplies the host and the sorting center, batch,
     * delivery date and route parameters for the requests.
     */
    private CheckingCenterItemVo mCheckLineResult;
    /**
     * Read from the "sortAndProgressResult" argument; supplies the ship line and shipping area
     * ids.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    /**
     * Rows shown by the adapter; positions passed to the dialogs index into this list, and its
     * size is sent to the host activity as the count.
     */
    private List<DiffXianResult> mDataList;
    /**
     * Set by a cast in onAttach, so this fragment can only be attached to
     * NuclearGoodsDetailXianActivity; any other host throws ClassCastException.
     */
    private NuclearGoodsDetailXianActivity mActivity;
    /**
     * Cancel reasons from the last non-empty response; stays null until one arrives, and an empty
     * or failed response keeps the previous list.
     */
    private List<CheckDifferenceReasonEntity> mDiffReasons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.e("checkGoods", "差异 onAttach");
        mActivity = (NuclearGoodsDetailXianActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscriber is removed when the fragment
        // is destroyed.
        EventBusUtils.getEventBus().register(this);
        LogUtils.e("checkGoods", "差异 onCreate");
        // Both arguments are required, because getCheckGoodsDiffList reads mCheckLineResult and
        // mResult without null checks.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        // Created once here, so the adapter and every later reload share the same list instance.
        mDataList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_nuclear_diff_layout, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        mManager = new LinearLayoutManager(mActivity);
        refreshLayout.setOnRefreshListener(this);
        mAdapter = new DiffNuclearAdapter(getActivity(), mDataList);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(),
                20, Color.parseColor("#f4f4f4")));
        mRecyclerView.setAdapter(mAdapter);
        // The button callback passes the adapter position, which showOptionDialog uses to index
        // mDataList.
        mAdapter.setButtonListener(position -> {
            showOptionDialog(position);
        });
    }

    /**
     * Builds the choices from the row's status: 0 and 10 offer the revoke option, plus the
     * shortage report only when the row has timed out; 20 offers pickup confirmation, shortage
     * report and revoke; 30, 40 and 50 only show a toast and return. For example, status "10" with
     * isTimeout() false yields just the revoke option.
     */
    private void showOptionDialog(int position){
        ArrayList<String> list = new ArrayList<>();
        DiffXianResult diffXianResult = mDataList.get(position);
        // The status arrives as text; string2Integer turns it into the integer the branches
        // compare.
        int status = StringUtil.string2Integer(diffXianResult.status);
        if (status == 0) {
            if (diffXianResult.isTimeout()) {
                list.add("异常报缺");
            }
            list.add("撤销已报差异");
        } else if (status == 10) {
            if (diffXianResult.isTimeout()) {
                list.add("异常报缺");
            }
            list.add("撤销已报差异");
        } else if (status == 20) {
            list.add("领货确认");
            list.add("异常报缺");
            list.add("撤销已报差异");
        } else if (status == 30) {
            ToastUtils.showShortToast("已经领取，不能进行任何操作");
            return;
        } else if (status == 40) {
            ToastUtils.showShortToast("已经报缺，不能进行任何操作");
            return;
        } else if (status == 50) {
            ToastUtils.showShortToast("已经取消，不能进行任何操作");
            return;
        }

        // The chosen label string, not its index, decides the action, so these labels must match
        // the ones added above.
        DialogUtils.showBottomChoiceDialog(getActivity(), "",
                list, new BottomChoiceDialog.OnClickBottomChoiceListener() {
                    @Override
                    public void onWheelSelected(int pos, String constant) {
                        if ("领货确认".equals(constant)) {
                            confirmTakeGoods(position);
                        } else if ("异常报缺".equals(constant)) {
                            // The shortage report opens a detail screen for the row, started for
                            // result with the host's request code and given the sorting center id
                            // and host.
                            DifferentReportDetailActivity.startActivityForResult(getActivity(),
                                    mDataList.get(position),
                                    NuclearGoodsDetailXianActivity.REQUEST_CODE,
                                    String.valueOf(mCheckLineResult.chooseParam()), mCheckLineResult.getHost());
                        } else if("撤销已报差异".equals(constant)){
                            showDiffReasonsDialog(position);
                        }
                    }
                });
    }

    /**
     * Revoking needs a reason: the wheel lists the names of mDiffReasons, and the picked index
     * selects the entity sent to cancelCheckGoodsDiff. If no reasons have loaded yet, a toast asks
     * the user to pull down, which reruns loadData and with it the reason request.
     */
    private void showDiffReasonsDialog(int position) {
        ArrayList<String> list = new ArrayList<>();
        if (mDiffReasons != null && mDiffReasons.size() > 0) {
            for (CheckDifferenceReasonEntity entity : mDiffReasons) {
                list.add(entity.getName());
            }

            DialogUtils.showBottomWheelDialog(getActivity(),
                    "请选择撤销原因", list, new BottomWheelDialog.OnClickWheelConfirmListener() {
                        @Override
                        public void onWheelSelected(int pos, String constant) {
                            cancelCheckGoodsDiff(position, mDiffReasons.get(pos));
                        }
                    });

        } else {
            ToastUtils.showShortToast("请下拉列表，尝试重新获取撤销原因！");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("checkGoods", "差异 onResume");
        // Reloads on every resume, so returning from another screen shows current data.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("checkGoods", "差异 onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.e("checkGoods", "差异 onDestroy");
    }

    /**
     * 收到差异刷新事件时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent refreshCheckEvent) {
        // Only type 2 events reload; this fragment posts type 1 after a cancel, so its own post
        // does not reach this branch.
        if(refreshCheckEvent.getType() == 2){
            loadData();
        }
    }

    /**
     * Starts the list and reason requests together; they run independently, and either may finish
     * first.
     */
    public void loadData() {
        getCheckGoodsDiffList();
        getCheckDiffReasons();
    }

    //领货确认
    private void confirmTakeGoods(int position){
        // Posts the row's detail ids with the sorting center, phone and ship line to confirm
        // pickup; on success it records a local check status and reloads.
        if (mAdapter != null && mAdapter.getItemByPosition(position) != null) {
            DiffXianResult bean = mAdapter.getItemByPosition(position);
            Map<String, Object> map = new HashMap<>();
            map.put("checkDiffDetailIds", bean.checkDiffDetailIds);
            map.put("sortingCenterId", mCheckLineResult.chooseParam() + "");
            map.put("phone", UserHelper.getPhone());
            map.put("shipLineId", mResult.getShipLineId() + "");
            RetrofitClient.createService(INuclearGoodsService.class,
                    mCheckLineResult.getHost())
                    .confirmCheckGoodsDiff(map).flatMap(new ResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            // The local status key depends on the row type: type 0 (pack rows)
                            // uses the package code, and type 5 (standard rows) joins batch,
                            // delivery time, warehouse id, replenish location code and sku id with
                            // no separator. For example, 2, "T", 15, "A" and "9" give "2T15A9".
                            // Any other type keeps the empty key.
                            String key = "";
                            if (bean.type == 0) {
                                key =  bean.packageCode;
                            } else if (bean.type == 5) {
                                int batchDelivery = mCheckLineResult != null ? mCheckLineResult.getFBatchDelivery() : 0;
                                String deliveryTime = (mCheckLineResult != null && mCheckLineResult.getDeliveryTime() != null) ? mCheckLineResult.getDeliveryTime() : "";
                                int warehouseId = mCheckLineResult != null ? mCheckLineResult.getWarehouseId() : 0;
                                String replenishShipCode = (bean != null && bean.replenishShipLocCode != null) ? bean.replenishShipLocCode : "";
                                String skuId = (bean != null && bean.skuId != null) ? bean.skuId : "";
                                key = batchDelivery + deliveryTime + warehouseId + replenishShipCode + skuId;
                            }
                            // Stores status 3 under that key through CheckGoodsHelper, then
                            // reloads the list.
                            CheckGoodsHelper.saveCheckStatus(key, 3);
                            loadData();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    //取消核单差异
    private void cancelCheckGoodsDiff(int position, CheckDifferenceReasonEntity checkDifferenceReasonEntity){
        // Uses the same request shape as confirmTakeGoods plus driverCancelReason; on success it
        // posts a type 1 RefreshCheckEvent for other subscribers and reloads.
        if (mAdapter != null && mAdapter.getItemByPosition(position) != null) {
            DiffXianResult bean = mAdapter.getItemByPosition(position);
            Map<String, Object> map = new HashMap<>();
            map.put("checkDiffDetailIds", bean.checkDiffDetailIds);
            map.put("sortingCenterId", mCheckLineResult.chooseParam() + "");
            map.put("phone",  UserHelper.getPhone());
            map.put("shipLineId", mResult.getShipLineId() + "");
            // The reason is the code followed directly by the name; for example, code 4 and name
            // "N" give "4N".
            map.put("driverCancelReason",checkDifferenceReasonEntity.getCode()+""+checkDifferenceReasonEntity.getName());
            RetrofitClient.createService(INuclearGoodsService.class,
                    mCheckLineResult.getHost())
                    .cancelCheckGoodsDiff(map).flatMap(new ResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            // This fragment's own handler ignores type 1, so only other
                            // subscribers react to this event.
                            EventBusUtils.getEventBus().post(new RefreshCheckEvent(1));
                            loadData();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }



    /**
     * 获取核单差异列表
     */
    private void getCheckGoodsDiffList() {
        // Builds the query from both argument objects; numeric ids are sent as strings by
        // appending an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("sortingCenterId", mCheckLineResult.chooseParam()+"");
        map.put("deliveryBatchId", mCheckLineResult.getFBatchDelivery()+"");
        map.put("deliveryDate", mCheckLineResult.getDeliveryTime());
        map.put("routeId", mCheckLineResult.getCarGroupId()+"");
        map.put("shippingAreaId", mResult.getShippingAreaId());
        map.put("shipLineId", mResult.getShipLineId()+"");
        RetrofitClient.createService(INuclearGoodsService.class,
                mCheckLineResult.getHost())
                .getCheckGoodsDiffList(map).flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<CheckGoodsDiffData>() {

                    @Override
                    public void onComplete() {
                        // The spinner is stopped here on success and in onError on failure.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // On failure the list is left as it was, and the host count is refreshed
                        // with the old size.
                        mActivity.refreshCheckGoodsCount(2, mDataList.size());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(CheckGoodsDiffData o) {
                        // The shared list is cleared and refilled rather than replaced, so the
                        // adapter keeps holding the same instance.
                        List<DiffXianResult> xianResults = transformData(o);
                        mDataList.clear();
                        mDataList.addAll(xianResults);
                        mAdapter.setDataList(mDataList);
                        refreshUI();

                    }
                });
    }

    /**
     * 获取撤销差异的原因
     */
    private void getCheckDiffReasons() {
        // Reasons come from a fixed gateway host rather than from mCheckLineResult's host,
        // filtered by a fixed reasonSource value.
        Map<String, Object> map = new HashMap<>();
        map.put("reasonSource", "2037");
        RetrofitClient.createService(INuclearGoodsService.class,
                "https://gateway.example/")
                .checkDiffCancelReasons(map).flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CheckDifferenceReasonEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<CheckDifferenceReasonEntity> msgEntityList) {
                        // Empty lists are ignored, so an earlier non-empty set stays usable.
                        if (msgEntityList != null && msgEntityList.size() > 0) {
                            mDiffReasons = msgEntityList;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Notifies the whole list and sends the host the argument 2 with the row count, the same call
     * the failure path makes.
     */
    private void refreshUI() {
        mAdapter.notifyDataSetChanged();
        mActivity.refreshCheckGoodsCount(2, mDataList.size());
    }

    /**
     * Flattens the response into rows: all pack entries first, marked type 0 and carrying package
     * and weight fields, then all standard entries, marked type 5 and carrying total, difference
     * and replenish counts. A null response, or a null or empty sublist, adds no rows for that
     * part. For example, 2 pack entries and 3 standard entries give 5 rows, with the pack rows at
     * positions 0 and 1.
     */
    private List<DiffXianResult> transformData(CheckGoodsDiffData data){
        List<DiffXianResult> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        if (data.packList != null && !data.packList.isEmpty()) {
            for (CheckGoodsDiffData.PackDiffBean item : data.packList) {
                DiffXianResult diffXianResult = new DiffXianResult();
                diffXianResult.type = 0;
                // Ids are appended to the list the new DiffXianResult already holds, so each row's
                // ids come only from its own entry.
                diffXianResult.checkDiffDetailIds.addAll(item.checkDiffDetailIds);
                diffXianResult.ssuName = item.ssuName;
                diffXianResult.skuId = item.skuId;
                diffXianResult.diffType = item.diffType;
                diffXianResult.status = item.status;
                diffXianResult.replenishShipLocCode = item.replenishShipLocCode;
                diffXianResult.unit = item.unit;
                diffXianResult.ssuId = item.ssuId;
                diffXianResult.weight = item.weight;
                diffXianResult.packageCode = item.packageCode;
                diffXianResult.companyId = item.companyId;
                diffXianResult.companyName = item.companyName;
                diffXianResult.newPackageCode = item.newPackageCode;
                diffXianResult.newWeight = item.newWeight;
                diffXianResult.physicalUnit = item.physicalUnit;

                diffXianResult.differenceTime = item.differenceTime;
                diffXianResult.overTime = item.overTime;

                list.add(diffXianResult);
            }
        }

        if (data.standardList != null && !data.standardList.isEmpty()) {
            for (CheckGoodsDiffData.StandardDiffBean o : data.standardList) {
                DiffXianResult diffXianResult = new DiffXianResult();
                diffXianResult.type = 5;
                diffXianResult.checkDiffDetailIds.addAll(o.checkDiffDetailIds);
                diffXianResult.ssuName = o.ssuName;
                diffXianResult.skuId = o.skuId;
                diffXianResult.diffType = o.diffType;
                diffXianResult.status = o.status;
                diffXianResult.replenishShipLocCode = o.replenishShipLocCode;
                diffXianResult.unit = o.unit;

                diffXianResult.totalNum = o.totalNum;
                diffXianResult.diffNum = o.diffNum;
                diffXianResult.replenishNum = o.replenishNum;

                diffXianResult.differenceTime = o.differenceTime;
                diffXianResult.overTime = o.overTime;

                list.add(diffXianResult);
            }
        }
        return list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }
}
