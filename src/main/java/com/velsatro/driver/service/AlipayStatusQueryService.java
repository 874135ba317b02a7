/*
 * Polls the payment status of one cashier order every five seconds and reports results as
 * AlipayStatusEvent on the event bus. Each start command cancels the waiting check, bumps
 * queryGeneration and reads the order's parameters and begin time from the intent, then schedules
 * the first request. Replies tied to an earlier generation are ignored, so a new start replaces
 * the old order instead of mixing its replies in. Polling ends with stopSelf on status "2" or "3",
 * or when retryQuery finds its time window spent.
 */
package com.velsatro.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusParams;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusResponse;
import com.velsatro.driver.ui.delivery.event.AlipayStatusEvent;
import com.velsatro.driver.ui.event.EventBusUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * @类名描述: 定时查询支付宝支付状态
 */
public class AlipayStatusQueryService extends Service {
    DeliverApiService apiService;
    private AlipayStatusParams queryParams;
    private ScheduledExecutorService executorService;
    /**
     * Handle of the waiting check, cancelled on a new start; cancel(false) leaves a check that is
     * already running alone, and the generation counter below filters that check's reply.
     */
    private volatile ScheduledFuture<?> queryFuture;
    /**
     * Incremented on each start; every run captures the value and drops a reply whose captured
     * value no longer matches.
     */
    private volatile int queryGeneration;
    /**
     * Milliseconds since the epoch when the order began, from the beginTime extra; since the field
     * itself is the default for getLongExtra, a missing extra keeps the previous value.
     */
    private long beginTime;
    private String taskbillNo;
    private String waybillNo;
    //首次获取到支付宝状态的时间
    private long orderCreatedTime = 0;


    @Override
    public void onCreate() {
        super.onCreate();

        //创建定时器
        executorService = Executors.newScheduledThreadPool(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (queryFuture != null) queryFuture.cancel(false);
            queryGeneration++;
            // Reset so that the first status "1" of the new order opens its own five-minute
            // window.
            orderCreatedTime = 0;
            beginTime = intent.getLongExtra("beginTime", beginTime);
            taskbillNo = intent.getStringExtra("taskbillNo");
            waybillNo = intent.getStringExtra("waybillNo");
            queryParams = (AlipayStatusParams) intent.getSerializableExtra("queryParams");

            sendQueryRequest();

            // Created before the five-second delay ends, so the first run finds it set.
            if (apiService == null)
                apiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        }
        return START_REDELIVER_INTENT;
    }

    /**
     * 发送查询请求，5s后执行任务
     */
    void sendQueryRequest() {
        queryFuture = executorService.schedule(mRunnable, 5000, TimeUnit.MILLISECONDS);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Captured before the request so the reply can be matched to the start command that
            // scheduled it.
            final int generation = queryGeneration;
            try {
                apiService.queryAlipayStatus(queryParams).observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResult<AlipayStatusResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<AlipayStatusResponse> result) {
                        if (generation != queryGeneration) return;
                        if (null == result || result.getRet() <= 0) {
                            retryQuery("");
                        } else {
                            String payStatus = result.getData().getPayStatus();
                            //支付状态 0-支付失败,1=未知,2支付成功
                            switch (payStatus) {
                                // If the window has already ended, retryQuery posts this "0" and
                                // stops instead of rescheduling.
                                case "0":
                                    //未支付，继续查询
                                    retryQuery(payStatus);
                                    break;
                                // Only the first "1" posts an event and records orderCreatedTime,
                                // which gives a second five-minute window measured from that
                                // moment.
                                case "1":
                                    //未知，继续查询
                                    if (orderCreatedTime == 0) {
                                        //创建订单成功
                                        orderCreatedTime = System.currentTimeMillis();
                                        postStatusEvent(new AlipayStatusEvent(payStatus, taskbillNo, waybillNo));
                                    }
                                    retryQuery(payStatus);
                                    break;
                                case "2":
                                    //支付成功 ，停止查询
                                    postStatusEvent(new AlipayStatusEvent(payStatus, taskbillNo, waybillNo));
                                    stopSelf();
                                    break;
                                // A status outside "0" to "3" matches no case: nothing is posted
                                // and no further check is scheduled.
                                case "3":
                                    //支付失败，停止查询
                                    postStatusEvent(new AlipayStatusEvent(payStatus, taskbillNo, waybillNo));
                                    stopSelf();
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (generation != queryGeneration) return;
                        retryQuery("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception ignored) {
                if (generation == queryGeneration) retryQuery("");
            }
        }
    };

    /**
     * 重发请求收款状态
     */
    void retryQuery(String payStatus) {
        // Keeps polling while under 300 000 ms, five minutes, have passed since beginTime, or,
        // once a "1" has been seen, while at most five minutes have passed since then. Example:
        // begun six minutes ago with the first "1" two minutes ago still reschedules. Otherwise it
        // stops and posts "0" if the last status was "0", or "4" for anything else, including
        // failed requests that pass an empty string.
        if (System.currentTimeMillis() - beginTime < 300 * 1000 || (orderCreatedTime > 0 && getOrderElapseTime() <= 300 * 1000)) {
            sendQueryRequest();
        } else {
            if (payStatus.equals("0")) {
                postStatusEvent(new AlipayStatusEvent(payStatus, taskbillNo, waybillNo));
                stopSelf();
            } else {
                //支付超时，但是支付宝支付状态未知
                postStatusEvent(new AlipayStatusEvent("4", taskbillNo, waybillNo));
                stopSelf();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the check still waiting on the executor.
        executorService.shutdownNow();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private long getOrderElapseTime() {
        return System.currentTimeMillis() - orderCreatedTime;
    }

    void postStatusEvent(AlipayStatusEvent event) {
        EventBusUtils.getEventBus().post(event);
    }

}
