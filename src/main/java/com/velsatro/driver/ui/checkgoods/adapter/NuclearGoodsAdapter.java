/*
 * Binds a RecyclerView of shipping-area progress rows from the list passed to setModelList, which
 * also redraws. Each row shows sorting and checking progress as percentages, the area code and
 * name, and a lack link with a count. Row taps go to the item click listener with the bound
 * position, and taps on the lack link pass the row's model to the lack listener. The item listener
 * is read when a row is bound, the lack listener only when the link is tapped.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;

import java.util.List;

public class NuclearGoodsAdapter extends RecyclerView.Adapter<NuclearGoodsAdapter.NuclearGoodsViewHolder> {

    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<SortAndNucProgressResult.SortAndNucProgress> modelList;
    private OnNuclearItemClickListener listener;
    private OnWaitCheckOnClickListener onWaitCheckOnClickListener;
    private OnLackButtonClickListener onLackButtonClickListener;

    public void setOnLackButtonClickListener(OnLackButtonClickListener onLackButtonClickListener) {
        this.onLackButtonClickListener = onLackButtonClickListener;
    }

    public void setOnWaitCheckOnClickListener(OnWaitCheckOnClickListener onWaitCheckOnClickListener) {
        this.onWaitCheckOnClickListener = onWaitCheckOnClickListener;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setModelList(List<SortAndNucProgressResult.SortAndNucProgress> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnNuclearItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NuclearGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局文件
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nucleargoods, parent, false);
        //注意咯，这儿要给mItem传，而不是parent
        return new NuclearGoodsViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(NuclearGoodsViewHolder holder, int position) {
        // Attached only if a listener exists at bind time, and it reports the position captured
        // now, not the holder's later position.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }

        //取值并赋值信息
        final SortAndNucProgressResult.SortAndNucProgress model = modelList.get(position);
        if (null != model) {
            try {
                // Progress text is divided by 10 before display, e.g. "955" gives 95.5 and shows
                // as 95.5%.
                double fenJianProgress = Double.parseDouble(model.getSortingProgress()) / 10;
                holder.fenjian_pro.setText(String.format("%s%%", String.valueOf(fenJianProgress)));
                int shippingAreaType = Integer.parseInt(model.getShippingAreaType());
                double hehuoProgress = Double.parseDouble(model.getConfirmProgress()) / 10;
                // For area types 1 and 2 the checking figure and its label appear only when it is
                // exactly 100; other types always show it.
                if (shippingAreaType == 1 || shippingAreaType == 2) {
                    //先处理 TextView text的隐藏和显示
                    if (hehuoProgress != 100) {
                        // INVISIBLE rather than GONE keeps the space, so the row layout does not
                        // shift.
                        holder.tvHehuoLabel.setVisibility(View.INVISIBLE);
                        holder.hehuo_pro.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tvHehuoLabel.setVisibility(View.VISIBLE);
                        holder.hehuo_pro.setVisibility(View.VISIBLE);
                        holder.hehuo_pro.setText(String.format("%s%%", String.valueOf(hehuoProgress)));
                    }
                } else {
                    holder.tvHehuoLabel.setVisibility(View.VISIBLE);
                    holder.hehuo_pro.setVisibility(View.VISIBLE);
                    holder.hehuo_pro.setText(String.format("%s%%", String.valueOf(hehuoProgress)));
                }
            } catch (Exception e) {
                // A missing or non-numeric value lands here and leaves the later progress views as
                // last bound; the name and lack views below are still set.
                LogUtils.e(e.getMessage());
            }

            holder.biaopin_name.setText(String.format("%s-%s", model.getShippingAreaCode(),
                    model.getShippingAreaName()));

            // The lack link appears only for a positive count.
            if (model.getLackNum() > 0) {
                holder.tvLackInfo.setVisibility(View.VISIBLE);
                SpannableString labelStr = new SpannableString(String.format("缺货明细(%s)", model.getLackNum()));
                // Colours from index 4 to the end, which is the bracketed count: for a count of 3
                // the text is 缺货明细(3) and only (3) is coloured.
                labelStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4E")), 4,
                        labelStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvLackInfo.setText(labelStr);
                // The lack listener is looked up at tap time, so it may be set after rows are
                // bound.
                holder.tvLackInfo.setOnClickListener(v -> {
                    if (onLackButtonClickListener != null) {
                        onLackButtonClickListener.onLackClicked(model, v);
                    }
                });
            } else {
                holder.tvLackInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * 自定义一个ViewHolder ，继承于 RecyclerView.ViewHolder
     * 这个类主要用于封装 要显示的 子项 的 布局 中的 各个组件；
     * 可以理解为，我们在这个类里，描述了每个布局里面有哪些组件
     * 这样在 onBindViewHolder 里 绑定数据的时候，就可以直接提取里面的各个组件，进行赋值了
     */
    class NuclearGoodsViewHolder extends RecyclerView.ViewHolder {

        //定义各个组件
        private TextView biaopin_name;//配送区域编号和名称
        private TextView hehuo_pro;//核货进度百分比
        private TextView fenjian_pro;
        private TextView tvLackInfo;
        private TextView tvWaitCheckAgain;
        private TextView tvHehuoLabel;//核货标签


        public NuclearGoodsViewHolder(View itemView) {
            super(itemView);
            biaopin_name = itemView.findViewById(R.id.biaopin_name);
            hehuo_pro = itemView.findViewById(R.id.hehuo_pro);
            fenjian_pro = itemView.findViewById(R.id.fenjian_pro);
            tvLackInfo = itemView.findViewById(R.id.tvLackInfo);
            tvWaitCheckAgain = itemView.findViewById(R.id.tvWaitCheckAgain);
            tvHehuoLabel = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnNuclearItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface OnLackButtonClickListener {
        /**
         * Gets the bound row's model and the tapped view.
         */
        void onLackClicked(SortAndNucProgressResult.SortAndNucProgress itemData, View view);
    }

    public interface OnWaitCheckOnClickListener {
        void onWaitCheckClicked(String id, View v);
    }
}
