/*
 * Prints a list of task waybills one after another over Bluetooth and records the print counts.
 * The launcher serializes the bill list and task info into a Bundle, optionally for a result, and
 * initView unpacks them. printStart sends command "1", and each non-"0" printCommand value
 * advances curBillIndex and prints that bill. printCompleteCallBack updates the waybill count,
 * then either calls printStart for the next bill or, after the last one, updates the task bill
 * count and resets the index.
 */
package com.velsatro.driver.plugin.deliver.print.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.viewmodel.DeliverPrintViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 任务单打印
 */
public class DeliverTaskPrintActivity extends BasePrintActivity<DeliverPrintViewModel> {

    public static final String EXTRA_TASK_ORDERS = "extra_task_pop_order";
    public static final String EXTRA_TASKBILL_INFO = "extra_taskbill_info";

    /**
     * Request code callers can pass to the result-returning launcher.
     */
    public static final int ACTIVITY_REQUEST_CODE_PRINT_WAYBILL = 10001;//任务单页面打印运单标识码

    private List<PrintReceiveBillInfo> printReceiveBillInfos;
    /**
     * Starts at -1 because the print observer increments before reading, so the first command
     * prints index 0.
     */
    private volatile int curBillIndex = -1;//当前任务账单打印的下标
    private DeliveryTaskInfo taskInfo;

    public static void goFromDeliverTaskList(Context context, List<PrintReceiveBillInfo> printBillList, DeliveryTaskInfo deliveryTaskInfo) {
        Intent intent = new Intent(context, DeliverTaskPrintActivity.class);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList or the cast fails at runtime.
        bundle.putSerializable(EXTRA_TASK_ORDERS, (Serializable) printBillList);
        bundle.putSerializable(EXTRA_TASKBILL_INFO, deliveryTaskInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goFromDeliverTaskList(Activity context, List<PrintReceiveBillInfo> printBillList, DeliveryTaskInfo deliveryTaskInfo, int requestCode) {
        Intent intent = new Intent(context, DeliverTaskPrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TASK_ORDERS, (Serializable) printBillList);
        bundle.putSerializable(EXTRA_TASKBILL_INFO, deliveryTaskInfo);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            printReceiveBillInfos = (List<PrintReceiveBillInfo>) bundle.getSerializable(EXTRA_TASK_ORDERS);
            taskInfo = (DeliveryTaskInfo) bundle.getSerializable(EXTRA_TASKBILL_INFO);
        }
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
                if (!"0".equals(printCommand)) {
                    curBillIndex++;
                    // A command arriving after the last index only advances the index and prints
                    // nothing.
                    if (curBillIndex < printReceiveBillInfos.size()) {
                        startLoading(getString(R.string.deliver_tip_printer_ing));
                        viewModel.printTaskWaybill(printReceiveBillInfos.get(curBillIndex));
                    }
                } else {
                    bluetoothDisconnect();
                }
            }
        });
    }

    @Override
    protected void printStart() {
        // An empty or missing list shows a toast and sends no command.
        if (printReceiveBillInfos != null && printReceiveBillInfos.size() > 0) {
            bluetoothConnect();
            viewModel.sendPrintCommand("1");
        } else {
            ToastUtils.showShortToast("数据异常，请返回重试");
        }
    }

    @Override
    protected void printCompleteCallBack() {
        dismissLoading();
        viewModel.updateWaybillPrintCount(printReceiveBillInfos.get(curBillIndex).getWaybillNo());
        //打印完毕
        if (curBillIndex >= printReceiveBillInfos.size() - 1) {
            if (taskInfo != null) {
                viewModel.updateTaskbillPrintCount(taskInfo.getTaskBillNo());
            }
            curBillIndex = -1;
            return;
        }
        printStart();

    }
}
