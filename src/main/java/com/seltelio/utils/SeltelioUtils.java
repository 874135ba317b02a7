/*
 * Gathers static helpers: query-string assembly, UUID-shaped id generation, hex formatting, JSON
 * serialization with Gson and typed SharedPreferences accessors. The id generators walk a fixed
 * template and replace each x or y placeholder with a hex digit from decimalToHex, using up one
 * base-16 digit of a running number per placeholder. The set/get pairs keep each value in a
 * preferences file named by the aid argument, so each aid holds its own values. Readers return ""
 * or 0 when nothing is stored.
 */
package com.seltelio.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SeltelioUtils {

    private final static String TAG = SeltelioUtils.class.getSimpleName();


    /**
     * 拼接URL
     * url  baseURl
     * params  参数
     */
    public static String assembleURl(String url, HashMap<String, String> params) {

        // With a null map the url is returned unchanged; an empty map leaves stringBuffer null, so
        // nothing is appended either.
        if (params != null) {
            StringBuffer stringBuffer = null;
            for (String key : params.keySet()) {
                String value = params.get(key);
                // The first pair is prefixed with ? and later ones with &, so {a=1, b=2} yields
                // url?a=1&b=2 or url?b=2&a=1, because the order follows HashMap iteration.
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer();
                    stringBuffer.append("?");
                } else {
                    stringBuffer.append("&");
                }
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
            }
            if(stringBuffer!=null){
                url = url + stringBuffer.toString();
            }
        }
        return url;
    }



    /**
     * 生成vud的算法
     */

    public static String getVud(long s_temp) {
        // Adding the current time to the caller's value makes the starting number differ between
        // calls.
        long s_temp2 = s_temp + System.currentTimeMillis();
        String cur_str = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx";
        List<String> n_array = new ArrayList<>();

        for (int i = 0; i < cur_str.length(); i++) {
            n_array.add(String.valueOf(cur_str.charAt(i)));
        }

        long r;
        String v;
        String result_str = "";
        for (String s : n_array) {
            // r is the sum of the running value and a random 0..15 offset, taken modulo 16. For
            // example, a running value ending in hex digit 7 plus an offset of 12 gives 19 % 16 =
            // 3.
            r = (s_temp2 + ((int) (Math.random() * 16))) % 16;
            // 只有占位符 x / y 才消耗一位
            if (s.equals("x")) {
                v = decimalToHex((int) r);
                // Dividing by 16 drops the digit just used, so the next placeholder reads the next
                // base-16 digit.
                s_temp2 = s_temp2 / 16;
            } else if (s.equals("y")) {
                // The y position keeps only r's low two bits and sets bit 3, giving 8, 9, a or b;
                // r = 13 gives 13 & 3 = 1, then 1 | 8 = 9.
                v = decimalToHex((int) (r & 0x3 | 0x8));
                s_temp2 = s_temp2 / 16;
            } else {
                // Hyphens and the literal 4 are copied through without using a digit, which keeps
                // the 36-character layout.
                v = s;
            }
            result_str += v;
        }

        return result_str;
    }


    /**
     * 生成vud的算法,不带系统时间+随机数
     */

    public static String getVud2() {
        // With no time or random part, the output depends only on this constant, so every call
        // returns the same string.
        long s_temp2 = 1614147525027L;
        String cur_str = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx";
        List<String> n_array = new ArrayList<>();

        for (int i = 0; i < cur_str.length(); i++) {
            n_array.add(String.valueOf(cur_str.charAt(i)));
        }

        long r;
        String v;
        String result_str = "";
        for (String s : n_array) {
            // The fixed offset takes the place of getVud's random offset; the rest of the loop
            // matches getVud.
            r = (s_temp2 + 12) % 16;
            // 只有占位符 x / y 才消耗一位
            if (s.equals("x")) {
                v = decimalToHex((int) r);
                s_temp2 = s_temp2 / 16;
            } else if (s.equals("y")) {
                v = decimalToHex((int) (r & 0x3 | 0x8));
                s_temp2 = s_temp2 / 16;
            } else {
                v = s;
            }
            result_str += v;
        }

        return result_str;
    }

    // 十进制转16进制
    public static String intToHex(int n) {
        // Digits are collected least significant first and reversed at the end, in uppercase, so
        // 255 gives "FF". For 0 the loop never runs and the result is an empty string.
        StringBuffer s = new StringBuffer();
        char[] ch = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        //当商不为0的时候，进行除16操作
        while (n != 0) {
            s.append(ch[n % 16]);
            n = n / 16;
        }
        //将转换后的值倒过来返回
        return s.reverse().toString();
    }


    /**
     * Same method as intToHex using a StringBuilder: 26 gives remainder 10 ('A'), then 1, and
     * reversing yields "1A".
     */
    public static String intToHex2(int n) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        //用来接收相除后余数的缓冲区
        StringBuilder buf = new StringBuilder(8);
        while (n != 0) {
            buf.append(digits[(n % 16)]);
            n = n / 16;

        }
        //反转字符串
        return buf.reverse().toString();
    }



    public static String decimalToHex(int number) {
        // Zero is handled up front because the loop below would never run for it.
        if (number == 0) {
            return "0";
        }
        String res = "";
        int value;
        while (number != 0) {
            value = number % 16;
            number = number / 16;
            // Each remainder is prepended, so 255 gives "f" and then "ff". The output is
            // lowercase, unlike intToHex.
            res = toHexChar(value) + res;
        }
        return res;
    }


    public static char toHexChar(int value) {
        // Maps 0..9 to '0'..'9' and counts other values from 'a', so 10..15 become a..f.
        if (value <= 9 && value >= 0) {
            return (char) (value + '0');
        } else {
            return (char) (value - 10 + 'a');
        }
    }


    /**
     * 把字典集合数据字典转化成json
     */
    public static <T> String mapToJson(Map<String, T> hashMap) {
        // A new default Gson serializes the map as a JSON object keyed by the map's keys.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(hashMap);
        return jsonStr;
    }


    /**
     * Each accessor below pairs a fixed key with the preferences file named by aid, so the same
     * key under two aids holds two separate values.
     */
    public static void setCip(Context context, String aid, String vaule) {
        setSpString(context, aid, "seltelio_cip", vaule);
    }

    public static String getCip(Context context, String aid) {
        return getSpString(context, aid, "seltelio_cip");
    }


    public static void setStmNew(Context context, String aid, long vaule) {
        setSpLong(context, aid, "seltelio_stm", vaule);
    }

    public static long getStmNew(Context context, String aid) {
        return getSpLong(context, aid, "seltelio_stm");
    }


    public static void setRate(Context context, String aid, int vaule) {
        setSpInt(context, aid, "seltelio_rate", vaule);
    }

    public static int getRate(Context context, String aid) {
        return getSpInt(context, aid, "seltelio_rate");
    }


    public static void setExcludeType(Context context, String aid, String vaule) {
        setSpString(context, aid, "seltelio_exclude_type", vaule);
    }

    public static String getExcludeType(Context context, String aid) {
        return getSpString(context, aid, "seltelio_exclude_type");
    }


    public static void setExpireAtNew(Context context, String aid, long vaule) {
        setSpLong(context, aid, "seltelio_expire_at_temp", vaule);
    }

    public static long getExpireAtNew(Context context, String aid) {
        return getSpLong(context, aid, "seltelio_expire_at_temp");
    }


    // differenceTime  时间差
    public static void setDifferTimeNew(Context context, String aid, long vaule) {
        setSpLong(context, aid, "seltelio_differ_time", vaule);
    }

    public static long getDifferTimeNew(Context context, String aid) {
        return getSpLong(context, aid, "seltelio_differ_time");
    }


    // SharedPreferences 存String
    public static void setSpString(Context context, String sp, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getters in
        // memory at once.
        context.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // SharedPreferences 取String
    public static String getSpString(Context context, String sp, String key) {
        // A missing key reads as the empty string rather than null.
        return context.getSharedPreferences(sp, Context.MODE_PRIVATE).getString(key, "");
    }

    // SharedPreferences 存Int
    public static void setSpInt(Context context, String sp, String key, int value) {
        context.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    // SharedPreferences 取Int
    public static int getSpInt(Context context, String sp, String key) {
        try {
            // A missing key reads as 0, and any exception, such as one thrown when the key holds
            // another type, also yields 0.
            return context.getSharedPreferences(sp, Context.MODE_PRIVATE).getInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    // SharedPreferences 存Long
    public static void setSpLong(Context context, String sp, String key, long value) {
        context.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    // SharedPreferences 取Long
    public static long getSpLong(Context context, String sp, String key) {
        try {
            // Same fallback as getSpInt: a missing or unreadable value reads as 0.
            return context.getSharedPreferences(sp, Context.MODE_PRIVATE).getLong(key, 0L);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 生成随机数
     */
    public static int getRandom(int min, int max) {
        Random random = new Random();
        // Both bounds are inclusive: getRandom(1, 3) calls nextInt(3) and returns 1, 2 or 3. max
        // must be at least min, or nextInt rejects the non-positive bound.
        return random.nextInt(max - min + 1) + min;
    }


}
