/*
 * Supplies fragments and tab titles to a ViewPager. The page count comes from the title list, and
 * getItem indexes the fragment list at the same position, so both lists must line up.
 */
package com.velsatro.driver.ui.returngoods.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RejectTransferFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private List<Fragment> fragments;

    public RejectTransferFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Chains to the FragmentManager constructor and keeps both lists by reference.
     */
    public RejectTransferFragmentAdapter(List<String> titles, List<Fragment> fragments,
                                         FragmentManager fm) {
        this(fm);
        mTitles = titles;
        this.fragments = fragments;
    }

    /**
     * Only titles can be replaced after construction; the fragment list stays as given.
     */
    public void setmTitles(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null while no fragment list has been given.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages, so getItem and getPageTitle are not reached before
        // titles are set.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
