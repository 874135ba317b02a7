/*
 * Runs login-time housekeeping. It compares today's date, formatted yyyyMMdd, with the stored last
 * login date. On a different day it empties seven local DAO tables; on the same day it makes sure
 * the Alipay pending background service is running. In both cases it then sets the global login
 * flag and derives the delivery print index from the saved print brand string.
 */
package com.velsatro.driver.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velsatro.driver.common.ServiceUtils;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.deliver.dao.AdjustGoodsNumDao;
import com.velsatro.driver.plugin.deliver.dao.CustomerDao;
import com.velsatro.driver.plugin.deliver.dao.MerchantLocationDao;
import com.velsatro.driver.plugin.deliver.dao.MerchantMapDao;
import com.velsatro.driver.plugin.deliver.dao.ReturnReasonDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.service.AlipayPendingService;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;

/**
 * 用户相关信息api
 */
public class UserDataCompatible {

    public static void init(Context context) {
        String todayString = TimeUtils.getNowTimeString("yyyyMMdd");
        // 登录时间与今天不一样
        if (!todayString.equals(UserHelper.getLastLoginTime())) {
            // Only the same-day branch checks the background service; a new day clears cached
            // tables and does not start it here.
            deleteDb();
        } else {
            // 确保支付宝支付后台交易服务已启动
            if (!PhoneUtil.isServiceRunning(context, "com.velsatro.driver.service.AlipayPendingService_")) {
                ServiceUtils.startService(context, new Intent(context, AlipayPendingService.class));
            }
        }
        GlobalHelper.setLogin(1);

        // 初始化打印机index
        String printIndex = UserHelper.getPrintBrand();
        // Null or empty brand gives index 0. Any other value first sets 1. Unless it equals the
        // literal "erroe", that is then replaced by StringUtil.string2Integer of the string; for
        // example, "3" goes through that conversion.
        if (printIndex != null && !TextUtils.isEmpty(printIndex)) {
            DeliveryHelper.setPrintIndex(1);
            if (!printIndex.equals("erroe")) {
                DeliveryHelper.setPrintIndex(StringUtil.string2Integer(printIndex));
            }
        } else {
            DeliveryHelper.setPrintIndex(0);
        }

    }

    /**
     * 删除数据表
     */
    private static void deleteDb() {
        // Each table is cleared in turn; there is no transaction here, so a failure partway leaves
        // the later tables untouched.
        WaybillItemDao.deleteAll();
        MerchantLocationDao.deleteAll();
        AdjustGoodsNumDao.deleteAll();
        PackStatusDao.deleteAll();
        ReturnReasonDao.deleteAll();
        MerchantMapDao.deleteAll();
        CustomerDao.deleteAll();
    }
}
