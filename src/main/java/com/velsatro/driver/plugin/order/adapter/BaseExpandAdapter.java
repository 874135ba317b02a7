/*
 * Adapts grouped data to an ExpandableListView by turning the framework callbacks into a smaller
 * set of abstract hooks for subclasses. Counts and items come from getGroupCounts,
 * getChildrenCounts, getGroups and getChilds. Each row view comes from a view holder built on the
 * layout id given to the constructor, and convertParent or convertChild then fills it. A subclass
 * therefore supplies only data lookup and binding, while this class handles the context, the
 * layout ids and the row ids.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

public abstract class BaseExpandAdapter extends BaseExpandableListAdapter {

    /**
     * 父布局id(当模板不能满足需求的时可以自行定制)
     */
    protected int layoutParentId;
    /**
     * 子布局id(当模板不能满足需求的时可以自行定制)
     */
    protected int layoutChildId;
    protected Context context;


    public BaseExpandAdapter(Context context, int layoutParentId, int layoutChildId) {
        this.context = context;
        this.layoutParentId = layoutParentId;
        this.layoutChildId = layoutChildId;
    }


    @Override
    public int getGroupCount() {
        return getGroupCounts();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildrenCounts(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroups(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChilds(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 父布局初始化
     *
     * @param groupPosition
     * @param isExpanded    　当前节点是否展开
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder either reuses convertView or inflates layoutParentId. The group object is
        // fetched through getGroup and handed with its position to convertParent, and the holder's
        // root view is what the list displays.
        ViewHolderParent viewHolderParent = ViewHolderParent.get(context, convertView, parent, layoutParentId, groupPosition);
        convertParent(viewHolderParent, getGroup(groupPosition), groupPosition);
        return viewHolderParent.getConvertView();
    }

    /**
     * 子布局初始化
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children follow the same flow with layoutChildId, but convertChild receives only the
        // child index, not the group index.
        ViewHolderChild viewHolderChild = ViewHolderChild.get(context, convertView, parent, layoutChildId, groupPosition);
        convertChild(viewHolderChild, getChild(groupPosition, childPosition), childPosition);
        return viewHolderChild.getConvertView();
    }

    /**
     * 返回子节点是否可以被选中
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public abstract void convertParent(ViewHolderParent viewHolderParent, Object item, int position);

    public abstract void convertChild(ViewHolderChild viewHolderChild, Object item, int position);

    /**
     * These data hooks back the framework overrides above and must agree with each other:
     * getChilds must be valid for every index below getChildrenCounts of that group.
     */
    public abstract int getGroupCounts();

    public abstract int getChildrenCounts(int groupPosition);

    public abstract Object getGroups(int groupPosition);

    public abstract Object getChilds(int groupPosition, int childPosition);

}
