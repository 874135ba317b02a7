/*
 * Serves a ViewPager a fixed list of fragments and optional titles, both held by reference.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NuclearGoodsTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] mTitles;

    /**
     * Titles are looked up by the same position as fragments.
     */
    public NuclearGoodsTabAdapter(FragmentManager fm, String[] mTitle, List<Fragment> fragments) {

        this(fm);
        mTitles = mTitle;
        this.fragmentList = fragments;

    }

    public NuclearGoodsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);

    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A null or empty title array gives every page a null title.
        if (mTitles != null && mTitles.length != 0) {
            return mTitles[position];
        }
        return null;

    }

    /**
     * Left empty, so the base class never detaches a page's fragment when it moves out of range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
