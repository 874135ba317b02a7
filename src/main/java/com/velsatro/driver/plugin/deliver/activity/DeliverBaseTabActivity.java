/*
 * Builds a screen of tabs over a ViewPager. Subclasses supply the fragments and tab titles, and
 * initData wraps them in a FragmentStatePagerAdapter. It then links the tab strip to the pager so
 * that tabs and pages stay in step.
 */
package com.velsatro.driver.plugin.deliver.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityBaseTabLayoutBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;

import java.util.List;

public abstract class DeliverBaseTabActivity<VM extends BaseViewModel> extends BaseActivity<DeliverActivityBaseTabLayoutBinding, VM> {
    private FragmentStatePagerAdapter mAdapter;

    // 初始化一个TabLayout+Viewpager界面
    @Override
    protected void initData() {
        // getItem, getCount and getPageTitle each call the abstract methods again and index into
        // the result. Subclasses must therefore return lists of equal length in the same order
        // every time, with the title at index n labelling the fragment at index n.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return initFragments().get(position);
            }

            @Override
            public int getCount() {
                return initFragments().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return initTabTitles().get(position);
            }
        };
        binding.flTablayoutViewpager.vpLayoutCommon.setAdapter(mAdapter);
        binding.flTablayoutViewpager.tlLayoutCommon.setupWithViewPager(binding.flTablayoutViewpager.vpLayoutCommon);
    }

    public abstract List<Fragment> initFragments();

    public abstract List<String> initTabTitles();

    /**
     * position must be an existing tab index, below the size of initTabTitles. Only the displayed
     * text of that tab changes; the pager adapter is not touched.
     */
    public void setTabText(int position, String text) {
        binding.flTablayoutViewpager.tlLayoutCommon.getTabAt(position).setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_base_tab_layout;
    }
}
