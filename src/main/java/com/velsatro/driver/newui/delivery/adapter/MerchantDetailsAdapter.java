/*
 * Shows a merchant header at position 0 followed by one row per waybill. The row count is the
 * waybill count plus one, or zero when the list or customer info is null. The activity, fold
 * callback and location come through setters and are handed to the holders at bind time, and
 * waybill rows read the entity at position minus one.
 */
package com.velsatro.driver.newui.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.adapter.viewholder.MerchantsViewHolder;
import com.velsatro.driver.newui.delivery.adapter.viewholder.WaybillViewHolder;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.newui.delivery.view.WaybillHeadView;

import java.util.List;

/**
 * 商户详情及运单列表
 */
public class MerchantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * VIEW_TYPE_WAYBILL's value of 1 also serves as the header offset in getItemCount.
     */
    private static final int VIEW_TYPE_MERCHANTS        = 0;
    private static final int VIEW_TYPE_WAYBILL          = 1;

    private WaybillHeadView.FoldClick foldClick;
    private LayoutInflater inflater;
    private Context mContext;
    private List<WayBillEntity> mDataList;
    private CustomerInfo customerInfo;
    private MerchantDetailsActivity activity;
    /**
     * Passed unchanged to the header holder on each bind.
     */
    private BDLocation bdLocation;

    /**
     * The activity, fold click and location are not set here; onBindViewHolder reads
     * activity.viewModel for waybill rows, so setActivity is needed before those rows bind.
     */
    public MerchantDetailsAdapter(Context context,List<WayBillEntity> list, CustomerInfo customerInfo) {
        mContext = context;
        mDataList = list;
        this.customerInfo = customerInfo;
    }

    public MerchantDetailsActivity getActivity() {
        return activity;
    }

    public void setActivity(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    public WaybillHeadView.FoldClick getFoldClick() {
        return foldClick;
    }

    public void setFoldClick(WaybillHeadView.FoldClick foldClick) {
        this.foldClick = foldClick;
    }

    public void setCustomerInfo(CustomerInfo customerInfo){
        this.customerInfo = customerInfo;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created lazily, once, from the constructor's context.
        if(inflater == null)
        {
            inflater = LayoutInflater.from(mContext);
        }
        switch (viewType){
            case VIEW_TYPE_MERCHANTS:{
                View view = inflater.inflate(R.layout.delivery_waybill_details_header, parent, false);
                return new MerchantsViewHolder(view);
            }
            case VIEW_TYPE_WAYBILL:{
                View view = inflater.inflate(R.layout.delivery_item_waybill_details, parent, false);
                return new WaybillViewHolder(view);
            }
        }
        // getItemViewType only yields 0 or 1, so the two cases cover every row.
        return null;
    }

    @Override
    public int getItemCount() {
        // For example, 3 waybills give 4 rows: the header plus 3.
        return (mDataList == null || customerInfo == null) ?  0 : mDataList.size() + VIEW_TYPE_WAYBILL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WaybillViewHolder) {
            WaybillViewHolder waybillViewHolder = (WaybillViewHolder) holder;
            // Shifts past the header, so position 1 maps to list index 0.
            WayBillEntity entity = mDataList.get(position -1);
            if(activity.viewModel == null)LogUtils.i("adapter-->viewmodel--->null");
            else LogUtils.i("adapter-->viewmodel--->不等于null");
            waybillViewHolder.setModel(activity, entity, customerInfo);
            waybillViewHolder.initData(mContext, position - 1);
            waybillViewHolder.setFoldClick(getFoldClick());
        }else if(holder instanceof MerchantsViewHolder){
            MerchantsViewHolder merchantHolder = (MerchantsViewHolder) holder;
            merchantHolder.setActivity(activity);
            merchantHolder.initData(mContext,customerInfo,mDataList,getBdLocation());
        }
        // The tag holds the adapter position at bind time.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a waybill.
        return position ==0 ? VIEW_TYPE_MERCHANTS : VIEW_TYPE_WAYBILL;
    }
}
