/*
 * String constants naming categories of logged events; each value equals its field name except
 * EVENT_WORKSERVICE, whose value carries a _CREATE suffix.
 */
package com.velsatro.driver.ui.logger.event;

public class LoggerEventType {
    /**
     * Fragment生命周期
     */
    public final static String EVENT_FRAGMENT = "EVENT_FRAGMENT";

    /**
     * Activity生命周期
     */
    public final static String EVENT_ACTIVITY = "EVENT_ACTIVITY";

    /**
     * Service生命周期
     */
    public final static String EVENT_WORKSERVICE = "EVENT_WORKSERVICE_CREATE";

    /**
     * 点击事件
     */
    public final static String EVENT_ClICK = "EVENT_ClICK";

    /**
     * 配送中 APP埋点
     */
    public final static String EVENT_DELIVER = "EVENT_DELIVER";

    /**
     * 签到入店
     */
    public final static String EVENT_CHECK = "EVENT_CHECK";

}
