package com.velsatro.driver.ui.appendgoods.constant;

/**
 * @Decs: TODO <补货状态>
 * 待确认
已关闭
待收货
待领取
待收款
已完成
 */

public class ReplenishmentConstant {
    public static final int RS_UNREPLENISHMENT = 0;  //0~150    待确认 待收货
    public static final int RS_RECEIVEED_TASK = 1; //150~390   待领取 已关闭
    public static final int RS_RECEIVEED_MONEY = 2; //>=390    待收款 已完成
    public static final int RS_DONT_GIVEUP = 3;  //==0    已经关闭

    public static int getReplenishStatus(int status) {
        if (status > 0 && status < 150) {
            return RS_UNREPLENISHMENT;
        } else if (status >= 150 && status < 390) {
            return RS_RECEIVEED_TASK;
        } else if (status >= 390) {
            return RS_RECEIVEED_MONEY;
        } else if (status == 0) {
            return RS_DONT_GIVEUP;
        } else {
            return -1;
        }

    }
}
