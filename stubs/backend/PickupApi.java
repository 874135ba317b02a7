// Stand-in for the server side of pickup and loading: door-to-door pickups, the departure list and its order of stores, the fill-car lists, package query.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class PickupApi {

    private static final String PICKUP = "api/pickupService/pickupService/";
    private static final String PICKUP_NEW = "api/pickUpInfoService/pickUpInfoService/";
    private static final String DEPARTURE = "api/departureBillService/departureBillService/";
    private static final String DETAIL = "api/taskbillDetailService/taskbillDetailService/";

    static void register(Backend b) {
        // door-to-door pickup, old flow (ui.pickup: PickUpService): the driver's pickups of the day, pending (status below 200), finished or all
        b.app(PICKUP + "getPickupList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            int unfinished = 0;
            for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("pickup"), "pickups")) {
                JsonObject t = b.find("tasks", "taskbillNo", str(p, "taskbillNo"));
                if (!str(t, "userNo").equals(str(c.user, "userNo")) || p.has("anotherDay")) {
                    continue;
                }
                boolean pending = p.get("status").getAsInt() < 200;
                unfinished += pending ? 1 : 0;
                if ("2".equals(c.s("finishStatus")) || pending == "0".equals(c.s("finishStatus"))) { // 0 pending, 1 finished, 2 all (map)
                    JsonObject row = p.deepCopy();
                    row.addProperty("batchName", str(t, "batchName"));
                    row.addProperty("serviceName", str(t, "warehouseName"));
                    row.addProperty("deliveryTime", str(t, "deliveryTime"));
                    JsonObject m = b.find("merchants", "merchantId", str(p, "customerId"));
                    row.addProperty("customerLatitude", str(m, "lat"));
                    row.addProperty("customerLongitude", str(m, "lng"));
                    rows.add(row);
                }
            }
            int all = 0;
            for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("pickup"), "pickups")) {
                all += str(b.find("tasks", "taskbillNo", str(p, "taskbillNo")), "userNo").equals(str(c.user, "userNo")) && !p.has("anotherDay") ? 1 : 0;
            }
            return obj("unfinished", String.valueOf(unfinished), "finished", String.valueOf(all - unfinished), "pickUpList", rows);
        });
        b.app(PICKUP + "getPickupDetail", c -> {
            JsonObject d = pickup(b, c, c.s("pickUpNo"), false).deepCopy();
            for (String list : new String[]{"commodityList", "materialList"}) {
                for (JsonObject l : lines(d, list)) {
                    l.addProperty("pickUpNo", str(d, "pickUpNo"));
                }
            }
            d.add("reasonList", b.db.getAsJsonObject("pickup").get("endReasons"));
            return d;
        });
        // picked up: the money the store gets back (none for "无需收款"), then confirmed: the pickup is done (200, to go back to the warehouse)
        b.app(PICKUP + "pickUpComplete", c -> {
            JsonObject p = pickup(b, c, c.s("pickUpNo"), true);
            return obj("paymentType", p.get("paymentType"), "money", str(p, "money"), "realMoney", str(p, "money"), "malingAmount", "0");
        });
        b.app(PICKUP + "confirmPickUpComplete", c -> {
            pickup(b, c, c.s("pickUpNo"), true).addProperty("status", 200);
            return new JsonObject();
        });
        b.app(PICKUP + "pickEnd", c -> {
            JsonObject p = pickup(b, c, c.s("pickUpNo"), true);
            p.addProperty("status", 520);
            p.addProperty("endReason", c.s("reasonAndCode"));
            return true;
        });
        // another day: the next three days' batches of the task, and the reasons a pickup may be moved for
        b.app(PICKUP + "anotherDayOpreateList", c -> {
            JsonObject t = b.find("tasks", "taskbillNo", str(pickup(b, c, c.s("pickUpNo"), true), "taskbillNo"));
            JsonArray batches = new JsonArray();
            for (int day = 1; day <= 3; day++) {
                batches.add(obj("deliveryTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.get("deliveryTime").getAsLong() * 1000 + day * 86_400_000L))));
            }
            return obj("batchList", batches, "reasonList", b.db.getAsJsonObject("pickup").get("anotherDayReasons"));
        });
        b.app(PICKUP + "confirmChangeToAnotherDayPick", c -> {
            JsonObject p = pickup(b, c, c.s("pickUpNo"), true);
            if (c.s("deliveryTimeStr").isEmpty() || TransferApi.find(b.db.getAsJsonObject("pickup"), "anotherDayReasons", "reasonCode", c.s("reasonCode")) == null) {
                throw new Fail("4101", "请选择改日批次和原因");
            }
            p.addProperty("anotherDay", c.s("deliveryTimeStr"));
            return true;
        });
        // a goods line (type 10) or a material (type 20) taken in another quantity, never above what the store asked to return
        b.app(PICKUP + "updateReturnNum", c -> {
            JsonObject l = TransferApi.find(pickup(b, c, c.s("pickUpNo"), true), "10".equals(c.s("type")) ? "commodityList" : "materialList", "omcItemId", c.s("omcItemId"));
            if (l == null) {
                throw new Fail("4102", "取件商品不存在");
            }
            double n = Double.parseDouble(c.s("returnNum"));
            if (n < 0 || n > l.get("returnApplyNum").getAsDouble()) {
                throw new Fail("4103", "实际退量不能大于发起退货量");
            }
            l.addProperty("returnNum", n);
            l.addProperty("rDriverDesc", c.s("rDriverDesc"));
            return null;
        });
        b.app(PICKUP + "getCustomerServiceWorkOrder", c -> {
            pickup(b, c, c.s("pickUpNo"), false);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : TransferApi.list(b.db.getAsJsonObject("pickup"), "workOrders")) {
                if (str(w, "pickUpNo").equals(c.s("pickUpNo"))) {
                    rows.add(w);
                }
            }
            return rows;
        });

        // merchant pickup, new flow (newui.pickup: PickUpApiService): a store's pickups on the task, their lines, confirmed / moved / stopped
        b.app(PICKUP_NEW + "getCustomerPickUps", c -> {
            JsonObject m = b.find("merchants", "merchantId", c.s("customerId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("pickup"), "pickups")) {
                if (str(p, "taskbillNo").equals(c.s("taskbillNo")) && str(p, "customerId").equals(c.s("customerId"))
                        && str(b.find("tasks", "taskbillNo", str(p, "taskbillNo")), "userNo").equals(str(c.user, "userNo"))) {
                    JsonArray details = new JsonArray();
                    for (JsonObject l : lines(p, "commodityList")) {
                        details.add(obj("omcItmeId", str(l, "omcItemId"), "ciName", str(l, "ciName"), "ciUnit", str(l, "ciUnit"), "detailType", 1,
                                "returnApplyNum", l.get("returnApplyNum"), "returnNum", l.get("returnNum"), "returnType", 1));
                    }
                    for (JsonObject l : lines(p, "materialList")) {
                        details.add(obj("omcItmeId", str(l, "omcItemId"), "packingId", str(l, "packingId"), "ciName", str(l, "packingName"), "ciUnit", "个",
                                "detailType", 2, "returnApplyNum", l.get("returnApplyNum"), "returnNum", l.get("returnNum"), "returnType", 1));
                    }
                    rows.add(obj("pickUpNo", str(p, "pickUpNo"), "status", newStatus(p), "reason", str(p, "endReason"), "pickUpDetails", details));
                }
            }
            return obj("receiverName", str(m, "contact"), "customerName", str(m, "merchantName"), "pickUps", rows);
        });
        b.app(PICKUP_NEW + "confirmPickUp", c -> {
            for (JsonElement e : c.p.getAsJsonArray("pickUps")) {
                JsonObject p = pickup(b, c, str(e.getAsJsonObject(), "pickUpNo"), true);
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("pickUpDetails")) {
                    JsonObject l = TransferApi.find(p, "2".equals(str(d.getAsJsonObject(), "detailType")) ? "materialList" : "commodityList",
                            "omcItemId", str(d.getAsJsonObject(), "omcItmeId"));
                    double n = Double.parseDouble(str(d.getAsJsonObject(), "returnNum"));
                    if (l == null || n < 0 || n > l.get("returnApplyNum").getAsDouble()) {
                        return obj("code", 1, "msg", str(p, "pickUpNo") + "实取数量不能大于应取数量");
                    }
                }
            }
            for (JsonElement e : c.p.getAsJsonArray("pickUps")) {
                JsonObject p = pickup(b, c, str(e.getAsJsonObject(), "pickUpNo"), true);
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("pickUpDetails")) {
                    TransferApi.find(p, "2".equals(str(d.getAsJsonObject(), "detailType")) ? "materialList" : "commodityList", "omcItemId", str(d.getAsJsonObject(), "omcItmeId"))
                            .addProperty("returnNum", Double.parseDouble(str(d.getAsJsonObject(), "returnNum")));
                }
                p.addProperty("status", 200);
            }
            return obj("code", 0, "msg", "");
        });
        b.app(PICKUP_NEW + "anotherDayPickUp", c -> {
            long expect;
            try {
                expect = new SimpleDateFormat("yyyy/M/d").parse(c.s("deliveryTimeStr")).getTime();
            } catch (java.text.ParseException e) {
                throw new Fail("4104", "请选择更改日期");
            }
            for (JsonObject p : change(b, c, "1017", 4, expect)) {
                p.addProperty("anotherDay", c.s("deliveryTimeStr"));
            }
            return obj("msg", "改期成功");
        });
        b.app(PICKUP_NEW + "terminatePickUp", c -> {
            for (JsonObject p : change(b, c, "1023", 2, 0)) {
                p.addProperty("status", 520);
                p.addProperty("endReason", str(p.getAsJsonArray("history").get(p.getAsJsonArray("history").size() - 1).getAsJsonObject(), "reason"));
            }
            return obj("msg", "终止成功");
        });
        b.app(PICKUP_NEW + "getHistorysByPickupNoAndType", c -> {
            JsonObject p = pickup(b, c, c.s("pickUpNo"), false);
            for (JsonObject h : p.has("history") ? TransferApi.list(p, "history") : new ArrayList<JsonObject>()) {
                if (str(h, "operateType").equals(c.s("operateType"))) {
                    return h;
                }
            }
            throw new Fail("4105", "没有改期或终止记录");
        });
        b.app("api/dictionaryProxyService/dictionaryProxyService/getDictionnaryByParentCode",
                c -> b.db.getAsJsonObject("pickup").getAsJsonObject("dictionary").get(c.s("parentCode")));

        // departure list (plugin.order: DepartureApiService): the driver's open tasks, their stores in the driver's own order
        b.app(DEPARTURE + "routeList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            int seq = 1;
            for (JsonObject t : openTasks(b, c)) {
                rows.add(obj("taskbillNo", str(t, "taskbillNo"), "routeName", str(t, "routeName"), "routeSeq", String.valueOf(seq++),
                        "warehouseName", str(t, "warehouseName"), "batchName", str(t, "batchName"), "batchId", 1, "distServiceName", str(t, "warehouseName"),
                        "deliveryTime", Backend.day(t), // as the list prints it
                        "customerCount", String.valueOf(stops(b, str(t, "taskbillNo")).size()), "isShipment", 0));
            }
            return rows;
        });
        b.app(DEPARTURE + "waybillLists", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : stops(b, own(b, c).get("taskbillNo").getAsString())) {
                JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
                rows.add(obj("waybillNo", str(w, "waybillNo"), "taskNo", str(w, "taskbillNo"), "waybillType", 1, "waybillStatus", w.get("status"),
                        "seq", rows.size() + 1, "departureSortingSeq", String.valueOf(rows.size() + 1), "receiveCustomerId", str(w, "merchantId"),
                        "receiveCustomerName", str(m, "merchantName"), "receiverDetailAddress", str(m, "address"), "receiverPhone", str(m, "phone"),
                        "receiverShowPhone", str(m, "phone"), "receiveLatitude", str(m, "lat"), "receiveLongitude", str(m, "lng")));
            }
            return rows;
        });
        b.app(DEPARTURE + "changeDepartureSorting", c -> {
            // each entry "waybillNo,waybillType,index": the task's stores take the new order
            List<JsonObject> stops = stops(b, own(b, c).get("taskbillNo").getAsString());
            JsonArray sortings = c.p.getAsJsonArray("sortings");
            if (sortings.size() != stops.size()) {
                throw new Fail("4001", "排序与门店数不符，请刷新");
            }
            for (JsonElement e : sortings) {
                String[] s = e.getAsString().split(",");
                JsonObject w = b.find("waybills", "waybillNo", s[0]);
                if (w == null || !stops.contains(w)) {
                    throw new Fail("4002", "运单" + s[0] + "不在该发车单");
                }
                w.addProperty("departureSortingSeq", Integer.parseInt(s[2]));
            }
            return null;
        });

        // fill car (plugin.order: OrderApiService): the tasks to load, and what goes into the car by store or by goods
        b.app("api/siteDistributeService/siteDistributeService/getTaskListByDriver", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : openTasks(b, c)) {
                // the car is loaded at the warehouse (its address and arrival time, seconds into the day), times in seconds
                JsonObject l = b.db.getAsJsonObject("loading");
                rows.add(obj("taskbillNo", str(t, "taskbillNo"), "routeName", str(t, "routeName"), "batchName", str(t, "batchName"),
                        "serviceName", str(t, "warehouseName"), "deliveryTime", t.get("deliveryTime"), "taskStatus", str(t, "status"),
                        "distributeType", 1, "originAddress", str(l, "originAddress"), "arriveTime", str(l, "arriveTime"),
                        "pickUpNum", String.valueOf(stops(b, str(t, "taskbillNo")).size())));
            }
            return obj("taskList", rows);
        });
        b.app(DETAIL + "qryTaskbillDetailsByWaybill", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : stops(b, own(b, c).get("taskbillNo").getAsString())) {
                JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
                JsonArray sub = new JsonArray();
                for (JsonObject g : goods(b, str(w, "waybillNo"))) {
                    sub.add(g);
                }
                rows.add(obj("waybillNo", str(w, "waybillNo"), "receiveCustomerId", str(w, "merchantId"), "receiveCustomerName", str(m, "merchantName"),
                        "distSeq", String.valueOf(rows.size() + 1), "subList", sub));
            }
            return obj("list", rows);
        });
        // package query (ui.legacy: PackageQueryService): the boxes of the driver's open tasks, with their store and whether checked
        b.app("api/wmsPackageService/wmsPackageService/getCompanyPackInfo", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : openTasks(b, c)) {
                for (JsonObject w : stops(b, str(t, "taskbillNo"))) {
                    JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
                    for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("loading"), "packages")) {
                        if (str(p, "waybillNo").equals(str(w, "waybillNo"))) {
                            rows.add(obj("packCode", str(p, "packCode"), "packStatus", p.get("packStatus"), "companyInfo", str(w, "merchantId") + "-" + str(m, "merchantName")));
                        }
                    }
                }
            }
            return rows;
        });
        b.app(DETAIL + "qryTaskbillDetailsByCategory", c -> {
            Map<String, JsonObject> bySku = new LinkedHashMap<>();
            int seq = 1;
            for (JsonObject w : stops(b, own(b, c).get("taskbillNo").getAsString())) {
                JsonObject m = b.find("merchants", "merchantId", str(w, "merchantId"));
                for (JsonObject g : goods(b, str(w, "waybillNo"))) {
                    bySku.computeIfAbsent(str(g, "skuId"), k -> obj("skuId", k, "biName", str(g, "biName"), "skuFormat", str(g, "skuFormat"), "subList", new JsonArray()))
                            .getAsJsonArray("subList").add(obj("receiveCustomerId", str(w, "merchantId"), "receiveCustomerName", str(m, "merchantName"),
                                    "distSeq", String.valueOf(seq), "skuPriceUnit", str(g, "skuPriceUnit"), "expectWeight", str(g, "expectWeight"),
                                    "sortingWeight", str(g, "sortingWeight")));
                }
                seq++;
            }
            return obj("list", bySku.values());
        });
    }

    /** The driver's pickup; for an action it must still be pending (not picked, stopped or moved to another day). */
    private static JsonObject pickup(Backend b, Backend.Call c, String pickUpNo, boolean pending) throws Fail {
        JsonObject p = TransferApi.find(b.db.getAsJsonObject("pickup"), "pickups", "pickUpNo", pickUpNo);
        if (p == null || !str(b.find("tasks", "taskbillNo", str(p, "taskbillNo")), "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("4100", "取件单不存在");
        }
        if (pending && (p.get("status").getAsInt() >= 200 || p.has("anotherDay"))) {
            throw new Fail("4106", "取件单" + pickUpNo + "已处理");
        }
        return p;
    }

    /** The status the new flow shows: 1 to pick up, 2 picked (back to the warehouse), 3 stopped, 4 moved to another day, 5 done. */
    private static int newStatus(JsonObject p) {
        int s = p.get("status").getAsInt();
        return p.has("anotherDay") ? 4 : s < 200 ? 1 : s == 200 ? 2 : s == 520 ? 3 : 5;
    }

    /** The pending pickups the call names, each given a history entry of the change (reason from the dictionary under parentCode). */
    private static List<JsonObject> change(Backend b, Backend.Call c, String parentCode, int operateType, long expectTime) throws Fail {
        JsonObject reason = null;
        for (JsonElement e : b.db.getAsJsonObject("pickup").getAsJsonObject("dictionary").getAsJsonArray(parentCode)) {
            reason = str(e.getAsJsonObject(), "code").equals(c.s("reasonCode")) ? e.getAsJsonObject() : reason;
        }
        if (reason == null) {
            throw new Fail("4107", "请选择原因");
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement no : c.p.getAsJsonArray("pickUpNos")) {
            l.add(pickup(b, c, no.getAsString(), true));
        }
        for (JsonObject p : l) {
            if (!p.has("history")) {
                p.add("history", new JsonArray());
            }
            p.getAsJsonArray("history").add(obj("operateType", operateType, "reason", str(reason, "value"), "remark", c.s("remark"),
                    "expectTime", expectTime, "pictureUri", c.p.get("pictureUri")));
        }
        return l;
    }

    private static List<JsonObject> lines(JsonObject p, String name) {
        return p.has(name) ? TransferApi.list(p, name) : new ArrayList<>();
    }

    private static List<JsonObject> openTasks(Backend b, Backend.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : b.list("tasks")) {
            if (str(t, "userNo").equals(str(c.user, "userNo")) && t.get("status").getAsInt() < 6) {
                l.add(t);
            }
        }
        return l;
    }

    /** The task the call names, if it is the driver's. */
    private static JsonObject own(Backend b, Backend.Call c) throws Fail {
        JsonObject t = b.find("tasks", "taskbillNo", c.s("taskbillNo"));
        if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("4003", "任务单不存在");
        }
        return t;
    }

    /** The task's waybills in the order the driver set (the seed's order until then). */
    private static List<JsonObject> stops(Backend b, String taskbillNo) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : b.list("waybills")) {
            if (str(w, "taskbillNo").equals(taskbillNo)) {
                l.add(w);
            }
        }
        List<JsonObject> seeded = new ArrayList<>(l);
        l.sort(Comparator.comparingInt(w -> w.has("departureSortingSeq") ? w.get("departureSortingSeq").getAsInt() : seeded.indexOf(w)));
        return l;
    }

    private static List<JsonObject> goods(Backend b, String waybillNo) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : TransferApi.list(b.db.getAsJsonObject("loading"), "goods")) {
            if (str(g, "waybillNo").equals(waybillNo)) {
                l.add(g);
            }
        }
        return l;
    }
}
