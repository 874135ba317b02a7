/*
 * Wraps one inflated row and caches child views by id, so each lookup usually runs findViewById
 * only once.
 */
package com.velsatro.driver.ui.legacy.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * NestListView 每一行的 ViewHolder
 */
public class NestFullViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public NestFullViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found is stored as null, so it is searched again on the next call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
