// Stand-in for the server side of transfers between drivers: waybills handed from one driver's task to another's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class TransferApi {

    private static final String TASKBILL = "api/taskbillWaybillTransportService/taskbillWaybillTransportService/";
    /** The app names these "api//..."; the stand-in's relay joins the slashes before the routes are looked up. */
    private static final String RETURN = "api/driverReturnTransportService/driverReturnTransportService/";
    private static final String REPLENISH = "api/replenishOrderService/replenishOrderService/";
    private static final String DRIVER = "api/driverTransportService/driverTransportService/";

    static void register(Backend b) {
        // driver-to-driver transfer (ui.delivery: ITransferService; newui.transhipment: TranshipmentApiService)
        b.app(TASKBILL + "listWillTransportTaskbill", c -> {
            JsonObject t = b.db.getAsJsonObject("transfer");
            // the driver's own waybills not already on their way to another driver, by task
            Map<String, JsonObject> tasks = new LinkedHashMap<>();
            for (JsonObject w : b.list("waybills")) {
                if (owner(b, w, c) && pending(t, str(w, "waybillNo")) == null) {
                    group(b, tasks, str(w, "taskbillNo")).getAsJsonArray("waybillTransports").add(row(b, w));
                }
            }
            return obj("taskbillWaybillTransport", tasks.values(), "transportReasonList", t.get("reasons"));
        });
        b.app("api/driverInfoService/driverInfoService/getUsableDriverForRoadMaster", c -> {
            // the other drivers with an open task to take waybills into; searchType 2 searches by name or phone
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject u : b.list("users")) {
                JsonObject task = openTask(b, str(u, "userNo"));
                boolean found = !"2".equals(c.s("searchType")) || str(u, "name").contains(c.s("content")) || str(u, "phone").contains(c.s("content"));
                if (task != null && found && !str(u, "userNo").equals(str(c.user, "userNo"))) {
                    drivers.add(obj("userNo", str(u, "userNo"), "userName", str(u, "name"), "userPhone", str(u, "phone"), "taskbillNo", str(task, "taskbillNo")));
                }
            }
            return drivers;
        });
        b.app(DRIVER + "applyWaybillTransport", c -> {
            JsonObject t = b.db.getAsJsonObject("transfer");
            JsonObject dest = b.find("users", "userNo", c.s("destDriverNo"));
            if (dest == null || dest == c.user) {
                throw new Fail("3401", "请选择转出司机");
            }
            JsonArray nos = c.p.getAsJsonArray("waybillNos");
            if (nos == null || nos.size() == 0) {
                throw new Fail("3402", "请选择要转出的门店");
            }
            for (JsonElement no : nos) {
                JsonObject w = b.find("waybills", "waybillNo", no.getAsString());
                if (w == null || !owner(b, w, c) || !str(w, "taskbillNo").equals(c.s("originTaskbillNo")) || pending(t, no.getAsString()) != null) {
                    throw new Fail("3403", "运单" + no.getAsString() + "不可转出");
                }
            }
            for (JsonElement no : nos) {
                t.getAsJsonArray("transports").add(obj("waybillNo", no.getAsString(), "originTaskbillNo", c.s("originTaskbillNo"),
                        "originDriverNo", str(c.user, "userNo"), "destDriverNo", str(dest, "userNo"), "destTaskbillNo", c.s("destTaskbillNo"),
                        "transportReasonCode", c.s("transportReasonCode"), "transportReasonName", c.s("transportReasonName")));
            }
            return null;
        });
        b.app(TASKBILL + "listTaskbillTransport", c -> {
            JsonObject t = b.db.getAsJsonObject("transfer");
            // type 1: what the driver sent and the other has not taken yet; type 2: what was sent to the driver
            boolean out = "1".equals(c.s("type"));
            Map<String, JsonObject> tasks = new LinkedHashMap<>();
            for (JsonObject tr : list(t, "transports")) {
                if (str(tr, out ? "originDriverNo" : "destDriverNo").equals(str(c.user, "userNo"))) {
                    JsonObject w = row(b, b.find("waybills", "waybillNo", str(tr, "waybillNo")));
                    JsonObject dest = b.find("users", "userNo", str(tr, "destDriverNo"));
                    w.addProperty("destDriverNo", str(dest, "userNo"));
                    w.addProperty("destDriverName", str(dest, "name"));
                    w.addProperty("destDriverPhone", str(dest, "phone"));
                    w.addProperty("transportReasonCode", str(tr, "transportReasonCode"));
                    w.addProperty("transportReasonName", str(tr, "transportReasonName"));
                    w.addProperty("statusName", "待接收");
                    w.add("transportTime", b.find("tasks", "taskbillNo", str(tr, "originTaskbillNo")).get("deliveryTime")); // the delivery day it is moved on, seconds
                    group(b, tasks, str(tr, "originTaskbillNo")).getAsJsonArray("waybillTransports").add(w);
                }
            }
            return tasks.values();
        });
        b.app(TASKBILL + "cancelTaskbillTransport", c -> {
            JsonObject t = b.db.getAsJsonObject("transfer");
            // type 1: the sender takes them back; type 2: the receiver refuses them; either way the waybills stay where they were
            String side = "1".equals(c.s("type")) ? "originDriverNo" : "destDriverNo";
            for (JsonObject tr : chosen(t, c, side)) {
                t.getAsJsonArray("transports").remove(tr);
            }
            return null;
        });
        b.app(DRIVER + "receiveWaybillTransport", c -> {
            JsonObject t = b.db.getAsJsonObject("transfer");
            // the receiver takes them: each waybill moves into the receiver's task
            for (JsonObject tr : chosen(t, c, "destDriverNo")) {
                b.find("waybills", "waybillNo", str(tr, "waybillNo")).addProperty("taskbillNo", str(tr, "destTaskbillNo"));
                t.getAsJsonArray("transports").remove(tr);
            }
            return null;
        });
        b.app(TASKBILL + "listWaybillOiDetail", c -> {
            JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
            if (w == null) {
                throw new Fail("3404", "运单不存在");
            }
            return w.has("goods") ? w.get("goods") : new JsonArray();
        });
        registerReturns(b);
        registerReplenish(b);
    }

    /** Replenishment orders of a driver's task (ReplenishmentConstant): 100 to take, 200 taken (to be paid), 400 paid, 0 closed; money from the items. */
    private static void registerReplenish(Backend b) {
        b.app(REPLENISH + "getReplenishOrderByReplenishTaskNo", c -> replenishOrders(b, c, "replenishTaskNo"));
        b.app(REPLENISH + "getReplenishOrderByTaskbillNo", c -> replenishOrders(b, c, "taskbillNo"));
        b.app(REPLENISH + "receiveReplenishOrder", c -> {
            replenishOrder(b, c, 100).addProperty("status", 200);
            return new JsonObject();
        });
        b.app(REPLENISH + "closeReplenishOrder", c -> {
            JsonObject o = replenishOrder(b, c, -1);
            if (o.get("status").getAsInt() == 0 || o.get("status").getAsInt() >= 390) {
                throw new Fail("3602", "补货单已完成，不可关闭");
            }
            o.addProperty("status", 0);
            o.addProperty("closeReasonCode", c.s("closeReasonCode"));
            o.addProperty("closeReasonName", c.s("closeReasonName"));
            return new JsonObject();
        });
        b.app(REPLENISH + "calculateMoney", c -> {
            // the driver's real quantities and prices replace the expected ones; the money is worked out from them
            JsonObject o = replenishOrder(b, c, 200);
            for (JsonElement e : c.p.getAsJsonArray("oiList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject item = find(o, "replenishOrderItems", "replenishOmcItemId", str(in, "replenishItemId"));
                if (item == null) {
                    throw new Fail("3603", "补货商品不存在");
                }
                item.addProperty("replenishmentWeight", str(in, "replenishWeight"));
                item.addProperty("realPrice", str(in, "supplyPrice"));
            }
            o.addProperty("replenishReward", c.s("replenishReward"));
            return money(o);
        });
        b.app(REPLENISH + "getOrderMoney", c -> money(replenishOrder(b, c, 200)));
        // paying a taken order (ReceiveMoneyActivity2): online starts an Alipay transaction of the order's money for the
        // cashier page; the payment check answers unpaid ("nopay") unless the order is marked paid, which tests alone do
        b.app("v4/" + REPLENISH + "startOnline", c -> {
            JsonObject o = replenishOrder(b, c, 200);
            o.addProperty("transNo", str(o, "replenishOrderNo") + "-" + (o.has("transNo") ? Integer.parseInt(str(o, "transNo").replaceAll(".*-", "")) + 1 : 1));
            return obj("batch_no", str(o, "replenishTaskNo"), "trans_no", str(o, "transNo"), "trans_amount", str(money(o), "money"),
                    "notify_topic", "replenish_pay");
        });
        b.app("v4/" + REPLENISH + "check", c -> {
            JsonObject o = replenishOrder(b, c, -1);
            return obj("status", o.has("paid") && o.get("paid").getAsBoolean() ? "success" : "nopay");
        });
    }

    private static JsonObject replenishOrders(Backend b, Backend.Call c, String key) {
        JsonObject r = b.db.getAsJsonObject("replenish");
        JsonArray orders = new JsonArray();
        for (JsonObject o : list(r, "orders")) {
            if (str(o, key).equals(c.s(key)) && str(o, "userNo").equals(str(c.user, "userNo"))) {
                JsonObject row = o.deepCopy();
                for (JsonObject item : list(row, "replenishOrderItems")) {
                    item.add("maxExceedNumRatio", r.get("maxExceedNumRatio"));
                    item.add("maxExceedPriceRatio", r.get("maxExceedPriceRatio"));
                }
                row.addProperty("amountReceivable", str(money(o), "money"));
                int st = o.get("status").getAsInt();
                row.addProperty("statusStr", st == 0 ? "已关闭" : st < 150 ? "待领取" : st < 390 ? "待收款" : "已收款");
                orders.add(row);
            }
        }
        return obj("autoCloseTime", r.get("autoCloseTime"), "maxExceedPriceRatio", r.get("maxExceedPriceRatio"),
                "maxExceedNumRatio", r.get("maxExceedNumRatio"), "replenishOrders", orders, "replenishReasons", r.get("reasons"));
    }

    /** The driver's order the call names, in the given state (-1: any). */
    private static JsonObject replenishOrder(Backend b, Backend.Call c, int status) throws Fail {
        JsonObject o = find(b.db.getAsJsonObject("replenish"), "orders", "replenishOrderNo", c.s("replenishOrderNo"));
        if (o == null || !str(o, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3601", "补货单不存在");
        }
        if (status >= 0 && o.get("status").getAsInt() != status) {
            throw new Fail("3604", "补货单状态已变更，请刷新");
        }
        return o;
    }

    /** The order's money (CalculateMoneyData): each item's price times its replenished quantity, to the cent. */
    static JsonObject money(JsonObject o) {
        java.math.BigDecimal goods = java.math.BigDecimal.ZERO;
        for (JsonObject item : list(o, "replenishOrderItems")) {
            goods = goods.add(new java.math.BigDecimal(str(item, "realPrice")).multiply(new java.math.BigDecimal(str(item, "replenishmentWeight")))
                    .setScale(2, java.math.RoundingMode.HALF_UP));
        }
        String g = goods.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        return obj("goodsMoney", g, "money", g, "freightFee", "0.00", "agentArMoney", "0.00", "malingAmount", "0.00", "reduceAmount", "0.00",
                "paidMoney", o.get("status").getAsInt() >= 390 ? g : "0.00");
    }

    /** Return goods of a task go to another driver as a whole: 0 not sent, 10 taken back, 20 on the way, 30 refused, 40 received. */
    private static void registerReturns(Backend b) {
        b.app(RETURN + "queryDriver", c -> {
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject u : b.list("users")) {
                if (!c.s("content").isEmpty() && (str(u, "phone").contains(c.s("content")) || str(u, "name").contains(c.s("content")))
                        && !str(u, "userNo").equals(str(c.user, "userNo"))) {
                    drivers.add(obj("userNo", str(u, "userNo"), "userName", str(u, "name"), "userPhone", str(u, "phone")));
                }
            }
            return drivers;
        });
        // out: the return goods the driver holds; in: those sent to the driver
        b.app(RETURN + "queryTransportOutList", c -> returnRows(b, c, "userNo", 0, 10, 20, 30));
        b.app(RETURN + "queryTransportInList", c -> returnRows(b, c, "destDriverNo", 20, 40));
        b.app(RETURN + "queryTransportDetail", c -> {
            JsonObject r = returns(b, c.s("taskbillNo"));
            JsonObject task = b.find("tasks", "taskbillNo", str(r, "taskbillNo"));
            JsonObject origin = b.find("users", "userNo", str(task, "userNo"));
            JsonObject dest = b.find("users", "userNo", str(r, "destDriverNo"));
            return obj("routeName", str(task, "routeName"), "originDriverName", str(origin, "name"), "originDriverPhone", str(origin, "phone"),
                    "destDriverName", dest == null ? null : str(dest, "name"), "destDriverPhone", dest == null ? null : str(dest, "phone"),
                    "status", r.get("status"), "statusName", statusName(r), "customerList", r.get("customerList"),
                    "transportReasonList", b.db.getAsJsonObject("transfer").get("reasons"));
        });
        b.app(RETURN + "transportOut", c -> {
            JsonObject r = returns(b, c.s("originTaskbillNo"));
            JsonObject dest = b.find("users", "userNo", c.s("destDriverNo"));
            if (!str(r, "userNo").equals(str(c.user, "userNo")) || !"0 10 30".contains(str(r, "status"))) {
                throw new Fail("3501", "该任务的退货不可转出");
            }
            if (dest == null || dest == c.user) {
                throw new Fail("3502", "请选择待接收司机");
            }
            r.addProperty("status", 20);
            r.addProperty("transportNo", "RT" + str(r, "taskbillNo"));
            r.addProperty("destDriverNo", str(dest, "userNo"));
            r.addProperty("transportReasonName", c.s("transportReasonName"));
            return null;
        });
        b.app(RETURN + "cancelTransportOut", c -> answer(b, c, "userNo", 10, false));
        b.app(RETURN + "rejectReceive", c -> answer(b, c, "destDriverNo", 30, false));
        b.app(RETURN + "receiveTransportIn", c -> answer(b, c, "destDriverNo", 40, true));
    }

    /** A transfer on its way ends: taken back, refused, or received (the goods then are the receiver's to return). */
    private static Object answer(Backend b, Backend.Call c, String side, int status, boolean move) throws Fail {
        JsonObject r = returns(b, c.s(c.p.has("originTaskbillNo") ? "originTaskbillNo" : "taskbillNo"));
        if (r.get("status").getAsInt() != 20 || !str(r, side).equals(str(c.user, "userNo")) || !str(r, "transportNo").equals(c.s("transportNo"))) {
            throw new Fail("3503", "转运已处理，请刷新");
        }
        r.addProperty("status", status);
        if (move) {
            r.addProperty("userNo", str(r, "destDriverNo"));
        } else {
            r.remove("destDriverNo");
        }
        return null;
    }

    private static List<JsonObject> returnRows(Backend b, Backend.Call c, String side, int... statuses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list(b.db.getAsJsonObject("transfer"), "returns")) {
            boolean shown = false;
            for (int st : statuses) {
                shown |= r.get("status").getAsInt() == st;
            }
            if (shown && str(r, side).equals(str(c.user, "userNo"))) {
                JsonObject task = b.find("tasks", "taskbillNo", str(r, "taskbillNo"));
                rows.add(obj("taskbillNo", str(r, "taskbillNo"), "transportNo", str(r, "transportNo"),
                        "deliveryTime", Backend.day(task),
                        "routeName", str(task, "routeName"), "serviceName", str(task, "warehouseName"), "batchName", str(task, "batchName"),
                        "statusName", statusName(r), "distributeType", 1));
            }
        }
        return rows;
    }

    private static String statusName(JsonObject r) {
        switch (r.get("status").getAsInt()) {
            case 10: return "已取消";
            case 20: return "转运中";
            case 30: return "已拒收";
            case 40: return "已接收";
            default: return "待转出";
        }
    }

    private static JsonObject returns(Backend b, String taskbillNo) throws Fail {
        JsonObject r = find(b.db.getAsJsonObject("transfer"), "returns", "taskbillNo", taskbillNo);
        if (r == null) {
            throw new Fail("3504", "该任务没有退货");
        }
        return r;
    }

    /** The pending transfers the call names (taskbillWaybills) on the driver's side of them. */
    private static List<JsonObject> chosen(JsonObject t, Backend.Call c, String side) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.p.getAsJsonArray("taskbillWaybills")) {
            JsonObject tr = pending(t, str(e.getAsJsonObject(), "waybillNo"));
            if (tr == null || !str(tr, side).equals(str(c.user, "userNo"))) {
                throw new Fail("3405", "转运已处理，请刷新");
            }
            out.add(tr);
        }
        return out;
    }

    /** Whether the waybill is on one of the driver's tasks. */
    static boolean owner(Backend b, JsonObject w, Backend.Call c) {
        return str(b.find("tasks", "taskbillNo", str(w, "taskbillNo")), "userNo").equals(str(c.user, "userNo"));
    }

    /** A waybill as the transfer lists show it (WaybillTransportsBean): its merchant and route. */
    private static JsonObject row(Backend b, JsonObject w) {
        JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
        return obj("waybillNo", str(w, "waybillNo"), "customerId", w.get("merchantId"), "customerName", str(m, "merchantName"),
                "customerAddress", str(m, "address"), "routeName", str(b.find("tasks", "taskbillNo", str(w, "taskbillNo")), "routeName"),
                "status", w.get("status"));
    }

    static JsonObject pending(JsonObject t, String waybillNo) {
        return find(t, "transports", "waybillNo", waybillNo);
    }

    /** The driver's task still being delivered (status below 6). */
    static JsonObject openTask(Backend b, String userNo) {
        for (JsonObject task : b.list("tasks")) {
            if (str(task, "userNo").equals(userNo) && task.get("status").getAsInt() < 6) {
                return task;
            }
        }
        return null;
    }

    /** The task's group in a transfer list (GetTransferTaskResult / TaskbillWaybillTransportBean). */
    private static JsonObject group(Backend b, Map<String, JsonObject> tasks, String taskbillNo) {
        return tasks.computeIfAbsent(taskbillNo, no -> {
            JsonObject task = b.find("tasks", "taskbillNo", no);
            JsonObject u = b.find("users", "userNo", str(task, "userNo"));
            return obj("taskbillNo", no, "routeName", str(task, "routeName"), "warehouseId", task.has("warehouseId") ? task.get("warehouseId") : 0,
                    "deliveryTime", task.get("deliveryTime"), "batchId", 1, "userName", str(u, "name"), "userPhone", str(u, "phone"), "waybillTransports", new JsonArray());
        });
    }

    static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    static JsonObject find(JsonObject o, String name, String key, String value) {
        for (JsonObject e : list(o, name)) {
            if (str(e, key).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
