/*
 * Runs as a foreground service that settles waybills still marked as awaiting a cashier payment in
 * the local ORMLite table. onStartCommand starts polling through doQuery, which loads every row
 * whose isAlipayPending is "1", takes the first one and schedules a status request five seconds
 * later. The response either reschedules the same request or goes to updateStatus, which clears
 * the row's pending fields, writes it back, posts a refresh event and calls doQuery again for the
 * next row. When no pending row remains, polling is cleared and the service stops itself;
 * alipayPendingList, deliveryWaybillInfo and queryParams describe the row being checked.
 */
package com.velsatro.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusParams;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusResponse;
import com.velsatro.driver.ui.event.EventBusUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @类名描述: 等待收银台支付完成
 */
public class AlipayPendingService extends Service {

    private final String TAG = "AlipayPendingService.class";
    /**
     * Arguments for updateStatus; only PAY_SUCCESS rewrites the waybill's status, pay status and
     * amount before the pending marks are cleared.
     */
    private final int PAY_SUCCESS = 1;
    private final int PAY_NONE = 0;

    /**
     * Rows with isAlipayPending equal to "1"; index 0 is the row being polled, and doQuery reloads
     * the whole list each time.
     */
    List<WaybillItemBean> alipayPendingList = new ArrayList<>();
    /**
     * Runs the delayed status checks; onDestroy shuts it down with shutdownNow, which drops any
     * check still waiting.
     */
    private ScheduledExecutorService executorService;
    private Dao<WaybillItemBean, Object> dbDao;
    private Gson gson;
    private String notificationId = "AlipayPendingService_id";
    private String notificationName = "AlipayPendingService_name";
    private DeliveryWaybillInfo deliveryWaybillInfo;
    private AlipayStatusParams queryParams;
    DeliverApiService apiService;
    //是否正在轮询
    private volatile boolean polling = false;

    /**
     * Enters the foreground first, then builds the DAO and the executor and preloads the pending
     * rows; a SQLException here stops the service before any polling starts.
     */
    @Override
    public void onCreate() {
        LogUtils.e(TAG, "---onCreate---");
        super.onCreate();
        startForegroundS();
        gson = new Gson();
        dbDao = MCDbHelper.getDaoStatic(WaybillItemBean.class);
        //创建定时器
        executorService = Executors.newScheduledThreadPool(3);

        // doQuery runs this same query again and replaces the list, so this load mostly decides
        // whether the service stops when the table cannot be read.
        try {
            QueryBuilder<WaybillItemBean, Object> qb = dbDao.queryBuilder();
            qb.where().eq("isAlipayPending", "1");
            alipayPendingList = qb.query();
        } catch (SQLException e) {
            stopSelf();
        }
    }

    /**
     * 开启前台服务
     */
    private void startForegroundS() {
        // Notification channels and the channel-aware Builder exist only from API 26, so on older
        // versions no foreground notification is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), notificationId).build();
            // The fixed notification id 1 means a repeated call reposts the same notification
            // instead of adding another.
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "---onStartCommand---");
        startForegroundS();
        // Work starts only for a non-null intent; returning START_REDELIVER_INTENT makes the
        // system redeliver the last intent after the process is killed, which starts polling
        // again.
        if (intent != null) {
            if (!polling)
                doQuery();

            // apiService is assigned after doQuery, yet doQuery only schedules the request; the
            // runnable reads apiService five seconds later, after this assignment.
            if (apiService == null)
                apiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        }
        return START_REDELIVER_INTENT;
    }

    /**
     * Reloads the pending rows on every call, so rows marked while polling are picked up. With at
     * least one row, it parses row 0's stored JSON into deliveryWaybillInfo and builds the query
     * from the current user number, city id and row 0's payment order number, then waits for the
     * first check. With none, it clears polling and stops the service.
     */
    private void doQuery() {
        try {
            QueryBuilder<WaybillItemBean, Object> qb = dbDao.queryBuilder();
            qb.where().eq("isAlipayPending", "1");
            alipayPendingList = qb.query();
        } catch (SQLException e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
        if (alipayPendingList != null && alipayPendingList.size() > 0) {
            polling = true;
            String json = alipayPendingList.get(0).getItemJson();
            deliveryWaybillInfo = gson.fromJson(json, DeliveryWaybillInfo.class);

            queryParams = new AlipayStatusParams(UserHelper.getUserNo(), UserHelper.getCityId(), alipayPendingList.get(0).getAlipayOrderNo());
            queryPayStatus();
        } else {
            polling = false;
            stopSelf();
        }

    }

    /**
     * Closes out row 0. On PAY_SUCCESS it sets the waybill status to "3" and pay status to "20"
     * and copies the row's pending amount into the parsed waybill; on either value it empties the
     * amount, order number and pending mark. Example: a row with amountPay "12.50" that ends in
     * status "2" is saved with JSON holding amount "12.50" and an empty amountPay column.
     */
    private void updateStatus(int payStatus) {
        try {

            if (payStatus == PAY_SUCCESS) {
                deliveryWaybillInfo.setWaybillStatus("3");
                deliveryWaybillInfo.setPayStatus("20");
                deliveryWaybillInfo.setAmountPay(alipayPendingList.get(0).getAmountPay());

            }
            alipayPendingList.get(0).setAmountPay("");
            alipayPendingList.get(0).setAlipayOrderNo("");
            alipayPendingList.get(0).setIsAlipayPending("");
            // The reserialized waybill replaces the row's JSON before the update writes it; the
            // next doQuery skips this row because its pending mark is now empty, not because of
            // the list removal.
            alipayPendingList.get(0).setItemJson(gson.toJson(deliveryWaybillInfo));

            //保存到数据库
            dbDao.update(alipayPendingList.get(0));
            //remove Data
            alipayPendingList.remove(0);
            //在配送中心刷新数据
            postRefreshWaybillListEvent();
            //检查还有没有待处理的
            doQuery();
        } catch (SQLException e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }

    }

    /**
     * Performs one status request for queryParams on the io scheduler, so run returns at once and
     * the outcome arrives in onNext or onError. A missing result, a ret of zero or less, status
     * "1", an error, or an exception while subscribing each schedule the same request again after
     * five seconds; status "2" closes the row as paid.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                apiService.queryAlipayStatus(queryParams).observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResult<AlipayStatusResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<AlipayStatusResponse> result) {
                        if (null == result || result.getRet() <= 0) {
                            queryPayStatus();

                        } else {
                            String payStatus = result.getData().getPayStatus();
                            //支付状态 0-支付失败,1=未知,2支付成功
                            switch (payStatus) {
                                case "1":
                                    //未知，继续查询
                                    queryPayStatus();
                                    LogUtils.e("-------");
                                    break;
                                case "2":
                                    //支付成功 ，停止查询
                                    updateStatus(PAY_SUCCESS);
                                    LogUtils.e("-------");
                                    break;
                                // Any status besides "1" and "2", including "0", clears the
                                // pending mark without marking the waybill paid.
                                default:
                                    //其他状态，清除待支付标记
                                    updateStatus(PAY_NONE);
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        queryPayStatus();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception ignored) {
                queryPayStatus();
            }
        }
    };

    /**
     * Each call queues one delayed run, and each outcome above calls it at most once, so the chain
     * keeps a single check waiting at a time.
     */
    void queryPayStatus() {
        executorService.schedule(mRunnable, 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executorService.shutdownNow();
        // Hands back the DAO obtained in onCreate.
        MCDbHelper.releaseDao();
    }

    /**
     * Posted after each settled row so subscribers of RefreshWaybillEvent reload their waybill
     * lists.
     */
    void postRefreshWaybillListEvent() {
        EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
    }
}
