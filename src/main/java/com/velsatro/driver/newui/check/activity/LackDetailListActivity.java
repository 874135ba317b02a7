/*
 * Shows the shortage goods list for one check line. The line arrives as a Parcelable extra, and
 * its batch, delivery time, car group and chosen parameter are sent to the view model. Results
 * come back through LiveData. The first load and every pull-to-refresh run the same request. The
 * activity owns datasList, which the adapter is built around, so each result is copied into it in
 * place before the adapter refreshes; a null or empty result clears it and shows an empty view.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.CheckActivityLackDetailListBinding;
import com.velsatro.driver.newui.check.adapter.LackDetailListAdapter;
import com.velsatro.driver.newui.check.entity.LackGoodsEntity;
import com.velsatro.driver.newui.check.model.GoodsLocationViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_LACKLIST, url = "https://tms-gateway.example/check/lacklist")
public class LackDetailListActivity extends BaseActivity<CheckActivityLackDetailListBinding, GoodsLocationViewModel> {

    /**
     * Backing list handed to the adapter in initView. It is cleared and refilled rather than
     * reassigned, so the adapter and the activity keep sharing the same list.
     */
    private List<LackGoodsEntity> datasList = new ArrayList<>();
    private LackDetailListAdapter mAdapter;
    /**
     * Read from the intent in initData and used by every loadData call. If the activity is started
     * without the check_line_result extra it stays null, and loadData then throws.
     */
    private CheckingCenterItemVo mCheckLine;

    /**
     * Entry point that stores the check line under the check_line_result key, the same key
     * initData reads back. The extra must hold a CheckingCenterItemVo for that read to succeed.
     */
    public static void goFrom(Context context, CheckingCenterItemVo checkLine) {
        Intent intent = new Intent(context, LackDetailListActivity.class);
        intent.putExtra("check_line_result", checkLine);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh reuses loadData. The spinner is stopped in the onRefreshLiveData
        // observer once the request finishes, not here.
        binding.srlLackDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvLackDetail.setLayoutManager(linearLayoutManager);
        binding.rvLackDetail.addItemDecoration(new RecycleDividerItemDecoration(mContext, RecyclerView.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.border_color)));
        mAdapter = new LackDetailListAdapter(datasList);
        binding.rvLackDetail.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mCheckLine = getIntent().getParcelableExtra("check_line_result");
        loadData();

    }

    private void loadData() {
        // The batch, car group and chosen parameter pass through String.valueOf, so a primitive
        // batch of 2 and a car group of 15 are sent as "2" and "15". The delivery time is passed
        // as it is.
        viewModel.getLackDetailList(String.valueOf(mCheckLine.getfBatchDelivery()), mCheckLine.getDeliveryTime(), String.valueOf(mCheckLine.getCarGroupId()), String.valueOf(mCheckLine.chooseParam()));
    }

    @Override
    protected void initViewObservable() {
        // Fires when a request finishes, whatever value it carries. It stops the refresh spinner
        // and, if no rows are held yet, attaches the empty view, which covers the case where no
        // list result ever arrives.
        viewModel.onRefreshLiveData.observe(this, refreshSuccess -> {
            binding.srlLackDetail.finishRefresh();
            if (datasList.size() == 0) {
                mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
            }
        });

        viewModel.lackGoodsLiveData.observe(this, lackGoodsEntities -> {
            setData(lackGoodsEntities);
        });
    }

    /**
     * A null or empty result wipes old rows, notifies the adapter and shows the empty view.
     * Otherwise datasList is emptied and refilled, so repeated refreshes never stack duplicates,
     * and replaceData redraws. This relies on mAdapter having been built in initView.
     */
    private void setData(List<LackGoodsEntity> lackGoodsEntities) {
        if (lackGoodsEntities == null || lackGoodsEntities.size() == 0) {
            datasList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
        } else {
            if (datasList.size() > 0) {
                datasList.clear();
            }
            datasList.addAll(lackGoodsEntities);
            mAdapter.replaceData(datasList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_lack_detail_list;
    }
}
