// Stand-in for the server side of printing: the receipt bills of a task, of a waybill and of a replenishment order, as the printer prints them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class PrintApi {

    private static final String WAYBILL = "v4/api/waybillService/appWaybillService/";

    static void register(Backend b) {
        // the bills of every store of the driver's task (DeliverApiService.getPrintTaskInfosByRoute)
        b.app(WAYBILL + "printReceiveBillByRouteForNew", c -> {
            JsonObject t = b.find("tasks", "taskbillNo", c.s("taskbillNo"));
            if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
                throw new Fail("4003", "任务单不存在");
            }
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject w : b.list("waybills")) {
                if (str(w, "taskbillNo").equals(str(t, "taskbillNo"))) {
                    bills.add(bill(b, c, t, w, bills.size() + 1));
                }
            }
            return bills;
        });
        // one store's bill (DeliverApiService.getPrintMerchantInfos)
        b.app(WAYBILL + "printReceiveBillForNew", c -> {
            JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
            JsonObject t = w == null ? null : b.find("tasks", "taskbillNo", str(w, "taskbillNo"));
            if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
                throw new Fail("4004", "运单不存在");
            }
            return bill(b, c, t, w, 1);
        });
        // a replenishment order's bill (AppendGoodsService.getPrintReceiveBill): its goods at the replenishment price
        b.app("api/replenishOrderService/replenishOrderService/printReceiveBill", c -> {
            JsonObject o = TransferApi.find(b.db.getAsJsonObject("replenish"), "orders", "replenishOrderNo", c.s("replenishOrderNo"));
            if (o == null || !str(o, "userNo").equals(str(c.user, "userNo"))) {
                throw new Fail("4005", "补货单不存在");
            }
            JsonObject t = b.find("tasks", "taskbillNo", str(o, "taskbillNo"));
            JsonArray items = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject i : TransferApi.list(o, "replenishOrderItems")) {
                BigDecimal money = new BigDecimal(str(i, "replenishmentPrice")).multiply(new BigDecimal(str(i, "replenishmentWeight")));
                total = total.add(money);
                items.add(obj("skuName", str(i, "biName"), "skuFormat", str(i, "skuFormat"), "packageNos", "", "price", str(i, "replenishmentPrice"),
                        "money", money.toPlainString(), "distributeWeight", str(i, "replenishmentWeight"), "skuPriceUnit", str(i, "skuPriceUnit")));
            }
            return head(b, c, t, str(o, "replenishOrderNo"), str(o, "receiveCustomerId"), 1, items, total);
        });
    }

    /** The waybill's bill: its goods (shipped weight at the real price), store and driver. */
    private static JsonObject bill(Backend b, Backend.Call c, JsonObject t, JsonObject w, int seq) {
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : b.list("waybillItems")) {
            if (str(i, "waybillNo").equals(str(w, "waybillNo"))) {
                BigDecimal money = new BigDecimal(str(i, "realPrice")).multiply(new BigDecimal(str(i, "shipmentWeight")));
                total = total.add(money);
                items.add(obj("skuName", str(i, "ciName"), "skuFormat", str(i, "ciFormat"), "packageNos", str(i, "packCode"), "price", str(i, "realPrice"),
                        "money", money.toPlainString(), "distributeWeight", str(i, "shipmentWeight"), "skuPriceUnit", str(i, "ciUnit")));
            }
        }
        return head(b, c, t, str(w, "waybillNo"), str(w, "merchantId"), seq, items, total);
    }

    private static JsonObject head(Backend b, Backend.Call c, JsonObject t, String no, String merchantId, int seq, JsonArray items, BigDecimal total) {
        JsonObject m = b.find("merchants", "merchantId", merchantId);
        JsonObject p = b.db.getAsJsonObject("print");
        return obj("waybillNo", no, "customerId", merchantId, "customerName", str(m, "merchantName"), "receiverName", str(m, "contact"),
                "receiverPhone", str(m, "phone"), "receiverAddress", str(m, "address"),
                "deliveryTime", Backend.day(t),
                "batchName", str(t, "batchName"), "routeName", str(t, "routeName"),
                "printTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "totalMoney", total.toPlainString(),
                "alreadyPayMoney", "0", "onSiteAlreadyPayMoney", "0", "waitPayMoney", total.toPlainString(),
                "driverName", str(c.user, "name"), "driverPhone", str(c.user, "phone"), "servicePhone", str(p, "servicePhone"),
                "moneyRemark", str(p, "moneyRemark"), "freightFee", "0", "remark", "", "distSeq", String.valueOf(seq), "isToC", 0, "oiList", items);
    }
}
