/*
 * Renders one branch stop row in a node-based list and sends arrival or departure sign-ins through
 * the view model. convert sets the index, which is the literal 支 when consignerType is "-1" and
 * otherwise the sequence number. It also sets the node name, the take and send addresses by task
 * type, and a confirm area whose text, enabled state and background follow the node job status. A
 * countdown above zero overrides that area with a disabled, timed state unless consignerType is
 * "8". Taps on the confirm area sign in, and taps on either address open map navigation.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ConvertUtils;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillListViewModel;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;

public class ExternalBranchViewHolder extends BaseNodeProvider {
    /**
     * Task bill number forwarded with every sign-in call.
     */
    private String mTaskbillNo;
    private int mType; //任务单类型：提货:1，卸货:3

    private ExternalWaybillListViewModel viewModel;
    private String consignerType;

    public ExternalBranchViewHolder(ExternalWaybillListViewModel viewModel, String taskbillNo, int taskType, String consignerType) {
        mTaskbillNo = taskbillNo;
        mType = taskType;
        this.viewModel = viewModel;
        this.consignerType = consignerType;

        // Both address views share one handler; the confirm target is the container layout, not
        // its inner text view.
        addChildClickViewIds(R.id.tv_item_branch_waybill_take_address, R.id.tv_item_branch_waybill_send_address, R.id.ll_item_branch_waybill_confirm);
    }

    @Override
    public int getItemViewType() {
        // Row type 2 separates this layout from DistributionViewHolder's type 3 in the same node
        // adapter.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_branch_waybill;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode data) {
        DeliverBranchListEntity entity = (DeliverBranchListEntity) data;
        if ("-1".equals(consignerType)) {
            baseViewHolder.setText(R.id.tv_item_branch_waybill_index, "支");
        } else {
            baseViewHolder.setText(R.id.tv_item_branch_waybill_index, String.valueOf(entity.getNodeJobSeq()));
        }
        baseViewHolder.setText(R.id.tv_item_branch_waybill_warehouse, entity.getNodeName());

        //设置提货点 送货点文字
        TextView tvTakeAddress = baseViewHolder.getView(R.id.tv_item_branch_waybill_take_address);
        TextView tvSendAddress = baseViewHolder.getView(R.id.tv_item_branch_waybill_send_address);
        // For pickup, the node address is the take address and the remark fills the send address.
        // For unload, the take address reads 无 and the node address becomes the send address.
        // Other type values leave both texts as they were.
        if (mType == 1) {
            tvTakeAddress.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvSendAddress.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvTakeAddress.setText(entity.getNodeAddress());
            tvSendAddress.setText(entity.getRemark());
        } else if (mType == 3) {
            tvTakeAddress.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvSendAddress.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvTakeAddress.setText("无");
            tvSendAddress.setText(entity.getNodeAddress());
        }

        LinearLayout gConfirmLL = baseViewHolder.getView(R.id.ll_item_branch_waybill_confirm);
        TextView gConfirmTV = baseViewHolder.getView(R.id.tv_item_branch_waybill_sign);
        ImageView gCountDownIV = baseViewHolder.getView(R.id.iv_item_branch_waybill_count_down);

        // Hidden first on every bind so a recycled row does not keep a stale icon; the countdown
        // check below shows it again when needed.
        gCountDownIV.setVisibility(View.GONE);

        // Status bands: below 10 is arrival and 10 to 29 is departure, both enabled. At 30 or
        // above the area is disabled with the forbidden background.
        if (entity.getNodeJobStatus() < 10) {//小于10的时候 上门提货则显示提货点 卸货则显示卸货点
            if (mType == 1) {
                gConfirmTV.setText("已到达提货点");
            } else if (mType == 3) {
                gConfirmTV.setText("已到达卸货点");
            }
            gConfirmLL.setEnabled(true);
            gConfirmLL.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
        } else if (entity.getNodeJobStatus() >= 10 && entity.getNodeJobStatus() < 30) {//大于等于10小于30的时候 上门提货则显示提货点 卸货则显示卸货点
            if (mType == 1) {
                gConfirmTV.setText("已离开提货点");
            } else if (mType == 3) {
                gConfirmTV.setText("已离开卸货点");
            }
            gConfirmLL.setEnabled(true);
            gConfirmLL.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));

        } else if (entity.getNodeJobStatus() >= 30) {
            if (mType == 1) {
                gConfirmTV.setText("已离开提货点");
            } else if (mType == 3) {
                gConfirmTV.setText("已离开卸货点");
            }
            gConfirmLL.setEnabled(false);
            gConfirmLL.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));

        }

        // Runs after the status branch so it overrides it. For example, status 5 with countdown 90
        // disables the area and shows formatTimeMin(90000) instead of the arrival text. Consigner
        // type "8" skips this override.
        if (!"8".equals(consignerType) && entity.getNodeCountDown() > 0) { //倒计时未结束时禁止操作
            gCountDownIV.setVisibility(View.VISIBLE);
            gConfirmLL.setEnabled(false);
            gConfirmLL.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
            gConfirmTV.setText(ConvertUtils.formatTimeMin(entity.getNodeCountDown() * 1000));
        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        switch (view.getId()) {
            case R.id.ll_item_branch_waybill_confirm:  // 按钮点击事件 到达提货点/目的点
                clickBranchBtnStatus(data, position);
                break;
            case R.id.tv_item_branch_waybill_send_address:
            case R.id.tv_item_branch_waybill_take_address:
                clickBranchAddress(data, position);
                break;
        }
    }

    /**
     * Status below 10 calls the take sign-in and 10 to 29 the send sign-in; at 30 or above nothing
     * happens, matching the disabled area.
     */
    private void clickBranchBtnStatus(BaseNode data, int position) {
        DeliverBranchListEntity itemEntity = (DeliverBranchListEntity) data;
        int jobStatus = itemEntity.getNodeJobStatus();
        if (jobStatus < 10) { //到达点
            viewModel.getBrachTakeSignin(itemEntity, mTaskbillNo, itemEntity.getCityId());
        } else if (jobStatus >= 10 && jobStatus < 30) {  //离开提货点
            viewModel.getBrachSendSignin(itemEntity, mTaskbillNo, itemEntity.getCityId());
        }
    }

    // ------------↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 物流地址：经纬度，导航 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    private void clickBranchAddress(BaseNode data, int position) {
        DeliverBranchListEntity itemEntity = (DeliverBranchListEntity) data;
        double latitude = 0;
        double longitude = 0;
        // A null or non-numeric coordinate throws, shows the toast and returns before any
        // navigation screen opens.
        try {
            latitude = Double.parseDouble(itemEntity.getNodeLatitude());
            longitude = Double.parseDouble(itemEntity.getNodeLongitude());
        } catch (Exception e) {
            Toast.makeText(getContext(), "该地址暂无有效经纬度，无法导航", Toast.LENGTH_SHORT).show();
            return;
        }

        // The node address travels with the parsed coordinates as the destination's label.
        MCLocation location = new MCLocation(latitude, longitude, itemEntity.getNodeAddress());
        MapNavigationActivity.goFrom(getContext(), location);
    }
}
