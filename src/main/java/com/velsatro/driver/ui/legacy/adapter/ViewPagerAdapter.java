/*
 * Pages through a list of ready-made views, adding each one to the pager when it is shown and
 * removing it when it is dropped.
 */
package com.velsatro.driver.ui.legacy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> lists;
	
	public void setData(List<View> lists){
		this.lists = lists;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page key, so matching by identity is
		// enough.
		return arg0 == arg1;
	}
	
	public float getPageWidth(int position) {
        return 1.f;
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(lists.get(position));
        return lists.get(position);
	}
	@Override
	public int getItemPosition(Object object) {
		// Marks every page as gone, so after setData the pager rebuilds all of its pages from the
		// new list.
		return POSITION_NONE;
	}

}
