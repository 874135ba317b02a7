/*
 * Supplies ViewPager pages from a list of Fragments, with tab titles from a second list of
 * strings. The page count follows the titles list, so both lists must have the same length and
 * order.
 */
package com.velsatro.driver.ui.delivery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TransferFragmentAdapter extends FragmentPagerAdapter{

	private List<String> mTitles;
	private List<Fragment> fragments;
	/**
	 * Leaves both lists null, so getCount returns 0 until titles are set.
	 */
	public TransferFragmentAdapter(FragmentManager fm) {

		super(fm);
	}
	public TransferFragmentAdapter(List<String> mTitles,
			List<Fragment> mFragments, FragmentManager fm) {
		this(fm);
		this.mTitles=mTitles;
		this.fragments=mFragments;
	}
	public void setmTitles(List<String> mTitles) {
		this.mTitles = mTitles;
		// Only the titles change here; a new count still needs a fragment at each new position.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns null when no fragment list was supplied.
		return fragments==null?null:fragments.get(position);
	}

	@Override
	public int getCount() {
		return mTitles==null?0:mTitles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return  mTitles.get(position);
	}

}
