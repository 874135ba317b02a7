/*
 * Shows a RecyclerView list of price reductions, one row per ReduceListInfo, with the item name,
 * reduction time, type, operator, amount and a reduce button. The adapter sets itself as the click
 * handler on every row's button and stores that row's ReduceListInfo in the button's tag. onClick
 * reads the tag back and passes the object to the listener set through setOnClickListener.
 * setItems swaps the whole list and redraws every row.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.delivery.entity.ReduceListInfo;

import java.util.List;

public class DeliveryDiscountAdapter extends RecyclerView.Adapter<DeliveryDiscountAdapter.ViewHolder> implements
        View.OnClickListener {

    /**
     * Public and may be null; getItemCount and onBindViewHolder both treat null as an empty list.
     */
    public List<ReduceListInfo> items;

    //定义我们自己的监听器
    private OnRecyclerViewClickListener onClickListener = null;

    /**
     * Stores the list as given and posts no refresh, unlike setItems.
     */
    public DeliveryDiscountAdapter(List<ReduceListInfo> items) {
        this.items = items;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so all rows rebind; passing null shows no
     * rows.
     */
    public void setItems(List<ReduceListInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    //定义我们自己的监听事件方法
    public void setOnClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener) {
        // onClick calls this listener with the clicked view and the ReduceListInfo of that row.
        onClickListener = onRecyclerViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list binds nothing.
        if (null == items) {
            return;
        }
        ReduceListInfo reduceListInfo = items.get(position);
        holder.tvBiName.setText(reduceListInfo.getBiName());//商品名称
        //减免时间
        holder.tvReduceTime.setText(TimeUtils.getAllTimeFormat(Long.parseLong(reduceListInfo.getReduceTime())));
        // Type "1" shows 客服 and hides the button; "2" shows 司机 and shows it. Any other value
        // leaves both views as the last bind of this recycled holder set them.
        if ("1".equals(reduceListInfo.getReduceType())) {
            holder.tvReduceType.setText("客服");
            holder.tvReduce.setVisibility(View.GONE);
        } else if ("2".equals(reduceListInfo.getReduceType())) {
            holder.tvReduceType.setText("司机");
            holder.tvReduce.setVisibility(View.VISIBLE);
        }

        holder.tvOperatorName.setText(reduceListInfo.getOpUserName());
        // The amount is joined to 元 as returned, e.g. 12.5 shows as "12.5元".
        holder.tvReduceMoney.setText(reduceListInfo.getReduceMoney() + "元");

        // The tag is set on every bind, so a recycled holder hands onClick its current item rather
        // than an earlier one.
        holder.tvReduce.setTag(reduceListInfo);
        // One listener, this adapter, serves the buttons of all rows.
        holder.tvReduce.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null != items ? items.size() : 0;
    }

    /**
     * Forwards the ReduceListInfo that onBindViewHolder stored in the tag.
     */
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        onClickListener.onClick(v, (ReduceListInfo) v.getTag());
    }

    /**
     * 定义监听事件接口方法
     */
    public interface OnRecyclerViewClickListener {
        /**
         * Receives the tapped button and the reduction record bound to its row.
         */
        void onClick(View view, ReduceListInfo reduceListInfo);
    }


    /**
     * Looks up the six row views once per inflated row so binding avoids repeated findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvBiName;//商品名称
        private final TextView tvReduce;//减免按钮
        private final TextView tvReduceTime;//减免时间
        private final TextView tvReduceType;//减免类型
        private final TextView tvOperatorName;//操作人
        private final TextView tvReduceMoney;//减免金额

        public ViewHolder(View itemView) {
            super(itemView);
            tvBiName = itemView.findViewById(R.id.tv_bi_name);
            tvReduce = itemView.findViewById(R.id.tv_reduce);
            tvReduceTime = itemView.findViewById(R.id.tv_reduce_time);
            tvReduceType = itemView.findViewById(R.id.tv_reduce_type);
            tvOperatorName = itemView.findViewById(R.id.tv_operator_name);
            tvReduceMoney = itemView.findViewById(R.id.tv_reduce_money);
        }
    }
}
