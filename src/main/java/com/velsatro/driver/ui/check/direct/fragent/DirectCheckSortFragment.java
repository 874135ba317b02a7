/*
 * Shows the sorting stage of a direct-delivery goods check inside DirectCheckGoodsLineActivity,
 * which is taken from the attach context. The two parcelable arguments read in onCreate are passed
 * to the view model on every refresh, and initData starts the first refresh itself. The view model
 * answers through three LiveData streams. One stops the refresh spinner. One delivers
 * unallocated-stock rows, which are converted into NuclearXianResult items for
 * NuclearBuXianAdapter. One delivers a sorted goods list that replaces the recycler's adapter with
 * a BuXianNuclearSortAdapter. Each list result reports a count to the activity through
 * refreshCheckGoodsCount, with first argument 0 for unallocated rows and 1 for sorted goods.
 */
package com.velsatro.driver.ui.check.direct.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.FragmentDirectCheckSortBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.DirectCheckSortViewModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.BuXianNuclearSortAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearBuXianAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianGoodListResult;
import com.velsatro.driver.ui.checkgoods.entity.XianUnAvaiableResult;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DirectCheckSortFragment extends BaseFragment<FragmentDirectCheckSortBinding, DirectCheckSortViewModel> implements View.OnClickListener, OnRefreshListener {
    private DirectCheckGoodsLineActivity mActivity;
    private BuXianNuclearSortAdapter sortAdapter;
    private List<NuclearXianResult> nuclearXianListResults;
    private NuclearBuXianAdapter buXianAdapter;
    private CheckingCenterItemVo mCheckLineResult;
    private SortAndNucProgressResult.SortAndNucProgress mResult;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // mActivity is later used for the layout manager, the divider and count reporting.
        mActivity = (DirectCheckGoodsLineActivity) context;
        LogUtils.i("直送核货", "分拣中 onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here or this line throws; both values are passed
        // unchanged to getSortList on every refresh.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        LogUtils.i("直送核货", "分拣中 onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.e("直送核货", "分拣中 onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.e("直送核货", "分拣中 onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_direct_check_sort;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        LogUtils.e("直送核货", "分拣中 initData");
        // Created once here; setDataList clears and refills this same list instance on each
        // result.
        nuclearXianListResults = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        buXianAdapter = new NuclearBuXianAdapter();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // buXianAdapter is only the initial adapter; a goodDataList result later replaces it on
        // the recycler.
        binding.recyclerView.setAdapter(buXianAdapter);
        // Calls the listener method directly so data loads at once, without waiting for a pull
        // gesture.
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void initViewObservable() {
        viewModel.refreshLiveData.observe(this, refresh -> {
            // Only a true value stops the spinner; false leaves it running.
            if (refresh) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        viewModel.shopDataList.observe(this, xianUnAvaiableResults -> {
            setDataList(xianUnAvaiableResults);
        });
        viewModel.goodDataList.observe(this, sortXianResultData -> {
            if (sortXianResultData != null) {
                List<SortXianGoodListResult> goodList = sortXianResultData.getGoodList();
                // A new adapter is built for each result because the ship location code is a
                // constructor argument, and installing it replaces whatever adapter the recycler
                // had.
                sortAdapter = new BuXianNuclearSortAdapter(sortXianResultData.getShipLocCode());
                binding.recyclerView.setAdapter(sortAdapter);
                // With a null or empty goods list the new adapter is still installed but stays
                // empty, and no count is sent to the activity.
                if (goodList != null && goodList.size() > 0) {
                    sortAdapter.setModelList(goodList);
                    mActivity.refreshCheckGoodsCount(1, goodList.size());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setDataList(List<XianUnAvaiableResult> xianUnAvaiableResults) {
        // Clearing first means a null or empty result leaves the list empty rather than keeping
        // old rows.
        nuclearXianListResults.clear();
        // A non-empty result means stock is still unallocated, so the header says goods cannot be
        // checked yet; a null or empty result shows the sorting-complete text instead.
        if (xianUnAvaiableResults != null && xianUnAvaiableResults.size() > 0) {
            binding.textView.setText("未分配库存暂时不能核货");
            for (XianUnAvaiableResult xianUnAvaiableResult : xianUnAvaiableResults) {
                NuclearXianResult nuclearXianResult = new NuclearXianResult();
                nuclearXianResult.setGood_name(xianUnAvaiableResult.getName());
                nuclearXianResult.setGood_count(xianUnAvaiableResult.getRequireNum());
                nuclearXianResult.setGood_unit(xianUnAvaiableResult.getUnit());
                // Type 0 is outside the 1, 2, 3 set excluded by the counting loop below, so every
                // converted row counts as unchecked.
                nuclearXianResult.setType(0);
                nuclearXianListResults.add(nuclearXianResult);
            }
        } else {
            binding.textView.setText("分拣完成");
        }
        buXianAdapter.setNuclearXianListResults(nuclearXianListResults);


        // Counts items whose type is not 1, 2 or 3; since every row here was built with type 0,
        // the count equals the input size, e.g. 3 unallocated items report 3 to the activity.
        if (null != nuclearXianListResults && !nuclearXianListResults.isEmpty()) {
            int unCheckCount = 0;
            for (NuclearXianResult item : nuclearXianListResults) {
                int type = item.getType();
                if (null != item) {
                    if (type != 1 && type != 2 && type != 3) {
                        unCheckCount = unCheckCount + 1;
                    }
                }
            }
            mActivity.refreshCheckGoodsCount(0, unCheckCount);

        } else {
            // An empty list reports zero, which resets the activity's count for this stage.
            mActivity.refreshCheckGoodsCount(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("直送核货", "分拣中 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("直送核货", "分拣中 onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("直送核货", "分拣中 onDestroy");
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Results arrive asynchronously through the observers registered in initViewObservable,
        // not as a return value.
        viewModel.getSortList(mCheckLineResult, mResult);
    }

}
