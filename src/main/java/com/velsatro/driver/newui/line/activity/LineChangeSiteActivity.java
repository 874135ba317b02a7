/*
 * Screen where the user picks one station area from a list and submits it as the new site.
 * initData asks the view model for the list, and the observer replaces mSiteList and hands it to
 * the adapter. Item clicks keep at most one entry checked. The submit button takes the checked
 * entry's station region id and asks for confirmation in a dialog, and only then calls the view
 * model. A true result from that call closes the screen.
 */
package com.velsatro.driver.newui.line.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.LineActivityChangeSiteBinding;
import com.velsatro.driver.newui.line.adapter.LineChangeSiteAdapter;
import com.velsatro.driver.newui.line.entity.SiteChangeSiteInfo;
import com.velsatro.driver.newui.line.viewmodel.LineChangeSiteViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.LINE.PAGE_LINE_CHANGE_SITE)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_CHANGE_SITE, url = "https://tms-gateway.example/lineChangeSite")
public class LineChangeSiteActivity extends BaseActivity<LineActivityChangeSiteBinding, LineChangeSiteViewModel> {
    private LineChangeSiteAdapter lineSiteAdapter;
    /**
     * Backing list read by the adapter callback and the submit handler; it starts empty and is
     * replaced, not refilled, when the list response arrives.
     */
    private List<SiteChangeSiteInfo> mSiteList;


    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_change_site;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before setAdapter because the adapter and its click callback both read this
        // list.
        mSiteList = new ArrayList<>();
        setAdapter();

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去提交
                String stationId = null;
                // Takes the first checked entry; the click callback keeps at most one checked, so
                // this is the user's single choice.
                for (SiteChangeSiteInfo clientInfo : mSiteList) {
                    if (clientInfo.isCheck()) {
                        stationId = clientInfo.getStationRegionId();
                        break;
                    }
                }
                // Nothing checked, including an empty list, shows a prompt to select a station
                // area and stops before any dialog.
                if (null == stationId) {
                    ToastUtils.showShortToast("请选择站区后再更换");
                    return;
                }
                confrimCommitSiteDialog(stationId);
            }
        });
    }

    /**
     * The change request goes out only from the dialog's right (submit) button; the left button
     * has no action attached here.
     */
    private void confrimCommitSiteDialog(String stationId) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext)
                .title("更换站区")
                .message("是否确认更换站区")
                .leftButtonText("取消")
                .rightButtonText("提交")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // Uses commonParams as stored by initData, the same parameters that loaded
                        // the list.
                        viewModel.comfrimChangeSite(commonParams, stationId);
                    }
                }));
    }

    @Override
    protected void initData() {
        commonParams = getPageCommonParams();
        viewModel.getChangeSiteList(commonParams);
    }

    private void setAdapter() {
        lineSiteAdapter = new LineChangeSiteAdapter(LineChangeSiteActivity.this, mSiteList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvSite.setLayoutManager(linearLayoutManager);
        binding.rvSite.addItemDecoration(new RecycleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(1.0F), getResources().getColor(R.color.page_bg_color)));
        binding.rvSite.setAdapter(lineSiteAdapter);
        lineSiteAdapter.setRecycleItemClick(new LineChangeSiteAdapter.RecycleItemClick() {
            @Override
            public void clickSelect(boolean select, int position) {
                // Selecting clears every entry first so only one stays checked; deselecting
                // touches just the tapped entry. Example: A checked, tap B gives A false and B
                // true; tap B again and none is checked.
                if (select) {
                    for (int i = 0; i < mSiteList.size(); i++) {
                        SiteChangeSiteInfo siteInfo = mSiteList.get(i);
                        siteInfo.setCheck(false);
                    }
                }
                SiteChangeSiteInfo clientInfo = mSiteList.get(position);
                clientInfo.setCheck(select);
                // Pushes the updated flags back so the rows redraw their check state.
                lineSiteAdapter.setSiteList(mSiteList);
            }
        });

    }

    /**
     * viewModel的相关监听
     */
    @Override
    protected void initViewObservable() {
        viewModel.siteRespMutableLiveData.observe(this, resp -> {
            List<SiteChangeSiteInfo> siteInfoList = resp.getStationRegionList();
            // Null or empty responses are ignored, so the list already shown stays in place.
            if (null != siteInfoList && siteInfoList.size() > 0) {
                mSiteList = siteInfoList;
                lineSiteAdapter.setSiteList(mSiteList);
            }
        });
        viewModel.changeSiteMutableLiveData.observe(this, aBoolean -> {
            // Only a true result closes the screen; false leaves it open for another attempt.
            if(aBoolean){
                finish();
            }
        });
    }
}
