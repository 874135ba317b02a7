/*
 * Lets a ViewPager take its fragment pages and its page count from an IFragmentGroup, so whatever
 * implements that interface defines the page set.
 */
package com.velsatro.driver.ui.legacy.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentGroupAdapter extends FragmentStatePagerAdapter {

	private Context context;

	private IFragmentGroup fragment;

	private List<View> tabs = new ArrayList<>();

	public FragmentGroupAdapter(Context context, FragmentManager fm, IFragmentGroup fragment) {
		super(fm);
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		return fragment.createFragment(position);
	}

	@Override
	public int getCount() {
		return fragment.getFragmentCount();
	}

	/**
	 * createFragment is called when the pager needs the page at a position from zero up to
	 * getFragmentCount minus one.
	 */
	public interface IFragmentGroup{
		Fragment createFragment(int position);
		int getFragmentCount();
	}

}
