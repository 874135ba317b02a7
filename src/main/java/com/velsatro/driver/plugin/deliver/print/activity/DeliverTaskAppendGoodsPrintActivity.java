/*
 * Prints one appended-goods task bill passed in by the caller and then records the print against
 * its waybill. The launcher parcels a PrintReceiveBillInfo into the intent and starts this screen
 * for a result, and initView unpacks it. printStart always sends command "1", and each non-"0"
 * printCommand value prints that same bill. printCompleteCallBack then asks the view model to
 * update the print count for the bill's waybill number.
 */
package com.velsatro.driver.plugin.deliver.print.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.viewmodel.DeliverPrintViewModel;

/**
 * Describe: 任务单追加商品 打印（只表现打印一张任务单）
 */
public class DeliverTaskAppendGoodsPrintActivity extends BasePrintActivity<DeliverPrintViewModel> {

    public static final String EXTRA_TASK_APPENDGOODS_INFO = "extra_task_appendgoods_info";

    private PrintReceiveBillInfo printReceiveInfo;

    /**
     * startActivityForResult lets the caller react, by requestCode, when this screen finishes.
     */
    public static void goFromDeliverTaskList(Activity activity, PrintReceiveBillInfo printReceiveBillInfo,
                                             int requestCode) {
        Intent intent = new Intent(activity, DeliverTaskAppendGoodsPrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TASK_APPENDGOODS_INFO, printReceiveBillInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The bill is fixed for the screen's lifetime, so repeated prints always send this same
        // data.
        printReceiveInfo = getIntent().getParcelableExtra(EXTRA_TASK_APPENDGOODS_INFO);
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
                // Any value other than "0" prints, whichever type code it carries; "0" calls
                // bluetoothConnect.
                if (!"0".equals(printCommand)) {
                    startLoading(getString(R.string.deliver_tip_printer_ing));
                    viewModel.printTaskWaybill(printReceiveInfo);
                } else {
                    bluetoothConnect();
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
        dismissLoading();
        viewModel.updateWaybillPrintCount(printReceiveInfo.getWaybillNo());
    }

}
