/*
 * Sorts second-type entries ascending by their company sequence, parsed as an integer.
 */
package com.velsatro.driver.newui.check.utils;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;

import java.util.Comparator;

/**
 * 根据配送序号进行排序
 */
public class CheckSecondTypeCompartor implements Comparator<CheckSecondTypeBean> {

    @Override
    public int compare(CheckSecondTypeBean o1, CheckSecondTypeBean o2) {
        // The outer catch covers failures outside parsing, such as a null argument, and those
        // pairs compare as equal.
        try {
            int o1Order = parseOrder(o1.getCompanySeq());
            int o2Order = parseOrder(o2.getCompanySeq());
            return Integer.compare(o1Order, o2Order);
        } catch (Exception ex) {
            LogUtils.e("配送序号转换异常");
        }
        return 0;
    }

    /**
     * A null or non-numeric sequence becomes Integer.MAX_VALUE, so such entries sort after every
     * numeric one. Example: "3" < "12" < "abc".
     */
    private static int parseOrder(String seq) {
        try {
            return Integer.parseInt(seq);
        } catch (NumberFormatException ex) {
            LogUtils.e("配送序号转换异常");
            return Integer.MAX_VALUE;
        }
    }
}
