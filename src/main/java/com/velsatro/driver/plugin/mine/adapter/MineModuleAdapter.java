package com.velsatro.driver.plugin.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.imageloader.ImageLoader;

import java.util.List;

public class MineModuleAdapter extends RecyclerView.Adapter<MineModuleAdapter.ViewHolder> {

    private List<ModuleBean> mData;
    private Context mContext;
    private int unReadNum;


    public MineModuleAdapter(List<ModuleBean> data, Context mContext) {
        this.mContext = mContext;
        this.mData = data;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.mine_item_my_fragment, parent, false);
        return new MineModuleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModuleBean moduleBean = mData.get(position);

        holder.tvContent.setText(StringUtil.getNoNull(moduleBean.getModuleName()));

        holder.tvUnreadNum.setVisibility(View.GONE);
        if (unReadNum != 0 && moduleBean.getModuleCode().equals("TSCL")){
            holder.tvUnreadNum.setText(String.valueOf(unReadNum));
            holder.tvUnreadNum.setVisibility(View.VISIBLE);
        }

        LogUtils.i("adapter",moduleBean.getIconUrl());
        if (TextUtils.isEmpty(moduleBean.getIconUrl())) {
            holder.ivIcon.setImageResource(moduleBean.getNativeIconId());
        } else {//使用图标
            ImageLoader.with(mContext).loadUrl(moduleBean.getIconUrl()).into(holder.ivIcon);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPage(moduleBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    private void skipPage(ModuleBean moduleBean) {
        if (onItemClickListener != null)
            onItemClickListener.clickItem(moduleBean);
    }

    private MineModuleAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void clickItem(ModuleBean bean);

    }

    public void setOnItemClickListener(MineModuleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvContent,tvUnreadNum;
        RelativeLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvUnreadNum = (TextView) itemView.findViewById(R.id.tvUnreadNum);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);

        }
    }
}
