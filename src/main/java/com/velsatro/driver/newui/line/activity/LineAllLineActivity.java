/*
 * Shows every line of a site, with the capacity, line count and cost-ratio figures in the header,
 * and lets the user tick lines one by one or all at once. The list is requested once in initData.
 * The view model's LiveData then calls initUI, which replaces mLineList and hands it to the
 * adapter. Selection lives on the SiteLineInfo items, so both the select-all box and item taps
 * flip flags on mLineList and pass the same list back to the adapter.
 */
package com.velsatro.driver.newui.line.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.LineActivityAllLineBinding;
import com.velsatro.driver.newui.line.LineContants;
import com.velsatro.driver.newui.line.adapter.LineLineAdapter;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.SiteAllLineListResp;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;
import com.velsatro.driver.newui.line.viewmodel.LineAllLineViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.LINE.PAGE_LINE_ALL_LINE)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_ALL_LINE, url = LineContants.API_BASE_URL + "lineAllLine")
public class LineAllLineActivity extends BaseActivity<LineActivityAllLineBinding, LineAllLineViewModel> {

    /**
     * Replaced wholesale by each response. It starts empty so the listeners have a list before
     * data arrives.
     */
    private List<SiteLineInfo> mLineList;
    private LineLineAdapter lineLineAdapter;
    private List<HandlerButton> mHandleButtons;

    private boolean submitSwitch = false;
    private static final String SUBMIT_LINE = "submitLine";


    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mLineList = new ArrayList<>();
        setAdapter();
//        全选
        binding.cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the box state into every line. Item taps do not update the
                // box.
                for (SiteLineInfo siteLineInfo : mLineList) {
                    siteLineInfo.setSelect(isChecked);
                }
                lineLineAdapter.setLineInfoList(mLineList);
            }
        });

    }

    /**
     * 初始化Data
     */
    @Override
    protected void initData() {
        commonParams = getPageCommonParams();
        // Fetched once per creation, unlike the customer page, which reloads on each resume.
        viewModel.getAllLine(commonParams);
    }

    /**
     * 设置线路列表页
     */
    private void setAdapter() {
        lineLineAdapter = new LineLineAdapter(LineAllLineActivity.this, mLineList);
        lineLineAdapter.setArrow(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvLine.setLayoutManager(layoutManager);
        binding.rvLine.addItemDecoration(new RecycleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(12), getResources().getColor(R.color.page_bg_color)));
        binding.rvLine.setAdapter(lineLineAdapter);
        lineLineAdapter.setRecycleItemClick(new LineLineAdapter.RecycleItemClick() {
            @Override
            public void select(int position) {
                // position indexes straight into mLineList, since this page has no filter and the
                // adapter shows that list.
                boolean isSelect = mLineList.get(position).isSelect();
                mLineList.get(position).setSelect(!isSelect);
                lineLineAdapter.setLineInfoList(mLineList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_all_line;
    }

    @Override
    protected void initViewObservable() {
        //监听pageUI构建内容，触发构建UI
        viewModel.lineListRespMutableLiveData.observe(this, siteAllLineListResp -> initUI(siteAllLineListResp));
    }

    /**
     * 根据返回数据，构建UI
     */
    private void initUI(SiteAllLineListResp listResp) {
        //更新页面标题
        String title = listResp.getTitleName();
        String subTitle = listResp.getSubTitleName();
        binding.title.initTitle(StringUtil.getNoNull(title), StringUtil.getNoNull(subTitle));
        // Each figure is shown after a fixed label, so a capacity value of 8 reads as 单车产能 8.
        binding.tvCapacity.setText("单车产能 " + StringUtil.getNoNull(listResp.getEachCapacity()));
        binding.tvLineCount.setText("线路数 " + StringUtil.getNoNull(listResp.getLineCount()));
        binding.tvCostScale.setText("费比 " + StringUtil.getNoNull(listResp.getCostPercentage()));
        //根据返回内容，初始化页面线路列表
        List<SiteLineInfo> lineInfos = listResp.getLineList();
        // The response's list itself becomes the page list, so later ticks change the flags on the
        // response objects.
        mLineList = lineInfos;
        lineLineAdapter.setLineInfoList(mLineList);
        mHandleButtons = listResp.getHandleButtons();

    }

}
