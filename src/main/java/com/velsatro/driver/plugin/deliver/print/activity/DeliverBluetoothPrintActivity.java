/*
 * Prints task bills, waybills or replenishment bills over Bluetooth, one bill per print command.
 * initView reads the print type and order number from the launching intent and asks the view model
 * to fetch the matching bill data. The observers in initViewObservable collect the fetched bills
 * into printBillList. printStart sends no command while that list is empty, each matching
 * printCommand value prints the bill at curBillIndex, and printCompleteCallBack advances the index
 * and restarts until the last bill is done.
 */
package com.velsatro.driver.plugin.deliver.print.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.viewmodel.DeliverPrintViewModel;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 蓝牙打印 任务单/运单/补货单
 */
@Route(path = RouterActivityPath.LYDY.PAGER_BLUETOOTHPRINT)
public class DeliverBluetoothPrintActivity extends BasePrintActivity<DeliverPrintViewModel> {

    /**
     * The three type codes serve as the launch extra value and are also compared against
     * printCommand, where "0" triggers a Bluetooth disconnect instead.
     */
    public static final String PRINT_TYPE_TASK = "1";//任务单
    public static final String PRINT_TYPE_WAYBILL = "2";//运单
    public static final String PRINT_TYPE_REPLENISHMENT = "3";//补货单
    public static final String EXTRA_PRINT_TYPE = "printType";
    public static final String EXTRA_PRINT_ORDERNO = "printOrderNo";

    private String printType;
    private String printOrderNo;
    private List<PrintReceiveBillInfo> printBillList;
    /**
     * Index of the next bill to print; advanced in printCompleteCallBack and reset to 0 after the
     * last bill.
     */
    private volatile int curBillIndex = 0;//当前任务账单打印的下标

    /**
     * 跳转到蓝牙打印页面
     * 1.任务单
     * 2.运单
     * 3.补货单
     */
    public static void goFromDeliverTaskList(Context context, String printType, String taskNo) {
        Intent intent = new Intent(context, DeliverBluetoothPrintActivity.class);
        intent.putExtra(EXTRA_PRINT_TYPE, printType);
        intent.putExtra(EXTRA_PRINT_ORDERNO, taskNo);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        printOrderNo = getIntent().getStringExtra(EXTRA_PRINT_ORDERNO);
        printType = getIntent().getStringExtra(EXTRA_PRINT_TYPE);
        // An unknown or missing type fetches nothing, and printStart then skips the data check and
        // passes that type straight to sendPrintCommand.
        if (PRINT_TYPE_TASK.equals(printType)) {
            viewModel.getTaskPrintInfos(printOrderNo);
        } else if (PRINT_TYPE_WAYBILL.equals(printType)) {
            viewModel.getPrintWaybillInfo(printOrderNo);
        } else if (PRINT_TYPE_REPLENISHMENT.equals(printType)) {
            viewModel.getPrintReplenishmentInfo(printOrderNo);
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
                // Only a command equal to one of the three type codes prints a bill; any other
                // non-"0" value shows the loading tip without printing.
                if (!"0".equals(printCommand)) {
                    startLoading(getString(R.string.deliver_tip_printer_ing));
                    if (PRINT_TYPE_TASK.equals(printCommand)
                            || PRINT_TYPE_WAYBILL.equals(printCommand)
                            || PRINT_TYPE_REPLENISHMENT.equals(printCommand)) {
                        //任务单、运单、补货单时，打印内容会预先请求接口获取数据，请求成功获取数据后，再发送打印指令。
                        if (printBillList != null && curBillIndex < printBillList.size()) {
                            viewModel.printTaskWaybill(printBillList.get(curBillIndex));
                        }
                    }
                } else {
                    bluetoothDisconnect();
                }
            }
        });

        // Task data replaces the whole list, whatever was stored before.
        viewModel.printTastLiveData.observe(this,
                printBillList -> DeliverBluetoothPrintActivity.this.printBillList = printBillList);

        viewModel.printWaybillLiveData.observe(this, printReceiveBillInfo -> {
            // A single waybill is wrapped into a one-element list only when no list exists yet, so
            // later waybill values are dropped and the index loop works the same for every type.
            if (printBillList == null) {
                printBillList = new ArrayList<>();
                printBillList.add(printReceiveBillInfo);
            }
        });

    }

    @Override
    protected void printStart() {
        if (PRINT_TYPE_TASK.equals(printType) || PRINT_TYPE_WAYBILL.equals(printType)
                || PRINT_TYPE_REPLENISHMENT.equals(printType)) {
            //任务单、运单、补货单时，打印内容会预先请求接口获取数据，请求成功获取数据后，再发送打印指令。
            if (printBillList == null || printBillList.size() <= 0) {
                ToastUtils.showShortToast("获取打印数据失败，请退出页面，再进试试");
                return;
            }
        }

        viewModel.sendPrintCommand(printType);
    }

    @Override
    protected void printCompleteCallBack() {
        dismissLoading();
        // With three bills, finishing index 0 makes the index 1, which is below 3, so printStart
        // sends the next command; after index 2 it becomes 3 and is reset to 0 so a later print
        // starts from the first bill.
        curBillIndex++;
        if (curBillIndex < printBillList.size()) {
            printStart();
        } else {
            curBillIndex = 0;
        }
    }

}
