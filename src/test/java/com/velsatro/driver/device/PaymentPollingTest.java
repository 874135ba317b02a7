package com.velsatro.driver.device;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.service.AlipayPendingService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Job 71: a pending Alipay waybill polled in the background until the stand-in reports it paid. */
public class PaymentPollingTest extends AppTestBase {

    @Test
    public void pendingWaybillShowsPaidOncePaid() throws Exception {
        signIn("13800000001");
        WaybillItemBean row = new WaybillItemBean();
        row.setWaybillNo("W240601000101");
        row.setTaskbillNo("T202406010001");
        row.setItemJson(new JSONObject().put("waybillNo", "W240601000101").put("waybillStatus", "2").put("payStatus", "10").toString());
        row.setIsAlipayPending("1");
        row.setAlipayOrderNo("ALI2026121800001");
        row.setAmountPay("268.50");
        MCDbHelper.getDaoStatic(WaybillItemBean.class).create(row);
        // the payment stand-in answers unpaid; the customer pays (set here, in the test alone)
        JsonObject pay = backend.find("payments", "payOrderNo", "ALI2026121800001");
        pay.addProperty("paid", true);
        try {
            Robolectric.buildService(AlipayPendingService.class, new Intent()).create().startCommand(0, 1);
            waitFor(() -> stored().getItemJson().contains("\"payStatus\":\"20\""));
            JSONObject item = new JSONObject(stored().getItemJson());
            assertEquals("3", item.getString("waybillStatus"));
            assertEquals("268.50", item.getString("amountPay"));
            assertEquals("", stored().getIsAlipayPending());
        } finally {
            pay.addProperty("paid", false);
        }
    }

    private static WaybillItemBean stored() {
        try {
            return (WaybillItemBean) MCDbHelper.getDaoStatic(WaybillItemBean.class).queryForEq("waybillNo", "W240601000101").get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
