/*
 * Binds one in-delivery task row in the home task list and sends taps on its buttons to the
 * screens that act on that task. The adapter uses this provider for items of view type 3 and calls
 * convert to fill the row from a HomeTaskEntity: a title built from delivery time, batch and
 * route, the pending merchant, pickup and replenishment counts, and the state of the replenishment
 * button. Taps on the registered child views arrive in onChildClick, which needs the contract
 * check and fine location permission to pass before it dispatches by view id to one handler per
 * button. Both convert and the deliver handler call back into HomeTaskListAdapter, when the
 * adapter is that type, for the shared flipper view and the view model.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsTaskListActivity;
import com.velsatro.driver.ui.delivery.activity.DriverTransferActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.view.ClickTextView;
import com.velsatro.driver.utils.PermissionsUtils;

import java.util.HashMap;

public class HomeTaskDeliverViewHolder extends BaseItemProvider<HomeTaskEntity> {

    /**
     * Registers the child views whose taps the base adapter forwards to onChildClick; a view left
     * out of this list never reaches the switch there, so a new button needs its id both here and
     * as a case in onChildClick.
     */
    public HomeTaskDeliverViewHolder() {
        addChildClickViewIds(R.id.btnItemTaskReplenishmentTask, R.id.btnItemTaskTakeList, R.id.btnItemTask2Deliver, R.id.ivItemTaskPrint, R.id.ivItemTaskTrans);
    }

    @Override
    public int getItemViewType() {
        // The adapter matches each item's type against this value to pick this provider, so it
        // must stay distinct from the 4, 5 and 6 returned by the money, done and empty providers.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_deliver;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeTaskEntity item) {
        // The delivery time is held in seconds and multiplied by 1000L to get milliseconds for
        // formatting; the long literal keeps the product from overflowing int, e.g. 1700000000
        // becomes 1700000000000.
        holder.setText(R.id.tvItemTaskName, TimeUtils.getDayTime(item.getDeliveryTime() * 1000L) + " " + item.getBatchName() + " - " + item.getRouteName());
        holder.setText(R.id.tvItemTaskModel, item.getDistributeTypeName());
        holder.setText(R.id.tvItemTaskWarehouse, item.getWarehouseName());
        holder.setText(R.id.tvItemTaskNo, item.getTaskbillNo());
        // Visibility is set on every bind because rows are recycled; this row shows the print
        // icon, which the done and money rows hide, and hides the QR icon like they do.
        holder.setVisible(R.id.ivItemTaskPrint, true);
        holder.setGone(R.id.ivItemTaskQrcode, true);

        // Each of the three pending counts is passed to the helper with "--" as its default text.
        holder.setText(R.id.tvItemTaskWaitingDeliverMerchant, StringUtil.int2StrWithDef(item.getUnFinishedCustomerNum(), "--"));
        holder.setText(R.id.tvItemTaskWaitingPickupMerchant, StringUtil.int2StrWithDef(item.getUnFinishedPickUpCustomerNum(), "--"));
        holder.setText(R.id.tvItemTaskWaitingReplenishment, StringUtil.int2StrWithDef(item.getUnFinishedReplenishNum(), "--"));

        TextView tvItemTaskUnTakeNum = holder.getView(R.id.tvItemTaskUnTakeNum);
        // The string resource is a format pattern that takes the unreceived replenishment count as
        // its single string argument.
        tvItemTaskUnTakeNum.setText(String.format(getContext().getResources().getString(R.string.home_tip_replenishment_unnum), String.valueOf(item.getUnReceiveReplenishNum())));
        ClickTextView btnItemTaskReplenishmentTask = holder.getView(R.id.btnItemTaskReplenishmentTask);
        // A new distribute type of 100 disables the replenishment button and always hides the
        // unreceived count; any other type enables the button and shows the count only when it is
        // above zero, e.g. type 2 with 3 unreceived shows it, type 100 with 3 hides it, type 2
        // with 0 hides it.
        if (100 == item.getNewDistributeType()) {
            btnItemTaskReplenishmentTask.setEnabled(false);

            tvItemTaskUnTakeNum.setVisibility(View.GONE);
        } else {
            btnItemTaskReplenishmentTask.setEnabled(true);

            if (item.getUnReceiveReplenishNum() > 0) {
                tvItemTaskUnTakeNum.setVisibility(View.VISIBLE);
            } else {
                tvItemTaskUnTakeNum.setVisibility(View.GONE);
            }
        }

        // The flipper is bound only when the adapter is a HomeTaskListAdapter; under any other
        // adapter that part of the row is left as it was.
        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if (adapter instanceof HomeTaskListAdapter) {
            ((HomeTaskListAdapter) adapter).convertViewFlipper(holder, item);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, HomeTaskEntity data, int position) {
        // The guards run in order, contract first, then location permission; failing either
        // returns without handling the tap, and a missing permission is requested from the current
        // activity, so the driver must tap again after granting it.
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
            case R.id.btnItemTaskReplenishmentTask: {
                clickReplenishmentTask(data, position);
                break;
            }
            case R.id.btnItemTaskTakeList: {
                clickTakeList(data, position);
                break;
            }
            case R.id.btnItemTask2Deliver: {
                clickDeliver(data, position);
                break;
            }
            case R.id.ivItemTaskPrint: {
                clickPrint(data, position);
                break;
            }
            case R.id.ivItemTaskTrans: {
                clickTrans(data, position);
                break;
            }
            default:
                break;
        }
    }

    private void clickReplenishmentTask(HomeTaskEntity item, int position) {
        // The context is cast to Activity, so this handler relies on the adapter's context being
        // an Activity.
        AppendGoodsTaskListActivity.routerNavigation((Activity)getContext(), item.getTaskbillNo(), 1);
    }

    private void clickTakeList(HomeTaskEntity item, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskbillNo", item.getTaskbillNo());
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewPickUpList", params));

        // The analytics event is sent after navigation has been requested.
        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_TAKE_LIST);
    }

    private void clickDeliver(HomeTaskEntity item, int position) {
        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_TO_DELIVER);
        // Distribute status 1 opens the merchant map at once with the task number, distribute
        // type, batch id and delivery time as strings; any other status asks the adapter's view
        // model to start delivery for the item instead. The analytics event above fires in both
        // cases.
        if (1 == item.getDistributeStatus()) {
            MerchantMapActivity.goFrom(getContext(),
                    item.getTaskbillNo(),
                    String.valueOf(item.getNewDistributeType()),
                    String.valueOf(item.getBatchId()),
                    String.valueOf(item.getDeliveryTime()));
        } else {
            BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
            if (adapter instanceof HomeTaskListAdapter) {
                ((HomeTaskListAdapter) adapter).getViewModel().taskStartDeliver(item);
            }
        }
    }

    private void clickPrint(HomeTaskEntity item, int position) {
        // A stored user status of "3" blocks printing with a short toast instead of opening the
        // print screen.
        if ("3".equals(UserHelper.getStatus())) {
            ToastUtils.showShortToast(getContext().getResources().getString(R.string.home_tip_new_user_function));
            return;
        }
        DeliverBluetoothPrintActivity.goFromDeliverTaskList(getContext(), "1", item.getTaskbillNo());
    }

    private void clickTrans(HomeTaskEntity item, int position) {
        // Opens the transfer screen with no extras; the tapped task and position are not used.
        Intent intent = new Intent(getContext(), DriverTransferActivity.class);
        getContext().startActivity(intent);
    }
}
