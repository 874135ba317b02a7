/*
 * Shows the goods already checked for one shipping line as a single list, grouped into pack,
 * standard and material sections, each led by a header row (types 1, 2, 3) and followed by its
 * items (types 0, 5, 4). The source depends on the host activity's confirm_flag: "un_confirm"
 * rebuilds the list on the main thread from the activity's mList, keeping only entries marked
 * checked in mGoodsCache or PackStatusDao, while "confirm" fetches the list from the server and
 * converts it on an io thread. mCacheList is the one list handed to the adapter and is rebuilt in
 * place by every path. The list reloads on onResume, on pull-to-refresh and on a RefreshCheckEvent
 * of type 3, and after each rebuild the item count without headers is reported to the activity. In
 * un_confirm mode, tapping an item undoes its check and posts a RefreshCheckEvent of type 4.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearYiXianAdapter;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.StandXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SuppliesXianResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiXianNuclearFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    private LinearLayout rlSort;
    private NuclearYiXianAdapter mAdapter;
    /**
     * Rows in display order: each header row is followed by the items of its section. The same
     * instance is passed to the adapter each time, so clearing or refilling it changes what the
     * adapter holds.
     */
    private List<NuclearXianResult> mCacheList;
    private MSwipeRefreshLayout refreshLayout;
    /**
     * Read from the arguments; requestFromWeb takes the shipping area id and ship line id from it.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    /**
     * Read from the arguments; it supplies the host and the route, batch and date values for
     * requestFromWeb, and it is part of the key for standard items.
     */
    private CheckingCenterItemVo mCheckLineResult;
    private TextView tvGoodShelf;
    /**
     * The host activity, whose confirm_flag, mList, mGoodsCache and shipLocCode are read here and
     * in part written here.
     */
    private NuclearGoodsDetailXianActivity mActivity;
    /**
     * Becomes true only when both arguments are read without an exception; while it is false,
     * tapping an item shows a view-only toast.
     */
    private boolean isCheckable;

    /**
     * True between onResume and onPause, so setUserVisibleHint redraws the list only while the
     * fragment is resumed.
     */
    private boolean isLazyLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.e("checkGoods", "已核 onAttach");
        // The cast throws a ClassCastException unless the host is a
        // NuclearGoodsDetailXianActivity, because every later step reads fields of that activity.
        mActivity = (NuclearGoodsDetailXianActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is being rebuilt.
        EventBusUtils.getEventBus().register(this);
        LogUtils.e("checkGoods", "已核 onCreate");
        mCacheList = new ArrayList<>();
        try {
            // If getArguments() returns null, the exception is caught and logged, and isCheckable
            // stays false.
            mResult = getArguments().getParcelable("sortAndProgressResult");
            mCheckLineResult = getArguments().getParcelable("checkLineResult");
            isCheckable = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("YiXianNuclearFragment", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_nuclear_yi_xian_layout, container, false);
        rlSort = view.findViewById(R.id.rl_goods_shelf);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        tvGoodShelf = view.findViewById(R.id.tvGoodShelf);
        // The shelf location bar appears only when the activity already has a shipLocCode;
        // requestFromWeb can fill it in later and update this bar.
        if (!TextUtils.isEmpty(mActivity.shipLocCode)) {
            rlSort.setVisibility(View.VISIBLE);
            tvGoodShelf.setText(String.format("货位:%s", mActivity.shipLocCode));
        } else {
            rlSort.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here and not in onCreateView; loadData in onResume can use it
        // because onActivityCreated runs before onResume.
        mAdapter = new NuclearYiXianAdapter();
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        refreshLayout.setEnabled(true);
        // 设置activity到Adapter中
        mAdapter.setActivity(getActivity());
        // The sort toggle reads the stored flag and flips it between 1 and 2, then sets both the
        // button text and the adapter's stored label to the next choice. It then re-sorts the
        // current rows in memory without reloading. For example, with flag 1 the label changes to
        // the store-sort wording, 2 is stored, and sortCacheData then sorts the pack items by
        // good. With any other flag value nothing is stored, but the list is still re-sorted.
        mAdapter.setOnSortClickListener(v -> {
            int sortflag = CheckHelper.getSortFlag();
            if ("un_confirm".equals(mActivity.confirm_flag)) {
                if (sortflag == 1) {
                    ((TextView) v).setText("切换按为门店排序");
                    mAdapter.setSortText("切换为按门店排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，un_confirm,核货3.0 -- 切换为按门店排序");
                    CheckHelper.setSortFlag(2);
                } else if (sortflag == 2) {
                    ((TextView) v).setText("切换为按商品排序");
                    mAdapter.setSortText("切换为按商品排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，un_confirm,核货3.0 -- 切换为按商品排序");
                    CheckHelper.setSortFlag(1);
                }
                // sortPackDataList reads the flag again, so it must run after setSortFlag.
                sortPackDataList();
            } else if ("confirm".equals(mActivity.confirm_flag)) {
                if (sortflag == 1) {
                    ((TextView) v).setText("切换为按门店排序");
                    mAdapter.setSortText("切换为按门店排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，confirm,核货3.0 -- 切换为按门店排序");
                    CheckHelper.setSortFlag(2);
                } else if (sortflag == 2) {
                    ((TextView) v).setText("切换为按商品排序");
                    mAdapter.setSortText("切换为按商品排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，confirm,核货3.0 -- 切换为按商品排序");
                    CheckHelper.setSortFlag(1);
                }
                sortPackDataList();
            }
        });
        // The spinner is stopped in loadData's un_confirm branch, or by the subscriber's
        // onComplete or onError in confirm mode.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The clicked position is used directly as an index into mCacheList, and header rows are
        // counted in that index.
        mAdapter.setOnItemClickListener((v, position) -> {
            if (!isCheckable) {
                showMainToastSafe("虚拟站点只能查看.");
                return;
            }
            onCheckGoodsButtonClicked(position);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible in a pager while resumed, the adapter is redrawn
        // without reloading data.
        if (mAdapter != null && isLazyLoaded && isVisibleToUser) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("checkGoods", "已核 onResume");
        // The list reloads on every resume so it shows checks made on other screens; isLazyLoaded
        // is set only after this reload.
        loadData();
        isLazyLoaded = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("checkGoods", "已核 onPause");
        isLazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.e("checkGoods", "已核 onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent event) {
        // Only events of type 3 trigger a reload; this fragment posts type 4 when a check is
        // undone.
        if (event.getType() == 3) {
            loadData();
        }
    }

    private void loadData() {
        // In un_confirm mode the list is rebuilt at once from local data, and the count sent to
        // the activity leaves out header rows. For example, 1 pack header, 3 packs, 1 material
        // header and 2 materials make 7 rows and 2 headers, so the count is 5. In confirm mode the
        // list arrives later through requestFromWeb. Any other flag value does nothing.
        if (mActivity.confirm_flag.equals("un_confirm")) {
            int sortFlag = CheckHelper.getSortFlag();
            // The label names the other sort order: flag 1 sorts by company and offers sorting by
            // goods, and flag 2 does the reverse.
            if (sortFlag == 1)
                mAdapter.setSortText("切换为按商品排序");
            else if (sortFlag == 2)
                mAdapter.setSortText("切换为按门店排序");
            integrateData(sortFlag);
            mAdapter.setNuclearXianListResults(mCacheList);
            if (mCacheList != null)
                mActivity.refreshCheckGoodsCount(3, mCacheList.size() - getHeaderCount(mCacheList));
            refreshLayout.setRefreshing(false);
        } else if (mActivity.confirm_flag.equals("confirm")) {
            requestFromWeb();
        }
    }

    /**
     * 撤回已核货物
     */
    private void onCheckGoodsButtonClicked(int position) {
        // The tap has an effect only in un_confirm mode. Only types 0, 5 and 4 produce a key; any
        // other type leaves packCode null.
        if (mActivity.confirm_flag.equals("un_confirm")) {
            NuclearXianResult packResult = mCacheList.get(position);
            LoggerUtils.writeLogI("EVENT_CHECK", "YiXianNuclearFragment [已核货]被点了，TYPE_PACK=" + packResult.getType());
            String packCode = null;
            if (packResult.getType() == 0) {
                packCode = CheckGoodsHelper.generateKeyForPack(packResult);
            } else if (5 == packResult.getType()) {
                packCode = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, packResult);
            } else if (4 == packResult.getType()) {
                packCode = CheckGoodsHelper.generateKeyForMaterial(packResult);
            }
            boolean bools = false;
            PackStatusBean packDetail = PackStatusDao.getItem(packCode);
            // 撤回已核的时候 判断核货时间(核货超过30s后不能撤回)
            long nowUnix = System.currentTimeMillis() / 1000L;
            if ((packDetail != null && packDetail.getCheckTime() > 0L && nowUnix - packDetail.getCheckTime() >= 30L)) {
                bools = true;
            }
            if (!bools) {
                // 本地删除已核标识
                mActivity.mGoodsCache.put(packCode, "0");
                CheckGoodsHelper.saveCheckStatus(packCode, 0);
                // The row is removed first, so refreshGoodsData can drop a header left with no
                // items and report the new count. The event then carries the removed row to
                // subscribers of type 4.
                mCacheList.remove(position);
                refreshGoodsData();
                RefreshCheckEvent refreshCheckEvent = new RefreshCheckEvent(4);
                refreshCheckEvent.setTag(packResult);
                EventBusUtils.getEventBus().post(refreshCheckEvent);
            }
        }
    }

    /**
     * Counts one header for each item type among 0, 5 and 4 that appears in the list, which
     * matches how every builder in this class adds one header per non-empty section. The result
     * runs from 0 to 3, and it is 0 for a null or empty list.
     */
    private int getHeaderCount(List<NuclearXianResult> result) {
        int headerCount = 0;
        if (result != null && !result.isEmpty()) {
            int packCount = 0;
            int standCount = 0;
            int materialCount = 0;
            for (NuclearXianResult temp : result) {
                if (temp.getType() == 0) {
                    packCount++;
                }
                if (5 == temp.getType()) {
                    standCount++;
                }
                if (4 == temp.getType()) {
                    materialCount++;
                }
            }
            if (packCount > 0) headerCount += 1;
            if (standCount > 0) headerCount += 1;
            if (materialCount > 0) headerCount += 1;
        }
        return headerCount;
    }

    /*******************************************统计已核数量(刷新数据 [移除表头 or RecyclerView]) start   *******************************************/
    private void refreshGoodsData() {
        // Counts the items of each type, then removes the header of any section left with no
        // items. The count reported to the activity is the sum of items only, with headers left
        // out.
        int packCount = 0, standCount = 0, materialCount = 0;
        for (NuclearXianResult temp : mCacheList) {
            if (temp.getType() == 0) {
                packCount++;
            }
            if (5 == temp.getType()) {
                standCount++;
            }
            if (4 == temp.getType()) {
                materialCount++;
            }
        }
        if (packCount == 0) {
            for (NuclearXianResult nuclearResult : mCacheList) {
                if (nuclearResult.getType() == 1) {
                    // Breaking right after the removal ends the iteration before the modified list
                    // is read again, which avoids a ConcurrentModificationException; only the
                    // first matching header is removed.
                    mCacheList.remove(nuclearResult);
                    break;
                }
            }
        }
        if (standCount == 0) {
            for (NuclearXianResult nuclearResult : mCacheList) {
                if (nuclearResult.getType() == 2) {
                    mCacheList.remove(nuclearResult);
                    break;
                }
            }
        }
        if (materialCount == 0) {
            for (NuclearXianResult nuclearResult : mCacheList) {
                if (3 == nuclearResult.getType()) {
                    mCacheList.remove(nuclearResult);
                    break;
                }
            }
        }
        // The shelf bar shows only while rows remain; in onNext this runs after the bar was set
        // from shipLocCode, so this setting is the one that holds.
        if (mCacheList.size() > 0) {
            rlSort.setVisibility(View.VISIBLE);
        } else {
            rlSort.setVisibility(View.GONE);
        }
        mAdapter.setNuclearXianListResults(mCacheList);
        mActivity.refreshCheckGoodsCount(3, packCount + standCount + materialCount);
    }

    /**
     * 已核框子的数据排序
     */
    private void sortPackDataList() {
        // Splits the rows by item type. Header rows match none of the three branches, so they are
        // dropped here and new headers are added below.
        if (mCacheList == null || mCacheList.isEmpty())
            return;
        List<NuclearXianResult> packList = new ArrayList<>();
        List<NuclearXianResult> standardList = new ArrayList<>();
        List<NuclearXianResult> materialList = new ArrayList<>();
        for (NuclearXianResult temp : mCacheList) {
            if (temp.getType() == 0) {
                packList.add(temp);
            } else if (temp.getType() == 5) {
                standardList.add(temp);
            } else if (temp.getType() == 4) {
                materialList.add(temp);
            }
        }
        // Clearing is safe because the three section lists still hold the items.
        mCacheList.clear();

        // 按商品排序 or 按门店排序
        packList = sortCacheData(packList);

        if (packList.size() > 0) {
            NuclearXianResult nuclearResult = new NuclearXianResult();
            nuclearResult.setType(1);
            mCacheList.add(nuclearResult);
            mCacheList.addAll(packList);
        }
        if (standardList.size() > 0) {
            NuclearXianResult nuclearResult = new NuclearXianResult();
            nuclearResult.setType(2);
            mCacheList.add(nuclearResult);
            mCacheList.addAll(standardList);
        }
        if (materialList.size() > 0) {
            NuclearXianResult nuclearResult = new NuclearXianResult();
            nuclearResult.setType(3);
            mCacheList.add(nuclearResult);
            mCacheList.addAll(materialList);
        }
        mAdapter.setNuclearXianListResults(mCacheList);
    }


    /**
     * Sorts the list in place and returns the same list: flag 1 sorts by company, flag 2 sorts by
     * good, and any other value leaves the order unchanged.
     */
    private List<NuclearXianResult> sortCacheData(List<NuclearXianResult> list) {
        int sortFlag = CheckHelper.getSortFlag();
        if (list.size() > 0) {
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(list);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(list);
            }
        }
        return list;
    }

    /**
     * 门店商品切换显示 -> 共用的数据
     */
    private void integrateData(int sortFlag) {
        // An entry counts as checked when the activity's memory cache holds "1" for its key. For
        // any other value, or no value, it falls back to PackStatusDao and accepts a stored status
        // of 1. Types outside 0, 5 and 4 are skipped.
        mCacheList.clear();
        List<NuclearXianResult> packList = new ArrayList<>();
        List<NuclearXianResult> standardList = new ArrayList<>();
        List<NuclearXianResult> materialList = new ArrayList<>();
        for (NuclearXianResult xianResult : mActivity.mList) {
            if (xianResult.getType() == 0) {
                String packCode = CheckGoodsHelper.generateKeyForPack(xianResult);
                if ("1".equals(mActivity.mGoodsCache.get(packCode))) {
                    packList.add(xianResult);
                } else {
                    PackStatusBean temp = PackStatusDao.getItem(packCode);
                    if (temp != null && "1".equals(String.valueOf(temp.getStatus()))) {
                        packList.add(xianResult);
                    }
                }
            } else if (xianResult.getType() == 5) {
                String packCode = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, xianResult);
                if ("1".equals(mActivity.mGoodsCache.get(packCode))) {
                    standardList.add(xianResult);
                } else {
                    PackStatusBean temp = PackStatusDao.getItem(packCode);
                    if (temp != null && "1".equals(String.valueOf(temp.getStatus()))) {
                        standardList.add(xianResult);
                    }
                }
            } else if (xianResult.getType() == 4) {
                String packCode = CheckGoodsHelper.generateKeyForMaterial(xianResult);
                if ("1".equals(mActivity.mGoodsCache.get(packCode))) {
                    materialList.add(xianResult);
                } else {
                    PackStatusBean temp = PackStatusDao.getItem(packCode);
                    if (temp != null && "1".equals(String.valueOf(temp.getStatus()))) {
                        materialList.add(xianResult);
                    }
                }
            }
        }
        // Pack and material items are sorted by the flag. Standard items are always sorted with
        // descStandDataByGood, whatever the flag is.
        if (packList.size() > 0) {
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(packList);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(packList);
            }
            NuclearXianResult xianResult = new NuclearXianResult();
            xianResult.setType(1);
            mCacheList.add(xianResult);
            mCacheList.addAll(packList);
        }
        if (standardList.size() > 0) {
            NuclearXianResult xianResult = new NuclearXianResult();
            xianResult.setType(2);
            CheckGoodsHelper.descStandDataByGood(standardList);
            mCacheList.add(xianResult);
            mCacheList.addAll(standardList);
        }
        if (materialList.size() > 0) {
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(materialList);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(materialList);
            }
            NuclearXianResult xianResult = new NuclearXianResult();
            xianResult.setType(3);
            mCacheList.add(xianResult);
            mCacheList.addAll(materialList);
        }
        // The section lists can be cleared because addAll has already copied their references into
        // mCacheList.
        packList.clear();
        standardList.clear();
        materialList.clear();
        if (mCacheList.size() > 0) {
            rlSort.setVisibility(View.VISIBLE);
        } else {
            rlSort.setVisibility(View.GONE);
        }
    }
    /*******************************************统计已核数量 [刷新数据 (移除表头 or RecyclerView)] end ********************************************/

    /*******************************************RxJava 子线程 （获取数据） + 主线程 （更新UI）start ********************************************/
    private void requestFromWeb() {
        // Builds the request from the two argument objects, turning the numeric ids into strings
        // with String.valueOf. The host from mCheckLineResult selects which NuclearGoodsModel
        // instance sends it.
        GetXianListParam getListParam = new GetXianListParam();
        getListParam.setShippingAreaId(mResult.getShippingAreaId());
        getListParam.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        getListParam.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        getListParam.setDataType("2");
        getListParam.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        getListParam.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        getListParam.setShipLineId(mResult.getShipLineId());
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost())
                .getNuclearXianResult(getListParam)
                // switch to data thread to transform data
                .flatMap(nuclearListInfo -> {
                    List<NuclearXianResult> dataList = new ArrayList<>();
                    if (nuclearListInfo.getGoodsList() != null && nuclearListInfo.getGoodsList().size() > 0) {
                        mActivity.shipLocCode = nuclearListInfo.getGoodsList().get(0).getShipLocCode();
                        dataList = transformData(CheckHelper.getSortFlag(), nuclearListInfo);
                    }
                    return Observable.just(dataList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<List<NuclearXianResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // The spinner is stopped on failure as well as in onComplete, so a
                        // pull-to-refresh always ends.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added to mSubscription so the request is kept with the
                        // fragment's other subscriptions.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(List<NuclearXianResult> nuclearXianResults) {
                        if (!TextUtils.isEmpty(mActivity.shipLocCode)) {
                            rlSort.setVisibility(View.VISIBLE);
                            tvGoodShelf.setText(String.format("货位:%s", mActivity.shipLocCode));
                        } else {
                            rlSort.setVisibility(View.GONE);
                        }
                        // Replaces the rows in place and lets refreshGoodsData strip empty-section
                        // headers and report the count. Reporting again as size minus headers
                        // gives the same value: a header with 2 packs gives 3 − 1 = 2.
                        mCacheList.clear();
                        mCacheList.addAll(nuclearXianResults);
                        refreshGoodsData();
                        if (mCacheList != null)
                            mActivity.refreshCheckGoodsCount(3, mCacheList.size() - getHeaderCount(mCacheList));
                    }
                });
    }


    /**
     * transform NuclearXianInfo to List<NuclearXianResult>
     */
    private List<NuclearXianResult> transformData(int sortFlag, NuclearXianInfo nuclearXianInfo) {
        // Only the first goods entry is read. In each section the header row is added before its
        // items, and every item takes its shipLocCode from that entry.
        List<NuclearXianResult> xianResultList = new ArrayList<>();
        List<NuclearXianListInfo> nuclearList = nuclearXianInfo.getGoodsList();
        if (nuclearList != null && nuclearList.size() > 0) {
            NuclearXianListInfo listInfo = nuclearList.get(0);
            // 常规商品
            if (listInfo.getPackList() != null && listInfo.getPackList().size() > 0) {
                NuclearXianResult xianResult = new NuclearXianResult();
                xianResult.setType(1);
                xianResultList.add(xianResult);
                // The server's pack list is sorted in place by flag, using the sortData* helpers
                // rather than the desc* helpers that integrateData uses.
                if (sortFlag == 1) {
                    CheckGoodsHelper.sortDataByCompany(listInfo.getPackList());
                } else if (sortFlag == 2) {
                    CheckGoodsHelper.sortDataByGood(listInfo.getPackList());
                }
                for (PackageXianResult temp : listInfo.getPackList()) {
                    NuclearXianResult nuclearResult = new NuclearXianResult();
                    nuclearResult.setShipLocCode(listInfo.getShipLocCode());
                    nuclearResult.setCompanyName(temp.getCompanyName());
                    nuclearResult.setCompanySeq(temp.getCompanySeq());
                    nuclearResult.setCompanyId(temp.getCompanyId());
                    nuclearResult.setGood_code(temp.getCode());
                    nuclearResult.setPackWeight(temp.getPackWeight());
                    nuclearResult.setIsDriverSorting(temp.getIsDriverSorting());
                    // When a physical unit is present, the unit field shows the sorted number with
                    // that unit in brackets, and the count shows pack weight plus unit. For
                    // example, sortedNum 3, physicalUnit "box", packWeight "5" and unit "kg" give
                    // "(3box)" and "5kg". Without a physical unit, the pack weight and unit are
                    // used as they are.
                    if (!TextUtils.isEmpty(temp.getPhysicalUnit())) {
                        nuclearResult.setGood_unit("(" + temp.getSortedNum() + temp.getPhysicalUnit() + ")");
                        nuclearResult.setGood_count(temp.getPackWeight() + temp.getUnit());
                    } else {
                        nuclearResult.setGood_count(temp.getPackWeight());
                        nuclearResult.setGood_unit(temp.getUnit());
                    }

                    nuclearResult.setPackType(temp.getPackType());
                    nuclearResult.setRouteSeqName(temp.getRouteSeqName());
                    nuclearResult.setGood_name(temp.getSkuId() + "#" + temp.getName());
                    nuclearResult.setId(temp.getSsuId());
                    nuclearResult.setSkuId(temp.getSkuId());
                    nuclearResult.setType(0);
                    nuclearResult.setCheckCodeDetail(temp.getCheckCodeDetail());
                    nuclearResult.setName(temp.getName());
                    nuclearResult.setPackagingDisplayType(temp.getPackagingDisplayType());
                    xianResultList.add(nuclearResult);
                }
            }
            // 标准商品
            if (listInfo.getStandardList() != null && listInfo.getStandardList().size() > 0) {
                // Standard items are always sorted by good. Their id is the skuId, and the
                // displayed name joins the skuId and the name with "#".
                CheckGoodsHelper.sortStandDataByGood(listInfo.getStandardList());
                NuclearXianResult xianResult = new NuclearXianResult();
                xianResult.setType(2);
                xianResultList.add(xianResult);
                for (StandXianResult nuclearStandard : listInfo.getStandardList()) {
                    NuclearXianResult nuclearResult = new NuclearXianResult();
                    nuclearResult.setShipLocCode(listInfo.getShipLocCode());
                    nuclearResult.setGood_name(nuclearStandard.getSkuId() + "#" + nuclearStandard.getName());
                    nuclearResult.setGood_code(nuclearStandard.getBarCode());
                    nuclearResult.setGood_count(nuclearStandard.getSortedNum());
                    nuclearResult.setGood_unit(nuclearStandard.getUnit());
                    nuclearResult.setId(nuclearStandard.getSkuId());
                    nuclearResult.setType(5);
                    nuclearResult.setIsDriverSorting(nuclearStandard.getIsDriverSorting());
                    nuclearResult.setPackagingDisplayType(nuclearStandard.getPackagingDisplayType());
                    xianResultList.add(nuclearResult);
                }
            }
            // 物资商品
            if (listInfo.getMaterialList() != null && listInfo.getMaterialList().size() > 0) {
                NuclearXianResult xianResult = new NuclearXianResult();
                xianResult.setType(3);
                xianResultList.add(xianResult);
                // Material items keep the server's order, and sortedQty is turned into text for
                // the count.
                for (SuppliesXianResult materialResult : listInfo.getMaterialList()) {
                    NuclearXianResult nuclearResult = new NuclearXianResult();
                    nuclearResult.setShipLocCode(listInfo.getShipLocCode());
                    nuclearResult.setGood_name(materialResult.getMaterialName());
                    nuclearResult.setGood_code(materialResult.getMaterialCode());
                    nuclearResult.setGood_count(String.valueOf(materialResult.getSortedQty()));
                    nuclearResult.setGood_unit(materialResult.getUnit());
                    nuclearResult.setType(4);
                    nuclearResult.setMaterialCtnCode(materialResult.getMaterialCtnCode());
                    xianResultList.add(nuclearResult);
                }
            }
        }
        return xianResultList;
    }

    /*  *************************************          RxJava 子线程 （获取数据）+ 主线程 （更新UI）end         ************************************  */
}
