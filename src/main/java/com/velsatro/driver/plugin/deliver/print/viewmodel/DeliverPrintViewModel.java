/*
 * Holds the data and actions behind the delivery printing screens: it fetches task bill, waybill,
 * replenishment and pop-ticket print data through two Retrofit services and publishes each result
 * to its own LiveData. Printing starts from a bitmap that PrintUtils renders on a fresh thread.
 * That bitmap goes to sendData2Print, which wraps it in an ESC command sequence and sends it to
 * the first printer connection. Print counts for task bills and waybills live in local tables and
 * are raised by one on the io scheduler. All four network calls share the same error, lifecycle,
 * unwrapping and scheduler chain.
 */
package com.velsatro.driver.plugin.deliver.print.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.gprinter.command.EscCommand;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.TaskbillPrintTimesDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemPrintTimesDao;
import com.velsatro.driver.plugin.deliver.dao.bean.TaskbillPrintTimesBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemPrintTimesBean;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.utils.DeviceConnFactoryManager;
import com.velsatro.driver.plugin.deliver.print.utils.PrinterCommand;
import com.velsatro.driver.ui.appendgoods.model.service.AppendGoodsService;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.utils.PrintUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DeliverPrintViewModel extends BaseViewModel {


    /**
     * Task bill print data from getTaskPrintInfos; it is set only when the response list is
     * non-null, so a null reply leaves the previous value in place.
     */
    public MutableLiveData<List<PrintReceiveBillInfo>> printTastLiveData = new MutableLiveData<>();
    /**
     * Pop-ticket entries from getTaskPopPrintInfos, with the same non-null rule.
     */
    public MutableLiveData<List<DeliverPopPrintEntity>> printTastPopLiveData = new MutableLiveData<>();
    /**
     * Single receive-bill print data written by both getPrintWaybillInfo and
     * getPrintReplenishmentInfo, so an observer cannot tell which of the two produced the latest
     * value.
     */
    public MutableLiveData<PrintReceiveBillInfo> printWaybillLiveData = new MutableLiveData<>();
    /**
     * Holds the caller's command when the printer uses ESC commands, and "0" for every other
     * command type, as set by sendPrintCommand.
     */
    public MutableLiveData<String> printCommand = new MutableLiveData<>();
    /**
     * Delivery endpoints: task print info, waybill merchant info and pop orders.
     */
    private DeliverApiService service;
    /**
     * Append-goods endpoint, used here only for the replenishment receive bill.
     */
    private AppendGoodsService mService;

    public DeliverPrintViewModel(Application application) {
        super(application);
        // Both services are built against the same gateway base URL; only the interface differs.
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        mService = RetrofitClient.createService(AppendGoodsService.class, "https://tms-gateway.example/");
    }

    /**
     * 仅 ESC 指令的打印机直接下发指令，其它类型的打印机下发 "0"
     */
    public void sendPrintCommand(String command) {
        // Only the first connection manager in the array is consulted, so the printer in slot 0
        // decides the branch; setValue must be called on the main thread.
        PrinterCommand printerCommand = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand();
        if (printerCommand == PrinterCommand.ESC) {
            printCommand.setValue(command);
        } else {
            printCommand.setValue("0");
        }
    }

    public void printTaskPopData(DeliverPopPrintEntity printPopInfo) {
        // just("") emits one dummy value, and observeOn moves onNext to a new thread so that
        // bitmap rendering and the printer send stay off the caller's thread.
        Observable.just("")
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // If the bitmap comes back null, nothing at all is sent to the printer.
                        Bitmap bitmap = PrintUtils.getInstance(getApplication()).printPopOrdersBitmap(printPopInfo);
                        if (bitmap != null) {
                            sendData2Print(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void printTaskWaybill(PrintReceiveBillInfo printInfo) {
        // Same pattern as printTaskPopData, but the waybill bitmap is rendered instead of the
        // pop-orders one.
        Observable.just("")
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Bitmap bitmap = PrintUtils.getInstance(getApplication()).getWaybillBitmap(printInfo);
                        if (bitmap != null) {
                            sendData2Print(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds one ESC job in this order: initialize, feed 3 lines, raster image, feed 3, a centered
     * "Completed!" line, feed 2, then a status query. It sends the byte vector at once to printer
     * slot 0. A null bitmap still prints the feeds and the footer.
     */
    public void sendData2Print(Bitmap bitmap) {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);
        //位图打印，请将位图的宽度进行切割，使其小于或等于576个点，若位图的宽度大于打印区域，则能打印的内容只有原内容的一半
        if (bitmap != null) {
            // 575 is the width passed for the raster image, one dot under the 576 limit given in
            // the note above.
            esc.addRastBitImage(bitmap, 575, 0);        //打印图片
        }
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("Completed!\r\n");
        esc.addPrintAndFeedLines((byte) 2);
        // Added after the footer, so the status query goes out in the same send as the print data.
        esc.addQueryPrinterStatus();
        Vector<Byte> datas = esc.getCommand();
        //发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }


    /**
     * 更新主单据打印次数
     *
     * @param taskbillNo
     */
    public void updateTaskbillPrintCount(String taskbillNo) {
        // subscribeOn(io) runs the database read and write off the caller's thread.
        Observable.just(taskbillNo)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        TaskbillPrintTimesBean taskbillPrintTimesBean = TaskbillPrintTimesDao.queryByTaskbillNo(s);
                        // A missing row starts at count 0, so the increment below gives 1 on the
                        // first print; an existing count of 2 is saved as 3.
                        if (null == taskbillPrintTimesBean) {
                            taskbillPrintTimesBean = new TaskbillPrintTimesBean();
                            taskbillPrintTimesBean.setTaskbillNo(taskbillNo);
                            taskbillPrintTimesBean.setTaskbillPrintTimes(0);
                        }
                        taskbillPrintTimesBean.setTaskbillPrintTimes(taskbillPrintTimesBean.getTaskbillPrintTimes() + 1);
                        // The same call saves both a freshly created bean and one read from the
                        // table.
                        TaskbillPrintTimesDao.updatePrintTimes(taskbillPrintTimesBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新小单据打印次数
     *
     * @param waybillNo
     */
    public void updateWaybillPrintCount(String waybillNo) {
        // Same read, default-to-zero, increment and save steps as updateTaskbillPrintCount,
        // applied to the waybill table and keyed by waybillNo.
        Observable.just(waybillNo)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        WaybillItemPrintTimesBean waybillItemPrintTimesBean = WaybillItemPrintTimesDao.queryByWaybillNo(waybillNo);
                        if (null == waybillItemPrintTimesBean) {
                            waybillItemPrintTimesBean = new WaybillItemPrintTimesBean();
                            waybillItemPrintTimesBean.setWaybillNo(waybillNo);
                            waybillItemPrintTimesBean.setWaybillPrintTimes(0);
                        }
                        waybillItemPrintTimesBean.setWaybillPrintTimes(waybillItemPrintTimesBean.getWaybillPrintTimes() + 1);
                        WaybillItemPrintTimesDao.updatePrintTimes(waybillItemPrintTimesBean);


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 查询任务单打印数据
     *
     * @param taskbillNo
     */
    public void getTaskPrintInfos(String taskbillNo) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("taskbillNo", taskbillNo);
        // handleGlobalError is applied first, then the stream is bound to the view model's
        // lifecycle. ResultFunc, through flatMap, turns the raw response into the typed payload
        // the observer receives, and schedulersTransformer sets the threads.
        service.getPrintTaskInfosByRoute(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<PrintReceiveBillInfo>>(this) {

                    @Override
                    public void onNext(List<PrintReceiveBillInfo> printTastInfoEntities) {
                        // A null payload is ignored, leaving the LiveData at its previous value.
                        if (printTastInfoEntities != null) {
                            printTastLiveData.setValue(printTastInfoEntities);
                        }
                    }
                });
    }

    /**
     * 查询任务单包含的商户信息
     *
     * @param waybillIdNo
     */
    public void getPrintWaybillInfo(String waybillIdNo) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("waybillNo", waybillIdNo);
        // Same chain as getTaskPrintInfos; the request map carries the single key waybillNo.
        service.getPrintMerchantInfos(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrintReceiveBillInfo>(this) {

                    @Override
                    public void onNext(PrintReceiveBillInfo printWaybillInfo) {
                        if (printWaybillInfo != null) {
                            printWaybillLiveData.setValue(printWaybillInfo);
                        }
                    }
                });
    }

    public void getPrintReplenishmentInfo(String replenishOrderNo) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("replenishOrderNo", replenishOrderNo);
        // Goes through the append-goods service with the key replenishOrderNo, yet publishes into
        // printWaybillLiveData exactly as getPrintWaybillInfo does.
        mService.getPrintReceiveBill(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrintReceiveBillInfo>(this) {

                    @Override
                    public void onNext(PrintReceiveBillInfo printWaybillInfo) {
                        if (printWaybillInfo != null) {
                            printWaybillLiveData.setValue(printWaybillInfo);
                        }
                    }
                });
    }

    /**
     * 查询任务单包含的pop小票数据
     *
     * @param taskbillNo
     * @param customerIdList
     */
    public void getTaskPopPrintInfos(String taskbillNo, List<Integer> customerIdList) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("taskbillNo", taskbillNo);
        // The customer id list is put into the request map as the list object itself, next to the
        // task bill number.
        map.put("customerIdList", customerIdList);
        service.getPrintPopOrders(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DeliverPopPrintEntity>>(this) {

                    @Override
                    public void onNext(List<DeliverPopPrintEntity> printWaybillInfo) {
                        // Only a non-null list reaches printTastPopLiveData.
                        if (printWaybillInfo != null) {
                            printTastPopLiveData.setValue(printWaybillInfo);
                        }
                    }
                });
    }
}
