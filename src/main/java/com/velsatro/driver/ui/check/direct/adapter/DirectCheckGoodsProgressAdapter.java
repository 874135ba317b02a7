/*
 * Binds each shipping area's sorting and confirm progress into an item_nucleargoods row and sends
 * taps out through two listener interfaces. convert turns the raw progress strings into
 * percentages by dividing them by ten. It hides the confirm figure for area types 1 and 2 until
 * that figure reaches 100, and shows a shortage link with a red count when the lack count is
 * positive. Row taps go to OnNuclearItemClickListener with the bound model. Taps on tvLackInfo
 * reach onItemChildClick, which forwards the item at that position to OnLackButtonClickListener.
 */
package com.velsatro.driver.ui.check.direct.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;

import java.util.List;

public class DirectCheckGoodsProgressAdapter extends BaseQuickAdapter<SortAndNucProgressResult.SortAndNucProgress, BaseViewHolder> implements OnItemChildClickListener {
    private OnNuclearItemClickListener listener;

    private OnLackButtonClickListener onLackButtonClickListener;

    public void setOnLackButtonClickListener(OnLackButtonClickListener onLackButtonClickListener){
        this.onLackButtonClickListener = onLackButtonClickListener;
    }

    /**
     * The listener is read inside convert, so it takes effect for a row only the next time that
     * row is bound.
     */
    public void setOnItemClickListener(OnNuclearItemClickListener listener) {
        this.listener = listener;
    }

    public DirectCheckGoodsProgressAdapter(int layoutResId, List<SortAndNucProgressResult.SortAndNucProgress> data) {
        super(R.layout.item_nucleargoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SortAndNucProgressResult.SortAndNucProgress model) {
        if (listener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(model);
                }
            });
        }

        if (model != null) {
            try {
                    // Progress strings are divided by ten before display. For example, "875"
                    // parses to 875.0, becomes 87.5 and shows as "87.5%". A null or non-numeric
                    // value throws and goes to the catch block.
                    helper.setText(R.id.fenjian_pro, String.format("%s%%", String.valueOf(Double.parseDouble(model.getSortingProgress()) / 10)));

                    // A non-numeric area type also throws, and the catch then blanks the sorting
                    // text that was set just above.
                    int shippingAreaType = Integer.parseInt(model.getShippingAreaType());
                    double confirmProgress = (Double.parseDouble(model.getConfirmProgress()) / 10);
                // Area types 1 and 2 only show the confirm progress once it is complete
                if (shippingAreaType == 1 || shippingAreaType == 2) {
                    // This compares the scaled double exactly. "1000" gives 100.0 and shows
                    // "100.0%", while "999" gives 99.9 and hides both views.
                    if (confirmProgress != 100) {
                        helper.setVisible(R.id.text, false);
                        helper.setVisible(R.id.hehuo_pro, false);
                    } else {
                        helper.setVisible(R.id.text, true);
                        helper.setVisible(R.id.hehuo_pro, true);
                        helper.setText(R.id.hehuo_pro, String.format("%s%%", confirmProgress));
                    }
                } else {
                    helper.setVisible(R.id.text, true);
                    helper.setVisible(R.id.hehuo_pro, true);
                    helper.setText(R.id.hehuo_pro, String.format("%s%%", confirmProgress));
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                helper.setText(R.id.fenjian_pro, "");
                helper.setText(R.id.hehuo_pro, "");
            }

            // This runs outside the try, so the area label still shows when the progress values
            // fail to parse. A null code or name appears as "null".
            helper.setText(R.id.biaopin_name, String.format("%s-%s", model.getShippingAreaCode(), model.getShippingAreaName()));

            if (model.getLackNum() > 0) {
                helper.setVisible(R.id.tvLackInfo, true);
                SpannableString ss = new SpannableString(String.format("缺货明细(%s)", model.getLackNum()));
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#FF4E4E"));
                // The span starts at index 4, after the four-character label, so only the count in
                // brackets, such as "(3)", is drawn in red.
                ss.setSpan(spanColor, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tvLackInfo, ss);
            } else {
                // The link is set to GONE rather than invisible, so a row with a zero or negative
                // lack count takes up no space for it.
                helper.setGone(R.id.tvLackInfo, true);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only tvLackInfo is handled. Clicks on other child views reach the default branch and do
        // nothing.
        switch (view.getId()) {
            case R.id.tvLackInfo: {
                if (onLackButtonClickListener != null) {
                    onLackButtonClickListener.onLackClicked(getItem(position));
                }
                break;
            }
            default:
        }
    }


    public interface OnNuclearItemClickListener {
        void onItemClick(SortAndNucProgressResult.SortAndNucProgress item);
    }

    public interface OnLackButtonClickListener {
        void onLackClicked(SortAndNucProgressResult.SortAndNucProgress item);
    }
}
