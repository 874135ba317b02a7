/*
 * Binds a task row awaiting warehouse return and payment (view type 4), showing how many items are
 * still to return and how much money is to be paid. Taps on the three registered views pass the
 * contract and location permission guards, then open the pickup list on its return tab, the
 * finance payment page for the task's delivery day, or the transfer screen.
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
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.ui.delivery.activity.DriverTransferActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.utils.TelbevikNative;
import com.velsatro.driver.utils.PermissionsUtils;

import java.util.HashMap;
import java.util.Random;

public class HomeTaskMoneyViewHolder extends BaseItemProvider<HomeTaskEntity> {

    public HomeTaskMoneyViewHolder() {
        // Only these three views forward taps to onChildClick; each id has a matching case in the
        // switch there.
        addChildClickViewIds(R.id.btnItemTaskWaitingInWarehouse, R.id.btnItemTask2Monty, R.id.ivItemTaskTrans);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_money;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeTaskEntity item) {
        holder.setText(R.id.tvItemTaskName, TimeUtils.getDayTime(item.getDeliveryTime() * 1000L) + " " + item.getBatchName() + " - " + item.getRouteName());
        holder.setText(R.id.tvItemTaskModel, item.getDistributeTypeName());
        holder.setText(R.id.tvItemTaskWarehouse, item.getWarehouseName());
        holder.setText(R.id.tvItemTaskNo, item.getTaskbillNo());
        holder.setGone(R.id.ivItemTaskPrint, true);
        holder.setGone(R.id.ivItemTaskQrcode, true);
        // This row hides print and QR but shows the transfer icon, set explicitly on each bind
        // because rows are recycled.
        holder.setVisible(R.id.ivItemTaskTrans, true);

        // A negative count is shown as "--" and zero or more as the plain number, e.g. -1 gives
        // "--" and 0 gives "0".
        holder.setText(R.id.tvItemTaskWaitingInWarehouseNum, item.getUnReturnWarehouseDetailNums() < 0 ? "--" : String.valueOf(item.getUnReturnWarehouseDetailNums()));
        // The amount follows the same rule and is shown through String.valueOf with no further
        // formatting.
        holder.setText(R.id.tvItemTaskWaitingMonty, item.getNeedPayMoney() < 0 ? "--" : String.valueOf(item.getNeedPayMoney()));

        BaseProviderMultiAdapter<HomeTaskEntity> adapter = getAdapter();
        if (adapter instanceof HomeTaskListAdapter) {
            ((HomeTaskListAdapter) adapter).convertViewFlipper(holder, item);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, HomeTaskEntity data, int position) {
        // Contract check, then location permission; failing either returns without handling the
        // tap.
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
            case R.id.btnItemTaskWaitingInWarehouse: {
                clickWaitingWarehouse(data, position);
                break;
            }
            case R.id.btnItemTask2Monty: {
                click2Money(data, position);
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

    private void clickWaitingWarehouse(HomeTaskEntity item, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskbillNo", item.getTaskbillNo());
        // The extra "tab" value of "return" is what separates this from the in-delivery row's
        // pickup list tap, which opens the same page with only the task number.
        params.put("tab", "return");
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewPickUpList", params));

        HomeTaskFragment.taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_WAITING_IN_WAREHOUSE);
    }

    private void click2Money(HomeTaskEntity item, int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The delivery time is sent in milliseconds as a string, e.g. 1700000000 seconds becomes
        // "1700000000000"; this handler sends no analytics event.
        params.put("deliveryTime", String.valueOf(item.getDeliveryTime() * 1000L));
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewFinancePayment", params));
    }

    private void clickTrans(HomeTaskEntity item, int position) {
        // Opens the transfer screen with no extras; the task and position are unused.
        Intent intent = new Intent(getContext(), DriverTransferActivity.class);
        getContext().startActivity(intent);
    }

    private String buildParams(long time) {
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append("cityId");
        builder.append("=");
        builder.append(UserHelper.getCityId());

        builder.append("&");
        builder.append("clientId");
        builder.append("=");
        builder.append(GlobalHelper.getClientId());

        builder.append("&");
        builder.append("userId");
        builder.append("=");
        builder.append(UserHelper.getUserId());

        builder.append("&");
        builder.append("userNo");
        builder.append("=");
        builder.append(UserHelper.getUserNo());

        builder.append("&");
        builder.append("phone");
        builder.append("=");
        builder.append(UserHelper.getPhone());

        builder.append("&");
        builder.append("date");
        builder.append("=");
        builder.append(TimeUtils.millis2String(time, "yyyy-MM-dd"));

        String sign;
        int random = (Math.abs(new Random().nextInt() % 100));
        String randomStr = TelbevikNative.getInstance().getSalt(random);
        sign = DigestUtil.stringMD5(builder.toString() + randomStr);
        builder.append("&");
        builder.append("sign");
        builder.append("=");
        builder.append(sign.toLowerCase());
        builder.append(",");
        builder.append(random);
        builder.append(",");
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }
}
