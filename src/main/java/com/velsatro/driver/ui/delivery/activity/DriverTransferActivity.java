/*
 * Hosts the transfer task list as two swipeable tabs, outgoing and incoming, each backed by its
 * own fragment inside a ViewPager. The title bar's right button opens AddTransferTaskActivity.
 * onCreate binds the views, styles the tabs and wires the bar buttons, then calls initData.
 * initData builds parallel title and fragment lists, hands them to TransferFragmentAdapter and
 * links the tabs to the pager.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.ui.delivery.adapter.TransferFragmentAdapter;
import com.velsatro.driver.ui.delivery.fragment.DriverTransferInFragment;
import com.velsatro.driver.ui.delivery.fragment.DriverTransferOutFragment;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机转运
 */
@Route(path = RouterActivityPath.PSRW.PAGER_TRANSFERTASK)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_TRANSFER_TASKLIST, url = "https://tms-gateway.example/deliver/transfer/tasklist")
public class DriverTransferActivity extends BaseActivity {

    private TextView mTvTitle;

    private RelativeLayout rl_right;

    private RelativeLayout rl_left;
    private TextView tv_right;
    private ImageView iv_right;

    /**
     * Tab labels; the entry at index i labels the fragment at index i in mFragments, so both lists
     * must keep the same length and order.
     */
    private List<String> mTitles;

    private List<Fragment> mFragments;
    private TransferFragmentAdapter mAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        // Fixed mode with fill gravity makes the two tabs split the bar width evenly instead of
        // scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.important_color));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.important_color));
        // Moves the pager when a tab is picked; setupWithViewPager in initData keeps the two in
        // sync in the other direction as well.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The right slot shows only the add icon; its text view is hidden.
        rl_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageDrawable(getResources().getDrawable(R.drawable.add));
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add screen without waiting for a result, so nothing here refreshes
                // the tabs when it returns.
                Intent intent = new Intent(DriverTransferActivity.this, AddTransferTaskActivity.class);
                startActivity(intent);
            }
        });

        initData();
    }

    private void initData() {
        mTvTitle.setText("转运");
        mTitles = new ArrayList<>(3);
        mTitles.add("转出任务");
        mTitles.add("转入任务");
        mFragments = new ArrayList<>(2);
        mFragments.add(new DriverTransferOutFragment());
        mFragments.add(new DriverTransferInFragment());

        // The adapter is given both lists and the support fragment manager that owns the two
        // fragments.
        mAdapter = new TransferFragmentAdapter(mTitles, mFragments, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Must follow setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // pages and their titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the outgoing-task tab, index 0.
        mViewPager.setCurrentItem(0);
    }
}
