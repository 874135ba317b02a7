/*
 * Lists driver search results in an AdapterView, one text row per result shown as the user name
 * and phone joined by a dash. setPhoneDatas replaces the whole list and triggers a redraw.
 */
package com.velsatro.driver.ui.returngoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchResult;

import java.util.List;

public class DriverSearchAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; null means no rows.
     */
    private List<DriverSearchResult> mPhoneDatas;

    public void setPhoneDatas(List<DriverSearchResult> phoneDatas) {
        mPhoneDatas = phoneDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be drawn before any data arrives.
        return mPhoneDatas == null ? 0 : mPhoneDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mPhoneDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only
        // once per inflated row.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A result with userName "A" and userPhone "123" shows as "A-123".
        holder.tv_phone.setText(mPhoneDatas.get(position).getUserName() + "-" + mPhoneDatas.get(position)
                .getUserPhone());
        return convertView;
    }

    static class ViewHolder {

        private TextView tv_phone;

        public ViewHolder(View view) {
            tv_phone = (TextView) view.findViewById(R.id.tv_driver);
        }
    }
}
