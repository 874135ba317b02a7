/*
 * Shows a list of route entries, each row giving sequence and task name, a formatted delivery time
 * and a batch name. Callers set the data with setModelList and can register a click callback that
 * receives the clicked row's position. getItemCount reports zero until a list has been set, so the
 * adapter shows nothing before then.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

import java.util.List;

public class NuclearGoodsLineAdapter extends RecyclerView.Adapter<NuclearGoodsLineAdapter.NuclearGoodsLineViewHolder>{

    /**
     * Holds the caller's own list, not a copy. Changes made to it later show up only after another
     * notify call.
     */
    private List<CheckingCenterItemVo> lineResults;
    private OnNuclearItemClickListener listener;

    public void setModelList(List<CheckingCenterItemVo> entities){
        // A null argument is ignored, and the current list remains.
        if (entities != null) {
            this.lineResults = entities;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnNuclearItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public NuclearGoodsLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nuclear_line,parent,false);
        return new NuclearGoodsLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NuclearGoodsLineViewHolder holder, int position) {
        // The click listener is attached at bind time. A listener set after a row is bound only
        // reaches that row once it is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when this row was bound.
                    listener.onItemClick(view, position);
                }
            });
        }

        // A null entry skips all the text setting below.
        CheckingCenterItemVo goodsLineResult = lineResults.get(position);
        if (goodsLineResult != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // For example, sequence 3 and task "North" give "3-North".
            stringBuffer.append(goodsLineResult.getRouteSeq()).append("-").append(goodsLineResult.getTaskName());
            holder.text1.setText(stringBuffer.toString());
            try {
                // The delivery time is stored as a text number of milliseconds and parsed to a
                // long. Null or non-numeric text throws here, and the catch below clears the
                // field.
                holder.text2.setText(TimeUtils.getDayTimeAfterFormat(Long.parseLong(goodsLineResult.getDeliveryTime())));
            } catch (Exception e) {
                e.printStackTrace();
                holder.text2.setText("");
            }
            holder.text3.setText(goodsLineResult.getBatchName());
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 while no list is set keeps onBindViewHolder from reading a null list.
        return lineResults == null ? 0 : lineResults.size();
    }

    public interface OnNuclearItemClickListener{
        void onItemClick(View view, int position);
    }

    class NuclearGoodsLineViewHolder extends RecyclerView.ViewHolder{

        private TextView text1;
        private TextView text2;
        private TextView text3;

        public NuclearGoodsLineViewHolder(View view) {
            super(view);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
        }
    }

}
