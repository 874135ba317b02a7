/*
 * Lists print candidates by customer name in a ListView with single selection. Tapping a row
 * stores its position in mPosition and redraws the list, so only that row shows the marker icon.
 * getPosition lets the caller read the chosen index, which stays -1 until a row is tapped.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;

import java.util.List;

public class DeliverPopPrintAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor; it must be non-null because getCount reads its size.
     */
    private List<DeliverPopPrintEntity> datas;

    /**
     * -1 means nothing is chosen; positions start at 0, so no row matches it.
     */
    private int mPosition = -1;

    public DeliverPopPrintAdapter(List<DeliverPopPrintEntity> printEntities) {
        datas = printEntities;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets its views looked up once and stored in the tag; recycled rows reuse them.
        if(null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deliver_pop_print, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_pop_task_print_name);
            holder.ivCur = convertView.findViewById(R.id.iv_pop_task_print_cur);
            holder.clLayout = convertView.findViewById(R.id.cl_pop_task_print_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Context context = parent.getContext();
        DeliverPopPrintEntity printEntity = datas.get(position);
        holder.tvName.setText(printEntity.getCustomerName());
        // The marker's visibility is set in both branches because a recycled row may still show
        // the marker from its previous position.
        if(position == mPosition) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.ivCur.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.ivCur.setVisibility(View.GONE);
        }
        // Example: if row 1 is marked and row 3 is tapped, mPosition becomes 3. The full redraw
        // then hides row 1's marker and shows row 3's.
        holder.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Plain view cache stored in each row's tag.
     */
    static class ViewHolder {
        public TextView tvName;
        public ImageView ivCur;
        public RelativeLayout clLayout;
    }

}
