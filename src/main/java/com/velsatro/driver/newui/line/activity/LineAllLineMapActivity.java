/*
 * Shows a list of delivery lines passed in through the intent extras and lets the user select
 * lines one by one or all at once. After a confirmation dialog, it submits every waybill of the
 * selected, unconfirmed lines as route assignments. initView builds the adapter and listeners on
 * an empty list. initData then swaps in the intent list, header figures and common params, and
 * pushes them to the adapter through initUI. The adapter, the select-all checkbox and the submit
 * scan all read or change the same SiteLineInfo objects in mLineList, and a true commit result
 * from the view model closes the page.
 */
package com.velsatro.driver.newui.line.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SerializableMap;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.LineActivityAllLineBinding;
import com.velsatro.driver.newui.line.adapter.LineLineAdapter;
import com.velsatro.driver.newui.line.entity.SiteCommitLineParams;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;
import com.velsatro.driver.newui.line.viewmodel.LineAllLineViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_COMMIT_LINE, url = "https://tms-gateway.example/lineCommitLine")
public class LineAllLineMapActivity extends BaseActivity<LineActivityAllLineBinding, LineAllLineViewModel> {
    private LineLineAdapter lineLineAdapter;
    /**
     * Backing list for the adapter; selection flags live on its elements, so each change is made
     * here and then pushed again with setLineInfoList.
     */
    private List<SiteLineInfo> mLineList;
    /**
     * Gate for the select-all listener: it is false while the code itself sets the checkbox, so
     * syncing the box after single-item taps does not trigger setAllCheck and overwrite the
     * individual selections.
     */
    private boolean changeSwitch = true;

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_all_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLineList = new ArrayList<>();
        setAdapter();

        binding.cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (changeSwitch) {
                    LogUtils.i("cbAllSelect", "isChecked--->" + isChecked);
                    // Applies a real user toggle to every line in the list.
                    setAllCheck(isChecked);
                }
            }
        });

        binding.tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label flips the checkbox, which fires the change listener above and
                // so selects or clears all lines.
                boolean isChecked = binding.cbAllSelect.isChecked();
                binding.cbAllSelect.setChecked(!isChecked);
            }
        });

        binding.cbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SiteCommitLineParams> commitLineParams = new ArrayList<>();
                int lineNum = 0;

                // Builds one params entry per waybill of each qualifying line, while lineNum
                // counts lines rather than entries; for example, two selected lines with three and
                // two customers give five entries and lineNum 2.
                for (SiteLineInfo lineInfo : mLineList) {
                    List<SiteCustomerInfo> customerInfos = lineInfo.getCustomerList();
                    // Lines with confirmLine 1 are already committed and are skipped even when
                    // selected.
                    if (lineInfo.getConfirmLine() == 1) continue;
                    // A line qualifies only with a non-empty id other than "0" and its select flag
                    // set.
                    if (!TextUtils.isEmpty(lineInfo.getLineId()) && !"0".equals(lineInfo.getLineId()) && lineInfo.isSelect()) {
                        for (SiteCustomerInfo customerInfo : customerInfos) {
                            SiteCommitLineParams params = new SiteCommitLineParams();
                            params.setRouteId(lineInfo.getLineId());
                            params.setWaybillNo(customerInfo.getWaybillNo());
                            params.setWaybillSeq(customerInfo.getSeq());
                            commitLineParams.add(params);
                        }
                        lineNum++;
                    }
                }
                // No entries means nothing qualifying was selected, or only lines without
                // customers, so the user gets a prompt instead of the dialog.
                if (commitLineParams.size() == 0) {
                    ToastUtils.showShortToast("请选择线路后再提交");
                } else {
                    confrimCommitLineDialog(lineNum, commitLineParams);
                }

            }
        });

    }

    /**
     * Disables the submit button and the select-all controls when no unconfirmed line has an id
     * that is non-empty and not "0"; with at least one such line, or a null list, nothing is
     * changed.
     */
    private void setBottomStatus() {
        if (mLineList == null) return;
        boolean findLine = false;

        for (SiteLineInfo lineInfo : mLineList) {
            if (lineInfo.getConfirmLine() == 1) continue;
            if (!TextUtils.isEmpty(lineInfo.getLineId()) && !"0".equals(lineInfo.getLineId())) {
                findLine = true;
                break;
            }
        }
        // 没有可提交的线路时置灰底部操作
        if (!findLine) {
            binding.cbSubmit.setEnabled(false);
            binding.tvAllSelect.setFocusable(false);
            binding.cbAllSelect.setEnabled(false);
            binding.cbAllSelect.setBackground(getResources().getDrawable(R.drawable.check_icon_radio_disable));
        }
    }

    private void confrimCommitLineDialog(int lineNum, List<SiteCommitLineParams> paramsList) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext)
                .title("提交排线")
                .message("提交线路数:" + lineNum + ",提交排线后不可修改！请仔细核对后操作")
                .leftButtonText("取消")
                .rightButtonText("提交")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the page's common params with the collected entries; the page
                        // closes when commitLineResultLiveData reports true.
                        viewModel.commitLineResult(commonParams, paramsList);
                    }
                }));
    }

    /**
     * Sets every line, confirmed or not, to the given state; the submit scan filters out lines
     * that cannot be committed.
     */
    private void setAllCheck(boolean isChecked) {
        for (SiteLineInfo info : mLineList) {
            info.setSelect(isChecked);
        }
        lineLineAdapter.setLineInfoList(mLineList);
    }

    @Override
    protected void initData() {
        // Replaces the empty list created in initView with the caller's list; the adapter keeps
        // the old list until initUI pushes this one.
        mLineList = (List<SiteLineInfo>) getIntent().getExtras().getSerializable("intent_extrs");
        String lineCount = getIntent().getExtras().getString("lineCount");
        String costPercentage = getIntent().getExtras().getString("costPercentage");
        String eachCapacity = getIntent().getExtras().getString("eachCapacity");

        // commonParams keeps its inherited value unless the caller passed a map under this key.
        SerializableMap mPageCommonParams = (SerializableMap) getIntent().getExtras().getSerializable("commonParams");
        if (mPageCommonParams != null) {
            commonParams = mPageCommonParams.getMap();
        }

        binding.title.initTitle("排线");
        binding.tvCapacity.setText("单车产能 " + StringUtil.getNoNull(eachCapacity));
        binding.tvLineCount.setText("线路数 " + StringUtil.getNoNull(lineCount));
        binding.tvCostScale.setText("费比 " + StringUtil.getNoNull(costPercentage));

        // initUI needs lineLineAdapter from setAdapter; setBottomStatus then checks the list that
        // was just displayed.
        initUI();
        setBottomStatus();
    }

    /**
     * Vertical list with a 12dp divider in the page background colour; item taps arrive as
     * positions and are handled by setlineCheck.
     */
    private void setAdapter() {
        lineLineAdapter = new LineLineAdapter(this, mLineList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLine.setLayoutManager(linearLayoutManager);
        binding.rvLine.addItemDecoration(new RecycleDividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL, SizeUtils.dp2px(12), getResources().getColor(R.color.page_bg_color)));
        binding.rvLine.setAdapter(lineLineAdapter);
        lineLineAdapter.setRecycleItemClick(new LineLineAdapter.RecycleItemClick() {
            @Override
            public void select(int position) {
                setlineCheck(position);
            }
        });
    }

    /**
     * Toggles one line and then syncs the select-all checkbox without firing its listener. For
     * example, with three lines and two already selected, selecting the third leaves isAllCheck
     * true and ticks the box; clearing one of them sets isAllCheck false and unticks it.
     */
    private void setlineCheck(int position) {
        boolean check = mLineList.get(position).isSelect();
        mLineList.get(position).setSelect(!check);
        lineLineAdapter.setLineInfoList(mLineList);

        boolean isAllCheck = true;
        boolean cacelFlag = true;
        for (SiteLineInfo info : mLineList) {
            if (info.isSelect()) {
                cacelFlag = false;
            } else {
                isAllCheck = false;
            }
        }
        if (isAllCheck) {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(true);
            changeSwitch = true;
        } else {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(false);
            changeSwitch = true;
        }
        // cacelFlag stays true only when no line is selected, and the checkbox is then left
        // unchecked.
        if (cacelFlag) {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(false);
            changeSwitch = true;
        }
    }

    @Override
    protected void initViewObservable() {
        // Only a true result closes the page; false leaves the current selection in place for
        // another attempt.
        viewModel.commitLineResultLiveData.observe(LineAllLineMapActivity.this, result -> {
            if(result){
                finish();
            }
        });
    }


    /**
     * Clears each line's buttons before display, shows the submit bar and tells the adapter to
     * render in submit mode.
     */
    private void initUI() {
        if(mLineList != null && mLineList.size() > 0 ){
            for (SiteLineInfo siteLineInfo : mLineList){
                siteLineInfo.setButtons(null);
            }
        }

        lineLineAdapter.setLineInfoList(mLineList);
        binding.llSubmit.setVisibility(View.VISIBLE); //提交按钮显示隐藏
        lineLineAdapter.setSubmitSwitch(true);
    }
}
