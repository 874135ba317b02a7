/*
 * Shows one row per ConfirmListBean, with the area code and name, a sorting progress label and,
 * depending on the area type, a checking progress label. Both progress values are stored in tenths
 * and are divided by 10 before display. getSpannableText builds each label as a two-colour span. A
 * tap on a row goes to an optional item listener with the bind-time index and the bean. setDatas
 * only swaps the list, so the caller must notify the adapter afterwards.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.ItemCheckCustomerProgressBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;

import java.util.List;

/**
 * 查看客户核货进度 适配器类，完成数据绑定
 */

public class CheckCustomerProgressAdapter extends RecyclerView.Adapter<CheckCustomerProgressAdapter.ViewHolder>{

    /**
     * Never null after construction, because the constructor and setDatas both throw on a null
     * list.
     */
    private List<CheckCustomerProgressResult.ConfirmListBean> mDatas;
    private View.OnClickListener mLackGoodsListener;
    private OnItemClickListener<CheckCustomerProgressResult.ConfirmListBean> mListener;

    public CheckCustomerProgressAdapter(List<CheckCustomerProgressResult.ConfirmListBean> datas){
        if(datas == null){
            throw new RuntimeException("datas == null");
        }
        mDatas = datas;
    }

    /**
     * Replaces the reference only and calls no notify method, so rows change on screen only after
     * the caller refreshes the adapter.
     */
    public void setDatas(List<CheckCustomerProgressResult.ConfirmListBean> datas){
        if(datas == null){
            throw new RuntimeException("datas == null");
        }
        mDatas = datas;
    }

    public void setLackGoodsListener(View.OnClickListener listener){
        mLackGoodsListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<CheckCustomerProgressResult.ConfirmListBean> listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public CheckCustomerProgressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCheckCustomerProgressBinding binding = ItemCheckCustomerProgressBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckCustomerProgressAdapter.ViewHolder viewHolder, final int i) {
        final CheckCustomerProgressResult.ConfirmListBean confirm = mDatas.get(i);
        if(confirm == null){
            return;
        }
        Context context = viewHolder.mBinding.getRoot().getContext();
        viewHolder.mBinding.tvGoodsName.setText(confirm.shippingAreaName);
        viewHolder.mBinding.tvSortingProgress.setText(confirm.sortingProgress + "");
        // Progress is kept in tenths of a percent. For example, a sortingProgress of 875 becomes
        // 87.5 and shows as "分拣:" followed by "87.5%"; the %% in the format gives the literal
        // percent sign.
        SpannableStringBuilder strBuilder = getSpannableText(context, "%s%%", confirm.sortingProgress/10.0, "分拣:");
        viewHolder.mBinding.tvSortingProgress.setText(strBuilder);

        //场地类型为1或2时，核货进度非100则不显示核货进度
        int shippingAreaType = confirm.shippingAreaType;
        // For area types 1 and 2, only a stored value of 1000 gives 100.0 and shows the label. 999
        // gives 99.9 and hides it.
        double confirmProgress = confirm.confirmProgress/10.0;
        // Every branch sets the label's visibility explicitly, so a recycled holder never keeps
        // the state of the row it showed before.
        if(shippingAreaType == 1 || shippingAreaType == 2){
            if (confirmProgress != 100){
                viewHolder.mBinding.tvCheckingProgress.setVisibility(View.GONE);
            }else {
                viewHolder.mBinding.tvCheckingProgress.setVisibility(View.VISIBLE);
                strBuilder = getSpannableText(context, "%s%%", confirmProgress, "核货:");
                viewHolder.mBinding.tvCheckingProgress.setText(strBuilder);
            }
        }else{
            viewHolder.mBinding.tvCheckingProgress.setVisibility(View.VISIBLE);
            strBuilder = getSpannableText(context, "%s%%", confirmProgress, "核货:");
            viewHolder.mBinding.tvCheckingProgress.setText(strBuilder);
        }

        // Hidden on every bind, so no recycled row carries this view over as visible.
        viewHolder.mBinding.tvLackInfo.setVisibility(View.GONE);
        viewHolder.mBinding.tvGoodsName.setText(confirm.shippingAreaCode+"-"+confirm.shippingAreaName);
        // The lambda captures the index i as it was at bind time, not the holder's current
        // position.
        viewHolder.mBinding.getRoot().setOnClickListener(v -> {
            if(mListener != null){
                mListener.onItemClick(i, confirm);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mDatas != null) ? mDatas.size() : 0;
    }

    /**
     * Builds the keyword in the text colour, followed by the formatted value in the warning
     * colour. String.valueOf on a double always keeps a decimal point, so 100 shows as "100.0%".
     */
    private SpannableStringBuilder getSpannableText(Context context, String format, double value, String keyword){
        return SpannableStringUtils.getBuilder(keyword)
                .setForegroundColor(ContextCompat.getColor(context, R.color.text_color))
                .append(String.format(format, String.valueOf(value)))
                .setForegroundColor(ContextCompat.getColor(context, R.color.warning_color))
                .create();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ItemCheckCustomerProgressBinding mBinding;

        public ViewHolder(ItemCheckCustomerProgressBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
