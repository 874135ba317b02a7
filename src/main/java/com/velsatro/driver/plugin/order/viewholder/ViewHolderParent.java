/*
 * Inflates one item layout, tags its root view with the holder and caches child views by id, so an
 * adapter recycling that root gets the same holder back from get() instead of inflating or
 * searching again; each reuse also refreshes the stored position.
 */
package com.velsatro.driver.plugin.order.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderParent {
    private int mPosition;
    /**
     * Child views found so far, keyed by id; filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private int mLayoutId;
    private View mConvertView;
    private Context mContext;

    /**
     * 构造方法完成相关的初始化
     *
     * @param context    上下文
     * @param parent    父视图布局
     * @param layoutId 布局资源id
     * @param position 当前位置
     */
    public ViewHolderParent(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // root itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // setTag
        mConvertView.setTag(this);
    }

    /**
     * 获取ViewHolder
     */
    public static ViewHolderParent get(Context context, View convertView,
                                      ViewGroup parent, int layoutId, int position) {
        // A recycled view must come from this class, since its tag is cast to ViewHolderParent;
        // any other tag fails with ClassCastException.
        if (convertView == null) {
            return new ViewHolderParent(context, parent, layoutId, position);
        }
        // 存在则使用
        ViewHolderParent viewHolder = (ViewHolderParent) convertView
                .getTag();
        viewHolder.mPosition = position;
        return viewHolder;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
