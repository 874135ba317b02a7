package com.velsatro.driver.ui.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus帮助类
 */

public class EventBusUtils {

    private EventBusUtils() {
    }

    /*
        注册
    */
    public static void register(Object subscriber) {
        /*  void register(Object subscriber)
            将订阅者注册到事件总线。

            按照约定，事件处理程序返回的方式:
                subscriber,使用messageavent作为参数。
            例如:
                1. 对于默认的ThreadMode: POSTTING
                    public void onAnyMessageavent ( MessageEvent event ) { ... }
                2. Specify an alternative ThreadMode:
                    @ subscribe(threadMode = MAIN)
                    public void onAnyMessageavent ( MessageEvent event ) { ... }
         */

        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /*
        注销
    */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /*
        发送普通事件
    */
    public static void post(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }

    /*
        发送粘性事件
    */
    public static void postSticky(EventMessage eventMessage) {
        EventBus.getDefault().postSticky(eventMessage);
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /***********************↓↓↓↓↓ 自定义 Event 类型 ↓↓↓↓↓**************************/

    public static final int EVENT_EXTERNAL_TAKE = 1; //外单收单

    public static final int EVENT_DELIVER_WAYBILL_OI_ADJUST = 2;    //送货调整出入库

    public static final int EVENT_NAVIGATION_POINT_RECOMMEND = 3;   //导航中 推荐商家

    public static final int EVENT_NAVIGATION_POINT_MERCHANT = 4;    //导航中 周边商家

    public static final int EVENT_ADJUST_DETAIL_UPDATE = 5;         //送货调整出入库单详情更新

    public static final int EVENT_PICKUP_WAYBILL_UPDATE = 6;    //取货调整入库信息更新
}
