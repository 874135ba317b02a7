// Stand-in for the server side of collecting a waybill's money; the cashier (a billing service) answers unpaid: only a test marks an order paid.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class PayApi {

    private static final String PAY = "v4/api/payService/payService/";

    static void register(Backend b) {
        // what a waybill comes to (ui/delivery: ReceiveMoneyActivity's PrePaymentInfo)
        b.app("v4/api/receiveMoneyService/receiveMoneyService/getWaybillMoney", c -> money(b, waybill(b, c)));
        // the goods lines as the driver left them, kept (all or none), then what the waybill comes to (PrePaymentInfo)
        b.app("v4/api/wayBillServiceForApp/wayBillServiceForApp/batchUpdateOiDetail", c -> {
            JsonObject w = open(waybill(b, c));
            for (JsonObject[] change : DeliveryApi.adjustments(b, str(w, "waybillNo"), c.p.getAsJsonArray("oiList"))) {
                DeliveryApi.adjust(change[0], change[1]);
            }
            return money(b, w);
        });
        // the cashier's state of the waybill's order: "success" once paid, else "nopay"
        b.app(PAY + "check", c -> {
            JsonObject w = waybill(b, c);
            JsonObject pay = b.find("payments", "waybillNo", str(w, "waybillNo"));
            if (pay != null && pay.get("paid").getAsBoolean() && !"3".equals(DeliveryApi.waybillStatus(w))) {
                settle(w, "2004", new BigDecimal(str(pay, "amount")), "20");
            }
            return obj("status", "20".equals(str(w, "payStatus")) && "2004".equals(str(w, "payWay")) ? "success" : "nopay");
        });
        // online payment: an unpaid cashier order for what is due (one per waybill)
        b.app(PAY + "receiveMoney4Online", c -> {
            JsonObject w = open(waybill(b, c));
            BigDecimal due = new BigDecimal(str(money(b, w), "agentArMoney"));
            if (due.signum() <= 0) {
                throw new Fail("3202", "商户无需支付");
            }
            JsonObject pay = b.find("payments", "waybillNo", str(w, "waybillNo"));
            if (pay == null) {
                pay = obj("payOrderNo", "PAY" + str(w, "waybillNo"), "userNo", str(c.user, "userNo"), "waybillNo", str(w, "waybillNo"), "paid", false);
                b.db.getAsJsonArray("payments").add(pay);
            }
            pay.addProperty("amount", due.toPlainString());
            return obj("batch_no", str(pay, "payOrderNo"), "trans_no", str(w, "waybillNo"), "trans_amount", due.toPlainString(),
                    "notify_topic", "tms_waybill_pay");
        });
        // offline: cash (1001, what is due less the rounding), on account (1000), nothing due (1500)
        b.app(PAY + "receiveMoney4Offline", c -> {
            JsonObject w = open(waybill(b, c));
            JsonObject m = money(b, w);
            switch (c.s("payWay")) {
                case "1001":
                    settle(w, "1001", new BigDecimal(str(m, "money")), "20");
                    break;
                case "1000":
                    settle(w, "1000", BigDecimal.ZERO, "10");
                    break;
                case "1500":
                    if (new BigDecimal(str(m, "agentArMoney")).signum() > 0) {
                        throw new Fail("3203", "商户尚有应收金额，请选择收款方式");
                    }
                    settle(w, "1500", BigDecimal.ZERO, "20");
                    break;
                default:
                    throw new Fail("3204", "不支持的收款方式");
            }
            return "收款成功";
        });
    }

    /** A waybill of one of the signed-in driver's tasks, by waybillNo. */
    static JsonObject waybill(Backend b, Backend.Call c) throws Fail {
        JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
        JsonObject t = w == null ? null : b.find("tasks", "taskbillNo", str(w, "taskbillNo"));
        if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3002", "运单不存在");
        }
        return w;
    }

    private static JsonObject open(JsonObject w) throws Fail {
        if ("3".equals(DeliveryApi.waybillStatus(w))) {
            throw new Fail("3201", "运单已收款");
        }
        return w;
    }

    /** Goods less the driver's reductions, plus freight, less what was paid before; cash rounds down to the jiao (抹零). */
    static JsonObject money(Backend b, JsonObject w) {
        BigDecimal goods = new BigDecimal(str(DeliveryApi.waybill(b, w), "amountPay"));
        BigDecimal freight = new BigDecimal(w.has("freightFee") ? str(w, "freightFee") : "0");
        BigDecimal paid = new BigDecimal(w.has("amountPayed") ? str(w, "amountPayed") : "0");
        BigDecimal reduce = reduced(b, str(w, "waybillNo"));
        BigDecimal due = goods.add(freight).subtract(reduce).subtract(paid).setScale(2, RoundingMode.HALF_UP);
        BigDecimal maling = due.signum() > 0 ? due.subtract(due.setScale(1, RoundingMode.DOWN)) : BigDecimal.ZERO.setScale(2);
        return obj("goodsMoney", goods.toPlainString(), "freightFee", freight.toPlainString(), "reduceAmount", reduce.toPlainString(),
                "paidMoney", paid.toPlainString(), "arMoney", due.toPlainString(), "agentArMoney", due.toPlainString(),
                "malingAmount", maling.toPlainString(), "money", due.subtract(maling).toPlainString());
    }

    /** The sum of the confirmed reductions on a waybill. */
    static BigDecimal reduced(Backend b, String waybillNo) {
        BigDecimal sum = BigDecimal.ZERO;
        if (b.db.has("reductions")) {
            for (JsonObject r : b.list("reductions")) {
                if (waybillNo.equals(str(r, "waybillNo")) && "1".equals(str(r, "status"))) {
                    sum = sum.add(new BigDecimal(str(r, "reduceAmount")));
                }
            }
        }
        return sum;
    }

    private static void settle(JsonObject w, String payWay, BigDecimal received, String payStatus) {
        BigDecimal paid = new BigDecimal(w.has("amountPayed") ? str(w, "amountPayed") : "0");
        w.addProperty("amountPayed", paid.add(received).toPlainString());
        w.addProperty("payWay", payWay);
        w.addProperty("payStatus", payStatus);
        w.addProperty("waybillStatus", "3");
        w.addProperty("delivered", true);
    }
}
