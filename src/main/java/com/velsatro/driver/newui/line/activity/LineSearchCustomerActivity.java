/*
 * Search screen over all customers of the current site: initData loads the full list once, and the
 * observer stores it in mCustomerList and shows it. Searching, from the title-bar button or the
 * keyboard's search action, filters that stored list locally by waybill number or customer name.
 * Only the matches go to the adapter, while mCustomerList stays whole so clearing the input can
 * restore everything. Tapping a row's map action posts a LineWaybillEventMessage carrying the
 * customer id and then opens LineOperateMapActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.KeyboardUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.LineActivitySearchCustomerBinding;
import com.velsatro.driver.newui.line.adapter.LineCustomerAdapter;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.newui.line.event.LineWaybillEventMessage;
import com.velsatro.driver.newui.line.viewmodel.LineSearchCustomerViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.LINE.PAGE_LINE_SEARCH_CUSTOMER)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_SEARCH_CUSTOMER, url = "https://tms-gateway.example/lineSearchCustomer")
public class LineSearchCustomerActivity extends BaseActivity<LineActivitySearchCustomerBinding, LineSearchCustomerViewModel> {

    /**
     * Looked up after the clear-button listener is set; that listener reads it only when clicked,
     * by which point it is assigned.
     */
    private EditText etSearchInput;
    private ImageView ivSearchInputClear;

    private LineCustomerAdapter lineCustomerAdapter;
    /**
     * Full, unfiltered customer list; search results are built as new lists and never written back
     * here.
     */
    private List<SiteCustomerInfo> mCustomerList;


    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_search_customer;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomerList = new ArrayList<>();
        setAdapter();


        ivSearchInputClear = findViewById(R.id.ivSearchTitleInputClear);
        // Clearing the text also resets the adapter to the full list, undoing any earlier search.
        ivSearchInputClear.setOnClickListener(v -> {
            //清空内容，自动隐藏 如果新加文字会自动显示
            etSearchInput.setText("");
            lineCustomerAdapter.setCustomerInfoList(mCustomerList);
        });

        findViewById(R.id.tvSearchTitleSearch).setOnClickListener(v -> {
            startSearch();
        });

        //返回
        findViewById(R.id.ivSearchTitleBack).setOnClickListener(v -> {
            finish();
        });

        etSearchInput = findViewById(R.id.etSearchTitleInput);
        KeyboardUtils.hideKeyboard(etSearchInput);

        etSearchInput.setHint("请输入商品名称/运单号搜索");
        //设置键盘的搜索按钮
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed; returning false for other actions lets
                // the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearchInput);
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        //设置文本内容监听，控制叉叉号显示隐藏
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the input does not
                // shift as text appears or disappears.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchInputClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchInputClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        commonParams = getPageCommonParams();
        viewModel.getSiteAllCustomerList(commonParams);
    }

    private void setAdapter() {
        // The adapter starts with the empty list; the real data arrives later through the
        // observer.
        lineCustomerAdapter = new LineCustomerAdapter(LineSearchCustomerActivity.this, mCustomerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvSearchCustomer.setLayoutManager(linearLayoutManager);
        binding.rvSearchCustomer.addItemDecoration(new RecycleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(12.0F), getResources().getColor(R.color.page_bg_color)));
        binding.rvSearchCustomer.setAdapter(lineCustomerAdapter);
        lineCustomerAdapter.setRecycleItemClick(new LineCustomerAdapter.RecycleItemClick() {
            @Override
            public void select(int position) {

            }

            @Override
            public void gotoMap(String customerId) {
                // The event, of type 1 with the customer id set through setUnique, is posted
                // before the map screen is started.
                LineWaybillEventMessage lineWaybillEventMessage = new LineWaybillEventMessage(1);
                lineWaybillEventMessage.setUnique(customerId);
                EventBusUtils.post(lineWaybillEventMessage);
                Intent intent = new Intent(LineSearchCustomerActivity.this, LineOperateMapActivity.class);
                LineSearchCustomerActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * viewModel的相关监听
     */
    @Override
    protected void initViewObservable() {
        viewModel.customerListRespMutableLiveData.observe(this, customerAllInfoResp -> {
            List<SiteCustomerInfo> customerInfoList = customerAllInfoResp.getCustomerList();
            // A null or empty result leaves the stored list, and what the adapter shows,
            // unchanged.
            if (null != customerInfoList && customerInfoList.size() > 0) {
                mCustomerList = customerInfoList;
                lineCustomerAdapter.setCustomerInfoList(mCustomerList);
            }
        });
    }

    private void startSearch() {
        String inputStr = etSearchInput.getText().toString();

        // An empty query shows a prompt and keeps the current list; to see everything again the
        // user clears the input.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.showShortToast("请输入搜索关键字");
            return;
        }
        List<SiteCustomerInfo> filterlist = new ArrayList<>();
        // Matching is a case-sensitive substring test on either field, skipping fields that are
        // null or empty. Example: query 12 keeps a customer with waybill A120 or a name containing
        // 12, and drops one where neither contains it. No matches puts an empty list on screen.
        for (SiteCustomerInfo customerInfo : mCustomerList) {
            //运单号，客户名称
            if (
                    (!TextUtils.isEmpty(customerInfo.getWaybillNo()) && customerInfo.getWaybillNo().contains(inputStr))
                            || (!TextUtils.isEmpty(customerInfo.getCustomerName()) && customerInfo.getCustomerName().contains(inputStr))
            ) {
                filterlist.add(customerInfo);
            }
        }
        lineCustomerAdapter.setCustomerInfoList(filterlist);
    }

    /**
     * 关闭键盘事件
     *
     * @param view 输入框
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing 0 sets no hide flags, so the keyboard is hidden for the window holding the view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
