/*
 * Generic ListView/GridView adapter over one mutable list: subclasses supply a layout id and fill
 * rows in convert. getView gets a holder from ViewHolder.getViewHolder for that layout, binds the
 * item at the position and returns the holder's view. The mutators change the list in place and
 * then notify the view, while destroy clears it without notifying.
 */
package com.velsatro.driver.ui.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        // Null becomes an empty list, so getCount returns 0. Otherwise the caller's list is kept
        // by reference, so changes made outside show up here.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    protected abstract int getLayoutId();

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getViewHolder(mContext, convertView, parent, getLayoutId());
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public List<T> getList() {
        return mList;
    }

    public void addItem(int position, T item) {
        mList.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void replaceList(List<T> list) {
        // Copying first means passing getList() itself does not wipe the items. Passing null
        // simply clears the list.
        List<T> newItems = list == null ? null : new ArrayList<>(list);
        mList.clear();
        if (newItems != null) {
            mList.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void destroy() {
        mList.clear();
    }
}
