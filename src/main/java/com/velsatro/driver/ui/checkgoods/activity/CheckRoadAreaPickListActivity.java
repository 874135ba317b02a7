/*
 * Shows road-area pick items for a station in two tabs, unchecked and checked, each a
 * CheckRoadAreaPickListFragment built with its tab position, the request extra and the union key.
 * The flow matches the road-area list page, except that loading goes through loadRoadAreaPickList
 * with only the request extra. onCreate restores its extras, binds the layout and builds the
 * toolbar and pager, then loads and observes the count LiveData. The counts relabel the tabs, and
 * checked counts are reported back through updateCount under the union key. The toolbar's right
 * button opens PackQueryActivity for the same delivery date, first site id and host.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.ActivityCheckRoadAreaPickListBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckRoadAreaPickListFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckRoadAreaViewModel;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_ROAD_AREA_PICK, url = "https://tms-gateway.example/roadAreaPickFruit")
public class CheckRoadAreaPickListActivity extends BaseActivity {

    private ActivityCheckRoadAreaPickListBinding mBinding;
    private CheckRoadAreaViewModel mVm;
    private String mTitle;
    /**
     * Tab labels; getCount reads their size, so they must stay paired with the two entries in
     * fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CheckingCenterItemVo mExtra;
    private String mUKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First launch reads the intent; a recreated activity reads the keys saved in
        // onSaveInstanceState, with a default title only on that path.
        if (savedInstanceState == null) {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mTitle = getIntent().getStringExtra("extra_title");
            mUKey = getIntent().getStringExtra("extra_union_key");
        } else {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mTitle = savedInstanceState.getString("extra_title","未发运");
            mUKey = savedInstanceState.getString("extra_union_key");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_road_area_pick_list);
        mVm = obtainViewModel(this, CheckRoadAreaViewModel.class);
        initToolbar();
        initViewPager();
        // Loading before observing is fine, because LiveData hands its latest value to an observer
        // once the activity is active.
        loadData();
        observeData();
    }

    private void observeData() {
        mVm.toast.observe(this, this::showMainToastSafe);
        // Non-null checked counts are passed to updateCount with the union key, but the tab is
        // relabeled either way. A count of 3 gives the label 已核货(3), and a null count prints as
        // (null).
        mVm.checkedCount.observe(this, (count) -> {
            if (count != null)
                mVm.updateCount(mUKey,count);
            TabLayout.Tab tabAt = mBinding.tab.getTabAt(1);
            if (CheckNullUtil.checkNonNull(tabAt))
                tabAt.setText(String.format("已核货(%s)", count));
        });

        mVm.uncheckedCount.observe(this, (count) -> {
            // Tab 0 is the unchecked tab in pager order; a null tab is skipped.
            TabLayout.Tab tabAt = mBinding.tab.getTabAt(0);
            if (CheckNullUtil.checkNonNull(tabAt))
                tabAt.setText(String.format("未核货(%s)", count));
        });

    }

    private void loadData() {
        // Unlike the road-area list page, no separate host is passed here; the ViewModel gets only
        // the request extra.
        mVm.loadRoadAreaPickList(mExtra);
    }

    private void initViewPager() {
        // Labels and fragments are added only when CheckNullUtil.checkNonNull rejects the list, so
        // a second call does not append duplicates.
        if (!CheckNullUtil.checkNonNull(titles)) {
            titles.add("未核货");
            titles.add("已核货");
        }
        if (!CheckNullUtil.checkNonNull(fragments)) {
            // Position 0 builds the unchecked fragment and 1 the checked one, matching the label
            // order.
            CheckRoadAreaPickListFragment uncheckedFragment = CheckRoadAreaPickListFragment.newInstance(0, mExtra,mUKey);
            CheckRoadAreaPickListFragment checkedFragment = CheckRoadAreaPickListFragment.newInstance(1, mExtra,mUKey);
            fragments.add(uncheckedFragment);
            fragments.add(checkedFragment);
        }
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        mBinding.vp.setAdapter(pagerAdapter);
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void initToolbar() {
        mBinding.toolbar.ivLeft.setOnClickListener((view -> {
            finish();
        }));
        // The right button is shown and opens the package search page.
        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvRight.setText("包裹查询");
        mBinding.toolbar.tvTitle.setText(mTitle);
        mBinding.toolbar.tvRight.setOnClickListener((view) -> {
            goToPackageSearch();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three keys that onCreate reads on restore.
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_union_key", mUKey);
    }

    //跳转包裹查询页面
    public void goToPackageSearch() {
        // Passes the delivery date, the first site id turned into a string by concatenation, and
        // the host to the package search page.
        Intent intent = new Intent(this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", ""+mExtra.getSiteId().get(0));
        intent.putExtra("host",mExtra.getHost());
        startActivity(intent);
    }
}
