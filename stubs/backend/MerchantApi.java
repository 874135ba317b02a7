// Stand-in for the server side of the work at the merchant: waybill remarks, goods reductions, coupon compensations, photo tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.Backend.Fail;

import static backend.Backend.obj;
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
        registerReductions(b);
        registerCompensations(b);
        registerPhotoTasks(b);
    }

    private static final String ADDITION = "v4/api/addtionTaskService/addtionTaskService/";

    static void registerPhotoTasks(Backend b) {
        // the driver's photo tasks of an addition task (UploadImgsActivity), with the photos handed in so far
        b.app(ADDITION + "getAddtionTaskDetailList", c -> {
            JsonArray list = new JsonArray();
            for (String no : c.s("addtionTaskIds").split(",")) {
                JsonObject t = b.find("additionTasks", "imageTask", no.trim());
                if (t != null && str(t, "userNo").equals(str(c.user, "userNo"))) {
                    list.add(t);
                }
            }
            return list;
        });
        // photos handed in: each task's count within its limits, each photo one the driver uploaded (the upload stand-in's files);
        // the prompt's commit (alertCommit, the api/ form) sends its action's params: the tasks by id, with no photos
        Backend.Handler submit = c -> {
            List<String> uploaded = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement f : b.db.getAsJsonArray("uploads")) {
                uploaded.add(b.url() + "oss/" + str(f.getAsJsonObject(), "object"));
            }
            JsonArray tasks = c.p.getAsJsonArray("additionTasks");
            if (tasks == null) {
                tasks = new JsonArray();
                for (String no : c.s("addtionTaskIds").split(",")) {
                    tasks.add(obj("additionTaskNo", no.trim(), "actionRecords", new JsonArray()));
                }
            }
            List<JsonObject> found = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : tasks) {
                JsonObject in = e.getAsJsonObject();
                JsonObject t = b.find("additionTasks", "imageTask", str(in, "additionTaskNo"));
                if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
                    throw new Fail("3701", "任务不存在");
                }
                JsonArray photos = in.getAsJsonArray("actionRecords");
                if (photos.size() < t.get("imageLimitMinNum").getAsInt() || photos.size() > t.get("imageLimitMaxNum").getAsInt()) {
                    throw new Fail("3702", str(t, "imageFunction") + "需上传" + t.get("imageLimitMinNum") + "至" + t.get("imageLimitMaxNum") + "张图片");
                }
                for (com.google.gson.JsonElement u : photos) {
                    if (u.isJsonNull() || !uploaded.contains(u.getAsString())) {
                        throw new Fail("3703", "图片未上传成功，请重新上传");
                    }
                }
                found.add(t);
            }
            for (int i = 0; i < found.size(); i++) {
                found.get(i).add("images", tasks.get(i).getAsJsonObject().get("actionRecords"));
                found.get(i).addProperty("executePoint", c.s("executePoint"));
            }
            return null;
        };
        b.app(ADDITION + "addtionTaskSubmit", submit);
        b.app(ADDITION.substring("v4/".length()) + "addtionTaskSubmit", submit);
    }

    private static final String COMPENSATE = "api/driverCompensateService/driverCompensateService/";

    private static JsonArray historyOrders(Backend b, Backend.Call c, String customerId) {
        JsonArray list = new JsonArray();
        for (JsonObject w : b.list("waybills")) {
            JsonObject t = b.find("tasks", "taskbillNo", str(w, "taskbillNo"));
            if (str(w, "merchantId").equals(customerId) && t != null && str(t, "userNo").equals(str(c.user, "userNo"))) {
                list.add(obj("receiveCustomerId", str(w, "merchantId"), "taskbillNo", str(w, "taskbillNo"), "waybillNo", str(w, "waybillNo"),
                        "deliveryTime", t.get("deliveryTime").getAsLong()));
            }
        }
        return list;
    }

    static void registerCompensations(Backend b) {
        // the merchant's waybills of the driver's tasks that a coupon may make up for (CustomerHistoryOrderListActivity)
        b.app(COMPENSATE + "getCustomerHistoryOrderList", c -> historyOrders(b, c, c.s("receiveCustomerId")));
        // the coupon launchers (waybill detail menu, merchant detail's more menu): a coupon only for a merchant the driver delivers to
        b.app("v4/api/lateWaybillCouponService/lateWaybillCouponService/checkCustomerCoupon", c -> {
            JsonArray list = historyOrders(b, c, c.s("customerId"));
            if (list.size() == 0) {
                throw new Fail("3404", "该客户没有您配送的运单，不能赔偿优惠券");
            }
            return String.valueOf(list.size());
        });
        // the coupons and reasons on offer for a waybill (old CouponCompensationActivity and new CouponUseActivity)
        // (the old screens read times in seconds, the new one in milliseconds)
        b.app(COMPENSATE + "compensateCouponStart", c -> couponStart(b, c, 1));
        b.app("v4/" + COMPENSATE + "compensateCouponStart", c -> couponStart(b, c, 1000));
        // one coupon of the offer, for a reason and with a remark of at most 50 characters, once per waybill
        Backend.Handler ok = c -> {
            JsonObject w = PayApi.waybill(b, c);
            JsonObject coupon = null;
            for (com.google.gson.JsonElement e : b.db.getAsJsonObject("compensation").getAsJsonArray("coupons")) {
                if (str(e.getAsJsonObject(), "couponId").equals(c.s("couponId"))) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null || new BigDecimal(str(coupon, "couponMoney")).compareTo(new BigDecimal(c.s("couponMoney"))) != 0) {
                throw new Fail("3401", "优惠券不存在");
            }
            JsonObject reason = null;
            for (com.google.gson.JsonElement e : b.db.getAsJsonObject("compensation").getAsJsonArray("reasons")) {
                reason = str(e.getAsJsonObject(), "code").equals(c.s("compensateReason")) ? e.getAsJsonObject() : reason;
            }
            // the old screen picks from the after-sale reasons of scene tms_compensate (getReturnReasonByAfs)
            for (com.google.gson.JsonElement e : b.db.getAsJsonObject("afsReasons").getAsJsonArray("tms_compensate")) {
                reason = str(e.getAsJsonObject(), "code").equals(c.s("compensateReason")) ? obj("name", str(e.getAsJsonObject(), "afsName")) : reason;
            }
            if (reason == null || c.s("compensateRemark").isEmpty() || c.s("compensateRemark").length() > 50) {
                throw new Fail("3402", "请选择赔偿原因并填写50字以内的说明");
            }
            JsonArray list = b.db.getAsJsonObject("compensation").getAsJsonArray("given");
            for (com.google.gson.JsonElement e : list) {
                if (str(e.getAsJsonObject(), "waybillNo").equals(str(w, "waybillNo"))) {
                    throw new Fail("3403", "该运单已赔偿过优惠券");
                }
            }
            JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
            list.add(obj("receiveCustomerId", str(w, "merchantId"), "receiveCustomerName", str(m, "merchantName"), "waybillNo", str(w, "waybillNo"),
                    "taskbillNo", str(w, "taskbillNo"), "deliveryTime", b.find("tasks", "taskbillNo", str(w, "taskbillNo")).get("deliveryTime").getAsLong(),
                    "compensateTime", System.currentTimeMillis() / 1000, "driverName", str(c.user, "name"), "userNo", str(c.user, "userNo"),
                    "couponId", str(coupon, "couponId"), "couponMoney", str(coupon, "couponMoney"), "reason", str(reason, "name"),
                    "remark", c.s("compensateRemark"), "images", c.s("images")));
            return true;
        };
        b.app(COMPENSATE + "compensateCouponOk", ok);
        b.app("v4/" + COMPENSATE + "compensateCouponOk", ok);
        // the coupons given for a waybill (CouponsCompensationListActivity)
        b.app(COMPENSATE + "compensateCouponList", c -> {
            JsonObject w = PayApi.waybill(b, c);
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : b.db.getAsJsonObject("compensation").getAsJsonArray("given")) {
                if (str(e.getAsJsonObject(), "waybillNo").equals(str(w, "waybillNo"))) {
                    list.add(e);
                }
            }
            return list;
        });
    }

    private static final String REDUCE = "v4/api/driverReductionService/driverReductionService/";
    private static final String OLD_REDUCE = "api/driverReduceService/driverReduceService/";

    static void registerReductions(Backend b) {
        // after-sale reasons by scene (GoodsDiscountViewModel: scene tms_compensate), two levels
        b.app("v4/api/appReturnReasonService/appReturnReasonService/getReturnReasonByAfs",
                c -> b.db.getAsJsonObject("afsReasons").has(c.s("scene")) ? b.db.getAsJsonObject("afsReasons").get(c.s("scene")) : new JsonArray());
        // a goods line's direct reduction (newui/delivery: GoodsDiscountActivity): up to what the line came to, less earlier ones
        Backend.Handler start = c -> {
            JsonObject oi = line(b, PayApi.waybill(b, c), c.s("omcItemId"));
            BigDecimal total = new BigDecimal(str(oi, "totalAmount"));
            BigDecimal reduced = reduced(b, str(oi, "waybillNo"), c.s("omcItemId"));
            return obj("distributeWeight", str(oi, "actualReceived"), "totalMoney", total.toPlainString(),
                    "reduceMoney", reduced.toPlainString(), "reduceMaxMoney", total.subtract(reduced).toPlainString());
        };
        b.app(REDUCE + "reduceStart", start);
        Backend.Handler ok = c -> {
            JsonObject w = PayApi.waybill(b, c);
            if ("3".equals(DeliveryApi.waybillStatus(w))) {
                throw new Fail("3301", "运单已收款，不能直减");
            }
            JsonObject oi = line(b, w, c.s("omcItemId"));
            BigDecimal money = new BigDecimal(c.s("reduceMoney"));
            BigDecimal max = new BigDecimal(str(oi, "totalAmount")).subtract(reduced(b, str(w, "waybillNo"), c.s("omcItemId")));
            if (money.signum() <= 0 || money.compareTo(max) > 0) {
                throw new Fail("3302", "最大直减金额为" + max.toPlainString());
            }
            JsonObject reason = reason(b, c.s("reduceReason"));
            if (reason == null || c.s("reduceRemark").isEmpty()) {
                throw new Fail("3303", "请选择直减原因并填写说明");
            }
            JsonArray list = b.db.getAsJsonArray("reductions");
            list.add(obj("id", list.size() + 1, "userNo", str(c.user, "userNo"), "operateUser", str(c.user, "name"),
                    "merchantId", str(w, "merchantId"), "waybillNo", str(w, "waybillNo"), "omcItemId", c.s("omcItemId"),
                    "goodsName", str(oi, "ciName"), "ssuUnit", str(oi, "ciUnit"), "receiveWeight", str(oi, "actualReceived"),
                    "receiveAmount", str(oi, "totalAmount"), "reduceAmount", money.toPlainString(), "reduceReason", str(reason, "afsName"),
                    "reduceRemark", c.s("reduceRemark"), "images", c.s("images"), "status", "1",
                    "operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return true;
        };
        b.app(REDUCE + "reduceOk", ok);
        // a reduction is undone while its waybill's money is not collected
        Backend.Handler cancel = c -> {
            JsonObject r = reduction(b, c);
            if (!"1".equals(str(r, "status")) || "3".equals(DeliveryApi.waybillStatus(b.find("waybills", "waybillNo", str(r, "waybillNo"))))) {
                throw new Fail("3304", "该直减已不能取消");
            }
            r.addProperty("status", "2");
            return true;
        };
        b.app(REDUCE + "reduceCancel", cancel);
        // the old screens of a waybill's goods line (ui/delivery: DeliveryWaybillDiscountActivity, DeliveryDiscountListActivity), on the same store
        b.app(OLD_REDUCE + "reduceStart", c -> {
            JsonObject o = (JsonObject) start.handle(c);
            JsonArray reasons = new JsonArray();
            for (com.google.gson.JsonElement g : b.db.getAsJsonObject("afsReasons").getAsJsonArray("tms_compensate")) {
                for (com.google.gson.JsonElement e : g.getAsJsonObject().getAsJsonArray("childVo")) {
                    reasons.add(obj("code", str(e.getAsJsonObject(), "code"), "name", str(e.getAsJsonObject(), "afsName")));
                }
            }
            o.add("reduceReasonList", reasons);
            return o;
        });
        b.app(OLD_REDUCE + "reduceOk", ok);
        b.app(OLD_REDUCE + "reduceCancel", cancel);
        // the line's reductions still in force, by the driver (reduceType 2)
        b.app(OLD_REDUCE + "reduceList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : b.list("reductions")) {
                if (str(r, "waybillNo").equals(str(PayApi.waybill(b, c), "waybillNo")) && str(r, "omcItemId").equals(c.s("omcItemId")) && "1".equals(str(r, "status"))) {
                    list.add(obj("solReduceId", str(r, "id"), "biName", str(r, "goodsName"), "reduceType", "2", "opUserName", str(r, "operateUser"),
                            "opUserNo", str(r, "userNo"), "reduceMoney", str(r, "reduceAmount"), "reduceTime", time(str(r, "operateTime"))));
                }
            }
            return list;
        });
        // the merchant's reductions, newest first
        b.app(REDUCE + "getCustomerReductionHistory", c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> all = b.list("reductions");
            Collections.reverse(all);
            for (JsonObject r : all) {
                if (str(r, "merchantId").equals(c.s("receiveCustomerId")) && str(r, "userNo").equals(str(c.user, "userNo"))) {
                    list.add(obj("id", r.get("id"), "goodsName", str(r, "goodsName"), "waybillNo", str(r, "waybillNo"), "omcItemId", str(r, "omcItemId"),
                            "receiveWeight", str(r, "receiveWeight"), "receiveAmount", str(r, "receiveAmount"), "reduceMoney", str(r, "reduceAmount"),
                            "operateTime", str(r, "operateTime"), "operateUser", str(r, "operateUser"),
                            "imgUrls", str(r, "images").split("#")[0], "reduceStatusStr", "1".equals(str(r, "status")) ? "" : "已取消"));
                }
            }
            return list;
        });
        b.app(REDUCE + "getReductionDetail", c -> {
            JsonObject r = reduction(b, c);
            boolean open = "1".equals(str(r, "status")) && !"3".equals(DeliveryApi.waybillStatus(b.find("waybills", "waybillNo", str(r, "waybillNo"))));
            JsonArray images = new JsonArray();
            for (String fid : str(r, "images").split("#")) {
                if (!fid.isEmpty()) {
                    images.add(fid);
                }
            }
            return obj("id", r.get("id"), "receiveWeight", str(r, "receiveWeight"), "receiveAmount", str(r, "receiveAmount"),
                    "ssuUnit", str(r, "ssuUnit"), "reduceMoney", str(r, "reduceAmount"), "reduceReason", str(r, "reduceReason"),
                    "reduceRemark", str(r, "reduceRemark"), "isComplete", open ? 0 : 1, "imageUrls", images);
        });
    }

    private static JsonObject couponStart(Backend b, Backend.Call c, long unit) throws Fail {
        JsonObject w = PayApi.waybill(b, c);
        JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
        return obj("deliveryTime", b.find("tasks", "taskbillNo", str(w, "taskbillNo")).get("deliveryTime").getAsLong() * unit,
                "receiveCustomerId", str(w, "merchantId"), "receiveCustomerName", str(m, "merchantName"),
                "distributeMoney", str(DeliveryApi.waybill(b, w), "amountPay"),
                "couponList", b.db.getAsJsonObject("compensation").get("coupons"), "compensateReasonList", b.db.getAsJsonObject("compensation").get("reasons"));
    }

    /** A goods line of a waybill as the waybill shows it (its received weight and amount). */
    private static JsonObject line(Backend b, JsonObject w, String omcItemId) throws Fail {
        for (com.google.gson.JsonElement e : DeliveryApi.waybill(b, w).getAsJsonArray("oiDetail")) {
            if (str(e.getAsJsonObject(), "omcItemId").equals(omcItemId)) {
                JsonObject oi = e.getAsJsonObject();
                oi.addProperty("waybillNo", str(w, "waybillNo"));
                return oi;
            }
        }
        throw new Fail("3006", "商品不存在");
    }

    private static long time(String operateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(operateTime).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static BigDecimal reduced(Backend b, String waybillNo, String omcItemId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : b.list("reductions")) {
            if (str(r, "waybillNo").equals(waybillNo) && str(r, "omcItemId").equals(omcItemId) && "1".equals(str(r, "status"))) {
                sum = sum.add(new BigDecimal(str(r, "reduceAmount")));
            }
        }
        return sum;
    }

    private static JsonObject reason(Backend b, String code) {
        for (com.google.gson.JsonElement g : b.db.getAsJsonObject("afsReasons").getAsJsonArray("tms_compensate")) {
            for (com.google.gson.JsonElement e : g.getAsJsonObject().getAsJsonArray("childVo")) {
                if (str(e.getAsJsonObject(), "code").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject reduction(Backend b, Backend.Call c) throws Fail {
        JsonObject r = b.find("reductions", "id", c.s(c.s("reduceId").isEmpty() ? "solReduceId" : "reduceId"));
        if (r == null || !str(r, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3305", "直减记录不存在");
        }
        return r;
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
