/*
 * Compares two epoch-millisecond times by calendar day in the default time zone.
 */
package com.telbevik.devicesecurity.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 是否同一天
     *
     * @param lastTime
     * @param time
     * @return
     */
    public static boolean isSameDay(long lastTime, long time) {
        try {
            Date d1 = new Date(lastTime);
            Date d2 = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d2);
            // Year, month and day of month must all match. So 23:59 and 00:01 of the next day give
            // false, while any two times within one local day give true.
            return (calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }
}
