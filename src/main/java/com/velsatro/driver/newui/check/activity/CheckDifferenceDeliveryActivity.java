/*
 * Lets the user pick goods that have check differences and deliver them after scanning a code.
 * goFrom starts this screen for a result, passing a sorting center id and the goods list, and
 * initData fills the adapter from that list. Selection lives in each DiffXianResult's isSelected
 * flag, which row taps, the select-all button and the counting code all read or write. Commit
 * needs at least one selected item and then opens the scanner. The scan result, the detail ids of
 * the selected goods and the center id go to the view model, and a successful delivery reported
 * through diffDeliveryLiveData returns RESULT_OK and closes the screen.
 */
package com.velsatro.driver.newui.check.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.zalrelin.driver.scankit.McScanHelper;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.CheckActivityDifferenceDeliveryBinding;
import com.velsatro.driver.newui.check.adapter.CheckDiffDeliveryAdapter;
import com.velsatro.driver.newui.check.model.CheckDiffViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIFF_REPORT_COMMIT, url = "https://tms-gateway.example/check/diff/abnormalcommit")
public class CheckDifferenceDeliveryActivity extends BaseActivity<CheckActivityDifferenceDeliveryBinding, CheckDiffViewModel> implements OnItemChildClickListener {

    public static final String EXTRA_CHECK_DIFF_GOODS = "extra_check_diff_goods";
    /**
     * Request code the caller gets the outcome under; the caller sees RESULT_OK only after a
     * successful delivery.
     */
    public static final int REQUEST_CODE_DIFF_DELIVERY = 1001;

    /**
     * State of the select-all button, flipped only by that button's click handler.
     */
    private boolean isSelectedAll;

    /**
     * Goods from the intent; getSelectedCount, setAllSelectedChange and the scan handler all read
     * the isSelected flags of this list.
     */
    private List<DiffXianResult> diffList;
    private CheckDiffDeliveryAdapter mAdapter;
    private String sortingCenterId;

    /***
     * 页面跳转
     * @param activity 跳转Activity
     * @param data 异常商品
     */
    public static void goFrom(Activity activity, String sortingCenterId, List<DiffXianResult> data) {
        Intent intent = new Intent(activity, CheckDifferenceDeliveryActivity.class);
        intent.putExtra("sortingCenterId", sortingCenterId);
        // The cast selects the putExtra(String, Serializable) overload, so the list object itself
        // must be serializable at runtime.
        intent.putExtra(EXTRA_CHECK_DIFF_GOODS, (Serializable) data);
        // Started for a result so the caller learns when delivery succeeded.
        activity.startActivityForResult(intent, REQUEST_CODE_DIFF_DELIVERY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_difference_delivery;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Unchecked cast back to the list type; the value is null when no goods were passed, and
        // initData checks for that.
        diffList = (List<DiffXianResult>) getIntent().getSerializableExtra(EXTRA_CHECK_DIFF_GOODS);
        sortingCenterId = getIntent().getStringExtra("sortingCenterId");

        binding.srlCheckDiffDelivery.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCheckDiffDelivery.setLayoutManager(layoutManager);
        RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(mContext,
                LinearLayout.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.border_color));
        binding.rvCheckDiffDelivery.addItemDecoration(decoration);

        // The counter starts at zero before any row is touched.
        binding.tvCheckDiffDeliverySelectedCount.setText(setSpannableText(0));
        binding.tvCheckDiffDeliverySelectedAll.setOnClickListener(v -> {
            if (!isSelectedAll) {
                isSelectedAll = true;
            } else {
                isSelectedAll = false;
            }

            // Selecting all shows the list size, e.g. five goods gives 5, so this line needs the
            // list from the intent.
            if (isSelectedAll) {
                binding.tvCheckDiffDeliverySelectedCount.setText(setSpannableText(diffList.size()));
            } else {
                binding.tvCheckDiffDeliverySelectedCount.setText(setSpannableText(0));
            }

            // Sets the icon first, then the flag on every item, then redraws the rows so each one
            // shows its new state.
            setSelectedView(isSelectedAll);
            setAllSelectedChange(isSelectedAll);
            mAdapter.notifyDataSetChanged();
        });

        binding.btnCheckDiffDeliveryCommit.setOnClickListener(v -> {
            // Commit needs at least one selected item; with none, a toast is shown and the scanner
            // is not opened.
            if (getSelectedCount() == 0) {
                ToastUtils.showShortToast("请选择要交货的商品");
                return;
            }
            goScan();
        });
    }

    @Override
    protected void initViewObservable() {
        // Only a true value acts; false leaves the screen open with the selection kept.
        viewModel.diffDeliveryLiveData.observe(this, isSuccess -> {
            if (isSuccess) {
                ToastUtils.showShortToast("交货成功");
                // RESULT_OK reaches the caller through REQUEST_CODE_DIFF_DELIVERY before the
                // screen closes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The list is filled only when the intent carried goods.
        if (diffList != null) {
            setData(diffList);
        }
    }

    /**
     * Also registers this activity as the child-click listener, so taps on row children reach
     * onItemChildClick.
     */
    private void setData(List<DiffXianResult> list) {
        if (mAdapter == null) {
            mAdapter = new CheckDiffDeliveryAdapter(list);
            mAdapter.setOnItemChildClickListener(this);
            binding.rvCheckDiffDelivery.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped item's flag.
        DiffXianResult item = mAdapter.getItem(position);
        if (item.isSelected) {
            item.isSelected = false;
        } else {
            item.isSelected = true;
        }

        // Once every row is selected the icon shows selected, e.g. four rows with four selected
        // shows it, while three selected shows the normal icon.
        if (mAdapter.getItemCount() == getSelectedCount()) {
            setSelectedView(true);
        } else {
            setSelectedView(false);
        }
        // Redraws all rows and then refreshes the counter with the new count.
        mAdapter.notifyDataSetChanged();
        binding.tvCheckDiffDeliverySelectedCount.setText(setSpannableText(getSelectedCount()));
    }

    /***
     * 选中数量统计
     * @return
     */
    private int getSelectedCount() {
        // Counts the items whose flag is set; a null or empty list gives 0.
        int count = 0;
        if (diffList != null && diffList.size() > 0) {
            for (DiffXianResult goods : diffList) {
                if (goods.isSelected) {
                    count++;
                }
            }
        }
        return count;
    }

    /***
     * 全选或取消全选
     * @param isSelectedAll
     */
    private void setAllSelectedChange(boolean isSelectedAll) {
        // Moves every item to the target state; items already in that state are left as they are.
        if (diffList != null && diffList.size() > 0) {
            for (DiffXianResult goods : diffList) {
                if (isSelectedAll != goods.isSelected) {
                    goods.isSelected = isSelectedAll;
                }
            }
        }
    }

    /***
     * 设置全选/取消选中状态view
     */
    private void setSelectedView(boolean isSelectedAll) {
        Drawable drawable;
        if (isSelectedAll) {
            drawable = getResources().getDrawable(R.drawable.check_icon_radio_seleted);
        } else {
            drawable = getResources().getDrawable(R.drawable.check_icon_radio_normal);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvCheckDiffDeliverySelectedAll.setCompoundDrawables(drawable, null, null, null);
    }

    private SpannableStringBuilder setSpannableText(int count) {
        // Builds the prefix, then the count, then the unit, e.g. count 3 gives 共选中3件; the colour
        // call comes right after the count is appended.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("共选中");
        builder.append(String.valueOf(count));
        builder.setForegroundColor(mContext.getResources().getColor(R.color.supplementary_color_two));
        builder.append("件");
        return builder.create();
    }

    private void goScan() {
        // The scanned code comes back in onActivityResult under McScanHelper.REQUEST_CODE_SCAN.
        McScanHelper.openDefaultScanActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data is ignored, and the selection stays as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case McScanHelper.REQUEST_CODE_SCAN:
                String result = McScanHelper.onActivityResult(data);
                // An empty scan string sends nothing.
                if (!TextUtils.isEmpty(result)) {
                    // Merges the detail ids of every selected item into one flat list, e.g.
                    // selected goods with ids [1,2] and [7] give [1,2,7].
                    List<Integer> ids = new ArrayList<>();
                    for (DiffXianResult goods : diffList) {
                        if (goods.isSelected) {
                            ids.addAll(goods.checkDiffDetailIds);
                        }
                    }

                    // Sends the ids, the center id and the scanned code; the outcome returns
                    // through diffDeliveryLiveData.
                    viewModel.getCheckDiffDelivery(ids, sortingCenterId, result);
                }
                break;
        }
    }


}
