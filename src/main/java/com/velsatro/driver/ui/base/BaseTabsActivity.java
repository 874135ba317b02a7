/*
 * Base for tab screens that fills a ViewPager with subclass-supplied fragments and titles and
 * links it to a TabLayout. initView looks up both views, and initData builds a
 * FragmentStatePagerAdapter over initFragments and initTabTitles and calls setupWithViewPager,
 * which creates one tab per page labelled with its title.
 */
package com.velsatro.driver.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.lib.ui.common.R;

import java.util.List;

public abstract class BaseTabsActivity<VM extends BaseViewModel> extends BaseNormalActivity {
    protected TabLayout mTabLayout;
    protected ViewPager mTabViewPager;
    private FragmentStatePagerAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabLayout = (TabLayout) findViewById(R.id.tlUiCommon);
        mTabViewPager = findViewById(R.id.vpUiCommon);
        // Keeps two pages on each side of the current one alive.
        mTabViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // initFragments is called again on every getItem and getCount, so it must return
                // the same fragments in the same order each time, with titles at matching
                // positions.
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
        mTabViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mTabViewPager);
    }

    public abstract List<Fragment> initFragments();
    public abstract List<String> initTabTitles();

    public void setTabText(int pos,String text) {
        // pos counts tabs from 0 in page order.
        mTabLayout.getTabAt(pos).setText(text);
    }
}
