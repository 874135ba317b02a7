package com.velsatro.driver.plugin.order.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表ViewHolder
 */
@SuppressWarnings("unchecked")
public class ViewHolder {
    private View convertView;
    private SparseArray<View> views;

    /**
     * ViewHolder默认构造方法
     * @param context 上下文
     * @param parent View父布局
     * @param layoutId 资源id
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 该方法可以判断是否由于Android对View的缓存机制导致convertView可能为空
     * @param context 上下文
     * @param convertView 复用的View
     * @param parent View父布局
     * @param layoutId 资源id
     * @return 新建出来的ViewHolder或者convertView里的
     */
    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        } else {
            return (ViewHolder) convertView.getTag();
        }
    }

    /**
     * 通过id获取View
     * @param id id
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null){
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
