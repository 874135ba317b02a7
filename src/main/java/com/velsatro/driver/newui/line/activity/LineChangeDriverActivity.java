/*
 * Lets the user pick one replacement driver from a list loaded by the view model and confirms the
 * change through a dialog. A name search can narrow the list: mSearchList holds the filtered view
 * while mDriverList stays the full list. Both lists hold the same driver objects, so a check made
 * in the filtered view is seen when submit scans the full list. Checking an item first clears
 * every driver, keeping a single selection. A true change result closes the page.
 */
package com.velsatro.driver.newui.line.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.KeyboardUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.LineActivityChangeDriverBinding;
import com.velsatro.driver.newui.line.adapter.LineChangeDriverAdapter;
import com.velsatro.driver.newui.line.entity.SiteChangeDriverInfo;
import com.velsatro.driver.newui.line.viewmodel.LineChangeDriverViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.LINE.PAGE_LINE_CHANGE_DRIVER)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_CHANGE_DRIVER, url = "https://tms-gateway.example/lineChangeDriver")
public class LineChangeDriverActivity extends BaseActivity<LineActivityChangeDriverBinding, LineChangeDriverViewModel> {
    private ImageView ivSearchInputClear;
    private EditText etSearchInput;
    private LineChangeDriverAdapter lineDriverAdapter;
    private List<SiteChangeDriverInfo> mDriverList;
    /**
     * Current filtered list, or null when the full list is shown; item positions from the adapter
     * index whichever of the two is on screen.
     */
    private List<SiteChangeDriverInfo> mSearchList;

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_change_driver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDriverList = new ArrayList<>();
        setAdapter();

        ivSearchInputClear = findViewById(R.id.ivSearchTitleInputClear);
        // Clearing the input also leaves search mode and shows the full list again; existing check
        // flags are kept.
        ivSearchInputClear.setOnClickListener(v -> {
            // etSearchInput is assigned further down in initView, before any click can reach this
            // lambda.
            etSearchInput.setText("");
            mSearchList = null;
            lineDriverAdapter.setDriverList(mDriverList);
        });
        findViewById(R.id.tvSearchTitleSearch).setOnClickListener(view -> {
            hideKeyboard(view);
            startSearch();
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked driver in the full list, whether or not it is visible in
                // the current search results.
                SiteChangeDriverInfo selectDriverInfo = null;
                for (SiteChangeDriverInfo info : mDriverList) {
                    if (info.isCheck()) {
                        selectDriverInfo = info;
                        break;
                    }
                }
                if (selectDriverInfo == null) {
                    ToastUtils.showShortToast("请选择司机后再更换");
                    return;
                } else {
                    confrimCommitDriverDialog(selectDriverInfo);
                }
            }
        });
        etSearchInput = findViewById(R.id.etSearchTitleInput);
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearchInput);
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the input has text; INVISIBLE keeps its space in
                // the layout.
                String searchStr = editable.toString();
                if (!TextUtils.isEmpty(searchStr)) {
                    ivSearchInputClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchInputClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        KeyboardUtils.hideKeyboard(etSearchInput);
    }

    /**
     * Only the right button sends the chosen driver with the common params to the view model.
     */
    private void confrimCommitDriverDialog(SiteChangeDriverInfo selectDriverInfo) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext)
                .title("更换司机")
                .message("是否确认更换司机")
                .leftButtonText("取消")
                .rightButtonText("提交")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.comfrimChangeDriver(commonParams, selectDriverInfo);
                    }
                }));
    }

    @Override
    protected void initData() {
        // The common params obtained here drive the driver-list request, whose answer arrives in
        // driverListRespMutableLiveData.
        commonParams = getPageCommonParams();
        viewModel.getChangeDriverList(commonParams);
    }

    private void setAdapter() {
        lineDriverAdapter = new LineChangeDriverAdapter(this, mDriverList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvDriver.setLayoutManager(linearLayoutManager);
        binding.rvDriver.addItemDecoration(new RecycleDividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.page_bg_color)));
        binding.rvDriver.setAdapter(lineDriverAdapter);
        lineDriverAdapter.setRecycleItemClick(new LineChangeDriverAdapter.RecycleItemClick() {
            @Override
            public void clickSelect(boolean isChecked, int position) {
                // Checking an item first clears every driver in the full list so only one stays
                // selected, while unchecking touches just the tapped item. Because search results
                // share objects with mDriverList, clearing the full list clears them too.
                if (isChecked) {
                    for (int i = 0; i < mDriverList.size(); i++) {
                        SiteChangeDriverInfo driverInfo = mDriverList.get(i);
                        driverInfo.setCheck(false);
                    }
                }
                // The position refers to the list on screen, so it is resolved against the search
                // results when a search is active; for example, with results [B, D], position 1
                // checks D wherever D sits in mDriverList.
                List<SiteChangeDriverInfo> showList = mSearchList != null ? mSearchList : mDriverList;
                showList.get(position).setCheck(isChecked);
                lineDriverAdapter.setDriverList(showList);
            }
        });
    }

    @Override
    protected void initViewObservable() {
        viewModel.driverListRespMutableLiveData.observe(LineChangeDriverActivity.this, changeDriverResp -> {
            // A null or empty list is ignored, leaving the previous list and search state
            // untouched; a non-empty one replaces the full list and drops any search.
            List<SiteChangeDriverInfo> driverInfos = changeDriverResp.getDriverList();
            if (driverInfos != null && driverInfos.size() > 0) {
                mDriverList = driverInfos;
                mSearchList = null;
                lineDriverAdapter.setDriverList(driverInfos);
            }
        });

        viewModel.changeDriverpMutableLiveData.observe(LineChangeDriverActivity.this, changeResult -> {
            // Only a true result closes the page.
            if (changeResult) {
                finish();
            }
        });
    }


    /**
     * 开始搜索
     */
    private void startSearch() {
        // Filters the full list by a case-sensitive substring match on driver name and skips
        // drivers with no name; an empty keyword shows a toast and keeps the current view.
        String searchInfo = etSearchInput.getText().toString();
        if (TextUtils.isEmpty(searchInfo)) {
            ToastUtils.showShortToast("请输入搜索关键字");
            return;
        }
        List<SiteChangeDriverInfo> selectData = new ArrayList<>();
        for (SiteChangeDriverInfo changeCarInfo : mDriverList) {
            if (!TextUtils.isEmpty(changeCarInfo.getDriverName()) &&
                    changeCarInfo.getDriverName().contains(searchInfo)) {
                selectData.add(changeCarInfo);
            }
        }
        // The filtered list becomes the displayed one, even when empty, until the clear icon or a
        // new response resets it.
        mSearchList = selectData;
        lineDriverAdapter.setDriverList(selectData);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of the window that holds the given view.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
