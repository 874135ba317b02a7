/*
 * Loads the goods to be checked for one delivery route, groups them by ship location, and lists
 * only the entries still pending so the driver can mark them checked. Packages are tracked by
 * their own code and loose items by a key built from batch, delivery time, warehouse, ship
 * location and SKU. Each status is taken from the activity's mHashMap first, then from
 * PackStatusDao, and taps write "1" back into that same map. The fragment shares mHashMap,
 * mDianList, confirm_flag and viewpager with its host activity, which must be a
 * NuclearGoodsDetailDianActivity because onAttach casts the context to it. The request parameters
 * are built in onActivityCreated, so requestData and onRefresh depend on that step having run
 * first.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailDianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.KeDianNuclearAdapter;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DianPackageInfo;
import com.velsatro.driver.ui.checkgoods.entity.DianStandInfo;
import com.velsatro.driver.ui.checkgoods.entity.GetDianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KeDianNuclearFragment extends BaseFragment implements OnRefreshListener {
    private CheckingCenterItemVo mCheckLineResult;
    private NuclearGoodsDetailDianActivity mActivity;
    private RecyclerView mRecyclerView;
    private MSwipeRefreshLayout mRefreshLayout;
    private KeDianNuclearAdapter mAdapter;
    /**
     * Filtered copy of the activity's groups that the adapter shows, so every group or child
     * position the adapter reports is an index into this list.
     */
    private List<NuclearDianListInfo> mCacheList;
    /**
     * Supplies only the shipping area id for the request parameters.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private String isScanCode;
    private LinearLayoutManager manager;
    /**
     * Both click listeners check this flag before marking anything, but nothing in this class ever
     * sets it to false.
     */
    private boolean isCheckable;
    private GetDianListParam param;
    private TextView tips;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not NuclearGoodsDetailDianActivity fails here with a ClassCastException.
        mActivity = (NuclearGoodsDetailDianActivity) context;
        mCacheList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must already hold these keys; checkLineResult and sortAndProgressResult
        // are dereferenced without null checks when the parameters are built.
        isScanCode = getArguments().getString("isScanCode");
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        isCheckable = true;

    }

    @Nullable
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
        tips.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new KeDianNuclearAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);

        // Request parameters are built once and reused by every later refresh, so they reflect the
        // arguments as they were at creation.
        param = new GetDianListParam();
        param.setRouteId(mCheckLineResult.getCarGroupId() + "");
        param.setDataType("1");
        param.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery() + "");
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setSortingCenterId(mCheckLineResult.chooseParam() + "");
        // Posting to the refresh layout defers the first load until the view is attached, which
        // lets the spinner appear before the request starts.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                requestData();
            }
        });


        //点击条形码，标记为已核并删除当前条形码
        mAdapter.setOnChildItemClickListener(new KeDianNuclearAdapter.OnChildItemClickListener() {
            @Override
            public void onChildClick(String type, View v, int position_group, int position_child, NestFullViewHolder holder) {
                if (!isCheckable) {
                    showMainToastSafe("虚拟站点只能查看.");
                    return;
                }
                // A "stand" child is a loose item without its own barcode, so it is marked under
                // the same composite key that handleData reads back; a "pack" child is marked
                // under its package code.
                if ("stand".equals(type)) {
                    // This expression must stay identical to the ones in onItemClick and
                    // handleData, or a marked item will not be found on the next load and will
                    // show as pending again.
                    String key = mCheckLineResult.getFBatchDelivery()
                            + mCheckLineResult.getDeliveryTime()
                            + mCheckLineResult.getWarehouseId()
                            + mCacheList.get(position_group).getShipLocCode()
                            + mCacheList.get(position_group).getStandardList().get(position_child).getSkuId();
                    mActivity.mHashMap.put(key, "1");

                    // The child is removed after its key is read, because the key uses that
                    // child's SKU.
                    mCacheList.get(position_group).getStandardList().remove(position_child);
                } else if ("pack".equals(type)) {
                    String key = mCacheList.get(position_group).getPackList().get(position_child).getCode();
                    mActivity.mHashMap.put(key, "1");

                    mCacheList.get(position_group).getPackList().remove(position_child);
                }

                // A group with no packages and no loose items left is removed and the whole list
                // is rebound, since the group positions after it shift; otherwise only that
                // group's row is redrawn.
                if (mCacheList.get(position_group).getPackList().size() == 0 &&
                        mCacheList.get(position_group).getStandardList().size() == 0) {
                    mCacheList.remove(position_group);
                    mAdapter.setModelList(mCacheList);
                } else {
                    mAdapter.notifyItemChanged(position_group);
                }
            }
        });

        mAdapter.setOnItemClickListener(new KeDianNuclearAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position_header) {
                if (!isCheckable) {
                    showMainToastSafe("虚拟站点只能查看.");
                    return;
                }
                // Tapping a group header marks every package and loose item in that group as
                // checked at once, then drops the whole group.
                NuclearDianListInfo info = mCacheList.get(position_header);
                for (DianPackageInfo p : info.getPackList()) {
                    String key = p.getCode();
                    mActivity.mHashMap.put(key, "1");
                }
                for (DianStandInfo s : info.getStandardList()) {
                    String key = mCheckLineResult.getFBatchDelivery()
                            + mCheckLineResult.getDeliveryTime()
                            + mCheckLineResult.getWarehouseId()
                            + info.getShipLocCode()
                            + s.getSkuId();
                    mActivity.mHashMap.put(key, "1");
                }

                mCacheList.remove(position_header);
                mAdapter.setModelList(mCacheList);

            }
        });
    }

    private void requestData() {
        // The network result is turned into the display list inside flatMap; handleData runs there
        // and mutates the returned items in place before onNext sees them.
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost()).getNuclearDianResult(param).
                flatMap(new Function<NuclearDianInfo, Observable<List<NuclearDianListInfo>>>() {
                    @Override
                    public Observable<List<NuclearDianListInfo>> apply(NuclearDianInfo info) {
                        // Status "1" on the whole result means the route is confirmed and "0"
                        // means it is not; any other value leaves confirm_flag as it was, so
                        // onNext then acts on the earlier value.
                        if ("1".equals(info.getStatus())) {
                            mActivity.confirm_flag = "confirm";
                        } else if ("0".equals(info.getStatus())) {
                            mActivity.confirm_flag = "un_confirm";
                        }
                        List<NuclearDianListInfo> list = handleData(info);
                        // handleData returns null when the server sends no goods, so an empty list
                        // is passed on instead.
                        return Observable.just(list != null ? list : new ArrayList<NuclearDianListInfo>());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<List<NuclearDianListInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.setRefreshing(false);
                showToastSafe(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable is kept in the inherited mSubscription collection rather than
                // being dropped.
                mSubscription.add(disposable);
            }

            @Override
            public void onNext(List<NuclearDianListInfo> list) {
                mRefreshLayout.setRefreshing(false);
                // For a confirmed route the list is not shown; if the pager is still on its first
                // page it moves to page 2.
                if ("confirm".equals(mActivity.confirm_flag)) {
                    if (mActivity.viewpager.getCurrentItem() == 0) {
                        mActivity.viewpager.setCurrentItem(2);
                    }
                } else if ("un_confirm".equals(mActivity.confirm_flag)) {
                    // For an unconfirmed route the activity's raw list is replaced and the visible
                    // list is rebuilt from it; mCacheList is cleared first because showData only
                    // appends.
                    if (list != null && list.size() > 0) {
                        mActivity.mDianList.clear();
                        mCacheList.clear();
                        mActivity.mDianList.addAll(list);
                        showData();
                    } else {
                        // An empty result clears what is shown instead of leaving the previous
                        // list in place.
                        mCacheList.clear();
                        mAdapter.setModelList(mCacheList);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh group object for each activity group and copies in only the packages and
     * loose items whose status is "0", meaning not yet checked. The item objects themselves are
     * shared with mDianList, not copied. Groups left with nothing pending are skipped, so a group
     * holding two packages with statuses "1" and "0" and no loose items appears with just one
     * package.
     */
    private void showData() {

        for (NuclearDianListInfo info : mActivity.mDianList) {
            NuclearDianListInfo nuclearDianListInfo = new NuclearDianListInfo();
            nuclearDianListInfo.setCompanyId(info.getCompanyId());
            nuclearDianListInfo.setCompanySeq(info.getCompanySeq());
            nuclearDianListInfo.setCompanyName(info.getCompanyName());
            nuclearDianListInfo.setShipLocCode(info.getShipLocCode());
            nuclearDianListInfo.setShipLocCode(info.getShipLocCode());
            // Clearing makes sure the new group's lists start empty before the pending items are
            // added.
            nuclearDianListInfo.getPackList().clear();
            nuclearDianListInfo.getStandardList().clear();
            for (DianPackageInfo p : info.getPackList()) {
                if ("0".equals(p.getStatus())) {
                    nuclearDianListInfo.getPackList().add(p);
                }
            }

            for (DianStandInfo s : info.getStandardList()) {
                if ("0".equals(s.getStatus())) {
                    nuclearDianListInfo.getStandardList().add(s);
                }
            }
            if (nuclearDianListInfo.getPackList().size() > 0 ||
                    nuclearDianListInfo.getStandardList().size() > 0) {
                mCacheList.add(nuclearDianListInfo);
            }
        }
        mAdapter.setModelList(mCacheList);
    }

    /**
     * Overlays locally known statuses onto the server's items. For each package code or loose-item
     * key, a non-empty entry in mHashMap wins, but it only changes the item when it is "1"; any
     * other cached value leaves the server status alone. When the map has nothing, a row from
     * PackStatusDao sets the status and is copied into mHashMap so later loads skip the lookup.
     * With no goods list, or an empty one, it returns null.
     */
    private List<NuclearDianListInfo> handleData(NuclearDianInfo info) {
        List<NuclearDianListInfo> list = null;
        if (null != info.getGoodsList() && info.getGoodsList().size() > 0) {
            list = info.getGoodsList();
            for (NuclearDianListInfo nuclearDianListInfo : list) {
                for (DianPackageInfo p : nuclearDianListInfo.getPackList()) {//大条形码
                    String status = mActivity.mHashMap.get(p.getCode());
                    if (TextUtils.isEmpty(status)) {
                        PackStatusBean mPackStatusBean = PackStatusDao.getItem(p.getCode());
                        if (null != mPackStatusBean) {
                            p.setStatus(String.valueOf(mPackStatusBean.getStatus()));
                            mActivity.mHashMap.put(p.getCode(), String.valueOf(mPackStatusBean.getStatus()));
                        }
                    } else {
                        if ("1".equals(status)) {
                            p.setStatus(status);
                        }
                    }
                }
                // Loose items have no barcode of their own, so this key must match the one built
                // in the click listeners.
                for (DianStandInfo s : nuclearDianListInfo.getStandardList()) {//没有大条形码的散件
                    String key = mCheckLineResult.getFBatchDelivery() + mCheckLineResult.getDeliveryTime() +
                            mCheckLineResult.getWarehouseId() + nuclearDianListInfo.getShipLocCode() + s.getSkuId();
                    String status = mActivity.mHashMap.get(key);
                    if (TextUtils.isEmpty(status)) {
                        PackStatusBean mPackStatusBean = PackStatusDao.getItem(key);
                        if (null != mPackStatusBean) {
                            s.setStatus(String.valueOf(mPackStatusBean.getStatus()));
                            mActivity.mHashMap.put(key, String.valueOf(mPackStatusBean.getStatus()));
                        }
                    } else {
                        if ("1".equals(status)) {
                            s.setStatus(status);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }


}
