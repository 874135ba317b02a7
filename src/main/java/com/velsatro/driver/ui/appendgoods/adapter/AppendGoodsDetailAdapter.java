/*
 * Holds an editable list of replenishment rows; each row shows a goods name and the required
 * amount, and takes a real weight and a unit price. Text watchers attached once per view holder
 * write each edit straight back into the matching ReplenishOrderItemsBean. They show a toast when
 * a value passes its ratio limit, then recompute the grand total for the registered
 * OnTotalPriceListener. The beans carry the entered values: checkInputData validates them and
 * getAppendGoodsItemList copies them into submit objects. setEnable must be called before rows are
 * created, because the edit state is applied only in onCreateViewHolder.
 */
package com.velsatro.driver.ui.appendgoods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.PointLengthFilter;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.AppendDetailListItemBinding;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsItemBean;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData.ReplenishOrderItemsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AppendGoodsDetailAdapter extends RecyclerView.Adapter<AppendGoodsDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<ReplenishOrderItemsBean> mReplenishOrderList;
    private OnTotalPriceListener mPriceListener;
    /**
     * Read only when a view holder is created, so changing it after rows exist leaves those rows
     * as they were until new holders are inflated.
     */
    private boolean isEnable = true;

    /**
     * Keeps the caller's list itself, so edits made in the rows reach the caller through the same
     * bean objects.
     */
    public AppendGoodsDetailAdapter(Context context, List<ReplenishOrderItemsBean> replenishOrderList) {
        mContext = context;
        mReplenishOrderList = replenishOrderList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppendDetailListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.append_detail_list_item, parent, false);
        if (isEnable) {
            binding.etRealWeight.setEnabled(true);
            binding.etGoodsPrice.setEnabled(true);
            binding.etRealWeight.setFocusable(true);
            binding.etGoodsPrice.setFocusableInTouchMode(true);
        } else {
            binding.etRealWeight.setEnabled(false);
            binding.etGoodsPrice.setEnabled(false);
            binding.etRealWeight.setFocusable(false);
            binding.etGoodsPrice.setFocusableInTouchMode(false);
        }

        //过滤保留2位小数
        binding.etRealWeight.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        binding.etGoodsPrice.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        ViewHolder holder = new ViewHolder(binding);

        // The watcher is attached once per holder, not on every bind, so it looks up the holder's
        // current adapter position on each change. A recycled holder therefore updates whichever
        // bean it now shows. When the holder has no current position, the edit is ignored.
        holder.binding.etRealWeight.addTextChangedListener(new DetailTextWater() {
            @Override
            public void afterTextChanged(String s) {
                double repleshWeight = StringUtil.parseDouble(s);
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                //更新当前补货重量
                ReplenishOrderItemsBean detailBean = mReplenishOrderList.get(holder.getAdapterPosition());
                // Stored as the text of the parsed double, so typing "2" is saved as "2.0".
                detailBean.replenishmentWeight = repleshWeight + "";
                // The limit is the expected weight times the ratio: expectWeight "10" and
                // maxExceedNumRatio "1.2" give 12, so 12.5 shows the toast with "120%". The value
                // is still stored and the total still recomputed; checkInputData is where it is
                // rejected.
                double needWeight = StringUtil.parseDouble(detailBean.expectWeight) * StringUtil.parseDouble(detailBean.maxExceedNumRatio);
                if (repleshWeight > needWeight) {
                    ToastUtils.showShortToast("补货量不能超过总量的 " + (int)(StringUtil.parseDouble(detailBean.maxExceedNumRatio) * 100) + "%");
                }
                calcTotalPrice();
            }
        });


        holder.binding.etGoodsPrice.addTextChangedListener(new DetailTextWater() {
            @Override
            public void afterTextChanged(String s) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                //更新当前价格
                ReplenishOrderItemsBean detailBean = mReplenishOrderList.get(holder.getAdapterPosition());
                // Same parse-and-store as the weight, so "5" is saved as "5.0".
                detailBean.replenishmentPrice = StringUtil.parseDouble(s) + "";
                // The price limit is realPrice times maxExceedPriceRatio: realPrice "5" and ratio
                // "1.1" allow up to 5.5.
                double limitPrice = StringUtil.parseDouble(detailBean.realPrice) * StringUtil.parseDouble(detailBean.maxExceedPriceRatio);
                if (StringUtil.parseDouble(detailBean.replenishmentPrice) > limitPrice) {
                    ToastUtils.showShortToast("补货的价格不能超过总量的 " + (int)(StringUtil.parseDouble(detailBean.maxExceedPriceRatio) * 100)+ " %");
                }
                calcTotalPrice();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Setting these texts triggers the watchers registered in onCreateViewHolder, so binding a
        // row can write to its bean and recompute the total.
        ReplenishOrderItemsBean bean = mReplenishOrderList.get(position);
        holder.binding.tvGoodsName.setText(bean.biName);
        holder.binding.tvGoodsAmount.setText("需补 " + bean.expectWeight + bean.skuPriceUnit);
        holder.binding.etRealWeight.setText(bean.getReplenishmentWeight());
        holder.binding.etGoodsPrice.setText(bean.getReplenishmentPrice());
        holder.binding.tvRealRepleshmentDesc.setText("实补(" + bean.skuPriceUnit + ")");
    }

    @Override
    public int getItemCount() {
        return mReplenishOrderList != null ? mReplenishOrderList.size() : 0;
    }

    public void setOnTotalPriceChangedListener(OnTotalPriceListener listener) {
        mPriceListener = listener;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AppendDetailListItemBinding binding;

        public ViewHolder(AppendDetailListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * 填写的补货对象数据
     *
     * @return
     */
    public List<AppendGoodsItemBean> getAppendGoodsItemList() {
        // Returns null rather than an empty list when there are no rows, so callers must check for
        // null.
        if (mReplenishOrderList == null || mReplenishOrderList.isEmpty()) {
            return null;
        }

        // Every row is copied, including rows left blank, using the bean's getters for weight and
        // price.
        List<AppendGoodsItemBean> appendGoodsItemList = new ArrayList<>();
        for (ReplenishOrderItemsBean bean : mReplenishOrderList) {
            AppendGoodsItemBean itemBean = new AppendGoodsItemBean();
            itemBean.biName = bean.biName;
            itemBean.replenishItemId = bean.replenishOmcItemId;
            itemBean.replenishWeight = bean.getReplenishmentWeight();
            itemBean.supplyPrice = bean.getReplenishmentPrice();
            appendGoodsItemList.add(itemBean);
        }

        return appendGoodsItemList;
    }

    /**
     * 补货量超出的边界值，当前未使用
     * @param ratio，比例值
     */
    public void setMaxExceedNumRatio(String ratio) {

    }

    /***
     *
     * 补货价格超出的边界值，当前未使用
     * @param ratio
     */
    public void setMaxExceedPriceRatio(String ratio) {

    }

    /**
     * 检测需要补货的数据信息
     */
    public boolean checkInputData() {
        // Stops with a toast and false at the first checked row whose weight or price passes its
        // ratio limit. A row counts as valid when weight and price are both above zero, and as an
        // error when only the price is above zero. The result is true when at least one row is
        // valid: with three rows of which two are filled, inputRightCount is 2, which differs from
        // 3 but is above 0, so the method returns true.
        int totalCount = mReplenishOrderList != null ? mReplenishOrderList.size() : 0;
        int inputRightCount = 0;    //输入正确的数量
        int errorCount = 0;     //错误的数量
        for (ReplenishOrderItemsBean bean : mReplenishOrderList) {
            // Only rows with both weight and price entered are checked; a row with an empty field
            // is skipped and counts neither as valid nor as an error.
            if (bean == null || (!TextUtils.isEmpty(bean.getReplenishmentWeight()) && !TextUtils.isEmpty(bean.getReplenishmentPrice()))) {
                double replenishCount = StringUtil.parseDouble(bean.getReplenishmentWeight());
                double price = StringUtil.parseDouble(bean.getReplenishmentPrice());
                // Same limits as the per-row watchers: expected weight times maxExceedNumRatio
                // here, and real price times maxExceedPriceRatio below.
                double limit = StringUtil.parseDouble(bean.expectWeight) * StringUtil.parseDouble(bean.maxExceedNumRatio);
                if (replenishCount > limit) {
                    ToastUtils.showShortToast("补货量不能超过总量的 " + (int)(StringUtil.parseDouble(bean.maxExceedNumRatio) * 100) + " %");
                    return false;
                }

                double maxLimitPrice = StringUtil.parseDouble(bean.realPrice) * StringUtil.parseDouble(bean.maxExceedPriceRatio);
                if (price > maxLimitPrice) {
                    ToastUtils.showShortToast("补货的价格不能超过总量的 " + (int)(StringUtil.parseDouble(bean.maxExceedPriceRatio) * 100)  + " %");
                    return false;
                }

                if (price > 0 && replenishCount == 0) {
                    //只有价格，没有补货量
                    errorCount++;
                }

                if (replenishCount > 0 && price > 0) {
                    inputRightCount++;
                }
            }
        }

        // Any nonzero valid count returns true, so false is reached only when no row is valid. The
        // weight toast is added only when some row had a price but zero weight.
        if (inputRightCount == 0 || inputRightCount != totalCount) {
            //输入的商品种类不对 ,只输入了1，或者是未满足输入数量
            if (inputRightCount > 0) {
                return true;
            }

            //只有价格，没有补货量
            if (errorCount > 0) {
                ToastUtils.showShortToast("请输入补货商品的重量");
            }
            return false;
        }
        return true;
    }

    /**
     * Receives the new grand total as a string with two decimals, or "0" when the list is empty.
     */
    public interface OnTotalPriceListener {
        void onTotalPriceChanged(String price);
    }

    /**
     * 实补总金额的变化
     */
    private void calcTotalPrice() {
        // With no rows the listener gets "0", not a formatted "0.00".
        if (getItemCount() == 0) {
            if (mPriceListener != null) {
                mPriceListener.onTotalPriceChanged("0");
            }
            return;
        }

        // Sums weight times price per row, using BigDecimal built from the getters' strings, so
        // the products are exact before the final rounding. For example, 1.5 × 3.333 = 4.9995,
        // which HALF_UP at two places turns into "5.00".
        BigDecimal bigDecimal = new BigDecimal(0);
        for (ReplenishOrderItemsBean bean : mReplenishOrderList) {
            BigDecimal itemPrice = new BigDecimal(bean.getReplenishmentWeight()).multiply(new BigDecimal(bean.getReplenishmentPrice()));
            bigDecimal = bigDecimal.add(itemPrice);
        }
        if (mPriceListener != null) {
            //保留两位小数
            mPriceListener.onTotalPriceChanged(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * 自定义的监听器
     */
    class DetailTextWater implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Forwards the finished text to the String overload; the two empty callbacks above
            // mean only completed edits reach the subclasses.
            if (editable != null && editable.toString() != null) {
                afterTextChanged(editable.toString());
            }
        }

        /**
         * The hook the anonymous watchers override; it does nothing by default.
         */
        public void afterTextChanged(String s) {
        }
    }
}
