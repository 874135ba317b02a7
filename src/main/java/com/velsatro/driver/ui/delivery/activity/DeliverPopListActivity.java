/*
 * Shows a delivery task's pop orders in two tabs, in delivery and completed, each backed by its
 * own fragment. onCreate obtains an activity-scoped view model, sets the layout, and initViews
 * reads the task passed through goFromDelivery. initData then builds both fragments, links the
 * pager to the tab layout and calls getData, which asks the view model to load the task's order
 * list. The public getData, getTaskInfo and setTabText let other code reload the list, read the
 * task and rename a tab.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.delivery.fragment.DeliverPopDoneFragment;
import com.velsatro.driver.ui.delivery.fragment.DeliverPopIngFragment;
import com.velsatro.driver.ui.delivery.viewmodel.DeliverPopTaskViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags this page with an analytics page id and path.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_POP_DETAIL, url = "https://api.example/popTaskDetailsList")
public class DeliverPopListActivity extends BaseActivity {

    /**
     * Scoped to this activity, so any caller that uses the activity as owner gets this same
     * instance.
     */
    private DeliverPopTaskViewModel viewModel;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Titles by pager position: 0 matches DeliverPopIngFragment and 1 matches
     * DeliverPopDoneFragment.
     */
    private String[] mTitles = {"配送中", "已完成"};
    private List<Fragment> mFragments;
    private FragmentStatePagerAdapter mAdapter;

    private DeliveryTaskInfo taskInfo;
    private static final String EXTRA_DELIVER_TASK_INFO = "extra_deliver_task_info";

    public static void goFromDelivery(Context context, DeliveryTaskInfo taskInfo) {
        Intent intent = new Intent(context, DeliverPopListActivity.class);
        intent.putExtra(EXTRA_DELIVER_TASK_INFO, taskInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is ready before initData runs, because getData depends on it.
        viewModel = ViewModelProviders.of(this).get(DeliverPopTaskViewModel.class);
        setContentView(R.layout.activity_deliver_pop_task);
        initViews();
        initData();
    }

    private void initViews() {
        ((Toolbar) findViewById(R.id.tl_deliver_pop)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The task must be read before initData, since getData dereferences it.
        taskInfo = (DeliveryTaskInfo) getIntent().getSerializableExtra(EXTRA_DELIVER_TASK_INFO);
        tabLayout = findViewById(R.id.tl_layout_common);
        viewPager = findViewById(R.id.vp_layout_common);
    }

    private void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new DeliverPopIngFragment());
        mFragments.add(new DeliverPopDoneFragment());
        // The adapter returns the prebuilt fragments from mFragments rather than creating new ones
        // per position.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from getPageTitle, so the tabs exist before
        // setTabText can rename them.
        tabLayout.setupWithViewPager(viewPager);
        getData();
    }

    public void getData() {
        // Loads by task bill number; results go into the view model, not to this activity.
        viewModel.getDeliverPopOrderList(taskInfo.getTaskBillNo());
    }

    public DeliveryTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTabText(int position, String content) {
        // Valid positions are 0 and 1; getTabAt returns null for any other index.
        tabLayout.getTabAt(position).setText(content);
    }
}
