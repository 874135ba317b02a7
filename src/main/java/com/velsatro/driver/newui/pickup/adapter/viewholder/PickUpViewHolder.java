/*
 * Binds the header row of one pick-up order in the same node list. The status chooses the widgets:
 * status 1 shows a selection checkbox tied to the bean's select flag, while statuses 2 to 5 hide
 * it and show a coloured status label. The reason row is visible only for statuses 3 and 4. The
 * row also shows the reason text and the order number with its 1-based position. Checkbox changes
 * and reason clicks are passed to the PickUpItemClick given to the constructor.
 */
package com.velsatro.driver.newui.pickup.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;

public class PickUpViewHolder extends BaseNodeProvider {
    /**
     * May be null; each callback checks it before use.
     */
    private PickUpItemClick pickUpItemClick;

    public PickUpViewHolder(PickUpItemClick pickUpItemClick) {
        this.pickUpItemClick = pickUpItemClick;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        PickUpBean pickUpBean = (PickUpBean) item;
        int status = pickUpBean.getStatus();
        // Statuses other than 1 to 5 match no branch and change no visibility or label here.
        if (status == 1) {
            helper.setGone(R.id.cbSelect, false);
            helper.setGone(R.id.tvStatus, true);
            helper.setGone(R.id.rlReason, true);
            CheckBox checkBox = helper.getView(R.id.cbSelect);
            // Clearing the listener before setChecked stops the old listener from firing while a
            // recycled checkbox gets this row's state, which would otherwise change another bean.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(pickUpBean.isSelect());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    pickUpBean.setSelect(isChecked);
                    if (pickUpItemClick != null) {
                        pickUpItemClick.onCheckedChanged();
                    }
                }
            });
        } else if (status == 2) {
            helper.setGone(R.id.cbSelect, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.rlReason, true);
            helper.setTextColor(R.id.tvStatus, getContext().getResources().getColor(R.color.important_color));
            helper.setText(R.id.tvStatus, "待返仓");
        } else if (status == 3) {
            helper.setGone(R.id.cbSelect, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.rlReason, false);
            helper.setTextColor(R.id.tvStatus, getContext().getResources().getColor(R.color.text_color));
            helper.setText(R.id.tvStatus, "已终止");
        } else if (status == 4) {
            helper.setGone(R.id.cbSelect, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.rlReason, false);
            helper.setTextColor(R.id.tvStatus, getContext().getResources().getColor(R.color.supplementary_color_one));
            helper.setText(R.id.tvStatus, "已改日");
        } else if (status == 5) {
            helper.setGone(R.id.cbSelect, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.rlReason, true);
            helper.setTextColor(R.id.tvStatus, getContext().getResources().getColor(R.color.important_color));
            helper.setText(R.id.tvStatus, "已完成");
        }

        // The reason is passed through StringUtil.getNoNull before being formatted into the string
        // resource.
        helper.setText(R.id.tvReason, String.format(getContext().getResources().getString(R.string.pick_up_exception_reason), StringUtil.getNoNull(pickUpBean.getReason())));
        helper.setText(R.id.tvPickUpNo, String.format(getContext().getResources().getString(R.string.pick_up_number), String.valueOf(pickUpBean.getPosition()), pickUpBean.getPickUpNo()));
        // The spacer is hidden only for the order at position 1.
        helper.setGone(R.id.vSpace, pickUpBean.getPosition() == 1 ? true : false);
        // The reason row is also registered with the adapter's child click ids, besides the direct
        // listener set below.
        addChildClickViewIds(R.id.rlReason);
        RelativeLayout relativeLayout = helper.getView(R.id.rlReason);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickUpItemClick != null) {
                    // The position is 1-based, so order 3 reports index 2.
                    pickUpItemClick.onClick(pickUpBean.getPosition() - 1);
                }
            }
        });

    }

    @Override
    public int getItemViewType() {
        // Type 0 marks header rows, and goods rows use type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pickup_details_item_head;
    }

    /**
     * Receives the zero-based index of the order whose reason row was tapped, and a notice after
     * any checkbox change.
     */
    public interface PickUpItemClick {
        void onClick(int position);

        void onCheckedChanged();
    }
}
