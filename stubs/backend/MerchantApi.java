// Stand-in for the server side of the work at the merchant: waybill remarks.
package backend;

import com.google.gson.JsonObject;

import backend.Backend.Fail;

import static backend.Backend.str;

final class MerchantApi {

    private static final String REMARK = "api/wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/";

    static void register(Backend b) {
        // waybill remark (ui/delivery: DeliverNoteViewModel)
        b.app(REMARK + "getWayBillRemarkByTaskNoForApp", c -> str(waybill(b, c), "remark"));
        b.app(REMARK + "updateWayBillRemarkByTaskNoForApp", c -> {
            if (c.s("remark").length() > 200) {
                throw new Fail("3101", "商户备注，不能超过200个字");
            }
            waybill(b, c).addProperty("remark", c.s("remark"));
            return true;
        });
    }

    /** A waybill of one of the signed-in driver's tasks. */
    static JsonObject waybill(Backend b, Backend.Call c) throws Fail {
        JsonObject w = b.find("waybills", "waybillNo", c.s("wayBillNo"));
        JsonObject t = w == null ? null : b.find("tasks", "taskbillNo", str(w, "taskbillNo"));
        if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3002", "运单不存在");
        }
        return w;
    }
}
