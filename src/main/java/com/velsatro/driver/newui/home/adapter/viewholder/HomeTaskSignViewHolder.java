/*
 * Renders one kind of home task card, item type 1, inside a BaseProviderMultiAdapter and handles
 * taps on its package-detail, start-order and sign-in buttons. The constructor registers those
 * three child views so the adapter forwards their clicks to onChildClick. convert fills the card's
 * text from a HomeTaskEntity and then lets HomeTaskListAdapter draw its flipper. Every tap passes
 * a contract check and a fine-location permission check, then goes by view id to a helper that
 * opens a screen or asks the adapter's view model to sign in. The provider keeps no state of its
 * own and looks up the adapter through getAdapter on each use.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.plugin.order.activity.DepartureDetailsListActivity;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.utils.PermissionsUtils;

public class HomeTaskSignViewHolder extends BaseItemProvider<HomeTaskEntity> {

    public HomeTaskSignViewHolder() {
        // Only views registered here have their clicks routed to onChildClick, so a new button
        // needs its id added here and a matching case in the switch below.
        addChildClickViewIds(R.id.btnItemTaskPackageDetail, R.id.btnItemTaskStartOrder,
                R.id.btnItemTaskSignIn);
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this value against each item's type to pick this provider, so it
        // must not clash with another provider's type in the same adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_sign;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeTaskEntity item) {
        // The long timestamp is multiplied by 1000 before formatting, e.g. 1700000000 becomes
        // 1700000000000, and the title reads as "day batch - route".
        helper.setText(R.id.tvItemTaskName, TimeUtils.getDayTime(item.getDeliveryTime()*1000)
                + " " + item.getBatchName() + " - " + item.getRouteName());
        helper.setText(R.id.tvItemTaskModel, item.getDistributeTypeName());
        helper.setText(R.id.tvItemTaskWarehouse, item.getWarehouseName());
        helper.setText(R.id.tvItemTaskNo, item.getTaskbillNo());
        // The print, QR code and transfer icons are hidden on every card of this type.
        helper.setGone(R.id.ivItemTaskPrint, true);
        helper.setGone(R.id.ivItemTaskQrcode, true);
        helper.setGone(R.id.ivItemTaskTrans, true);
        // Each count goes through int2StrWithDef with "--" as the fallback text; the total slot
        // shows vegFruitPackageNum and the process slot shows meatPackageNum, not packageNum or
        // processedGoodsPackageNum.
        helper.setText(R.id.tvItemTaskDeliverMerchantNum, StringUtil.int2StrWithDef(item.getCustomerNum(), "--"));
        helper.setText(R.id.tvItemTaskTotalPackageNum, StringUtil.int2StrWithDef(item.getVegFruitPackageNum(), "--"));
        helper.setText(R.id.tvItemTaskProcessPackageNum, StringUtil.int2StrWithDef(item.getMeatPackageNum(), "--"));

        ClickButton btnPackage = helper.getView(R.id.btnItemTaskPackageDetail);
        // Every branch sets visibility because recycled item views keep their last state. The
        // button is hidden when directTaskInSiteSortFlag is 1, or when distributeType is 25 and
        // siteType is 20. Otherwise it is shown, e.g. type 25 with site 10 stays visible.
        if(1 == item.getDirectTaskInSiteSortFlag()) {
            btnPackage.setVisibility(View.GONE);
        }else if(25 == item.getDistributeType() &&
                20 == item.getSiteType()){
            btnPackage.setVisibility(View.GONE);
        }else{
            btnPackage.setVisibility(View.VISIBLE);
        }

        // The flipper is drawn only when the adapter is a HomeTaskListAdapter; with any other
        // adapter that part keeps whatever the layout or a recycled view left.
        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if(adapter instanceof HomeTaskListAdapter){
            ((HomeTaskListAdapter)adapter).convertViewFlipper(helper, item);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, HomeTaskEntity data, int position) {
        // A failed contract check ends the tap here, before any permission request or navigation.
        if(!CheckContractUtil.checkContract(getContext())){
            return;
        }

        Activity activity = DriverAppManager.getAppManager().currentActivity();
        // Without fine location the request is started and the tap is dropped; nothing replays it,
        // so the driver must tap again after granting.
        if(!PermissionsUtils.isGrantedPermissions(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)){
            PermissionsUtils.getLocationPermissions(activity);
            return;
        }

        switch(view.getId()){
            case R.id.btnItemTaskPackageDetail:
                clickPackageDetail(data, position);
                break;
            case R.id.btnItemTaskStartOrder:
                clickStartOrder(data, position);
                break;
            case R.id.btnItemTaskSignIn:
                clickSign(data, position);
                break;
            default:
                break;
        }
    }

    private void clickPackageDetail(HomeTaskEntity data, int position){
        // Hands a freshly built CheckingCenterItemVo and the fixed value 4 to the goods-location
        // screen, then records the package-detail click for analysis.
        GoodsLocationListActivity.goFrom(getContext(), data.converCheckingCenterItenVo(),
                4);
        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_PACKAGE_DETAIL);
    }

    private void clickStartOrder(HomeTaskEntity data, int position){
        // A user status of "3" gets a toast and no navigation; any other status, null included,
        // opens the departure list.
        if("3".equals(UserHelper.getStatus())){
            ToastUtils.showShortToast(getContext().getResources().
                    getString(R.string.home_tip_new_user_function));
            return;
        }
        Intent intent = new Intent(getContext(), DepartureDetailsListActivity.class);
        // The bill number and route name travel as intent extras under these exact keys, which the
        // receiving activity has to read by the same names.
        intent.putExtra("extraBillNo", data.getTaskbillNo());
        intent.putExtra("extraRouteName", data.getRouteName());
        getContext().startActivity(intent);
        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_DEPARTURE);
    }

    private void clickSign(HomeTaskEntity data, int position){
        // Sign-in goes through the adapter's view model with "1", the bill number and
        // newDistributeType; if the adapter is not a HomeTaskListAdapter the tap does nothing.
        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if(adapter instanceof HomeTaskListAdapter){
            ((HomeTaskListAdapter)adapter).getViewModel().getSignIn("1",
                    data.getTaskbillNo(), data.getNewDistributeType());
        }
    }
}
