/*
 * Renders one stop row of a delivery task in a node-based list and turns taps on it into
 * view-model calls. convert fills in the sequence number, the node name, the distance plus address
 * with a trailing 导航 label, the expected times, and a step button. The step button's text and
 * enabled state come from the task type (1 pickup, 3 unload) and the node job status. A step tap
 * signs arrival or departure; for pickups, departure first asks the view model for an
 * unchecked-supplier count. That reply arrives through unCheckNumLiveData, observed from the
 * constructor, which then shows a dialog or signs departure. curItemEntity carries the tapped row
 * from the click to that reply.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.newui.delivery.activity.SupplierCheckListActivity;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckResp;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillListViewModel;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.utils.UsedSpanableStringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionViewHolder extends BaseNodeProvider {

    /**
     * Task bill number sent with every sign request and with the supplier-check query.
     */
    private String mTaskbillNo;
    private int mType; // 任务类型：提货:1，卸货:3
    /**
     * Row most recently tapped on the step button; read later by the unCheckNumLiveData observer
     * and by the dialog's confirm action, so it must be set before the check query goes out.
     */
    private DeliverBranchListEntity curItemEntity;
    private ExternalWaybillListViewModel viewModel;
    private String consignerType;


    public DistributionViewHolder(ExternalWaybillListViewModel viewModel,
                                  String taskbillNo,
                                  int taskType, String consignerType) {
        this.viewModel = viewModel;
        mTaskbillNo = taskbillNo;
        mType = taskType;
        this.consignerType = consignerType;
        // Registers the three views whose taps the adapter routes to onChildClick; a view not
        // listed here never reaches that switch.
        addChildClickViewIds(R.id.tvItemDistributionLocation, R.id.btnItemDistributionCheck, R.id.btnItemDistributionStep);
        // The observer is attached once per provider instance, at construction, so every check
        // reply lands here no matter which row asked for it.
        initViewObservable();
    }

    @Override
    public int getItemViewType() {
        // Separates this row layout from others in the same node adapter; ExternalBranchViewHolder
        // uses 2.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_distribution;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        //品牌供应商名称
        DeliverBranchListEntity entity = (DeliverBranchListEntity) data;
        holder.setText(R.id.tvItemDistributionSeq, String.valueOf(entity.getNodeJobSeq()));
        holder.setText(R.id.tvItemDistributionSupplierName, entity.getNodeName());

        //--------------设置供应商打卡位置文本-------------------
        String distance = "";
        // Distance is shown only when a last known location exists and both node coordinates are
        // non-empty; otherwise the prefix stays empty and only the address is shown.
        if (MainApp.getInstance().getLastLocation() != null
                && !TextUtils.isEmpty(entity.getNodeLatitude())
                && !TextUtils.isEmpty(entity.getNodeLongitude())) {
            LocationBean locationBean = MainApp.getInstance().getLastLocation();
            double lat = Double.parseDouble(entity.getNodeLatitude());
            double lng = Double.parseDouble(entity.getNodeLongitude());

            LatLng mLocationLatLng = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
            LatLng nodeLatLng = new LatLng(lat, lng);
            // DistanceUtil returns metres, so 1234.5 m becomes 1.2345 km, which "#.##" formats as
            // "1.23km | " in front of the address.
            double mDistance = DistanceUtil.getDistance(mLocationLatLng, nodeLatLng);
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            distance = decimalFormat.format(mDistance / 1000) + "km | ";
        }
        TextView gSupplierLocTV = holder.getView(R.id.tvItemDistributionLocation);
        // setTailText receives the combined text, the 导航 label and this 48dp indent converted to
        // pixels for the current screen density.
        int startIndent = SizeUtils.dp2px(48);
        String text = distance + entity.getNodeAddress();
        UsedSpanableStringUtils.setTailText(getContext(), gSupplierLocTV, text, "导航", startIndent);

        //---------------设置时间文本---------------
        List<String> timeArr = entity.getExpectTimeArray();
        StringBuilder timeSb = new StringBuilder();
        // Each time string is followed by a space, so ["08:00-09:00","14:00"] becomes "08:00-09:00
        // 14:00 "; a null or empty list leaves the view blank.
        if (timeArr != null && timeArr.size() > 0) {
            for (String timeStr : timeArr) {
                timeSb.append(timeStr).append(" ");
            }
        }
        holder.setText(R.id.tvItemDistributionTime, timeSb.toString());

        //---------------供应商核对提货---------------
        Button btnSupCheck = holder.getView(R.id.btnItemDistributionCheck);
        // The supplier check button is shown only for pickup tasks and hidden for type 3; any
        // other type leaves visibility as it was inflated or last set on a recycled view.
        if (mType == 1) {
            btnSupCheck.setVisibility(View.VISIBLE);
        } else if (mType == 3) {
            btnSupCheck.setVisibility(View.GONE);
        }

        Button tvButton = holder.getView(R.id.btnItemDistributionStep);
        // Status bands: below 10 the next step is arrival, 10 to 29 is departure or unload finish,
        // and 30 or above the step is done and the button is disabled. For example, status 15 on a
        // pickup shows 离开提货点 and stays enabled.
        if (entity.getNodeJobStatus() < 10) {//小于10的时候 上门提货则显示提货点 卸货则显示目的点
            if (mType == 1) {
                tvButton.setText("到达提货点");
            } else if (mType == 3) {
                tvButton.setText("到达目的点");
            }
            tvButton.setEnabled(true);
        } else if (entity.getNodeJobStatus() >= 10 && entity.getNodeJobStatus() < 30) {//大于等于10小于30的时候 可离开提货点或完成卸货
            if (mType == 1) {
                tvButton.setText("离开提货点");
            } else if (mType == 3) {
                tvButton.setText("卸货完成");
            }
            tvButton.setEnabled(true);

        } else if (entity.getNodeJobStatus() >= 30) {
            if (mType == 1) {
                tvButton.setText("离开提货点");
            } else if (mType == 3) {
                tvButton.setText("卸货完成");
            }
            tvButton.setEnabled(false);

        }
    }

    //----------------------供应商提货核对弹窗----------------------------
    private void initViewObservable() {
        // A non-null reply with checkResult 0 opens the tip dialog. Anything else, including a
        // null reply, signs departure directly for curItemEntity, the row saved by
        // clickBranchBtnStatus.
        viewModel.unCheckNumLiveData.observe(viewModel.getLifecycleOwner(), supplierCheckResp -> {
            //供应商提货核对未通过, 则弹窗提示
            if (supplierCheckResp != null &&
                    supplierCheckResp.getCheckResult() == 0) {
                showUncheckTipDialog(supplierCheckResp);
            } else {
                //供应商核对成功-》离开提货点
                viewModel.getDistributionSignLeave(getSignParams(curItemEntity));
            }
        });
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        switch (view.getId()) {
            case R.id.tvItemDistributionLocation:
                clickBranchAddress(data, position);
                break;
            case R.id.btnItemDistributionCheck:
                clickSupplierCheck(data, position);
                break;
            case R.id.btnItemDistributionStep:
                clickBranchBtnStatus(data, position);
                break;
        }
    }


    //----------↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    // 按钮点击事件 到达提货点/目的点
    private void clickBranchBtnStatus(BaseNode data, int position) {
        DeliverBranchListEntity itemEntity = (DeliverBranchListEntity) data;
        // Saved before any request so that the asynchronous check reply and the dialog act on this
        // row.
        curItemEntity = itemEntity;
        // Same bands as convert: below 10 signs arrival, 10 to 29 depends on task type, and 30 or
        // above does nothing, matching the disabled button.
        int jobStatus = itemEntity.getNodeJobStatus();
        if (jobStatus < 10) { //到达点
            viewModel.getDistributionSign(getSignParams(itemEntity));

        } else if (jobStatus >= 10 && jobStatus < 30) {  //离开提货点
            if (1 == mType) {   //提货
                // Pickup departure waits on the supplier check; the sign-leave call happens later
                // from the observer or from the dialog.
                checkSupplierCheckNum(itemEntity);

            } else if (3 == mType) {     //卸货
                viewModel.getDistributionSignLeave(getSignParams(itemEntity));
            }
        }
    }

    /**
     * Builds the request body shared by arrival and departure signing. Coordinates are read from
     * the app's last location at call time and sent as strings; type repeats the task type.
     */
    private Map<String, Object> getSignParams(DeliverBranchListEntity itemEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("consignerType",itemEntity.getConsignerType());
        map.put("taskbillNo", mTaskbillNo);
        map.put("nodeId", itemEntity.getNodeId());
        map.put("nodeNo", itemEntity.getNodeNo());
        map.put("lat", String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
        map.put("lng", String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
        map.put("billCityId", String.valueOf(itemEntity.getCityId()));
        map.put("waybillNos", itemEntity.getWaybillNos());
        map.put("type", String.valueOf(mType));
        return map;
    }


    //----------------------供应商提货核对----------------------------

    private void checkSupplierCheckNum(DeliverBranchListEntity itemEntity) {
        //查询接口 是/否 需核对供应商提货

        viewModel.getSupplierUnCheckNum(mTaskbillNo,
                itemEntity.getWaybillNos(), mType,itemEntity.getNodeNo(), curItemEntity.getCityId());
        //结果在 initViewObservable 中监听 unCheckNumLiveData 处理
    }

    /**
     * alterType 1 shows only a cancel button, so the driver cannot leave from this dialog; any
     * other type adds a confirm button that signs departure.
     */
    private void showUncheckTipDialog(SupplierCheckResp supplierCheckResp) {
        String alterTxt = supplierCheckResp.getAlterMessage();
        if (1 == supplierCheckResp.getAlterType()) {  //1单按钮弹窗，不可离开提货点
            DialogBuilder dialogBuilderOne = new DialogBuilder(getContext()).title(alterTxt).rightButtonText("取消");
            DialogUtilsOptimize.showAlertDialogSingleRightBtn(dialogBuilderOne);
        } else {     //双按钮弹窗
            DialogBuilder dBuilder = new DialogBuilder(getContext())
                    .title(alterTxt)
                    .leftButtonText("取消")
                    .leftButtonAction(new Runnable() {
                        @Override
                        public void run() {

                        }
                    })
                    .rightButtonText("确定")
                    .rightButtonAction(new Runnable() {
                        @Override
                        public void run() { //离开提货点
                            // Uses curItemEntity rather than anything in the reply, so it depends
                            // on the row saved by clickBranchBtnStatus.
                            viewModel.getDistributionSignLeave(getSignParams(curItemEntity));

                        }
                    });
            DialogUtilsOptimize.showAlertDialog(dBuilder);
        }
    }

    //----------------------供应商提货核对----------------------------
    private void clickSupplierCheck(BaseNode data, int position) {
        DeliverBranchListEntity itemEntity = (DeliverBranchListEntity) data;

        // A non-empty goPage route takes precedence; otherwise the supplier check list opens for
        // this task and the row's waybill numbers.
        if(!TextUtils.isEmpty(itemEntity.getGoPage())){
            MCRouterUtils.navigation(itemEntity.getGoPage());
        }else {
            //跳转供应商提货页面
            SupplierCheckListActivity.goFrom(getContext(), mTaskbillNo, itemEntity.getWaybillNos());
        }
    }

    // ------------↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 物流地址：经纬度，导航 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    private void clickBranchAddress(BaseNode data, int position) {
        DeliverBranchListEntity itemEntity = (DeliverBranchListEntity) data;
        double latitude = 0;
        double longitude = 0;
        // Both coordinates must parse; a null or non-numeric value throws, shows the toast and
        // stops before navigation starts.
        try {
            latitude = Double.parseDouble(itemEntity.getNodeLatitude());
            longitude = Double.parseDouble(itemEntity.getNodeLongitude());
        } catch (Exception e) {
            Toast.makeText(getContext(), "该地址暂无有效经纬度，无法导航", Toast.LENGTH_SHORT).show();
            return;
        }

        // The node address travels with the coordinates as the destination's label.
        MCLocation location = new MCLocation(latitude, longitude, itemEntity.getNodeAddress());
        MapNavigationActivity.goFrom(getContext(), location);
    }

    // 将文本末尾两个字符设为绿色
    private SpannableString setSpannableText(String tmpAddressInfo) {
        //设置字体样式
        int strLen = tmpAddressInfo.length();
        SpannableString ss = new SpannableString(tmpAddressInfo);
        // Colours the final two characters #0DAF52; for "地址导航" that covers indices 2 to 4, the 导航
        // label.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0DAF52")), strLen - 2, strLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
