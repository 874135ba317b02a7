/*
 * Searches goods within one ship line of a check task and lists them in a CheckGoodsListAdapter
 * that can commit goods differences. goFrom passes the check line, area and line beans by Intent,
 * and initView reads them back and hands them to the adapter. The search button or the keyboard
 * search action sends their fields and the typed keyword to SearchGoodsViewModel, and setData
 * draws the goodsLiveData result. When the adapter reports a committed difference the same search
 * runs again, and closing the screen posts a refresh event on the event bus.
 */
package com.velsatro.driver.newui.check.activity;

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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.CheckActivitySearchGoodsBinding;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.model.SearchGoodsViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * desc：搜索商品
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_GOODSSEARCH, url = "https://tms-gateway.example/check/goodssearch")
public class GoodsSearchActivity extends BaseActivity<CheckActivitySearchGoodsBinding, SearchGoodsViewModel>
        implements CheckGoodsListAdapter.OnCommitDiffCompleteListener {

    /**
     * Adapter that shows the results and commits differences; its type depends on startFrom.
     */
    private CheckGoodsListAdapter mAdapter;
    /**
     * Clear icon, shown only while the input has text.
     */
    private ImageView ivSearchInputClear;
    private EditText etSearchInput;

    /**
     * The check line, area and line are read from the Intent in initView; startSearch and the
     * analytics call methods on all three, so goFrom must supply them.
     */
    private CheckingCenterItemVo mCheckLine;
    private ShipAreaBean mAreaBean;
    private ShipLineBean mLineBean;

    private int startFrom; // 来源

    /**
     * The check line and startFrom reuse GoodsLocationListActivity's keys; the area and line go as
     * Serializable extras under literal keys that initView must read with the same strings.
     */
    public static void goFrom(Context context, CheckingCenterItemVo checkLine,
                              ShipAreaBean areaBean, ShipLineBean lineBean,
                              int startFrom) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra(GoodsLocationListActivity.EXTRA_CHECK_LINE_RESULT, checkLine);
        intent.putExtra("extra_check_area", areaBean);
        intent.putExtra("extra_check_line", lineBean);
        intent.putExtra(GoodsLocationListActivity.EXTRA_START_FROM, startFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_search_goods;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing start source reads as -1, which selects adapter type 2.
        startFrom = getIntent().getIntExtra(GoodsLocationListActivity.EXTRA_START_FROM, -1);
        mCheckLine = getIntent().getParcelableExtra(GoodsLocationListActivity.EXTRA_CHECK_LINE_RESULT);
        // Casts back from Serializable; the keys must match those written in goFrom.
        mAreaBean = (ShipAreaBean) getIntent().getSerializableExtra("extra_check_area");
        mLineBean = (ShipLineBean) getIntent().getSerializableExtra("extra_check_line");
        // Pull-to-refresh is disabled because results load only through an explicit search.
        binding.srlSearchGoods.setEnabled(false);// 禁用刷新

        // 商品列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSearchGoods.setLayoutManager(layoutManager);
        // 分割线
        RecycleDividerItemDecoration itemDecoration = new RecycleDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL,
                SizeUtils.dp2px(1f), getResources().getColor(R.color.divider_color));
        binding.rvSearchGoods.addItemDecoration(itemDecoration);

        findViewById(R.id.ivSearchTitleBack).setOnClickListener(v -> { // 返回
            finish();
        });
        ivSearchInputClear = findViewById(R.id.ivSearchTitleInputClear);
        // The listener uses etSearchInput, which is assigned a few lines later; it only runs on a
        // click, after initView has finished.
        ivSearchInputClear.setOnClickListener( v -> {
            etSearchInput.setText(""); // 清除输入
        });
        findViewById(R.id.tvSearchTitleSearch).setOnClickListener(v -> { // 点击搜索
            startSearch();
        });
        etSearchInput = findViewById(R.id.etSearchTitleInput); // 输入框
        // The keyboard search action hides the keyboard and searches, returning true to consume
        // the event; other actions return false so the default handling still applies.
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearchInput);
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入非空：显示清除按钮
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchInputClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchInputClear.setVisibility(View.INVISIBLE);
                }

            }
        });

        // 商品列表Adapter
        int listAdapterType;
        // startFrom 4 selects adapter type 4 and every other source, including -1, selects type 2.
        if (4 == startFrom) {
            listAdapterType = 4;
        } else {
            listAdapterType = 2;
        }
        mAdapter = new CheckGoodsListAdapter(listAdapterType);
        // This screen is registered so a successful commit re-runs the search; the beans and view
        // model are passed so the adapter can build its own requests.
        mAdapter.setOnCommitDiffCompleteListener(this);
        mAdapter.setParams(mCheckLine, mAreaBean, mLineBean);
        mAdapter.setViewModel(viewModel);
        binding.rvSearchGoods.setAdapter(mAdapter);

    }

    /**
     * No data loads on open; the list stays empty until the first search.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initViewObservable() {
        viewModel.goodsLiveData.observe(this, checkGoodsBeans -> {
            // 刷新
            setData(checkGoodsBeans);
        });
    }

    private void setData(List<CheckGoodsBean> goodsBeans) {
        // An empty or null result clears the rows and shows the empty view instead of keeping old
        // results.
        if(null == goodsBeans || goodsBeans.size() == 0) { // 数据为空
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));

        } else {
            mAdapter.setList(goodsBeans);
        }
    }

    // 开始搜索
    private void startSearch() {
        // An empty keyword shows a toast and sends nothing. Only empty text is rejected, so a
        // keyword of spaces is still searched.
        if(TextUtils.isEmpty(etSearchInput.getText().toString())) {
            ToastUtils.showShortToast("请输入搜索关键字");
            return;
        }
        // 搜索查询商品
        viewModel.getSearchGoodsList(
                String.valueOf(mCheckLine.getfBatchDelivery()), mCheckLine.getDeliveryTime(),
                String.valueOf(mCheckLine.getCarGroupId()), String.valueOf(mCheckLine.chooseParam()),
                mLineBean.getShipLineId(), etSearchInput.getText().toString(),
                mLineBean.getShipLineUniqueKey(), mAreaBean.getShippingAreaName());
        // 埋点
        mcAnalysisSearch(etSearchInput.getText().toString());
    }

    /**
     * Hides the soft keyboard attached to the given view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The refresh event is posted on every close, even if no search or commit happened, before the
     * base class tears the screen down.
     */
    @Override
    protected void onDestroy() {
        // 页面关闭时发送事件
        EventBusUtils.post(
                new EventMessage<>(EventCode.EVENT_REFRESH_CHECK_TYPE_LIST));
        super.onDestroy();
    }

    /**
     * Re-runs the search with the current input; if the user has cleared it meanwhile, the
     * empty-keyword toast is shown instead of a refresh.
     */
    @Override
    public void onClickCommitDiffSuccess() {
        // 上传差异商品成功后，刷新商品列表
        startSearch();
    }

    // 埋点
    private void mcAnalysisSearch(String searchKey) {
        // Page parameters are built with the direct-send check page id, its page name and the
        // search module id, not taken from this class's own annotation.
        Map<String, Object> paramsMap =
                McAnalysisEventUtils.createMustParams(
                        McAnalysisIds.PAGE_ID_CHECK_DIRECT_SEND_CHECK, "tms_check_list_2.0", McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_SEARCH);
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo())
                .setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()))
                .setSearchKey(searchKey);
        McAnalysisEventUtils.mcEventClick(paramsMap, builder.creatParams());

    }

}
