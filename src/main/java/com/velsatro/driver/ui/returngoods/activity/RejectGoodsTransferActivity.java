/*
 * Hosts the return-goods transfer screen as two swipeable tabs, transfer-out tasks first and
 * transfer-in tasks second, each backed by its own fragment through RejectTransferFragmentAdapter.
 * onCreate binds the views, styles the TabLayout and wires tab clicks and the back button.
 * initData then builds the page list and links the tabs to the ViewPager.
 */
package com.velsatro.driver.ui.returngoods.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.ui.returngoods.adapter.RejectTransferFragmentAdapter;
import com.velsatro.driver.ui.returngoods.fragment.DriverRejectTransferInFragment;
import com.velsatro.driver.ui.returngoods.fragment.DriverRejectTransferOutFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货转运
 */
public class RejectGoodsTransferActivity extends BaseActivity{

    private TextView mTvTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_transfer);
        RelativeLayout rlLeft=findViewById(R.id.rl_left);
        mTvTitle =findViewById(R.id.tvTitle);
        mTabLayout =findViewById(R.id.tabLayout);
        mViewPager =findViewById(R.id.viewPager);
        // Fixed mode with fill gravity spreads the two tabs evenly across the full width.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Grey for unselected tab text and blue for the selected tab, matching the indicator
        // colour.
        mTabLayout.setTabTextColors(Color.parseColor("#757575"), Color.parseColor("#47A4F3"));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#47A4F3"));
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
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initData();
    }

    private void initData() {
        mTvTitle.setText("退货转运");
        // Titles and fragments are matched by index, so both lists must stay in the same order:
        // index 0 is transfer out and index 1 is transfer in.
        List<String> tilte =new ArrayList<>(3);
        tilte.add("转出任务");
        tilte.add("转入任务");

        List<Fragment> fragments=new ArrayList<>(2);
        fragments.add(new DriverRejectTransferOutFragment());
        fragments.add(new DriverRejectTransferInFragment());
        RejectTransferFragmentAdapter fragmentAdapter =new RejectTransferFragmentAdapter(tilte,fragments,getSupportFragmentManager());
        mViewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

}
