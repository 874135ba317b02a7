/*
 * Prints a shipment label for a delivery task over Bluetooth. The launcher puts a serializable
 * DeliverPopPrintEntity and DeliveryTaskInfo into the intent, initView reads both back, and
 * printStart sends command "1". Each non-"0" printCommand value prints the label data through
 * printTaskPopData. printCompleteCallBack then updates the print count for the task bill number
 * taken from the task info.
 */
package com.velsatro.driver.plugin.deliver.print.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.print.viewmodel.DeliverPrintViewModel;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;

/**
 * Describe: 出货标签打印
 */
public class DeliverTaskPopPrintActivity extends BasePrintActivity<DeliverPrintViewModel> {

    public static final String EXTRA_TASK_POP_ORDERS = "extra_task_pop_order";
    public static final String EXTRA_TASKBILL_INFO = "extra_taskbill_info";
    /**
     * Both fields are set only from the launch intent and hold the label content and the task it
     * belongs to.
     */
    private DeliverPopPrintEntity printPopInfo;
    private DeliveryTaskInfo taskInfo;


    public static void goFromDeliverTaskList(Context context, DeliverPopPrintEntity deliverPopPrintEntity
            , DeliveryTaskInfo deliveryTaskInfo) {
        Intent intent = new Intent(context, DeliverTaskPopPrintActivity.class);
        intent.putExtra(EXTRA_TASK_POP_ORDERS, deliverPopPrintEntity);
        intent.putExtra(EXTRA_TASKBILL_INFO, deliveryTaskInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        // getSerializableExtra returns a Serializable, hence the casts; a missing extra yields
        // null.
        printPopInfo = (DeliverPopPrintEntity) intent.getSerializableExtra(EXTRA_TASK_POP_ORDERS);
        taskInfo = (DeliveryTaskInfo) intent.getSerializableExtra(EXTRA_TASKBILL_INFO);
    }

    @Override
    public DeliverPrintViewModel createViewModel() {
        return createViewModel(this, DeliverPrintViewModel.class);
    }

    @Override
    protected void initViewObservable() {
        super.initViewObservable();
        viewModel.printCommand.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String printCommand) {
                // There is no index here, so every command prints the same label data again.
                if (!"0".equals(printCommand)) {
                    startLoading(getString(R.string.deliver_tip_printer_ing));
                    viewModel.printTaskPopData(printPopInfo);
                } else {
                    bluetoothDisconnect();
                }
            }
        });
    }

    @Override
    protected void printStart() {
        viewModel.sendPrintCommand("1");
    }

    @Override
    protected void printCompleteCallBack() {
        // The count is recorded per task bill, while the other print screens count per waybill.
        dismissLoading();
        viewModel.updateTaskbillPrintCount(taskInfo.getTaskBillNo());
    }

}
