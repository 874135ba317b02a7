/*
 * Shows the goods already checked on a direct-delivery line and lets the driver undo a recent
 * check. Before confirmation, loadData rebuilds the list locally from the host activity's goods,
 * using its check-status cache and falling back to PackStatusDao, with a title row before each
 * non-empty group. After confirmation it asks the view model to fetch the list, which comes back
 * through dataListLiveData. mCacheList is the shared working list that sorting, clicks and
 * refreshes replace or edit before handing it to the adapter, and counts are pushed to the host
 * activity. Unchecking an item posts a RefreshCheckEvent of type 4, while type 3 events reload
 * this page.
 */
package com.velsatro.driver.ui.check.direct.fragent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.FragmentDirectAlreadyCheckBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.DirectAlreadyCheckViewModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearYiXianAdapter;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectAlreadyCheckFragment extends BaseFragment<FragmentDirectAlreadyCheckBinding, DirectAlreadyCheckViewModel> {
    /**
     * Host activity, set in onAttach; its confirm_flag, mList, mGoodsCache and shipLocCodeLiveData
     * drive most of this page.
     */
    private DirectCheckGoodsLineActivity mActivity;
    private LinearLayoutManager mManager;
    private NuclearYiXianAdapter mAdapter;
    /**
     * Rows exactly as shown, title rows included, so adapter positions index straight into it;
     * replaced or mutated by loadData, sorting, item clicks and dataListLiveData.
     */
    private List<NuclearXianResult> mCacheList;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_direct_already_check;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtils.e("直送核货","已核 onAttach");
        // Hosting this fragment in any other activity type makes this cast throw
        // ClassCastException.
        mActivity = (DirectCheckGoodsLineActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so RefreshCheckEvent posts reach this fragment
        // for its whole lifetime, including while paused.
        EventBusUtils.getEventBus().register(this);
    }

    @Override
    public void initViews() {
    }

    private CheckingCenterItemVo mCheckLineResult;
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private boolean isCheckable;
    @Override
    public void initData() {
        mCacheList = new ArrayList<>();
        // If reading an argument throws, the exception is only logged and isCheckable keeps its
        // default false, so every item click just shows the view-only toast; the view model still
        // receives whatever was read, possibly null.
        try {
            mResult = getArguments().getParcelable("sortAndProgressResult");
            mCheckLineResult = getArguments().getParcelable("checkLineResult");
            isCheckable = mCheckLineResult.getSiteType() != Constants.SITE_FICTITIOUS; // 虚拟站点(30)只能查看
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("直送核货",e.getMessage());
        }
        viewModel.setmCheckLineResult(mCheckLineResult);
        viewModel.setmResult(mResult);
        // The adapter must exist before loadData, which writes its sort text and rows.
        initAdapter();

        loadData();
    }

    private void initAdapter() {
        mAdapter = new NuclearYiXianAdapter();
        mManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(mManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));

        //初始化SmartRefreshLayout
        binding.refreshLayout.setEnabled(true);

        mAdapter.setActivity(getActivity());
        // The stored flag is toggled between 1 and 2 and the button label is set to offer the
        // other order; any other stored value leaves label and flag unchanged, but the list is
        // still re-sorted. Both confirm states behave the same apart from the logged text.
        mAdapter.setOnSortClickListener(view -> {
            int sortFlag = CheckHelper.getSortFlag();
            if ("un_confirm".equals(mActivity.confirm_flag)) {
                if (sortFlag == 1) {
                    ((TextView) view).setText("切换为按门店排序");
                    mAdapter.setSortText("切换为按门店排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，un_confirm,核货3.0 -- 切换为按门店排序");
                    CheckHelper.setSortFlag(2);
                } else if (sortFlag == 2) {
                    ((TextView) view).setText("切换为按商品排序");
                    mAdapter.setSortText("切换为按商品排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，un_confirm,核货3.0 -- 切换为按商品排序");
                    CheckHelper.setSortFlag(1);
                }
                sortPackDataList();
            } else if ("confirm".equals(mActivity.confirm_flag)) {
                if (sortFlag == 1) {
                    ((TextView) view).setText("切换为按门店排序");
                    mAdapter.setSortText("切换为按门店排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，confirm,核货3.0 -- 切换为按门店排序");
                    CheckHelper.setSortFlag(2);
                } else if (sortFlag == 2) {
                    ((TextView) view).setText("切换为按商品排序");
                    mAdapter.setSortText("切换为按商品排序");
                    LoggerUtils.writeLogI("EVENT_CHECK", "已核货界面，confirm,核货3.0 -- 切换为按商品排序");
                    CheckHelper.setSortFlag(1);
                }
                sortPackDataList();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // Position is an index into mCacheList, the same list the adapter was given.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (!isCheckable) {
                showToast("虚拟站点只能查看.");
                return;
            }
            onCheckGoodsButtonClicked(position);
        });
    }

    @Override
    public void initViewObservable() {
        //父页面货位号发生变化，更新本页货位号UI
        mActivity.shipLocCodeLiveData.observe(this,new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty code hides the shelf row.
                if (!TextUtils.isEmpty(s)) {
                    binding.rlGoodsShelf.setVisibility(View.VISIBLE);
                    binding.tvGoodShelf.setText(String.format("货位：%s",s));
                } else{
                    binding.rlGoodsShelf.setVisibility(View.GONE);
                }
            }
        });
        //分拣区货位号发生变化，通知父页面更新货位号UI
        viewModel.shipLocCodeLiveData.observe(this,new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Setting the activity's live data also fires the observer registered above, so
                // this page's shelf row updates through that path too.
                mActivity.shipLocCodeLiveData.setValue(s);
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.refreshLayout.setRefreshing(false);
            }
        });

        viewModel.dataListLiveData.observe(this, new Observer<List<NuclearXianResult>>() {
            @Override
            public void onChanged(List<NuclearXianResult> list) {
                // A null list is ignored and the current rows stay. A non-null one becomes the
                // cache, refreshGoodsData recounts it, and the count is refreshed once more here.
                if (list != null) {
                    mCacheList = list;
                    refreshGoodsData();
                    if (mCacheList != null) {
                        viewModel.refreshTabCount(mCacheList);
                    }
                }
            }
        });

        viewModel.refreshCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer alreadyCount) {
                // Zero checked goods hides the shelf row whatever the location code; the count is
                // then reported to the activity with the first argument 3.
                if(alreadyCount<=0) {
                    binding.rlGoodsShelf.setVisibility(View.GONE);
                } else {
                    binding.rlGoodsShelf.setVisibility(View.VISIBLE);
                }
                mActivity.refreshCheckGoodsCount(3, alreadyCount);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mAdapter stays null until initAdapter runs, so calls arriving before that are skipped.
        if (mAdapter != null && getUserVisibleHint()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("直送核货","已核 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("直送核货","已核 onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.e("直送核货","已核 onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent event) {
        // Only type 3 reloads; this fragment itself posts type 4 when an item is unchecked.
        if (event.getType() == 3) {
            loadData();
        }
    }

    private void sortPackDataList() {
        // Nothing to sort when the cache is null or empty; otherwise the view model's sorted list
        // becomes the new cache and is shown.
        if (mCacheList == null || mCacheList.isEmpty()) {
            return;
        }
        List<NuclearXianResult> result = viewModel.sortDataList(mCacheList);
        mCacheList = result;
        mAdapter.setNuclearXianListResults(result);
    }

    public void loadData() {
        // Unconfirmed lines are built locally and synchronously, so refreshing is stopped right
        // away. Confirmed lines are fetched through the view model, and refreshLiveData stops the
        // spinner when it posts.
        if (mActivity.confirm_flag.equals("un_confirm")) {
            int sortFlag = CheckHelper.getSortFlag();
            if (sortFlag == 1) {
                mAdapter.setSortText("切换为按门店排序");
            } else if (sortFlag == 2) {
                mAdapter.setSortText("切换为按商品排序");
            }

            // integrateData clears and refills mCacheList in place before it goes to the adapter.
            integrateData(sortFlag);
            mAdapter.setNuclearXianListResults(mCacheList);
            if (mCacheList != null) {
                viewModel.refreshTabCount(mCacheList);
            }
            binding.refreshLayout.setRefreshing(false);

        } else if (mActivity.confirm_flag.equals("confirm")) {
            //确认核货后，已核商品列表的数据从网络获取
            viewModel.getCheckList();
        }

    }

    // 商品类型：0 包装，5 标品，4 物资；标题类型：1 包装，2 标品，3 物资
    private void integrateData(int sortFlag) {
        mCacheList.clear();

        List<NuclearXianResult> packList = new ArrayList<>();
        List<NuclearXianResult> standardList = new ArrayList<>();
        List<NuclearXianResult> materialList = new ArrayList<>();
        // An item counts as checked when the in-memory cache holds "1" for its key. Any other
        // cache value, including "0", falls back to the stored PackStatusBean status. Types other
        // than 0, 5 and 4 are skipped.
        for (NuclearXianResult result : mActivity.mList) {
            if (result.getType() == 0) {
                String key = CheckGoodsHelper.generateKeyForPack(result);
                if ("1".equals(mActivity.mGoodsCache.get(key))) {
                    packList.add(result);
                } else {
                    PackStatusBean item = PackStatusDao.getItem(key);
                    if (item != null && "1".equals(String.valueOf(item.getStatus()))) {
                        packList.add(result);
                    }
                }
            } else if (result.getType() == 5) {
                String key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, result);
                if ("1".equals(mActivity.mGoodsCache.get(key))) {
                    standardList.add(result);
                } else {
                    PackStatusBean item = PackStatusDao.getItem(key);
                    if (item != null && "1".equals(String.valueOf(item.getStatus()))) {
                        standardList.add(result);
                    }
                }
            } else if (result.getType() == 4) {
                String key = CheckGoodsHelper.generateKeyForMaterial(result);
                if ("1".equals(mActivity.mGoodsCache.get(key))) {
                    materialList.add(result);
                } else {
                    PackStatusBean item = PackStatusDao.getItem(key);
                    if (item != null && "1".equals(String.valueOf(item.getStatus()))) {
                        materialList.add(result);
                    }
                }
            }
        }

        // Each non-empty group gets one title row before its items, in the order package,
        // standard, material. Example: two checked packages and one checked material give five
        // rows: title 1, both packages, title 3, then the material.
        if (packList.size() > 0) {
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(packList);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(packList);
            }
            NuclearXianResult result = new NuclearXianResult();
            result.setType(1);
            mCacheList.add(result);
            mCacheList.addAll(packList);
        }
        // Standard goods always use the same ordering, while packages and materials follow the
        // flag; a flag other than 1 or 2 leaves them in mList order.
        if (standardList.size() > 0) {
            NuclearXianResult result = new NuclearXianResult();
            result.setType(2);
            CheckGoodsHelper.descStandDataByGood(standardList);
            mCacheList.add(result);
            mCacheList.addAll(standardList);
        }
        if (materialList.size() > 0) {
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(materialList);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(materialList);
            }
            NuclearXianResult result = new NuclearXianResult();
            result.setType(3);
            mCacheList.add(result);
            mCacheList.addAll(materialList);
        }
        // Only the temporary lists are emptied; their items stay referenced from mCacheList.
        packList.clear();
        standardList.clear();
        materialList.clear();
    }

    private void onCheckGoodsButtonClicked(int position) {
        // Only unconfirmed lines can be unchecked; after confirmation a click does nothing.
        if (mActivity.confirm_flag.equals("un_confirm")) {
            NuclearXianResult goods = mCacheList.get(position);

            // Goods with isDriverSorting set to 1 can't be toggled.
            if (goods.getIsDriverSorting() == 1) {
                showToast("该商品核货状态不允许更改!");
                return;
            }

            LoggerUtils.writeLogI("EVENT_CHECK", "YiXianNuclearFragment [已核货]被点了，TYPE_PACK=" + goods.getType());

            // The key must be built the same way integrateData builds it for that type, or the
            // cache and stored status updates miss the item.
            String key = null;
            if (goods.getType() == 0) {
                key = CheckGoodsHelper.generateKeyForPack(goods);
            } else if (5 == goods.getType()) {
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, goods);
            } else if (4 == goods.getType()) {
                key = CheckGoodsHelper.generateKeyForMaterial(goods);
            }

            //[已核货]点击事件：核货超过30秒后不再允许改回未核
            PackStatusBean item = PackStatusDao.getItem(key);
            // Check times are compared in seconds. Example: an item checked at 1000 can still be
            // unchecked by a click at 1029 (difference 29), but a click at 1030 (difference 30)
            // returns silently. No stored record, or a check time of 0, always allows the change.
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            if (item!=null && item.getCheckTime() > 0 && (currentTimeStamp - item.getCheckTime() >= 30)) {
                return;
            }
            // Both the cache and the stored status are written, because integrateData falls back
            // to the stored status whenever the cache value isn't "1".
            mActivity.mGoodsCache.put(key, "0");
            CheckGoodsHelper.saveCheckStatus(key, 0);

            mCacheList.remove(position);
            refreshGoodsData();

            // Type 4 with the goods as tag tells other subscribers which item went back to
            // unchecked.
            RefreshCheckEvent event = new RefreshCheckEvent(4);
            event.setTag(goods);
            EventBusUtils.getEventBus().post(event);
        }
    }

    private void refreshGoodsData() {
        // The list passes through removeTitle first, so the tab count and the adapter both see the
        // same final list.
        mCacheList = viewModel.removeTitle(mCacheList);
        viewModel.refreshTabCount(mCacheList);
        mAdapter.setNuclearXianListResults(mCacheList);
    }
}
