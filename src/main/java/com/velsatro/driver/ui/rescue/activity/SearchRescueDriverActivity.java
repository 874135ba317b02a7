/*
 * Lets the user search rescue drivers for an event and returns the chosen driver to the caller.
 * The event comes from the intent or the saved state. loadData queries the ViewModel with an empty
 * keyword, and each IME search action queries again with the typed text. mDriverInfo results are
 * copied into mData, the same list the adapter displays. A tap on a row ends the screen with that
 * driver as its result.
 */
package com.velsatro.driver.ui.rescue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ActivitySearchRescueDriverBinding;
import com.velsatro.driver.ui.rescue.adapter.RescueDriverListAdapter;
import com.velsatro.driver.ui.rescue.entity.RescueDriverVo;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SearchRescueDriverActivity extends BaseActivity
        implements TextView.OnEditorActionListener,
        OnItemClickListener<RescueDriverVo> {

    public static final String EXTRA_DRIVER = "extra_rescue_driver";

    private ActivitySearchRescueDriverBinding mBinding;

    private RescueViewModel mVm;

    private RescueDriverListAdapter mAdapter;

    /**
     * Owned by the activity and shared with the adapter, so it is updated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RescueDriverVo> mData = new ArrayList<>();

    /**
     * True until the first non-null result arrives; used only to decide whether the tip is shown.
     */
    private boolean mIsFirstLoading = true;

    private RescueListResult.RescueEvent event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            event = savedInstanceState.getParcelable("extra_event");
        } else {
            event = getIntent().getParcelableExtra("extra_event");
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_rescue_driver);
        mVm = obtainViewModel(this, RescueViewModel.class);

        initToolbar();
        initRv();
        observeData();
        loadData();
        initSearchBox();
    }

    private void initSearchBox() {
        mBinding.searchBox.setOnEditorActionListener(this);
        // 清空搜索框文字
        mBinding.searchBox.setOnClearListener(() -> {
            // Clearing only empties the box; the list keeps the last search's drivers until a new
            // search runs.
            mBinding.searchBox.setText("");
        });
    }

    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new RescueDriverListAdapter(mData);
        }

        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(SearchRescueDriverActivity.this));
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_event", event);
    }

    private void initToolbar() {
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvTitle.setText("搜索司机");
    }


    private void loadData() {
        // The first query sends an empty keyword, the same value a blank search box sends from
        // onEditorAction.
        mVm.queryDriverInfo(event.getEventId(), "", this);
    }

    private void observeData() {
        mVm.mDriverInfo.observe(this, result -> {
            if (result != null) {
                // The tip is shown only when the first result has drivers and hidden whenever a
                // result has none; later non-empty results leave it as it is.
                if (CheckNullUtil.checkNonNull(result.getDriverList())) {
                    mData.clear();
                    mData.addAll(result.getDriverList());
                    // 显示提示语
                    if (mIsFirstLoading) {
                        mBinding.tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.clear();
                    mBinding.tip.setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();
                mIsFirstLoading = false;
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = v.getText().toString();
            mVm.queryDriverInfo(this.event.getEventId(), TextUtils.isEmpty(keyword) ? "" : keyword, this);
        }
        // Returning true consumes every editor action, search or not.
        return true;
    }

    @Override
    public void onItemClick(int position, RescueDriverVo data) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DRIVER, data);
        // The caller reads the selected RescueDriverVo from the result intent under EXTRA_DRIVER.
        setResult(RESULT_OK, intent);
        finish();
    }

}
