/*
 * Renders one waybill stop under a third-party delivery order in a tree list, and routes taps on
 * that stop. The constructor stores the view model, task bill number, stop type and consigner type
 * that every row shares. It also registers three child views for click events. convert picks the
 * row label and the action button's text and enabled state from the node status. clickBtnStatus
 * repeats the same status ranges to decide whether a tap signs arrival through the view model or
 * opens document upload, so the two methods must change together. Taps that need the order id find
 * the parent order row by adapter position.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillImgUploadActivity;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillListViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 送货给第三方运单片段
 */
public class ExternalWaybillItemViewHolder extends BaseNodeProvider {

    /**
     * Shared view model; arrival taps call its getWaybillSign with the stop's node id, node
     * number, city id and the stored task bill and type.
     */
    ExternalWaybillListViewModel viewModel;
    //任务单号
    private String mTaskbillNo;

    /**
     * 类型（1、提货，3、卸货）
     */
    private int mType;
    /**
     * 承运方类型
     */
    private String mConsignerType;

    public ExternalWaybillItemViewHolder(ExternalWaybillListViewModel viewModel, String taskbillNo, int type, String consignerType) {
        this.viewModel = viewModel;
        mTaskbillNo = taskbillNo;
        mType = type;
        mConsignerType = consignerType;
        // Without these ids registered, onChildClick is never called for the row body, the action
        // button or the phone text.
        addChildClickViewIds(
                R.id.cl_item_external_waybill_layout,
                R.id.btn_item_external_waybill_confirm,
                R.id.tv_item_external_waybill_start_phone
        );
    }

    @Override
    public int getItemViewType() {
        // Separates waybill rows from order header rows, which return 0 in
        // ExternalWaybillOrderIdViewHolder.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_external_waybill;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        ExternalWaybillEntity item = (ExternalWaybillEntity) data;
        int nodeStatus = item.getNodeStatus();

        TextView tvIndex = helper.getView(R.id.tv_item_external_waybill_index);
        // Consigner type "-1" shows a fixed marker instead of a number. Otherwise the number is
        // the row's offset below its parent order row: a parent at position 3 and this row at 5
        // gives "2".
        if ("-1".equals(mConsignerType)) {
            tvIndex.setText("外");
        } else {
            tvIndex.setText(String.valueOf(helper.getLayoutPosition() - getAdapter().findParentNode(data)));
        }
        tvIndex.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));

        //提货地址
        TextView tvStartAddress = helper.getView(R.id.tv_item_external_waybill_start_address);
        tvStartAddress.setText(item.getNodeAddress());

        //提货人电话
        helper.setText(R.id.tv_item_external_waybill_start_phone, item.getContactPhone());

        //提货人姓名
        helper.setText(R.id.tv_item_external_waybill_start_username, item.getNodeName());

        TextView activeView = helper.getView(R.id.btn_item_external_waybill_confirm);

        // Pickup stops show the expected time. A status below 235 offers arrival, 235 to 254
        // offers document upload, and 255 or above shows a disabled finished button.
        if (mType == 1) {
            helper.setText(R.id.tv_item_external_waybill_time, item.getExpectTime() + "提货");
            helper.setGone(R.id.tv_item_external_waybill_time, false);
            if (nodeStatus < 235) {
                activeView.setText("已到达提货点");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            } else if (nodeStatus >= 235 && nodeStatus < 255) {
                activeView.setText("单据上传");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            } else if (nodeStatus >= 255) {
                activeView.setText("提货已完成");
                activeView.setEnabled(false);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
            } else {
                activeView.setText("已到达提货点");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            }
        } else if (mType == 3) {

            // Unloading stops hide the time. A status from 255 to 319 offers arrival, 320 to 344
            // offers document upload, and 345 or above shows a disabled finished button. Anything
            // below 255 falls to the last branch and still shows the arrival text.
            helper.setGone(R.id.tv_item_external_waybill_time, true);
            //活动按钮状态
            if (nodeStatus >= 255 && nodeStatus < 320) {
                activeView.setText("已到达卸货点");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            } else if (nodeStatus >= 320 && nodeStatus < 345) {
                activeView.setText("单据上传");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            } else if (nodeStatus >= 345) {
                activeView.setText("卸货已完成");
                activeView.setEnabled(false);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
            } else {
                activeView.setText("已到达卸货点");
                activeView.setEnabled(true);
                activeView.setBackground(this.getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
            }
        }


    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, View view, BaseNode data, int position) {
        // Dispatches on the registered child view id; position is this row's adapter position.
        switch (view.getId()) {
            case R.id.cl_item_external_waybill_layout:
                clickWaybillItem(position, data);
                break;
            case R.id.btn_item_external_waybill_confirm:
                clickBtnStatus(position, data);
                break;
            case R.id.tv_item_external_waybill_start_phone:
                clickCallPhone(position, data);
                break;
            default:
                break;
        }
    }

    private SpannableString addAddressIcon(String address) {
        int beforeLength = address.length();
        String text = address + "图片";
        int afterLength = text.length();
        // 创建一个 ImageSpan 实例
        ImageSpan imageSpan = new ImageSpan(this.getContext(), R.drawable.deliver_icon_navigation);
        //创建可处理字符串
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(imageSpan, beforeLength, afterLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }


    //点击运单item
    private void clickWaybillItem(int position, BaseNode data) {
        // The order id lives on the parent ExternalOrderEntity, which is found from this row's
        // position. The detail screen receives the stop, the task bill, that order id and the stop
        // type.
        ExternalOrderEntity parent = (ExternalOrderEntity) getAdapter().getItem(getAdapter().findParentNode(position));
        ExternalWaybillEntity item = (ExternalWaybillEntity) data;
        ExternalWaybillDetailActivity.go(getContext(), item, mTaskbillNo, parent.getOmcOrderId(), mType);
    }

    //打电话
    private void clickCallPhone(int position, BaseNode data) {
        ExternalWaybillEntity item = (ExternalWaybillEntity) data;
        // Builds a dial intent from the stop's contact phone and starts it from the provider's
        // context.
        Intent intent = IntentUtils.getDialIntent(item.getContactPhone());
        getContext().startActivity(intent);
    }

    //判断订单 状态 并执行相关动作
    private void clickBtnStatus(int position, BaseNode data) {
        // Uses the same status ranges as convert, so the action matches the button label. Arrival
        // ranges sign through the view model, and upload ranges open the upload screen with the
        // stop entity.
        ExternalOrderEntity externalOrderEntity = (ExternalOrderEntity) getAdapter().getItem(getAdapter().findParentNode(position));
        ExternalWaybillEntity externalWaybillEntity = (ExternalWaybillEntity) data;
        int nodeStatus = externalWaybillEntity.getNodeStatus();
        if (mType == 1) {
            if (nodeStatus < 235) {
                viewModel.getWaybillSign(mTaskbillNo, externalOrderEntity.getOmcOrderId(), externalWaybillEntity.getNodeId(), externalWaybillEntity.getNodeNo(), mType, externalWaybillEntity.getCityId());
            } else if (nodeStatus >= 235 && nodeStatus < 255) {
                ExternalWaybillImgUploadActivity.gofrom(getContext(), mTaskbillNo, externalOrderEntity.getOmcOrderId(), externalWaybillEntity, mType);
            }
        } else if (mType == 3) {
            if (nodeStatus >= 255 && nodeStatus < 320) {
                viewModel.getWaybillSign(mTaskbillNo, externalOrderEntity.getOmcOrderId(), externalWaybillEntity.getNodeId(), externalWaybillEntity.getNodeNo(), mType, externalWaybillEntity.getCityId());
            } else if (nodeStatus >= 320 && nodeStatus < 345) {
                ExternalWaybillImgUploadActivity.gofrom(getContext(), mTaskbillNo, externalOrderEntity.getOmcOrderId(), externalWaybillEntity, mType);
            } else {
                // For unloading, any status outside 255 to 344, whether below 255 or 345 and
                // above, shows a one-button notice. For pickup, a status of 255 or above does
                // nothing.
                showAllTakeDialog();
            }
        }
    }

    //提货提示dialog
    private void showAllTakeDialog() {
        // The notice has a single button and is given a null third argument.
        DialogUtils.showSingleBtnDialog(getContext(), "所有任务单提货完成后才能进行送货操作", null);
    }
}
