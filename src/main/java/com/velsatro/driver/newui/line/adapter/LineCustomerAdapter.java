/*
 * Renders customer cards: a colored sequence tag, the name, a waybill status badge, the address
 * followed by a map link, an amount, a three-column grid of sub-quotas and a select box. Selection
 * lives in each item's isSelect flag. The adapter only reports box taps through select(position)
 * and address taps through gotoMap with the item's unique value, and leaves state changes and
 * redraws to the caller. Items whose confirmWaybill is 1 show a disabled mark and ignore box taps.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.TextColorSizeHelper;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.ArrayList;
import java.util.List;

public class LineCustomerAdapter extends RecyclerView.Adapter<LineCustomerAdapter.LineCustomerViewHolder> {

    private Context context;
    /**
     * Held by reference; setCustomerInfoList clears and refills this same list, so it must be
     * mutable, and passing back the result of getCustomerInfoList would empty it.
     */
    private List<SiteCustomerInfo> customerInfoList;
    private RecycleItemClick recycleItemClick;
    /**
     * This flag is read only in onBindViewHolder, and its setter does not notify, so after
     * setSubmitSwitch the caller must refresh the list for the select boxes to appear or vanish.
     */
    private boolean submitSwitch;

    public LineCustomerAdapter(Context context, List<SiteCustomerInfo> customerInfoList) {
        this.context = context;
        this.customerInfoList = customerInfoList;
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public List<SiteCustomerInfo> getCustomerInfoList() {
        return customerInfoList;
    }

    public void setCustomerInfoList(List<SiteCustomerInfo> customerInfoList) {
        this.customerInfoList.clear();
        this.customerInfoList.addAll(customerInfoList);
        notifyDataSetChanged();
    }

    public boolean isSubmitSwitch() {
        return submitSwitch;
    }

    public void setSubmitSwitch(boolean submitSwitch) {
        this.submitSwitch = submitSwitch;
    }

    @NonNull
    @Override
    public LineCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_customer_card, parent, false);
        return new LineCustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineCustomerViewHolder holder, int position) {
        final SiteCustomerInfo siteCustomerInfo = customerInfoList.get(position);
        holder.tvCustomerTag.setText(siteCustomerInfo.getSeq());

        // A new rounded shape is built on every bind, with a 2dp corner converted to pixels.
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few color names and throws
        // IllegalArgumentException on anything else, so a malformed customer color fails the whole
        // bind.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        myGrad.setColor(Color.parseColor(siteCustomerInfo.getCustomerColor()));
        myGrad.setCornerRadius(ScreenUtil.dip2px(context,2f));
        holder.tvCustomerTag.setBackground(myGrad);

        holder.tvCustomerName.setText(siteCustomerInfo.getCustomerName());
        // Badge: 0 hides it, 1 shows the submitted badge and 2 the new-waybill badge. Any other
        // value sets nothing, so the badge keeps whatever text, background and visibility the
        // recycled holder last had.
        if(siteCustomerInfo.getConfirmWaybill() == 0){
            holder.tvUnReadNum.setVisibility(View.GONE);
        }else if(siteCustomerInfo.getConfirmWaybill() == 1){
            holder.tvUnReadNum.setVisibility(View.VISIBLE);
            holder.tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_over_16));
            holder.tvUnReadNum.setText("已提交");
        }else if(siteCustomerInfo.getConfirmWaybill() == 2){

            holder.tvUnReadNum.setVisibility(View.VISIBLE);
            holder.tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_unread_16));
            holder.tvUnReadNum.setText("新运单");
        }

        // The label text is the address, a space, then the map-link text; each part gets its own
        // 12dp span with its own color.
        String address =siteCustomerInfo.getAddress();
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        TextColorSizeHelper.SpanInfo spanInfo = new TextColorSizeHelper.SpanInfo(address , SizeUtils.dp2px(12) , Color.parseColor("#262626") , true);
        TextColorSizeHelper.SpanInfo spanInfo2 = new TextColorSizeHelper.SpanInfo("地图定位",SizeUtils.dp2px(12) , Color.parseColor("#0DAF52") , true);
        spanInfoList.add(spanInfo);
        spanInfoList.add(spanInfo2);
        holder.tvAddress.setText(TextColorSizeHelper.getTextSpan(context,address + " " + "地图定位",spanInfoList,SizeUtils.dp2px(12)));

        // The whole address line is the tap target, not only the map-link part, and it reports the
        // item's unique value rather than the position.
        holder.tvAddress.setOnClickListener(view -> {
            if(recycleItemClick != null){
                recycleItemClick.gotoMap(siteCustomerInfo.getUnique());
            }
        });
        holder.tvMoneyNum.setText(siteCustomerInfo.getMoneyNum());
        // A new SubQuotasAdapter and a three-column GridLayoutManager replace the nested list's
        // previous ones on each bind.
        SubQuotasAdapter subQuotasAdapter = new SubQuotasAdapter(siteCustomerInfo.getSubQuotas());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        holder.quotasRecycle.setLayoutManager(gridLayoutManager);
        holder.quotasRecycle.setAdapter(subQuotasAdapter);


        // These three buttons exist in the layout but are hidden for every customer card; nothing
        // here shows them.
        holder.btnAllWaybill.setVisibility(View.GONE);
        holder.btnChangeSite.setVisibility(View.GONE);
        holder.btnChangeLine.setVisibility(View.GONE);



        if(submitSwitch){
            holder.flSelect.setVisibility(View.VISIBLE);
        }else {
            holder.flSelect.setVisibility(View.GONE);
        }

        // Submitted items (confirmWaybill 1) show only the disabled mark. Unlike the badge above,
        // every other value falls to the isSelect branch; for example, a value of 3 with isSelect
        // true shows the tick.
        if(siteCustomerInfo.getConfirmWaybill() == 1){
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivNoSelect.setVisibility(View.GONE);
            holder.ivSelectDisable.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelectDisable.setVisibility(View.GONE);
            if(siteCustomerInfo.isSelect()){
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.ivNoSelect.setVisibility(View.GONE);
            }else {
                holder.ivSelect.setVisibility(View.GONE);
                holder.ivNoSelect.setVisibility(View.VISIBLE);
            }
        }

        // Box taps on submitted items are dropped. Other taps report the bind-time position, and
        // the tick only changes after the caller flips isSelect and the card is bound again.
        holder.flSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(siteCustomerInfo.getConfirmWaybill() == 1){

                }else {
                    if(recycleItemClick != null){
                        recycleItemClick.select(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerInfoList.size();
    }


    class LineCustomerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCustomerTag;
        private TextView tvCustomerName;
        private TextView tvAddress;
        private TextView tvMoneyNum;
        private RecyclerView quotasRecycle;
        private ClickButton btnAllWaybill;
        private ClickButton btnChangeSite;
        private ClickButton btnChangeLine;
        private TextView tvUnReadNum;
        private LinearLayout flSelect;
        private ImageView ivNoSelect;
        private ImageView ivSelect;
        private ImageView ivSelectDisable;

        public LineCustomerViewHolder(View itemView) {
            super(itemView);

            tvCustomerTag = itemView.findViewById(R.id.tvCustomerTag);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvMoneyNum = itemView.findViewById(R.id.tvMoneyNum);
            quotasRecycle = itemView.findViewById(R.id.quotasRecycle);
            btnAllWaybill = itemView.findViewById(R.id.btnAllWaybill);
            btnChangeSite = itemView.findViewById(R.id.btnChangeSite);
            btnChangeLine = itemView.findViewById(R.id.btnChangeLine);
            tvUnReadNum = itemView.findViewById(R.id.tvUnReadNum);
            flSelect = itemView.findViewById(R.id.flSelect);
            ivNoSelect = itemView.findViewById(R.id.ivNoSelect);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivSelectDisable = itemView.findViewById(R.id.ivSelectDisable);
        }

    }

    public interface RecycleItemClick {
        void select(int position);
        void gotoMap(String unique);
    }
}
