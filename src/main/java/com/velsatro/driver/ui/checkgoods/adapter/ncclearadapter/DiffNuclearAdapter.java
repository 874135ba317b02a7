/*
 * Lists goods-difference records as cards showing name and quantity, reason, status text, a
 * handling-result line, a timeout badge and an action button. The record's type decides which
 * quantity and which result text are built. Its numeric status decides whether the option button
 * and result lines are visible. Row taps and button taps are forwarded with the bound position to
 * two optional listeners set by the caller. mDataList is held by reference and is only ever
 * replaced, not copied.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;

import java.util.List;

public class DiffNuclearAdapter extends RecyclerView.Adapter<DiffNuclearAdapter.DiffViewHolder> {

    private Context mContext;
    /**
     * May be null: getItemCount then reports zero, while binding and getItemByPosition index into
     * it directly.
     */
    private List<DiffXianResult> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemButtonListener buttonListener;

    public DiffNuclearAdapter(Context mContext, List<DiffXianResult> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller issues a notify call on this
     * adapter.
     */
    public void setDataList(List<DiffXianResult> mDataList) {
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diff_item_check_layout, parent, false);
        return new DiffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiffViewHolder holder, final int position) {
        DiffXianResult item = mDataList.get(position);

        // Type 0 shows the weight and type 5 the total count, each followed by the unit, four
        // spaces and the name. Any other type leaves the text from this row's previous binding.
        if (item.type == 0) {
            holder.tvNameAndCount.setText(item.weight + item.unit + "    " + item.ssuName);
        } else if (item.type == 5) {
            holder.tvNameAndCount.setText(item.totalNum + item.unit + "    " + item.ssuName);
        }
        holder.tvReason.setText(item.getDiffReason());
        holder.tvHandleStatus.setText(item.getStatus());
        String value = "";
        // Type 0 builds a delivered-difference-package result and shows the package and company
        // line. Every other type, 5 included, hides that line and builds a difference and
        // replenishment summary instead.
        if (item.type == 0) {
            value = StringUtil.nullReplace(item.replenishShipLocCode) + " 已投放差异包裹(" + item.getNewPackageCode() + ")" + item.newWeight + StringUtil.nullReplace(item.unit);
            holder.tvCodeAndCompanyInfo.setVisibility(View.VISIBLE);
            String codePrefix = item.getPackageCode() + "    ";
            String codeCompanyInfo = codePrefix + item.getCompanyId() + "#" + item.companyName;
            // The company id is located by offset, not by search, because it always starts right
            // after the package code and four spaces. For code "P12" and id "7", the prefix "P12
            // " has length 7, so only character 7 is coloured. A null id gives index -1 and no
            // span.
            SpannableString spannableString = new SpannableString(codeCompanyInfo);
            //返回内容字符串里查找关键数字的位置
            int index = item.getCompanyId() == null ? -1 : codePrefix.length();
            //根据找到的位置开始设置突出部分的字体颜色--橘色
            if (index != -1) {
                // SPAN_EXCLUSIVE_INCLUSIVE extends the colour to text inserted right after the id
                // but not to text inserted before it.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")),
                        index, index + item.getCompanyId().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.tvCodeAndCompanyInfo.setText(spannableString);
        } else {
            holder.tvCodeAndCompanyInfo.setVisibility(View.GONE);
            value = StringUtil.nullReplace(item.replenishShipLocCode) + " 差异量(" + item.diffNum + ") 补货量" + item.replenishNum + StringUtil.nullReplace(item.unit);
        }
        // Made visible here so the status cases below start from a known state; a status outside
        // the listed values keeps it visible.
        holder.tvHandleResultTitle.setVisibility(View.VISIBLE);
        holder.tvHandleResult.setText(value);
        holder.tvHandleResult.setTextColor(Color.parseColor("#FA6400"));
        // The badge is hidden explicitly when not timed out, so a recycled row cannot keep a
        // previous record's badge.
        if (item.isTimeout()) {
            holder.tvHandleTimeOut.setVisibility(View.VISIBLE);
            holder.tvHandleTimeOut.setText("已超时");
        } else {
            holder.tvHandleTimeOut.setVisibility(View.GONE);
        }
        // Statuses 0 and 10 show only the option button. Status 20 shows the button and the
        // result, 30 shows only the result, and 40 and 50 hide all three. Any other value leaves
        // tvOption and tvHandleResult as this recycled row's previous binding set them.
        int status = StringUtil.string2Integer(item.status);
        if (status == 0) {
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.tvHandleResult.setVisibility(View.GONE);
            holder.tvHandleResultTitle.setVisibility(View.GONE);
        } else if (status == 10) {
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.tvHandleResult.setVisibility(View.GONE);
            holder.tvHandleResultTitle.setVisibility(View.GONE);
        } else if (status == 20) {
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.tvHandleResult.setVisibility(View.VISIBLE);
            holder.tvHandleResultTitle.setVisibility(View.VISIBLE);
        } else if (status == 30) {
            holder.tvOption.setVisibility(View.GONE);
            holder.tvHandleResult.setVisibility(View.VISIBLE);
            holder.tvHandleResultTitle.setVisibility(View.VISIBLE);
        } else if (status == 40) {
            holder.tvHandleResult.setVisibility(View.GONE);
            holder.tvHandleResultTitle.setVisibility(View.GONE);
            holder.tvOption.setVisibility(View.GONE);
        } else if (status == 50) {
            holder.tvHandleResult.setVisibility(View.GONE);
            holder.tvHandleResultTitle.setVisibility(View.GONE);
            holder.tvOption.setVisibility(View.GONE);
        }
        // Both listeners capture the position at bind time and replace those from the view's
        // earlier binding; a tap does nothing while the matching listener is unset.
        holder.tvOption.setOnClickListener(view -> {
            if (buttonListener != null) {
                buttonListener.onItemButtonClicked(position);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the eight text views of
     * diff_item_check_layout.
     */
    public static class DiffViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameAndCount ;
        TextView tvCodeAndCompanyInfo;
        TextView tvReason;
        TextView tvHandleStatus;
        TextView tvHandleResultTitle;
        TextView tvHandleResult;
        TextView tvOption;
        TextView tvHandleTimeOut;
        public DiffViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNameAndCount = itemView.findViewById(R.id.tvNameAndCount);
            tvCodeAndCompanyInfo = itemView.findViewById(R.id.tvCodeAndCompanyInfo);
            tvReason = itemView.findViewById(R.id.tvReason);
            tvHandleStatus = itemView.findViewById(R.id.tvHandleStatus);
            tvHandleResultTitle = itemView.findViewById(R.id.tvHandleResultTitle);
            tvHandleResult = itemView.findViewById(R.id.tvHandleResult);
            tvOption = itemView.findViewById(R.id.tvOption);
            tvHandleTimeOut = itemView.findViewById(R.id.tvHandleTimeOut);
        }
    }

    /**
     * Reads the shared list directly at a position such as one reported by the click callbacks,
     * with no bounds or null check.
     */
    public DiffXianResult getItemByPosition(int position) {
        return mDataList.get(position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setButtonListener(OnItemButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Fired by the tvOption button only; the position is the one captured at bind time.
     */
    public interface OnItemButtonListener {
        void onItemButtonClicked(int position);
    }
}
