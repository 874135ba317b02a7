/*
 * Builds a gateway signature: an MD5 of the content plus a salt at a random index 0..99, with an
 * hourly token inserted at a random position, followed by ",index", all lowercased.
 */
package com.velsatro.driver.network.utils;

import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class GatewayApiUtil {

    public static int randomSaltIndex() {
        Random rand = new Random();
        return rand.nextInt(100);
    }

    /**
     * Truncates the time to the start of the hour in the default time zone, then complements the
     * bits and hashes the result, so every call within the same hour yields the same string.
     */
    public static String createTimestampStr() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        return DigestUtil.stringMD5(String.valueOf(~calendar.getTimeInMillis()));
    }

    // 在 target 的随机位置插入 insert
    public static String mixedUp(String insert, String target) {
        Random random = new Random();
        // per lies in 0..length-2, so the insert never lands after the last character.
        int per = random.nextInt(target.length() - 1);
        String head = target.substring(0, per);
        String tail = target.substring(per);
        return head + insert + tail;
    }

    public static String encrypt(String content) {
        int random = randomSaltIndex();
        String timestamp = createTimestampStr();
        String md5 = DigestUtil.stringMD5(content + TelbevikNative.getInstance().getSalt(random));
        String mixedUp = mixedUp(timestamp, md5);
        return (mixedUp + "," + random).toLowerCase();
    }
}
