/*
 * Shows the site's customer waybills and lets the user filter them by keyword. In batch mode the
 * user ticks waybills and sends them to a line-change or station-change page. The view model is
 * asked for the list on every resume, and its LiveData drives initUI, which replaces the master
 * list, the handle buttons and the title's right-hand button. mCustomerList is the master list,
 * and mShownCustomerList is either null (no filter) or a search result that holds the same item
 * objects, so ticks made in a filtered view land in the master list too. changeSwitch keeps
 * programmatic updates of the select-all box from wiping the per-item ticks.
 */
package com.velsatro.driver.newui.line.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.KeyboardUtils;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.LineActivityAllCustomerBinding;
import com.velsatro.driver.newui.line.LineContants;
import com.velsatro.driver.newui.line.adapter.LineCustomerAdapter;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.NavigationButton;
import com.velsatro.driver.newui.line.entity.SiteAllCustomerListResp;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.newui.line.event.LineWaybillEventMessage;
import com.velsatro.driver.newui.line.viewmodel.LineAllCustomerViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 全部客户
 */
@Route(path = RouterActivityPath.LINE.PAGE_LINE_ALL_CUSTOMER)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_ALL_CUSTOMER, url = LineContants.API_BASE_URL + "lineAllCustomer")
public class LineAllCustomerActivity extends BaseActivity<LineActivityAllCustomerBinding, LineAllCustomerViewModel> {

    private EditText etSearchInput;
    private ImageView ivSearchInputClear;

    /**
     * Master list from the last response; changeButtonClick reads the selection flags on its
     * items.
     */
    private List<SiteCustomerInfo> mCustomerList;
    /**
     * Null means no search filter is active; otherwise it is the filtered sublist the adapter
     * shows, and item positions index into it.
     */
    private List<SiteCustomerInfo> mShownCustomerList;
    //客户列表
    private LineCustomerAdapter lineCustomerAdapter;
    private static final String CHANGE_LINE_NAME = "更换线路";
    private static final String CHANGE_SITE_NAME = "更换站区";
    private static final String CHANGE_LINE_ACTION_TYPE = "changeLine";
    private static final String CHANGE_SITE_ACTION_TYPE = "changeSite";
    private static final String NAVIGATION_BATCH_CHANGE = "batchChange";

    /**
     * True while batch mode is open; the title's right-hand button toggles it and it is passed on
     * to the adapter.
     */
    private boolean submitSwitch;
    private List<NavigationButton> mNavifationButtons;
    private List<HandlerButton> mHandleButtons;

    /**
     * Cleared around programmatic setChecked calls on the select-all box so that onCheckedChanged
     * skips setAllCheck. After unticking one of three items the box is set to false, and without
     * this guard the other two would be unticked as well.
     */
    private boolean changeSwitch = true;


    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts empty so the adapter, created next, and the click handlers have a list before the
        // first response arrives.
        mCustomerList = new ArrayList<>();
        setAdapter();
//        初始化搜索部分的UI和事件
        ivSearchInputClear = findViewById(R.id.ivSearchTitleInputClear);
        // Clearing the box also drops the filter and shows the full master list again. Ticks made
        // while filtered are kept because they live on the shared items.
        ivSearchInputClear.setOnClickListener(v -> {
            etSearchInput.setText("");
            mShownCustomerList = null;
            lineCustomerAdapter.setCustomerInfoList(mCustomerList);
        });

        findViewById(R.id.tvSearchTitleSearch).setOnClickListener(v -> {
            hideKeyboard(v);
            startSearch();
        });
        etSearchInput = findViewById(R.id.etSearchTitleInput);
        //按下键盘搜索键时
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so the IME takes no further action on it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘类型是搜索
                    hideKeyboard(etSearchInput);
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        //搜索输入框的内容改变时
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchInputClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    ivSearchInputClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        KeyboardUtils.hideKeyboard(etSearchInput);

//        全选
        binding.cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (changeSwitch) {
                    LogUtils.i("cbAllSelect", "isChecked--->" + isChecked);
                    setAllCheck(isChecked);
                }
            }
        });

//        点击全选文字切换全选状态
        binding.tvAllSelect.setOnClickListener(v -> {
            // Toggling the box here while changeSwitch is true fires its listener, so tapping the
            // label acts like tapping the box.
            boolean isChecked = binding.cbAllSelect.isChecked();
            binding.cbAllSelect.setChecked(!isChecked);
        });
//        客户更换线路
        binding.tvChangeLine.setOnClickListener(v -> {
            changeButtonClick(CHANGE_LINE_ACTION_TYPE);
        });
//        客户更换站区
        binding.tvChangeSite.setOnClickListener(v -> {
            changeButtonClick(CHANGE_SITE_ACTION_TYPE);

        });

    }

    /**
     * Applies the tick to every item in the master list, not only the filtered ones. It then
     * clears any search filter so the adapter shows everything it changed.
     */
    private void setAllCheck(boolean check) {
        for (SiteCustomerInfo siteCustomerInfo : mCustomerList) {
            siteCustomerInfo.setSelect(check);
        }
        mShownCustomerList = null;
        lineCustomerAdapter.setCustomerInfoList(mCustomerList);
    }

    /**
     * Joins the selected waybill numbers from the master list, so items ticked earlier in a
     * filtered view are included even if they are hidden now. Each number gets a leading comma and
     * the first comma is cut off: A1 and B2 give ",A1,B2" and then "A1,B2".
     */
    private void changeButtonClick(String changeType) {
        //获取选中的运单号，并拼接字符串
        StringBuilder waybillNos = new StringBuilder();
        for (SiteCustomerInfo siteCustomerInfo : mCustomerList) {
            if (siteCustomerInfo.isSelect()) {
                waybillNos.append(",").append(siteCustomerInfo.getWaybillNo());
            }
        }
        String waybilNos = waybillNos.toString();
        //如果没有运单返回
        if (TextUtils.isEmpty(waybilNos)) {
            ToastUtils.showShortToast("请选择运单后再更换");
            return;
        }
        waybilNos = waybilNos.substring(1, waybilNos.length());
        // Only the first handle button whose action type matches is used. Its actionContent is the
        // router target, and the waybill list is appended to it as a further parameter. Batch mode
        // closes right after navigation starts, and if no button matches, nothing happens.
        for (HandlerButton handlerButton : mHandleButtons) {
            if (changeType.equals(handlerButton.getActionType())) {
                MCRouterUtils.navigation(handlerButton.getActionContent() + "&waybillNos=" + waybilNos);
                closeBatchLine();
                break;
            }
        }
    }

    /**
     * 初始化Data
     */
    @Override
    protected void initData() {
        // onResume passes these params to every list request.
        commonParams = getPageCommonParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from a change page. initUI
        // then replaces the master list and drops any search filter.
        viewModel.getAllCustomerList(commonParams);
    }

    /**
     * 设置客户列表页
     */
    private void setAdapter() {
        // The adapter starts with the empty master list and later receives lists through
        // setCustomerInfoList.
        lineCustomerAdapter = new LineCustomerAdapter(LineAllCustomerActivity.this, mCustomerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvSearchCustomer.setLayoutManager(layoutManager);
        binding.rvSearchCustomer.addItemDecoration(new RecycleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(12), getResources().getColor(R.color.page_bg_color)));
        binding.rvSearchCustomer.setAdapter(lineCustomerAdapter);
        lineCustomerAdapter.setRecycleItemClick(new LineCustomerAdapter.RecycleItemClick() {
            @Override
            public void gotoMap(String waybillNo) {
                // The waybill number reaches the map page as an event posted before that activity
                // starts, not as an intent extra.
                LineWaybillEventMessage eventMessage = new LineWaybillEventMessage(1);
                eventMessage.setUnique(waybillNo);
                EventBusUtils.post(eventMessage);
                Intent intent = new Intent(LineAllCustomerActivity.this, LineOperateMapActivity.class);
                startActivity(intent);
            }

            @Override
            public void select(int position) {
                setlineCheck(position);
            }
        });
    }

    /**
     * position indexes into whatever list the adapter shows, so the filtered list is used while a
     * search is active. The tick toggles on the shared item, and the select-all state is then
     * recomputed over the whole master list. With three customers, a filter showing one of them
     * and that one ticked, allSelect stays false and the box stays unchecked.
     */
    private void setlineCheck(int position) {
        List<SiteCustomerInfo> shownList = mShownCustomerList != null ? mShownCustomerList : mCustomerList;
        boolean isSelect = shownList.get(position).isSelect();
        shownList.get(position).setSelect(!isSelect);
        lineCustomerAdapter.setCustomerInfoList(shownList);
        boolean allSelect = true;
        boolean allNoSelect = true;

        for (SiteCustomerInfo siteCustomerInfo : mCustomerList) {
            if (siteCustomerInfo.isSelect()) {
                allNoSelect = false;
            } else {
                allSelect = false;
            }
        }

        // Each setChecked is wrapped in changeSwitch so the box only mirrors the items and does
        // not rewrite them.
        if (allSelect) {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(true);
            changeSwitch = true;
        } else {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(false);
            changeSwitch = true;
        }

        if (allNoSelect) {
            changeSwitch = false;
            binding.cbAllSelect.setChecked(false);
            changeSwitch = true;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_all_customer;
    }

    @Override
    protected void initViewObservable() {
        //监听pageUI构建内容，触发构建UI
        viewModel.customerListRespMutableLiveData.observe(this, siteAllCustomerListResp -> initUI(siteAllCustomerListResp));
    }

    /**
     * 根据返回数据，构建UI
     */
    private void initUI(SiteAllCustomerListResp listResp) {
        //更新页面标题
        String title = listResp.getTitleName();
        // An empty title leaves whatever title the page already shows.
        if (!TextUtils.isEmpty(title)) {
            binding.title.initTitle(title);
        }
        //根据返回内容，初始化页面客户列表
        List<SiteCustomerInfo> customerInfoList = listResp.getCustomerList();
        // A null list becomes empty so the later loops and the adapter need no null checks.
        if (customerInfoList == null) {
            customerInfoList = new ArrayList<>();
        }
        mCustomerList = customerInfoList;
        mShownCustomerList = null;
        lineCustomerAdapter.setCustomerInfoList(mCustomerList);

        // Handle buttons decide which change buttons appear in batch mode and where
        // changeButtonClick navigates.
        mHandleButtons = listResp.getHandleButtons();

        mNavifationButtons = listResp.getNavigationButtons();
        // Only the first navigation button is used. A batchChange type makes it toggle batch mode;
        // any other type just shows its actionContent as a toast. The listener captures the
        // button's values once per response.
        if (mNavifationButtons != null && mNavifationButtons.size() > 0) {
            NavigationButton navigationButton = mNavifationButtons.get(0);
            String navTitle = StringUtil.getNoNull(navigationButton.getName());
            String actionType = StringUtil.getNoNull(navigationButton.getActionType());
            String actionContent = StringUtil.getNoNull(navigationButton.getActionContent());
            binding.title.setRightText(navTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NAVIGATION_BATCH_CHANGE.equals(actionType)) {
                        if (submitSwitch) {//关闭批量
                            closeBatchLine();
                        } else {//打开批量
                            openBatchLine();
                        }
                    } else {
                        ToastUtils.showShortToast(StringUtil.getNoNull(actionContent));
                    }
                }
            });
        }

    }

    /**
     * Shows the submit bar, reveals the change buttons allowed by the handle buttons, and passes
     * the mode to the adapter before redrawing every row.
     */
    private void openBatchLine() {
        submitSwitch = true;
        binding.title.setRightText("取消");
        binding.llSubmit.setVisibility(View.VISIBLE);
        setButtonClick();
        lineCustomerAdapter.setSubmitSwitch(submitSwitch);
        lineCustomerAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the title text and hides the submit bar. Item selections are left as they are.
     */
    private void closeBatchLine() {
        submitSwitch = false;
        binding.title.setRightText("批量更换");
        binding.llSubmit.setVisibility(View.GONE);
        lineCustomerAdapter.setSubmitSwitch(submitSwitch);
        lineCustomerAdapter.notifyDataSetChanged();
    }

    /**
     * Only makes buttons visible for matching action types and never hides them, so their starting
     * state comes from the layout.
     */
    private void setButtonClick() {

        for (HandlerButton handlerButton : mHandleButtons) {
            if (CHANGE_LINE_ACTION_TYPE.equals(handlerButton.getActionType())) {
                binding.tvChangeLine.setVisibility(View.VISIBLE);
            } else if (CHANGE_SITE_ACTION_TYPE.equals(handlerButton.getActionType())) {
                binding.tvChangeSite.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on the waybill number or the customer name,
     * skipping empty fields; keyword 12 matches waybill A123. The result holds the same item
     * objects as the master list, and an empty keyword leaves the current list untouched.
     */
    private void startSearch() {
        String keyWord = etSearchInput.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShortToast("请输入搜索关键字");
            return;
        }
        List<SiteCustomerInfo> mSearchedCustomerList = new ArrayList<>();
        for (SiteCustomerInfo siteCustomerInfo : mCustomerList) {
            if ((!TextUtils.isEmpty(siteCustomerInfo.getWaybillNo()) && siteCustomerInfo.getWaybillNo().contains(keyWord)) || (!TextUtils.isEmpty(siteCustomerInfo.getCustomerName()) && siteCustomerInfo.getCustomerName().contains(keyWord))) {
                mSearchedCustomerList.add(siteCustomerInfo);
            }
        }
        mShownCustomerList = mSearchedCustomerList;
        lineCustomerAdapter.setCustomerInfoList(mSearchedCustomerList);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Uses the given view's window token, so any view attached to this window can be passed.
        InputMethodManager imm = (InputMethodManager) (v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
