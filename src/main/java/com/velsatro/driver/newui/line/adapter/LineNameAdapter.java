/*
 * Shows each route in a list as a colored, rounded label in a RecyclerView, marks one of them as
 * selected and reports taps to a listener. onBindViewHolder sizes the label by comparing its
 * position with selectPosition, paints it in the route's color and shows either a done icon or an
 * unconfirmed count. setSelectPosition rebinds every row, so both the old and the new selection
 * are redrawn; the tap listener is supplied separately through setmOnItemClickListener.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;

import java.util.List;

public class LineNameAdapter extends RecyclerView.Adapter<LineNameAdapter.LineNameViewHolder> {

    /**
     * Read on every bind; setLineList only swaps the reference, so rows show the new data on their
     * next rebind, for example after setSelectPosition.
     */
    private List<SiteLineInfo> lineList;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is drawn as selected until
     * setSelectPosition is called.
     */
    private int selectPosition;

    private Context context;

    public LineNameAdapter(Context context, List<SiteLineInfo> lineList) {
        this.lineList = lineList;
        this.context = context;
    }

    @NonNull
    @Override
    public LineNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_layout_item_line_name, parent, false);
        return new LineNameViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LineNameViewHolder holder, int position) {
        final SiteLineInfo info = lineList.get(position);
        holder.tvLineName.setText(info.getLineName());
        // The label's parent in the item layout must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvLineName.getLayoutParams();
        // The selected label is 40dp tall and the others 24dp, with width wrapping the text in
        // both cases; both branches set the height because holders are reused across positions.
        if (selectPosition == position) {
            params.height = ScreenUtil.dip2px(context, 40);
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtil.dip2px(context, 24);
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        holder.tvLineName.setLayoutParams(params);

        // A fresh drawable per bind gives each row its own color with 4dp corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // getLineColor must be a string Color.parseColor accepts, such as "#FF8800"; otherwise
        // binding throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(info.getLineColor()));
        drawable.setCornerRadius(ScreenUtil.dip2px(context, 4));

        holder.tvLineName.setBackground(drawable);

        //确认路线状态处理
        if (info.getConfirmLine() == 0) {
            holder.tvUnReadNum.setVisibility(View.GONE);
            holder.ivConfirmOver.setVisibility(View.GONE);
        } else if (info.getConfirmLine() == 1) {
            holder.tvUnReadNum.setVisibility(View.GONE);
            holder.ivConfirmOver.setVisibility(View.VISIBLE);
        } else if (info.getConfirmLine() == 2) {
            holder.tvUnReadNum.setText(String.valueOf(info.getNoConfirmWaybills()));
            holder.tvUnReadNum.setVisibility(View.VISIBLE);
            holder.ivConfirmOver.setVisibility(View.GONE);
        }

        holder.tvLineName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured at bind time; taps do nothing while no
                    // listener is set.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lineList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected label shrinks back to
     * 24dp and the new one grows to 40dp.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public List<SiteLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(List<SiteLineInfo> lineList) {
        this.lineList = lineList;
    }

    class LineNameViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLineName;
        private ImageView ivConfirmOver;
        private TextView tvUnReadNum;

        public LineNameViewHolder(View v) {
            super(v);
            tvLineName = v.findViewById(R.id.tvLineName);
            ivConfirmOver = v.findViewById(R.id.ivConfirmOver);
            tvUnReadNum = v.findViewById(R.id.tvUnReadNum);

        }

    }

    /**
     * Receives taps on route labels; null means taps are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface，define abstract method
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }


    public OnRecyclerViewItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
