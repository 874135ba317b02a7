/*
 * Adapts two-level data to an ExpandableListView by passing each framework query (counts, items,
 * row views) to an abstract method that a subclass fills in. Group rows are built through
 * ViewHolderParent and child rows through ViewHolderChild, each with the layout id given at
 * construction. The subclass's convertParent or convertChild then binds the item to that holder,
 * and the holder's view goes back to the list.
 */
package com.velsatro.driver.ui.legacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

public abstract class BaseExpandAdapter extends BaseExpandableListAdapter {

	protected Context context;
	
	protected int layoutParentId;
	
	protected int layoutChildId;
	
	public BaseExpandAdapter(Context context,int layoutParentId,int layoutChildId){
		this.context=context;
		this.layoutParentId=layoutParentId;
		this.layoutChildId=layoutChildId;
	}
	
	// 设置Group个数
	@Override
	public int getGroupCount() {
		return getGroupCounts();
	}

	/**
	 * This and the other abstract getters back the framework methods of nearly the same name. They
	 * must agree with each other, since getGroupView and getChildView fetch items only at
	 * positions these counts allow.
	 */
	public abstract int getGroupCounts();

	// 设置Child个数
	@Override
	public int getChildrenCount(int groupPosition) {
		return getChildrenCounts(groupPosition);
	}

	public abstract int getChildrenCounts(int groupPosition);

	@Override
	public Object getGroup(int groupPosition) {
		return getGroups(groupPosition);
	}

	public abstract Object getGroups(int groupPosition);

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChilds(groupPosition, childPosition);
	}

	public abstract Object getChilds(int groupPosition, int childPosition);

	// 设置组显示的样式
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		ViewHolderParent holder = ViewHolderParent.get(context, convertView, parent, layoutParentId, groupPosition);
		convertParent(holder, getGroup(groupPosition), groupPosition);
		return holder.getConvertView();
	}

	public abstract void convertParent(ViewHolderParent holder, Object item, int groupPosition);

	// 设置子item显示的样式
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The holder is looked up with groupPosition, but convertChild receives only
		// childPosition, so a subclass that needs the group must get it through the item.
		ViewHolderChild holder = ViewHolderChild.get(context, convertView, parent, layoutChildId, groupPosition);
		convertChild(holder, getChild(groupPosition, childPosition), childPosition);
		return holder.getConvertView();
	}
	
	public abstract void convertChild(ViewHolderChild holder, Object item, int childPosition);

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart in every group (child 0 of each group is id 0), so a child id is
		// unique only within its group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
