/*
 * Lets the user choose one replacement line from a list loaded by the view model, then sends the
 * chosen line's id as the target route after a confirmation dialog. mLineList is both the
 * adapter's data and the holder of each item's check flag. Single selection is kept by clearing
 * all flags before one is checked. A true change result closes the page.
 */
package com.velsatro.driver.newui.line.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.LineActivityChangeLineBinding;
import com.velsatro.driver.newui.line.adapter.LineChangeLineAdapter;
import com.velsatro.driver.newui.line.entity.SiteChangeLineInfo;
import com.velsatro.driver.newui.line.viewmodel.LineChangeLineViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.LINE.PAGE_LINE_CHANGE_LINE)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_CHANGE_LINE, url = "https://tms-gateway.example/lineChangeLine")
public class LineChangeLineActivity extends BaseActivity<LineActivityChangeLineBinding, LineChangeLineViewModel> {
    private LineChangeLineAdapter lineSiteAdapter;
    /**
     * Starts empty so the adapter has a list before the response arrives; a non-empty response
     * replaces it wholesale.
     */
    private List<SiteChangeLineInfo> mLineList;

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_change_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLineList = new ArrayList<>();
        setAdapter();

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteChangeLineInfo selectLineInfo = null;
                for (SiteChangeLineInfo info : mLineList) {
                    if (info.isCheck()) {
                        selectLineInfo = info;
                        break;
                    }
                }
                // No selection and a selected line with a null id both end in the prompt below,
                // since either leaves no target route.
                String targetRouteId = selectLineInfo == null ? null : selectLineInfo.getLineId();
                if (targetRouteId == null) {
                    ToastUtils.showShortToast("请选择线路后再更换");
                    return;
                } else {
                    confrimCommitLineDialog(targetRouteId);
                }

            }
        });
    }

    /**
     * selectDriver holds the target line id from the submit handler and is passed with the common
     * params to comfrimChangeLine.
     */
    private void confrimCommitLineDialog(String selectDriver) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext)
                .title("更换线路")
                .message("是否确认更换线路")
                .leftButtonText("取消")
                .rightButtonText("提交")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.comfrimChangeLine(commonParams, selectDriver);
                    }
                }));
    }

    @Override
    protected void initData() {
        // The common params obtained here are used for both the list request and the later change
        // request.
        commonParams = getPageCommonParams();
        viewModel.getChangeLineList(commonParams);
    }

    private void setAdapter() {
        lineSiteAdapter = new LineChangeLineAdapter(this, mLineList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLine.setLayoutManager(linearLayoutManager);
        binding.rvLine.addItemDecoration(new RecycleDividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.page_bg_color)));
        binding.rvLine.setAdapter(lineSiteAdapter);
        lineSiteAdapter.setRecycleItemClick(new LineChangeLineAdapter.RecycleItemClick() {
            @Override
            public void clickSelect(boolean isChecked, int position) {
                if (isChecked) {
                    for (int i = 0; i < mLineList.size(); i++) {
                        SiteChangeLineInfo lineInfo = mLineList.get(i);
                        lineInfo.setCheck(false);
                    }
                }
                mLineList.get(position).setCheck(isChecked);
                lineSiteAdapter.setLineList(mLineList);
            }
        });
    }

    @Override
    protected void initViewObservable() {
        viewModel.lineRespMutableLiveData.observe(LineChangeLineActivity.this, lineResp -> {
            // A null or empty response keeps the current list; a non-empty one replaces mLineList
            // so that adapter positions match it again.
            List<SiteChangeLineInfo> lineInfos = lineResp.getLineList();
            if (lineInfos != null && lineInfos.size() > 0) {
                mLineList = lineInfos;
                lineSiteAdapter.setLineList(lineInfos);
            }
        });

        viewModel.changeLineMutableLiveData.observe(LineChangeLineActivity.this, changeResult -> {
            // Only a true result closes the page.
            if (changeResult) {
                finish();
            }
        });
    }
}
