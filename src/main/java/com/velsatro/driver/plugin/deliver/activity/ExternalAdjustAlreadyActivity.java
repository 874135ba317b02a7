/*
 * Shows, read-only, the goods whose pickup quantities were adjusted; goFrom passes them in as a
 * serializable list. initView reads the list back and sets up the recycler view, and initData
 * shows the list only when it has entries. The adapter here is built in view mode and without a
 * view model.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityExternalAdjustAlreadyBinding;
import com.velsatro.driver.plugin.deliver.adapter.ExternalAdjustListAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalOiInfo;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;

import java.io.Serializable;
import java.util.List;

public class ExternalAdjustAlreadyActivity extends BaseActivity<DeliverActivityExternalAdjustAlreadyBinding, BaseViewModel> {

    public static final String EXTRA_EXTERNAL_ADJUST_LIST = "extra_external_adjust_list";

    public static void goFrom(Context context, List<ExternalOiInfo> adjustList) {
        Intent intent = new Intent(context, ExternalAdjustAlreadyActivity.class);
        // The cast needs the list to be Serializable at runtime, such as the ArrayList that the
        // editing screen supplies.
        intent.putExtra(EXTRA_EXTERNAL_ADJUST_LIST, (Serializable) adjustList);
        context.startActivity(intent);
    }

    private ExternalAdjustListAdapter mAdapter;
    private List<ExternalOiInfo> adjustList;

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_adjust_already;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flExternalAdjustAlreadyTitleLayout.initTitle(getString(R.string.deliver_title_external_adjust_already));

        // Unchecked cast from the intent extra; it is null when the extra is missing, and initData
        // handles that case.
        adjustList = (List<ExternalOiInfo>) getIntent().getSerializableExtra(EXTRA_EXTERNAL_ADJUST_LIST);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvExternalAdjustAlready.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // A null or empty list leaves the recycler view without an adapter.
        if (adjustList != null && adjustList.size() > 0) {
            setData(adjustList);
        }
    }

    @Override
    protected void initViewObservable() {
    }


    private void setData(List<ExternalOiInfo> list) {
        if (mAdapter == null) {
            // Built without a view model, unlike the editing screen, so this list has nothing to
            // report adjustments to.
            mAdapter = new ExternalAdjustListAdapter(list);
            mAdapter.setAdjustType(true);   // 查看修改页面
            binding.rvExternalAdjustAlready.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
        }
    }

}
