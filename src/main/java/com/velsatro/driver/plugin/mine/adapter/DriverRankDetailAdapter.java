/*
 * Renders a table of driver ranking details in a RecyclerView where each item is a list of cell
 * strings. An empty list becomes an omission row from a fixed layout. A non-empty list becomes a
 * horizontal strip of TextViews built at bind time, one per cell. Column weights come from the
 * title beans set through setTitleBeanList, matched to cells by index. Data position 0 is styled
 * as the table header. Both setters only swap references and do not notify the adapter, so callers
 * must trigger a refresh themselves.
 */
package com.velsatro.driver.plugin.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankDetail00Binding;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankDetail01Binding;
import com.velsatro.driver.plugin.mine.entity.DriverRankDetailEntity;

import java.util.List;

public class DriverRankDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<List<String>> mDatas;

    /**
     * Column definitions matched to cells by index: cell i reads entry i, so this must be set
     * before any non-empty row is bound and must hold at least as many entries as the longest row.
     */
    List<DriverRankDetailEntity.TitleBean> mTitleBeanList;

    public DriverRankDetailAdapter(Context context, List<List<String>> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setTitleBeanList(List<DriverRankDetailEntity.TitleBean> titleBeanList) {
        mTitleBeanList = titleBeanList;
    }

    public void setDatas(List<List<String>> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // These view types match getItemViewType: 0 for an empty row, 1 for a row with cells.
        if (viewType == 0) {    //省略号
            MineItemDriverRankDetail00Binding binding00 = DataBindingUtil.inflate(mLayoutInflater, R.layout.mine_item_driver_rank_detail_00, parent, false);
            holder = new ViewHolderOmit(binding00);
        } else if (viewType == 1) { //正常列表
            MineItemDriverRankDetail01Binding binding01 = DataBindingUtil.inflate(mLayoutInflater, R.layout.mine_item_driver_rank_detail_01, parent, false);
            holder = new ViewHolderNormal(binding01);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<String> list = mDatas.get(position);// 获得数据对象
        int viewType = getItemViewType(position);

        if (viewType == 0) {    //省略号
            ViewHolderOmit mHolderOmit = (ViewHolderOmit) holder;

        } else if (viewType == 1) { //正常列表
            ViewHolderNormal mHolderNormal = (ViewHolderNormal) holder;
            // Recycled holders still contain the TextViews of the row they last showed, so the
            // container is emptied first; without this, cells would pile up on every rebind.
            mHolderNormal.mBinding01.itemContainer.removeAllViews();    //清除缓存的所有控件, 重新填充

            for (int i= 0; i<list.size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams textViewParams;
                // Zero width plus a weight lets LinearLayout split the row by column weights. For
                // example, widths "1", "2", "1" give the middle cell half the row. An empty width
                // gives weight 0, so that cell gets no width at all.
                textViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                String width = mTitleBeanList.get(i).getWidth();
                if (!TextUtils.isEmpty(width)) {
                    textViewParams.weight = Float.parseFloat(width);
                } else {
                    textViewParams.weight = 0;//默认为0
                }

                // Cells are single-line with a trailing ellipsis, and a tap toasts the full text,
                // so values that are cut off can still be read.
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(15);
                textView.setText(list.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToastSafe(textView.getText().toString());
                    }
                });
                // Header and body colours are both set explicitly because a holder can be recycled
                // between position 0 and a body position; skipping the else branch would leave
                // header colours on body rows.
                if (position == 0) {    //第一条为表头
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_revert));
                    mHolderNormal.mBinding01.itemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_forbidden));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_secondary));
                    mHolderNormal.mBinding01.itemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.container_bg_color));
                }
                mHolderNormal.mBinding01.itemContainer.addView(textView, textViewParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    class ViewHolderNormal extends RecyclerView.ViewHolder {//普通类型 binding
        public MineItemDriverRankDetail01Binding mBinding01;

        public ViewHolderNormal(MineItemDriverRankDetail01Binding binding01) {
            super(binding01.getRoot());
            mBinding01 = binding01;
        }
    }

    /**
     * Holder for omission rows; its layout is fixed and onBindViewHolder binds nothing into it.
     */
    class ViewHolderOmit extends RecyclerView.ViewHolder {//省略符 binding
        public MineItemDriverRankDetail00Binding mBinding00;

        public ViewHolderOmit(MineItemDriverRankDetail00Binding binding00) {
            super(binding00.getRoot());
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<String> list = mDatas.get(position);// 获得数据对象
        // An empty cell list marks an omission row; onCreateViewHolder and onBindViewHolder rely
        // on these two values.
        if (list.isEmpty()) {
            return 0;//省略符
        } else {
            return 1;//普通类型
        }
    }
}
