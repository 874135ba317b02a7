/*
 * Binds a finished task row (view type 5) that shows the task's totals: merchants, pickups,
 * replenishments, checked packages and fee amount. Taps on three registered areas pass the same
 * contract and location permission guards as the other task rows, then open the merchant map, the
 * deliver task list or the goods location list, each followed by an analytics event.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.utils.PermissionsUtils;

public class HomeTaskDoneViewHolder extends BaseItemProvider<HomeTaskEntity> {

    public HomeTaskDoneViewHolder() {
        // These three areas are the only taps forwarded to onChildClick; each id needs a matching
        // case in the switch there.
        addChildClickViewIds(R.id.llItemTaskDoneDeliverMerchant, R.id.llItemTaskDoneReplenishmentNum, R.id.llItemTaskDoneCheckPackageNum);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_done;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeTaskEntity item) {
        // Same title format as the other task rows, with the seconds-based delivery time converted
        // to milliseconds before formatting.
        holder.setText(R.id.tvItemTaskName, TimeUtils.getDayTime(item.getDeliveryTime() * 1000L) + " " + item.getBatchName() + " - " + item.getRouteName());
        holder.setText(R.id.tvItemTaskModel, item.getDistributeTypeName());
        holder.setText(R.id.tvItemTaskWarehouse, item.getWarehouseName());
        holder.setText(R.id.tvItemTaskNo, item.getTaskbillNo());
        // A finished task offers no print, QR or transfer action, so all three icons are hidden on
        // each bind.
        holder.setGone(R.id.ivItemTaskPrint, true);
        holder.setGone(R.id.ivItemTaskQrcode, true);
        holder.setGone(R.id.ivItemTaskTrans, true);

        // The five totals use "--" as the default text passed to the helper.
        holder.setText(R.id.tvItemTaskDoneDeliverMerchant, StringUtil.int2StrWithDef(item.getCustomerNum(), "--"));
        holder.setText(R.id.tvItemTaskDoneTakeNum, StringUtil.int2StrWithDef(item.getPickUpNum(), "--"));
        holder.setText(R.id.tvItemTaskDoneReplenishmentNum, StringUtil.int2StrWithDef(item.getReplenishNum(), "--"));
        holder.setText(R.id.tvItemTaskDoneCheckPackageNum, StringUtil.int2StrWithDef(item.getPackageNum(), "--"));
        holder.setText(R.id.tvItemTaskDoneDeliverMoney, StringUtil.int2StrWithDef(item.getFeeAmount(), "--"));

        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if (adapter instanceof HomeTaskListAdapter) {
            ((HomeTaskListAdapter) adapter).convertViewFlipper(holder, item);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, HomeTaskEntity data, int position) {
        // Contract check, then location permission; failing either drops the tap, and a missing
        // permission is requested so the driver taps again afterwards.
        if (!CheckContractUtil.checkContract(getContext())){
            return;
        }

        Activity activity = DriverAppManager.getAppManager().currentActivity();
        if (!PermissionsUtils.isGrantedPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsUtils.getLocationPermissions(activity);
            return;
        }

        int vid = view.getId();
        switch (vid) {
            case R.id.llItemTaskDoneDeliverMerchant: {
                clickDeliverMerchant(data, position);
                break;
            }
            case R.id.llItemTaskDoneReplenishmentNum: {
                clickReplenishmentTask(data, position);
                break;
            }
            case R.id.llItemTaskDoneCheckPackageNum: {
                clickCheckPackage(data, position);
                break;
            }
            default:
                break;
        }
    }

    private void clickDeliverMerchant(HomeTaskEntity item, int position) {
        // Unlike the in-delivery row, the map opens here whatever the distribute status, with the
        // same four task values passed as strings.
        MerchantMapActivity.goFrom(getContext(),
                item.getTaskbillNo(),
                String.valueOf(item.getNewDistributeType()),
                String.valueOf(item.getBatchId()),
                String.valueOf(item.getDeliveryTime()));

        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_DELIVER_MERCHANT_NUM);
    }

    private void clickReplenishmentTask(HomeTaskEntity item, int position) {
        // Opens the deliver task list with no extras, so the tapped task is not passed on.
        getContext().startActivity(new Intent(getContext(), DeliverTaskListActivity.class));

        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_REPLENISHMENT_NUM);
    }

    private void clickCheckPackage(HomeTaskEntity item, int position) {
        // The entity is converted into the item type the goods location list expects before that
        // screen is opened.
        GoodsLocationListActivity.goFrom(getContext(), item.converCheckingCenterItenVo());

        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_CHECK_PACKAGE_NUM);
    }
}
