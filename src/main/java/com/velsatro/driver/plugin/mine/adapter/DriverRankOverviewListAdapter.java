package com.velsatro.driver.plugin.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankListBinding;
import com.velsatro.driver.plugin.mine.entity.DriverRankItemEntity;

import java.util.List;

public class DriverRankOverviewListAdapter extends RecyclerView.Adapter<DriverRankOverviewListAdapter.VH> {

    private Context mContext;
    private List<DriverRankItemEntity> mDatas;

    public DriverRankOverviewListAdapter(Context context, List<DriverRankItemEntity> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MineItemDriverRankListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.mine_item_driver_rank_list,parent,false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DriverRankItemEntity entity = mDatas.get(position);
        if (entity == null){return;}

        holder.mBinding.tvDateTime.setText(entity.getTime());
        if (entity.getViewBill() != null){
            String countText = "配送单量 " + entity.getViewBill().getBillCount();
            SpannableString span1 = new SpannableString(countText);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            int start1 = countText.indexOf("配送单量 ");
            span1.setSpan(sizeSpan1,start1+"配送单量 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start1+"配送单量 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvDeliveryCount.setText(span1);
            String ratioText = "车费比 " + entity.getViewBill().getRatio();
            SpannableString span2 = new SpannableString(ratioText);
            int start2 = ratioText.indexOf("车费比 ");
            span2.setSpan(sizeSpan1,start2+"车费比 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start2+"车费比 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvCarFarRatio.setText(span2);

            String color = "";
            if (entity.getViewBill().getRankType() == -1){
                holder.mBinding.ivArrow.setImageResource(R.drawable.mine_arrow_red_down);
                holder.mBinding.ivArrow.setVisibility(View.VISIBLE);
                color = "#F65124";
            }else if (entity.getViewBill().getRankType() == 1){
                holder.mBinding.ivArrow.setImageResource(R.drawable.mine_arrow_green_up);
                holder.mBinding.ivArrow.setVisibility(View.VISIBLE);
                color = "#63A718";
            }else {
                holder.mBinding.ivArrow.setVisibility(View.INVISIBLE);
                color = "#B0B0B0";
            }
            String billRank = "" + entity.getViewBill().getCurrentRank();
            String desc = " 排名 " + billRank + " / " + entity.getViewBill().getTotalUser();
            SpannableString spanStr = new SpannableString(desc);
            int start = desc.indexOf(billRank);
            int end = start + billRank.length();
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new RelativeSizeSpan(1.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvRankDesc.setText(spanStr);
        }else {
            holder.mBinding.tvDeliveryCount.setText("配送单量");
            holder.mBinding.tvCarFarRatio.setText("车费比");
            holder.mBinding.tvRankDesc.setText("排名");
            holder.mBinding.ivArrow.setVisibility(View.INVISIBLE);
        }

        if (entity.getViewLate() != null){
            String countText = "配送晚点 " + entity.getViewLate().getBillCount();
            SpannableString span1 = new SpannableString(countText);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            int start1 = countText.indexOf("配送晚点 ");
            span1.setSpan(sizeSpan1,start1+"配送晚点 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start1+"配送晚点 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvDeliveryLater.setText(span1);

            String ratioText = "晚点率 " + entity.getViewLate().getRatio();
            SpannableString span2 = new SpannableString(ratioText);
            int start2 = ratioText.indexOf("晚点率 ");
            span2.setSpan(sizeSpan1,start2+"晚点率 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start2+"晚点率 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvLaterRatio.setText(span2);

            String color = "";
            if (entity.getViewLate().getRankType() == -1){
                holder.mBinding.ivLaterArrow.setImageResource(R.drawable.mine_arrow_red_down);
                holder.mBinding.ivLaterArrow.setVisibility(View.VISIBLE);
                color = "#F65124";
            }else if (entity.getViewLate().getRankType() == 1){
                holder.mBinding.ivLaterArrow.setImageResource(R.drawable.mine_arrow_green_up);
                holder.mBinding.ivLaterArrow.setVisibility(View.VISIBLE);
                color = "#63A718";
            }else {
                holder.mBinding.ivLaterArrow.setVisibility(View.INVISIBLE);
                color = "#B0B0B0";
            }
            String billRank = "" + entity.getViewLate().getCurrentRank();
            String desc = " 排名 " + billRank + " / " + entity.getViewLate().getTotalUser();
            SpannableString spanStr = new SpannableString(desc);
            int start = desc.indexOf(billRank);
            int end = start + billRank.length();
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new RelativeSizeSpan(1.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvLaterRankDesc.setText(spanStr);
        }else {
            holder.mBinding.tvDeliveryLater.setText("配送晚点");
            holder.mBinding.tvLaterRatio.setText("晚点率");
            holder.mBinding.tvLaterRankDesc.setText("排名");
            holder.mBinding.ivLaterArrow.setVisibility(View.INVISIBLE);
        }

        if (entity.getViewComplaint() != null){
            String countText = "投诉次数 " + entity.getViewComplaint().getBillCount();
            SpannableString span1 = new SpannableString(countText);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            int start1 = countText.indexOf("投诉次数 ");
            span1.setSpan(sizeSpan1,start1+"投诉次数 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start1+"投诉次数 ".length(),countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvComplaintCount.setText(span1);

            String ratioText = "投诉率 " + entity.getViewComplaint().getRatio();
            SpannableString span2 = new SpannableString(ratioText);
            int start2 = ratioText.indexOf("投诉率 ");
            span2.setSpan(sizeSpan1,start2+"投诉率 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start2+"投诉率 ".length(),ratioText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvComplaintRatio.setText(span2);

            String color = "";
            if (entity.getViewComplaint().getRankType() == -1){
                holder.mBinding.ivComplaintArrow.setImageResource(R.drawable.mine_arrow_red_down);
                holder.mBinding.ivComplaintArrow.setVisibility(View.VISIBLE);
                color = "#F65124";
            }else if (entity.getViewComplaint().getRankType() == 1){
                holder.mBinding.ivComplaintArrow.setImageResource(R.drawable.mine_arrow_green_up);
                holder.mBinding.ivComplaintArrow.setVisibility(View.VISIBLE);
                color = "#63A718";
            }else {
                holder.mBinding.ivComplaintArrow.setVisibility(View.INVISIBLE);
                color = "#B0B0B0";
            }
            String billRank = "" + entity.getViewComplaint().getCurrentRank();
            String desc = " 排名 " + billRank + " / " + entity.getViewComplaint().getTotalUser();
            SpannableString spanStr = new SpannableString(desc);
            int start = desc.indexOf(billRank);
            int end = start + billRank.length();
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new RelativeSizeSpan(1.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.tvComplaintRankDesc.setText(spanStr);
        }else {
            holder.mBinding.tvComplaintCount.setText("投诉次数");
            holder.mBinding.tvComplaintRatio.setText("投诉率");
            holder.mBinding.tvComplaintRankDesc.setText("排名");
            holder.mBinding.ivComplaintArrow.setVisibility(View.INVISIBLE);
        }

        String color = "";
        if (entity.getRankType() == -1){
            holder.mBinding.ivAllArrow.setImageResource(R.drawable.mine_arrow_red_down);
            holder.mBinding.ivAllArrow.setVisibility(View.VISIBLE);
            color = "#F65124";
        }else if (entity.getRankType() == 1){
            holder.mBinding.ivAllArrow.setImageResource(R.drawable.mine_arrow_green_up);
            holder.mBinding.ivAllArrow.setVisibility(View.VISIBLE);
            color = "#63A718";
        }else {
            holder.mBinding.ivAllArrow.setVisibility(View.INVISIBLE);
            color = "#B0B0B0";
        }
        String billRank = "" + entity.getCurrentTotalRank();
        String desc = " 排名 " + billRank + " / " + entity.getTotalUser();
        SpannableString spanStr = new SpannableString(desc);
        int start = desc.indexOf(billRank);
        int end = start + billRank.length();
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new RelativeSizeSpan(1.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mBinding.tvAllRankDesc.setText(spanStr);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class VH extends RecyclerView.ViewHolder {

        MineItemDriverRankListBinding mBinding;

        public VH(MineItemDriverRankListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
