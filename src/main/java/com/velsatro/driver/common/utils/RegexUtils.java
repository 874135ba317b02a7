/*
 * Loose phone-number check: exactly 11 digits starting with 1, with no spaces or prefix; null
 * fails.
 */
package com.velsatro.driver.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^[1]\\d{10}$");

    /** 简单手机号: 1开头的11位数字 */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
