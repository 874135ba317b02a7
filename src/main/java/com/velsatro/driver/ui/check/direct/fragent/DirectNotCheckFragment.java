/*
 * Shows the line's unchecked goods and lets the user mark an item checked or report a difference
 * for it. The list is loaded through the view model, re-filtered into mCacheList and handed to the
 * adapter, and every later change goes through the same filter-and-redisplay step. A tap saves
 * status 1 for the item's key, a committed difference saves status 3, and both remove the item and
 * post a RefreshCheckEvent. State is shared with the host activity: its goods cache, item list,
 * confirm flag and shelf-code LiveData. onAttach must run before the init methods, which use the
 * cast host.
 */
package com.velsatro.driver.ui.check.direct.fragent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.FragmentDirectNotCheckBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.DirectNotCheckViewModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearKeXianAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DifferentListType;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.EditTextAndTwoButtonDialog;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:直送核货-未核
 */
public class DirectNotCheckFragment extends BaseFragment<FragmentDirectNotCheckBinding, DirectNotCheckViewModel> implements OnRefreshListener {

    /**
     * Created in initAdapter; items are read from it by position when the ellipsis action fires
     * and when a difference is committed.
     */
    private NuclearKeXianAdapter mAdapter;
    /**
     * Both come from the fragment arguments in initData and are passed to the view model;
     * mCheckLineResult also sets isCheckable and feeds the standard-goods key.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private CheckingCenterItemVo mCheckLineResult;
    /**
     * Filled by the difference-type observer; while it is empty the difference dialog refetches
     * the types instead of opening.
     */
    private List<DifferentListType> mDifferentTypeList = new ArrayList<>();
    /**
     * Host activity cast in onAttach, so any other host throws ClassCastException there.
     */
    private DirectCheckGoodsLineActivity mActivity;
    /**
     * Working copy of the list shown by the adapter; a check or a committed difference removes an
     * entry, and a type 4 event adds one back. It starts empty, so taps before the first load do
     * nothing.
     */
    private List<NuclearXianResult> mCacheList;
    /**
     * Items whose difference commit is in flight, keyed by the adapter position at commit time, so
     * the reply can find the same item after the list has shifted.
     */
    private final Map<Integer, NuclearXianResult> mPendingDiffItems = new HashMap<>();
    /**
     * False only when the line's site type equals Constants.SITE_FICTITIOUS; taps then show a
     * toast instead of checking.
     */
    private boolean isCheckable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.i("直送核货", "未核 onAttach");
        mActivity = (DirectCheckGoodsLineActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so events keep arriving for the fragment's whole lifetime,
        // also while its view is gone.
        EventBusUtils.getEventBus().register(this);
    }

    @Override
    public void initViews() {
        binding.refreshLayout.setOnRefreshListener(this);
        //初始化recyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        // Set to 1 before initAdapter flips it once, so by the time loadData runs the flag is 2
        // and the request carries "2".
        CheckHelper.setSortFlag(1);
        // getArguments() must be non-null and hold both parcelables; mCheckLineResult is
        // dereferenced a few lines below.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        viewModel.setmCheckLineResult(mCheckLineResult);
        viewModel.setmResult(mResult);
        mCacheList = new ArrayList<>();
        /*只要不是虚拟车线都开放核货*/
        isCheckable = mCheckLineResult.getSiteType() != Constants.SITE_FICTITIOUS;

        // The adapter must exist before loadData, since the list observer hands results to it.
        initAdapter();
        loadData();
        getDifferentTypes();
    }

    private void initAdapter() {
        mAdapter = new NuclearKeXianAdapter();
        mAdapter.setActivity(mActivity);
        binding.recyclerView.setAdapter(mAdapter);
        //标品核对差异
        mAdapter.setOnEllipsisClickListener((type, position) -> showCheckGoodsDiffDialog(type, position, mAdapter.getItem(position)));
        // 单个商品排序
        mAdapter.setOnSortClickListener(view -> {
            // Each tap swaps the stored flag between 1 and 2 and relabels the button. Only the
            // cached list is re-filtered; no reload is requested. Any other flag value changes
            // nothing.
            int currentFlag = CheckHelper.getSortFlag();
            if (currentFlag == 1) {
                CheckHelper.setSortFlag(2);
                mAdapter.setSortText("切换为按门店排序");
                LoggerUtils.writeLogI("EVENT_CHECK", "未核货界面，核货3.0 -- 切换为按门店排序");
                sortPackDataList();
            } else if (currentFlag == 2) {
                CheckHelper.setSortFlag(1);
                mAdapter.setSortText("切换为按商品排序");
                LoggerUtils.writeLogI("EVENT_CHECK", "未核货界面，核货3.0 -- 切换为按商品排序");
                sortPackDataList();
            }
        });
        // Same swap as the tap handler, run once at setup: with the flag 1 from initData, it
        // becomes 2 and the label is set to match.
        int sortFlag = CheckHelper.getSortFlag();
        if (sortFlag == 1) {
            CheckHelper.setSortFlag(2);
            mAdapter.setSortText("切换为按门店排序");
        } else if (sortFlag == 2) {
            CheckHelper.setSortFlag(1);
            mAdapter.setSortText("切换为按商品排序");
        }
        //item点击事件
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
        // Any refresh event stops the pull-to-refresh spinner.
        viewModel.refreshLiveData.observe(this, event -> {
            binding.refreshLayout.setRefreshing(false);
        });
        // These observers copy view-model results into the host activity: goods-cache entries are
        // merged key by key, while the activity list is replaced as a whole, and only when
        // non-null.
        viewModel.shipLocCodeLiveData.observe(getViewLifecycleOwner(), s -> mActivity.shipLocCodeLiveData.setValue(s));
        viewModel.confirmFlagLiveData.observe(getViewLifecycleOwner(), s -> mActivity.confirm_flag = s);
        viewModel.goodsCacheLiveData.observe(getViewLifecycleOwner(), stringStringHashMap -> {
            if (stringStringHashMap != null) {
                for (String key : stringStringHashMap.keySet()) {
                    mActivity.mGoodsCache.put(key, stringStringHashMap.get(key));
                }
            }
        });
        viewModel.activityCacheListLiveData.observe(getViewLifecycleOwner(), nuclearXianResults -> {
            if (nuclearXianResults != null) {
                mActivity.mList.clear();
                mActivity.mList.addAll(nuclearXianResults);
            }
        });
        // Each loaded list goes through handleRequestSuccess, which ignores it while the activity
        // is in confirm mode.
        viewModel.dataListLiveData.observe(this, nuclearXianResults -> {
            handleRequestSuccess(nuclearXianResults);
        });
        viewModel.differentTypeListLiveData.observe(this, differentListTypes -> {
            mDifferentTypeList.clear();
            mDifferentTypeList.addAll(differentListTypes);
        });
        // A count of zero or less hides the shelf row; the count is also passed to the activity
        // with first argument 1.
        viewModel.refreshCountLiveData.observe(this, count -> {
            LogUtils.i("zh", "activity更新数量------>" + count);
            if (count <= 0) {
                binding.rlGoodsShelf.setVisibility(View.GONE);
            } else {
                binding.rlGoodsShelf.setVisibility(View.VISIBLE);
            }
            mActivity.refreshCheckGoodsCount(1, count);
        });
        // The reply carries the position the commit was started with.
        viewModel.diffPositionLiveData.observe(this, this::handleDiffCommitFinished);
        // Both this observer and the count observer set rlGoodsShelf visibility, so whichever
        // fires last decides it.
        mActivity.shipLocCodeLiveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                binding.rlGoodsShelf.setVisibility(View.VISIBLE);
                binding.tvGoodShelf.setText(String.format("货位：%s", s));
            } else {
                binding.rlGoodsShelf.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The flag is sent as a string, e.g. flag 2 becomes "2".
        int sortFlag = CheckHelper.getSortFlag();
        viewModel.getNotCheckDataList(String.valueOf(sortFlag));
    }

    /**
     * 获取差异列表
     */
    private void getDifferentTypes() {
        viewModel.getDifferentTypes();
    }

    private void sortPackDataList() {
        // Does nothing until a non-empty list is cached; otherwise it reruns the view model's
        // filter on the cache and redisplays it.
        if (mCacheList != null && !mCacheList.isEmpty()) {
            mCacheList = viewModel.filterCacheData(mCacheList);
            mAdapter.setNuclearXianListResults(mCacheList);
        }
    }

    //checkGoods===============================================================================================
    private void onCheckGoodsButtonClicked(int position) {
        // position indexes mCacheList, which matches the adapter because both are always updated
        // together.
        if (mCacheList.size() > 0) {
            NuclearXianResult nuclearXianResult = mCacheList.get(position);
            LoggerUtils.writeLogI("EVENT_CHECK", "KeXianNuclearFragment [未核货]被点了，TYPE_PACK=" + nuclearXianResult.getType());
            String key = null;
            // Types 0, 5 and 4 each use their own key builder; the standard one also needs the
            // line result.
            if (nuclearXianResult.getType() == 0) {
                key = CheckGoodsHelper.generateKeyForPack(nuclearXianResult);
            } else if (5 == nuclearXianResult.getType()) {
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, nuclearXianResult);
            } else if (4 == nuclearXianResult.getType()) {
                key = CheckGoodsHelper.generateKeyForMaterial(nuclearXianResult);
            }

            // 1.存DB / 2.存缓存 / 3.移除列表 / 4.更新adapter / 5.刷新未核货界面的数字
            CheckGoodsHelper.saveCheckStatus(key, 1, System.currentTimeMillis() / 1000L);
            mActivity.mGoodsCache.put(key, "1");
            mCacheList.remove(position);
            refreshGoodsData();
            EventBusUtils.getEventBus().post(new RefreshCheckEvent(3));
        }
    }

    /**
     * Callers change mCacheList first; this reruns the filter on it and pushes the result to the
     * adapter.
     */
    public void refreshGoodsData() {
        LogUtils.e("直送核货", "未核 refreshGoodsData");
        if (mCacheList == null) {
            return;
        }
        mCacheList = viewModel.filterCacheData(mCacheList);
        mAdapter.setNuclearXianListResults(mCacheList);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("直送核货", "未核 onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.i("直送核货", "未核 onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent event) {
        // Type 4 puts the item carried in its tag back into the list unless an equal item is
        // already there; type 1 reloads from the view model. Types 3 and 2, which this fragment
        // posts itself, are ignored here.
        if (event.getType() == 4) {
            NuclearXianResult nuclearXianResult = (NuclearXianResult) event.getTag();
            if (!mCacheList.contains(nuclearXianResult)) {
                mCacheList.add(nuclearXianResult);
            }
            refreshGoodsData();
        } else if (event.getType() == 1) {
            loadData();
        }
    }

    private void showCheckGoodsDiffDialog(int goodsType, int position, NuclearXianResult nuclearXianResult) {
        // With no difference types loaded, the types are requested again and the user has to tap
        // once more.
        if (mDifferentTypeList == null || mDifferentTypeList.isEmpty()) {
            getDifferentTypes();
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        for (DifferentListType diffType : mDifferentTypeList) {
            list.add(diffType.name);
        }
        final BottomWheelDialog dialog = new BottomWheelDialog(getActivity());
        dialog.setTitle("报差异");
        dialog.setTitleLeft("取消");
        dialog.setTitleRight("确定");
        dialog.setTipShow(true);
        dialog.setTipText(nuclearXianResult.getGood_name());
        dialog.setData(list);
        dialog.setOnClickWheelConfirmListener((wheel, s) -> {
            // Maps the chosen wheel name back to its id; -1 means no match, which shows a toast
            // and closes the dialog.
            int id = viewModel.getIdByDiffTypeName(s, mDifferentTypeList);
            if (id != -1) {
                LoggerUtils.writeLogI("EVENT_CHECK", "直送未核货 [报差异]被点了 "
                        + (goodsType == 0 ? "标品" : "包裹") + ":" + nuclearXianResult.getGood_name());
                // goodsType 0 asks for a quantity first; any other type commits a difference of 1.
                if (goodsType == 0) {
                    showStandardInputDialog(position, id, nuclearXianResult);
                } else {
                    handleDifferentChanged(position, id, 1);
                }
            } else {
                ToastUtils.showShortToast("没有此差异名称");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*标品核的弹窗*/
    private void showStandardInputDialog(int position, int diffTypeId, NuclearXianResult nuclearXianResult) {
        EditTextAndTwoButtonDialog dialog = new EditTextAndTwoButtonDialog(getActivity());
        dialog.setTitle(nuclearXianResult.getGood_name());
        dialog.setMessage("总数：" + nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit());
        dialog.setCancelClickListener(v -> dialog.dismiss());
        dialog.setConfirmClickListener(v -> {
            // Accepts a quantity above 0 and at most the item's total, e.g. with total 10, 0 and
            // 10.5 are rejected and 10 is accepted. On bad input the dialog stays open.
            double num = StringUtil.parseDouble(dialog.getInputText());
            if (num <= 0 || num > StringUtil.parseDouble(nuclearXianResult.getGood_count())) {
                ToastUtils.showShortToast("请检查您的输入数量！");
            } else {
                handleDifferentChanged(position, diffTypeId, num);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void handleDifferentChanged(int position, int diffTypeId, double num) {
        commitGoodsDiff(position, diffTypeId, num);
    }

    private void commitGoodsDiff(int position, int diffTypeId, double num) {
        // The item is recorded before the request so the reply can be matched; a second commit for
        // the same position replaces the earlier entry.
        NuclearXianResult item = mAdapter.getItem(position);
        mPendingDiffItems.put(position, item);
        viewModel.commitGoodsDiff(position, diffTypeId, num, item);
    }

    private void handleDiffCommitFinished(int position) {
        // Replies with no pending entry are dropped. The position is looked up again because taps
        // or events may have moved or removed the item in the meantime; if it is gone, nothing
        // more happens.
        NuclearXianResult pendingItem = mPendingDiffItems.remove(position);
        if (pendingItem == null) {
            return;
        }
        position = mCacheList.indexOf(pendingItem);
        if (position >= 0) {
            NuclearXianResult nuclearXianResult = mCacheList.get(position);
            String key = null;
            if (nuclearXianResult.getType() == 0) {
                key = CheckGoodsHelper.generateKeyForPack(nuclearXianResult);
            } else if (5 == nuclearXianResult.getType()) {
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, nuclearXianResult);
            } else if (4 == nuclearXianResult.getType()) {
                key = CheckGoodsHelper.generateKeyForMaterial(nuclearXianResult);
            }
            // Status 3 is saved without a time, unlike a check. The item then leaves the list and
            // event type 2 is posted.
            CheckGoodsHelper.saveCheckStatus(key, 3);
            mActivity.mGoodsCache.put(key, "3");
            mCacheList.remove(position);
            refreshGoodsData();
            EventBusUtils.getEventBus().post(new RefreshCheckEvent(2));
        }
    }

    private void handleRequestSuccess(List<NuclearXianResult> list) {
        // While the activity's confirm flag is "confirm", the shelf row is hidden and the new list
        // is dropped, leaving the cache and adapter unchanged.
        if ("confirm".equals(mActivity.confirm_flag)) {
            binding.rlGoodsShelf.setVisibility(View.GONE);
            return;
        }
        if (list != null) {
            mCacheList = viewModel.filterCacheData(list);
            mAdapter.setNuclearXianListResults(mCacheList);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the current sort flag; the spinner stops when refreshLiveData emits.
        loadData();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_direct_not_check;
    }
}
