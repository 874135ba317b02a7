/*
 * Binds a home task row for tasks with status 2 and handles its four action buttons. convert fills
 * in the task's time, batch, route, tags and counts, then asks the owning HomeTaskListAdapter to
 * fill the row's broadcast strip. Before any button acts, onChildClick requires a signed contract
 * and then a granted fine-location permission, and the check button also requires the camera.
 * Button actions either open another screen or hand work to the adapter's view model, and printing
 * and the QR code are held back for users whose status is "3".
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.Manifest;
import android.app.Activity;
import android.view.View;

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
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.utils.PermissionsUtils;

/**
 * Main Task/Sign/Delivery Fragment listview
 */
public class HomeTaskCheckViewHolder extends BaseItemProvider<HomeTaskEntity> {

    /**
     * Only these four view ids send taps to onChildClick; a clickable view added to the layout
     * must be listed here too.
     */
    public HomeTaskCheckViewHolder() {
        //2 为商品核实阶段 需要bind 此类
        addChildClickViewIds(R.id.btnItemTaskFillSuggest, R.id.btnItemTask2Check, R.id.ivItemTaskPrint, R.id.ivItemTaskQrcode);
    }

    /**
     * Must equal the task status the adapter returns from getItemType, which is 2, for this
     * provider to bind those rows.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_check;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTaskEntity item) {

        //root
        helper.setText(R.id.tvItemTaskName, TimeUtils.getDayTime(item.getDeliveryTime() * 1000L) + " " + item.getBatchName() + " - " + item.getRouteName());

        //tags
        helper.setText(R.id.tvItemTaskModel, item.getDistributeTypeName());
        helper.setText(R.id.tvItemTaskWarehouse, item.getWarehouseName());
        helper.setText(R.id.tvItemTaskNo, item.getTaskbillNo());

        // The print and transfer icons are hidden and the QR icon is shown on every bind, so
        // recycled rows never carry over another layout's icon state.
        helper.setGone(R.id.ivItemTaskPrint,true);
        helper.setGone(R.id.ivItemTaskTrans,true);
        helper.setVisible(R.id.ivItemTaskQrcode,true);

        // Each count goes through int2StrWithDef with "--" as the fallback text.
        helper.setText(R.id.tvItemTaskCheckTotalPackage, StringUtil.int2StrWithDef(item.getVegFruitPackageNum(),"--"));
        helper.setText(R.id.tvItemTaskWaitingSorting, StringUtil.int2StrWithDef(item.getUnSortingNum(),"--"));
        // The waiting-check figure always shows "--" and is never taken from the task.
        helper.setText(R.id.tvItemTaskWaitingCheck, "--");

        helper.setText(R.id.tvItemTaskWaitingDiff, StringUtil.int2StrWithDef(item.getUnDealDiffNum(),"--"));
        helper.setText(R.id.tvItemTaskRemainingZiling, StringUtil.int2StrWithDef(item.getNeedCollectionNum(),"--"));//带回自提点数量

        //广播
        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        // The instanceof check keeps binding working if this provider is registered on a different
        // adapter, which would just leave the broadcast strip unfilled.
        if (adapter instanceof HomeTaskListAdapter){
            ((HomeTaskListAdapter)adapter).convertViewFlipper(helper,item);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, HomeTaskEntity item, int position) {
        //合同签订检测
        if (!CheckContractUtil.checkContract(getContext())){
            return;
        }

        // The current foreground activity, not the provider's context, hosts the permission
        // request.
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        // Fine location is required for all four buttons; when it is missing the request is shown
        // and the tap is dropped, so the user must tap again after granting it.
        if (!PermissionsUtils.isGrantedPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsUtils.getLocationPermissions(activity);
            return;
        }
        switch (view.getId()) {
            case R.id.btnItemTask2Check:    //商品核实
                // Checking goods additionally needs the camera, and like the location case the tap
                // is dropped after the request.
                if (!PermissionsUtils.isGrantedPermissions(activity, Manifest.permission.CAMERA)) {
                    PermissionsUtils.getCameraPermissions(activity);
                    return;
                }
                clickCheck(item, position);
                break;
            case R.id.btnItemTaskFillSuggest:        //装车建议量
                clickFillSuggest(item, position);
                break;
            case R.id.ivItemTaskPrint:
                clickPrint(item, position);
                break;
            case R.id.ivItemTaskQrcode:
                clickQrcode(item, position);
                break;
        }
    }

    private void clickFillSuggest(HomeTaskEntity task, int pos) {
        // Opens truck loading with the task converted into the checking-center item, then logs the
        // fill-suggestion analytics event.
        TruckLoadingActivity.goFrom(getContext(),task.converCheckingCenterItenVo());
        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_FILL_SUGGEST);
    }


    /**
     * Starting the goods check is left to the view model owned by HomeTaskListAdapter, and nothing
     * happens on any other adapter.
     */
    private void clickCheck(HomeTaskEntity task, int pos) {
        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if (adapter instanceof HomeTaskListAdapter){
            ((HomeTaskListAdapter)adapter).getViewModel().checkGoodsStart(task);
        }
    }

    private void clickPrint(HomeTaskEntity task, int pos) {
        // A user status of "3" gets a toast instead of printing; any other status opens Bluetooth
        // printing with "1" and the task bill number.
        if ("3".equals(UserHelper.getStatus())){
            ToastUtils.showShortToast("此功能转正后开放，请继续加油！");
        }else {
            DeliverBluetoothPrintActivity.goFromDeliverTaskList(getContext(),"1",task.getTaskbillNo());
        }
    }

    private void clickQrcode(HomeTaskEntity task, int pos) {
        // Uses the same status-"3" gate as printing, taking the toast text from a string resource,
        // and otherwise asks the view model for the location QR code of this task bill.
        if ("3".equals(UserHelper.getStatus())){
            ToastUtils.showShortToast(getContext().getResources().getString(R.string.home_tip_new_user_function));
        }else {
            BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
            if (adapter instanceof HomeTaskListAdapter){
                ((HomeTaskListAdapter)adapter).getViewModel().getLocationQrcode(task.getTaskbillNo());
            }
        }
    }
}
