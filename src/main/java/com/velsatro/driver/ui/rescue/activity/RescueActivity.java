/*
 * Hosts the rescue event list as three tabbed pages, each a RescueFragment built with its index 0,
 * 1 or 2. RescueViewModel is bound to the layout and reloads the list on every onResume and on
 * each pull-to-refresh. When mRescueList emits, the tab labels are rewritten with the size of each
 * list. The activity is reachable through the router path in its @Route annotation, and onDestroy
 * tells the ViewModel to unsubscribe.
 */
package com.velsatro.driver.ui.rescue.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.ActivityRescueBinding;
import com.velsatro.driver.ui.rescue.fragment.RescueFragment;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;
import com.velsatro.driver.ui.router.RouterActivityPath;

@Route(path = RouterActivityPath.SJCL.MAIN)
@SuppressWarnings("ALL")
public class RescueActivity extends BaseActivity
        implements OnRefreshListener {

    private ActivityRescueBinding mBinding;

    private RescueViewModel mVm;

    /**
     * These are the starting labels with zero counts; after loading, only the tab views are
     * relabelled, and this array keeps these values.
     */
    private String[] titles = new String[]{"待处理(0)", "已处理(0)", "已升级(0)"};

    /**
     * Filled once in initViewPager and returned by index from getItem, so the pager always gets
     * these same instances.
     */
    private Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rescue);
        mVm = obtainViewModel(this, RescueViewModel.class);
        mBinding.setVm(mVm);

        initRefreshLayout();
        initTitle();
        initViewPager();
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refreshes the list and counts each time the screen
        // returns to the foreground.
        loadData();
    }

    private void initRefreshLayout() {
        mBinding.swipeContainer.setOnRefreshListener(this);
    }

    private void initViewPager() {
        RescueFragment fragment1 = RescueFragment.newInstance(0);
        RescueFragment fragment2 = RescueFragment.newInstance(1);
        RescueFragment fragment3 = RescueFragment.newInstance(2);
        fragments[0] = fragment1;
        fragments[1] = fragment2;
        fragments[2] = fragment3;

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count follows the titles array, so titles and fragments must stay the
                // same length.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        mBinding.pager.setAdapter(adapter);
        mBinding.tab.setupWithViewPager(mBinding.pager);
    }

    private void initTitle() {
        mBinding.toolbar.tvTitle.setText("事件救援");
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
    }

    private void observeData() {
        mVm.mToastMsg.observe(this, msg -> showMainToastSafe(msg));
        mVm.mRescueList.observe(this, rescueResult -> {
            // Tab index maps to list as follows: 0 untreated, 1 already processed, 2 upgraded. For
            // example, an already-processed list of 3 items sets tab 1 to "已处理(3)", and a null
            // list resets that tab to a zero count.
            if (CheckNullUtil.checkNonNull(rescueResult)) {
                // update tabLayout
                if (rescueResult.getAlreadyProcessList() != null) {
                    String title = "已处理(" + rescueResult.getAlreadyProcessList().size() + ")";
                    mBinding.tab.getTabAt(1).setText(title);
                } else {
                    mBinding.tab.getTabAt(1).setText("已处理(0)");
                }
                if (rescueResult.getUntreatedList() != null) {
                    String title = "未处理(" + rescueResult.getUntreatedList().size() + ")";
                    mBinding.tab.getTabAt(0).setText(title);
                } else {
                    mBinding.tab.getTabAt(0).setText("未处理(0)");
                }
                if (rescueResult.getUpgradedList() != null) {
                    String title = "已升级(" + rescueResult.getUpgradedList().size() + ")";
                    mBinding.tab.getTabAt(2).setText(title);
                } else {
                    mBinding.tab.getTabAt(2).setText("已升级(0)");
                }
            }
        });
    }

    private void loadData() {
        mVm.loadRescueList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVm may be null if onCreate did not reach obtainViewModel.
        if (mVm != null) {
            mVm.unsubscribe();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same list that onResume requests.
        mVm.loadRescueList();
    }
}
