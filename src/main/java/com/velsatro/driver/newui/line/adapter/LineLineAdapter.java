/*
 * Renders line cards with a colored round tag, the line name, driver, customer count, amount,
 * forecast freight, a three-column grid of sub-quotas, a confirmation badge, optional action
 * buttons, a select box and a detail arrow. The buttons come from the item's buttons list and,
 * like the arrow, open routes through MCRouterUtils with an action content. The adapter-wide flags
 * submitSwitch and arrow are read only while binding and decide whether the select box and the
 * arrow appear, so changing them needs a redraw. Selection lives in each item's isSelect flag, and
 * box taps are only reported through select(position).
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.List;

public class LineLineAdapter extends RecyclerView.Adapter<LineLineAdapter.LineViewHolder> {

    private Context context;
    /**
     * Held by reference; setLineInfoList clears and refills this same list, so it must be mutable.
     */
    private List<SiteLineInfo> lineInfoList;
    private RecycleItemClick recycleItemClick;
    /**
     * This flag is read only while binding and is set without notify, so the caller must refresh
     * for the select boxes to appear or vanish.
     */
    private boolean submitSwitch;
    /**
     * When true, each card shows the arrow, and tapping its area opens the item's action content.
     */
    private boolean arrow;

    public LineLineAdapter(Context context, List<SiteLineInfo> lineInfoList) {
        this.context = context;
        this.lineInfoList = lineInfoList;
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public void setLineInfoList(List<SiteLineInfo> lineInfoList) {
        this.lineInfoList.clear();
        this.lineInfoList.addAll(lineInfoList);
        notifyDataSetChanged();
    }

    public boolean isSubmitSwitch() {
        return submitSwitch;
    }

    public void setSubmitSwitch(boolean submitSwitch) {
        this.submitSwitch = submitSwitch;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_line_card, parent, false);

        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        final SiteLineInfo siteLineInfo = lineInfoList.get(position);

        // A 12dp oval filled with the line's color. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, which fails the bind.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.OVAL);
        myGrad.setColor(Color.parseColor(siteLineInfo.getLineColor()));
        myGrad.setSize(ScreenUtil.dip2px(context,12),ScreenUtil.dip2px(context,12));
        holder.tvLineTag.setBackground(myGrad);
        holder.tvLineName.setText(siteLineInfo.getLineName());
        holder.tvDriver.setText(siteLineInfo.getDriver());
        holder.tvCustomerCount.setText(siteLineInfo.getCustomerCount());
        holder.tvMoneyNum.setText(siteLineInfo.getMoneyNum());
        holder.tvForecastFreight.setText(siteLineInfo.getForecastFreight());
        // A new nested adapter and a three-column grid layout replace the previous ones on each
        // bind.
        SubQuotasAdapter subQuotasAdapter = new SubQuotasAdapter(siteLineInfo.getSubQuotas());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        holder.quotasRecycle.setLayoutManager(gridLayoutManager);
        holder.quotasRecycle.setAdapter(subQuotasAdapter);
        // Badge: 0 hides it, 1 shows the submitted badge, and 2 shows the new-waybill text with
        // the unconfirmed count appended directly, so a count of 3 gives "新运单3". Other values set
        // nothing and leave the recycled holder's badge as it was.
        if(siteLineInfo.getConfirmLine() == 0){
            holder.tvUnReadNum.setVisibility(View.GONE);
        }else if(siteLineInfo.getConfirmLine() == 1){
            holder.tvUnReadNum.setVisibility(View.VISIBLE);
            holder.tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_over_16));
            holder.tvUnReadNum.setText("已提交");
        }else if(siteLineInfo.getConfirmLine() == 2){
            holder.tvUnReadNum.setVisibility(View.VISIBLE);
            holder.tvUnReadNum.setText("新运单" + siteLineInfo.getNoConfirmWaybills());
            holder.tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_unread_16));
        }

        // Both buttons are hidden first so a recycled holder does not keep buttons from its
        // previous line; the loop then shows only those whose action type matches.
        holder.btnAllLine.setVisibility(View.GONE);
        holder.btnChangeDriver.setVisibility(View.GONE);

        final List<HandlerButton> buttons = siteLineInfo.getButtons();
        // Only the action types "allLine" and "changeDriver" are recognized; others are ignored.
        // If a type appears twice, the later entry's listener replaces the earlier one, so its
        // action content wins. A null or empty list leaves both buttons hidden.
        if(buttons != null && buttons.size() > 0){
            for(HandlerButton button : buttons){
                if("allLine".equals(button.getActionType())){
                    holder.btnAllLine.setVisibility(View.VISIBLE);
                    holder.btnAllLine.setOnClickListener(view -> {
                        MCRouterUtils.navigation(button.getActionContent());
                    });
                }else if("changeDriver".equals(button.getActionType())){
                    holder.btnChangeDriver.setVisibility(View.VISIBLE);
                    holder.btnChangeDriver.setOnClickListener(view -> {
                        MCRouterUtils.navigation(button.getActionContent());
                    });
                }
            }
        }


        if(submitSwitch){
            holder.flSelect.setVisibility(View.VISIBLE);
        }else {
            holder.flSelect.setVisibility(View.GONE);
        }

        // The select box is disabled for a submitted line (confirmLine 1) or for one with no
        // usable id: null, empty or the string "0". For example, lineId "0" with confirmLine 2
        // shows only the disabled mark.
        if(siteLineInfo.getConfirmLine() == 1 || TextUtils.isEmpty(siteLineInfo.getLineId()) || "0".equals(siteLineInfo.getLineId())){
            holder.ivSelectDisable.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivNoSelect.setVisibility(View.GONE);
        }else {
            holder.ivSelectDisable.setVisibility(View.GONE);
            if(siteLineInfo.isSelect()){
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.ivNoSelect.setVisibility(View.GONE);
            }else {
                holder.ivSelect.setVisibility(View.GONE);
                holder.ivNoSelect.setVisibility(View.VISIBLE);
            }
        }

        holder.flSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap guard tests only confirmLine, not the id, so a card with id "0" or an
                // empty id and a confirmLine other than 1 still reports select(position) when its
                // box is tapped.
                if(siteLineInfo.getConfirmLine() == 1){

                }else {
                    if(recycleItemClick != null){
                        recycleItemClick.select(position);
                    }
                }
            }
        });


        // With arrow on, the whole rlArrow area routes to the item's action content; with it off,
        // only the icon is hidden and no listener is set here.
        if(arrow){
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.rlArrow.setOnClickListener(view -> {
                MCRouterUtils.navigation(siteLineInfo.getActionContent());
            });
        }else {
            holder.ivArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return lineInfoList.size();
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLineTag;
        private TextView tvLineName;
        private TextView tvDriver;
        private TextView tvCustomerCount;
        private TextView tvMoneyNum;
        private TextView tvForecastFreight;
        private RecyclerView quotasRecycle;

        private ClickButton btnAllLine;
        private ClickButton btnChangeDriver;

        private RelativeLayout rlArrow;
        private ImageView ivArrow;

        private TextView tvUnReadNum;
        private LinearLayout flSelect;
        private ImageView ivNoSelect;
        private ImageView ivSelect;
        private ImageView ivSelectDisable;

        private LinearLayout llUnread;


        public LineViewHolder(View itemView) {
            super(itemView);
            tvLineTag = itemView.findViewById(R.id.tvLineTag);
            tvLineName = itemView.findViewById(R.id.tvLineName);
            tvDriver = itemView.findViewById(R.id.tvDriver);
            tvCustomerCount = itemView.findViewById(R.id.tvCustomerCount);
            tvMoneyNum = itemView.findViewById(R.id.tvMoneyNum);
            tvForecastFreight = itemView.findViewById(R.id.tvForecastFreight);
            quotasRecycle = itemView.findViewById(R.id.quotasRecycle);
            btnAllLine = itemView.findViewById(R.id.btnAllLine);
            btnChangeDriver = itemView.findViewById(R.id.btnChangeDriver);
            rlArrow = itemView.findViewById(R.id.rlArrow);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            tvUnReadNum = itemView.findViewById(R.id.tvUnReadNum);
            flSelect = itemView.findViewById(R.id.flSelect);
            ivNoSelect = itemView.findViewById(R.id.ivNoSelect);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivSelectDisable = itemView.findViewById(R.id.ivSelectDisable);
            llUnread = itemView.findViewById(R.id.llUnread);
        }
    }

    /**
     * Receives the bind-time adapter position of a tapped select box whose line is not submitted.
     */
    public interface RecycleItemClick {
        void select(int position);
    }
}
