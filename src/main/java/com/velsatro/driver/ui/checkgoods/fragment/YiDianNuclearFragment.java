/*
 * Shows a list of delivery points, each with package and standard items, for one goods-check line,
 * in a mode chosen by the host activity's confirm_flag. In "confirm" mode it requests the point
 * list from the server through NuclearGoodsModel and only displays it. In "un_confirm" mode it
 * rebuilds the list from the activity's mDianList, keeping only entries marked "1" in the
 * activity's mHashMap. Clicks on a point or on one of its items mark the matching keys "0" in that
 * shared map and drop them from mCacheDianList. The host must be NuclearGoodsDetailDianActivity,
 * and the arguments must carry both parcelables.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailDianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.YiDianNuclearAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DianPackageInfo;
import com.velsatro.driver.ui.checkgoods.entity.DianStandInfo;
import com.velsatro.driver.ui.checkgoods.entity.GetDianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class YiDianNuclearFragment extends BaseFragment {

    private MSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager manager;
    private NuclearGoodsDetailDianActivity mActivity;
    private YiDianNuclearAdapter mAdapter;

    /**
     * Read from the "sortAndProgressResult" argument; only its shipping area id is used, for the
     * server request.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;

    /**
     * Read from the "checkLineResult" argument; its batch, delivery time and warehouse id form the
     * start of every standard-item key in mHashMap, so all three key builders must join them in
     * the same order.
     */
    private CheckingCenterItemVo mCheckLineResult;

    /**
     * Working copy shown in un_confirm mode; adapter click positions index straight into it, so it
     * must stay in step with the list last handed to the adapter.
     */
    public List<NuclearDianListInfo> mCacheDianList;
    /**
     * When false, both click listeners only show a view-only toast and change nothing.
     */
    private boolean isCheckable;
    private TextView tips;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity; confirm_flag, mHashMap and
        // mDianList are all read from this reference later.
        mActivity = (NuclearGoodsDetailDianActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, and neither parcelable is checked before
        // onActivityCreated dereferences it.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        mCacheDianList = new ArrayList<>();

        isCheckable = true;//默认 dian 是可操作的
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_nuclear_dian, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        tips = view.findViewById(R.id.textView);
        tips.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtils.d("onCreate", "onActivityCreated");
        manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));

        mAdapter = new YiDianNuclearAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // Any confirm_flag other than "confirm" or "un_confirm" leaves the adapter with no list.
        if ("confirm".equals(mActivity.confirm_flag)) {
            //已核单: 从服务端加载点列表
            GetDianListParam param = new GetDianListParam();
            param.setRouteId("" + mCheckLineResult.getCarGroupId());
            param.setDataType("1");
            param.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery() + "");
            param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
            param.setShippingAreaId(mResult.getShippingAreaId());
            param.setSortingCenterId("" + mCheckLineResult.chooseParam());
            // The response is unwrapped to its goods list by flatMap; the request runs on the io
            // scheduler and the result is delivered on the main thread.
            NuclearGoodsModel.getInstance(mCheckLineResult.getHost())
                    .getNuclearDianResult(param)
                    .flatMap(new Function<NuclearDianInfo, Observable<List<NuclearDianListInfo>>>() {
                        @Override
                        public Observable<List<NuclearDianListInfo>> apply(NuclearDianInfo nuclearDianInfo) throws Exception {
                            return Observable.just(nuclearDianInfo.getGoodsList());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<List<NuclearDianListInfo>>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showToastSafe(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Overridden without calling super, so the Disposable is only kept in
                            // the inherited mSubscription.
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(List<NuclearDianListInfo> list) {
                            // A null or empty list leaves the adapter unchanged instead of
                            // clearing it.
                            if (list != null && list.size() > 0) {
                                mAdapter.setModelList(list);
                            }
                        }
                    });
        } else if ("un_confirm".equals(mActivity.confirm_flag)) {
            //待核单处理
            sortOutData();
            // sortOutData has just refilled mCacheDianList from the shared map; if no entry was
            // marked "1", the adapter is given no list.
            if (mCacheDianList.size() > 0)
                mAdapter.setModelList(mCacheDianList);
        }

        /**
         * hashmap 中包含两部分内容
         * 一部分是dian码，一部分是非dian码。其中非dian码是按照某一规则拼装的key
         */
        //子条目点击监听
        mAdapter.setOnChildItemClickListener(new YiDianNuclearAdapter.OnChildItemClickListener() {
            @Override
            public void onChildClick(String tag, View view, int parentPosition, int childPosition, NestFullViewHolder viewHolder) {
                if (!isCheckable) {
                    //虚拟站点只能查看，不能操作
                    showMainToastSafe("虚拟站点只能查看.");
                    return;
                }
                if ("un_confirm".equals(mActivity.confirm_flag)) {
                    // 支持只移除一部分内容，被移除的条目在 hashmap 中标记为 "0"
                    if ("stand".equals(tag)) {
                        // The key must be built exactly as in sortOutData and onItemClick, or the
                        // "0" mark will not hide this item on the next rebuild.
                        String key = mCheckLineResult.getFBatchDelivery()
                                + mCheckLineResult.getDeliveryTime()
                                + mCheckLineResult.getWarehouseId()
                                + mCacheDianList.get(parentPosition).getShipLocCode()
                                + mCacheDianList.get(parentPosition).getStandardList().get(childPosition).getSkuId();
                        // The entry is set to "0" rather than removed, so sortOutData skips the
                        // item on every later rebuild.
                        mActivity.mHashMap.put(key, "0");
                        // Removal comes after the key is built, because the key reads the item at
                        // childPosition.
                        mCacheDianList.get(parentPosition).getStandardList().remove(childPosition);
                    } else if ("pack".equals(tag)) {
                        String key = mCacheDianList.get(parentPosition).getPackList().get(childPosition).getCode();
                        mActivity.mHashMap.put(key, "0");
                        mCacheDianList.get(parentPosition).getPackList().remove(childPosition);
                    }
                    //子条目全部删除，该条目的父item也需要删除
                    if (mCacheDianList.get(parentPosition).getPackList().size() == 0 && mCacheDianList.get(parentPosition).getStandardList().size() == 0) {
                        mCacheDianList.remove(parentPosition);
                        mAdapter.setModelList(mCacheDianList);
                    } else
                        mAdapter.notifyItemChanged(parentPosition);

                } else if ("confirm".equals(mActivity.confirm_flag)) {
                    //已核单时不做处理
                }
            }
        });

        mAdapter.setOnItemClickListener(new YiDianNuclearAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //虚拟站点只能查看，不能操作
                if (!isCheckable) {
                    showMainToastSafe("虚拟站点只能查看.");
                    return;
                }
                if ("un_confirm".equals(mActivity.confirm_flag)) {
                    // Every package code and every standard key of this point is marked "0" before
                    // the point leaves the list, so a rebuild will not bring back any part of it.
                    NuclearDianListInfo info = mCacheDianList.get(position);

                    for (DianPackageInfo packageInfo : info.getPackList()) {
                        String key = packageInfo.getCode();
                        mActivity.mHashMap.put(key, "0");
                    }

                    for (DianStandInfo standInfo : info.getStandardList()) {
                        String key = mCheckLineResult.getFBatchDelivery()
                                + mCheckLineResult.getDeliveryTime()
                                + mCheckLineResult.getWarehouseId()
                                + info.getShipLocCode()
                                + standInfo.getSkuId();
                        mActivity.mHashMap.put(key, "0");
                    }
                    mCacheDianList.remove(position);
                    mAdapter.setModelList(mCacheDianList);
                } else if ("confirm".equals(mActivity.confirm_flag)) {
                    //已核单时不做处理
                }
            }
        });

        // Pull-to-refresh is turned off; the list is loaded only once, in onActivityCreated.
        mRefreshLayout.setEnabled(false);
    }

    /**
     * 根据 hashmap 中标记为 "1" 的条目重建 mCacheDianList
     */
    private void sortOutData() {
        // Cleared first, so calling this again does not add the same points twice.
        mCacheDianList.clear();
        for (NuclearDianListInfo dianListInfo : mActivity.mDianList) {
            // A new holder is made for each point so that filtering never changes the child lists
            // of mActivity.mDianList; the kept item objects are still shared, and their status is
            // set to "1".
            NuclearDianListInfo info = new NuclearDianListInfo();
            info.setShipLocCode(dianListInfo.getShipLocCode());
            info.setCompanySeq(dianListInfo.getCompanySeq());
            info.setCompanyName(dianListInfo.getCompanyName());
            info.setCompanyId(dianListInfo.getCompanyId());
            // Both getters must return non-null lists here, because items are added to them below.
            info.getPackList().clear();
            info.getStandardList().clear();
            for (DianPackageInfo packageInfo : dianListInfo.getPackList()) {
                String status = mActivity.mHashMap.get(packageInfo.getCode());
                // Only a stored value of exactly "1" keeps the item; a missing key (null), "" or
                // "0" drops it.
                if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                    packageInfo.setStatus(status);
                    info.getPackList().add(packageInfo);
                }
            }

            for (DianStandInfo standInfo : dianListInfo.getStandardList()) {
                // info's ship location code was copied from dianListInfo above, so this key
                // matches the one built by the click handlers.
                String standKey = mCheckLineResult.getFBatchDelivery()
                        + mCheckLineResult.getDeliveryTime()
                        + mCheckLineResult.getWarehouseId()
                        + info.getShipLocCode()
                        + standInfo.getSkuId();
                String status = mActivity.mHashMap.get(standKey);
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    standInfo.setStatus(status);
                    info.getStandardList().add(standInfo);
                }
            }
            // Points left with no items are not added, so they disappear from the list.
            if (info.getStandardList().size() > 0 || info.getPackList().size() > 0) {
                mCacheDianList.add(info);
            }
        }
    }
}
