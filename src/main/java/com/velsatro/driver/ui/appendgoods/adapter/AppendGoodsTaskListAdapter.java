/*
 * Binds the list of replenishment orders, each row showing the customer, status text, amount
 * receivable, phone, address and a summary of goods to replenish. The driver-operated flag and the
 * status code from ReplenishmentConstant decide whether the action buttons show and which label
 * the main button takes. Button taps go to OnReplenishStatusListener and the print icon to
 * OnPrintListener. Tapping the row opens AppendGoodsDetailActivity with the two ratio strings set
 * on this adapter, so those setters must run before a row is tapped, or null is passed on.
 */
package com.velsatro.driver.ui.appendgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.AppendGoodsTaskListItemBinding;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsDetailActivity;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData.ReplenishOrderItemsBean;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData.ReplenishOrdersBean;
import com.velsatro.driver.ui.appendgoods.constant.ReplenishmentConstant;

import java.util.List;

/**
 * Description:  补货订单列表
 */
public class AppendGoodsTaskListAdapter extends RecyclerView.Adapter<AppendGoodsTaskListAdapter.ViewHolder> {
    private Context mContext;
    private List<ReplenishOrdersBean> mTaskList;
    private OnReplenishStatusListener mListener;
    private OnPrintListener mPrintListener;
    //补货价格的最大超过边界值
    private String maxExceedPriceRatio;
    //补货量的最大超过边界值
    private String maxExceedNumRatio;

    public AppendGoodsTaskListAdapter(Context context, List<ReplenishOrdersBean> taskList) {
        mContext = context;
        mTaskList = taskList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppendGoodsTaskListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.append_goods_task_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReplenishOrdersBean bean = mTaskList.get(position);
        holder.binding.tvName.setText(bean.receiveCustomerId + "#" + bean.receiveCustomerName);
        // Captured once per bind and used by the click lambdas below, so they act on the status
        // the row was bound with.
        int status = ReplenishmentConstant.getReplenishStatus(bean.status);
        // The container is set VISIBLE again here because holders are recycled; a holder last used
        // for a status 2 or 3 row would otherwise keep its buttons hidden. Status 0 and 1 only
        // change the main button's label.
        if (1 == bean.isDriverSelfOperate) {
            holder.binding.rlButtonContainer.setVisibility(View.VISIBLE);
            if (status == 0) {
                holder.binding.btnTake.setText("领取");
            } else if (status == 1) {
                holder.binding.btnTake.setText("收款");
            } else if (status == 2) {
                holder.binding.rlButtonContainer.setVisibility(View.GONE);
            } else if (status == 3) {
                holder.binding.rlButtonContainer.setVisibility(View.GONE);
            }
        } else {
            holder.binding.rlButtonContainer.setVisibility(View.GONE);
        }

        holder.binding.tvTaskStatus.setText(bean.statusStr);
        holder.binding.tvReceiveMoney.setText(bean.amountReceivable);
        holder.binding.tvPhone.setText(bean.receiverPhone);
        holder.binding.tvAddress.setText(bean.receiverDetailAddress);
        holder.binding.tvNeedGoods.setText(needAppendGoodsString(bean.replenishOrderItems));
        //接货按钮
        holder.binding.btnTake.setOnClickListener(view -> {
            if (mListener != null) {
                if (status == 0) {
                    mListener.onReplenishStatus(0, bean);
                } else if (status == 1) {
                    //收款
                    mListener.onReplenishStatus(0, bean);
                }
            }
        });

        //未领取
        holder.binding.btnNotTake.setOnClickListener(view -> {
            // Code 1 marks the not-taken choice, unlike the 0 sent by the main button.
            mListener.onReplenishStatus(1, bean);
        });

        //打印
        holder.binding.ivPrint.setOnClickListener(view -> {
            if (mPrintListener != null) {
                mPrintListener.onPrintClick(view, bean.replenishOrderNo);
            }
        });

        // Opens the detail screen only when the driver-operated flag is not 0 and the status is
        // neither 0, which shows a toast asking to claim first, nor 3. Status 2 and any other
        // value still open it.
        holder.binding.getRoot().setOnClickListener(view -> {
            //非支线司机操作
            if (bean.isDriverSelfOperate == 0) {
                return;
            }

            //待领取
            if (status == 0) {
                ToastUtils.showShortToast("请领取补货单");
                return;
            }

            if (status == 3) {
                return;
            }

            AppendGoodsDetailActivity.go(mContext, bean, maxExceedPriceRatio, maxExceedNumRatio);
        });
    }

    @Override
    public int getItemCount() {
        return mTaskList != null ? mTaskList.size() : 0;
    }

    /**
     * 设置补货价格的超过量
     * @param maxExceedPriceRatio
     */
    public void setMaxExceedPriceRatio(String maxExceedPriceRatio) {
        this.maxExceedPriceRatio = maxExceedPriceRatio;
    }

    /**
     * 设置补货量的超过量
     * @param maxExceedNumRatio
     */
    public void setMaxExceedNumRatio(String maxExceedNumRatio) {
        this.maxExceedNumRatio = maxExceedNumRatio;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AppendGoodsTaskListItemBinding binding;

        public ViewHolder(AppendGoodsTaskListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface OnReplenishStatusListener {
        /**
         * 按钮点击，接货或者未接货
         *
         * @param status
         * @param bean
         */
        void onReplenishStatus(int status, ReplenishOrdersBean bean);
    }

    public void setOnReplenishStatusListener(OnReplenishStatusListener listener) {
        mListener = listener;
    }

    public void setPrintListener(OnPrintListener listener) {
        mPrintListener = listener;
    }

    public interface OnPrintListener {
        void onPrintClick(View view, String replenishOrderNo);
    }

    /**
     * 是否已经填写了补货详情
     *
     * @param bean
     * @return
     */
    public boolean isRecordReplenishInfo(ReplenishOrdersBean bean) {
        // True only when the order has at least one item and every item has a non-empty weight and
        // price that both parse to a nonzero value. A null order, an empty list, or any blank or
        // zero field gives false.
        if (bean != null && bean.replenishOrderItems != null && !bean.replenishOrderItems.isEmpty()) {
            for (ReplenishOrderItemsBean replenish : bean.replenishOrderItems) {
                //判断是否有补全
                if (TextUtils.isEmpty(replenish.replenishmentWeight) || TextUtils.isEmpty(replenish.replenishmentPrice)) {
                    return false;
                }

                //判断是重量和价格是否为0
                double weight = StringUtil.parseDouble(replenish.replenishmentWeight);
                double price = StringUtil.parseDouble(replenish.replenishmentPrice);
                if (weight == 0 || price == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Joins each item as name, expected weight and unit, with "/" between items. Items (Apple, 10,
     * kg) and (Pear, 5, box) give "Apple10kg/Pear5box".
     */
    private String needAppendGoodsString(List<ReplenishOrderItemsBean> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ReplenishOrderItemsBean bean : list) {
            builder.append(bean.biName);
            builder.append(bean.expectWeight);
            builder.append(bean.skuPriceUnit + "/");
        }

        // Every item ends with "/", so the final one is dropped.
        if (builder.length() > 0) {
            if (builder.charAt(builder.length() - 1) == '/') {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        return builder.toString();
    }
}
