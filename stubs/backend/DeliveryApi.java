// Stand-in for the server side of delivery: the driver's task list, start of delivery, merchants and waybills of a task.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class DeliveryApi {

    static void register(Backend b) {
        // task list (plugin/deliver: DeliverTaskListViewModel); a task not started has taskStatus "0", delivering "1"
        b.app("api/taskbillService/appTaskbillService/getDriverTaskbillList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : b.list("tasks")) {
                if (str(t, "userNo").equals(str(c.user, "userNo")) && (c.s("taskbillNo").isEmpty() || c.s("taskbillNo").equals(str(t, "taskbillNo")))) {
                    list.add(taskInfo(b, t));
                }
            }
            return obj("taskList", list);
        });
        b.app("api/taskbillService/appTaskbillService/startDistribute", c -> {
            JsonObject t = task(b, c);
            if (!"0".equals(taskStatus(t))) {
                throw new Fail("3001", "任务已开始配送");
            }
            t.addProperty("taskStatus", "1");
            return new JsonObject();
        });
        registerMerchants(b);
        registerScan(b);
        registerWaybills(b);
        registerAdjust(b);
        registerTruck(b);
    }

    static void registerMerchants(Backend b) {
        // merchant map and per-merchant delivery 2.0 (newui/delivery: MerchantMapViewModel, MerchantDetailsViewModel)
        b.app("v4/api/customerListService/customerListService/getCustomerListForNew", c -> {
            JsonObject t = task(b, c);
            JsonArray list = new JsonArray();
            int finished = 0;
            for (JsonObject m : merchants(b, t)) {
                List<JsonObject> ws = waybills(b, t, m);
                String status = customerStatus(ws);
                finished += "385".equals(status) || "3".equals(status) ? 1 : 0;
                list.add(obj("taskbillNo", t.get("taskbillNo"), "taskItemNo", str(t, "taskbillNo") + "-" + str(m, "merchantId"),
                        "receiveCustomerId", m.get("merchantId"), "receiveCustomerName", m.get("merchantName"), "receiverPhone", m.get("phone"),
                        "receiveLatitude", m.get("lat"), "receiveLongitude", m.get("lng"), "receiverAddress", m.get("address"),
                        "waybillNum", ws.size(), "distSeqStr", String.valueOf(list.size() + 1), "customerStatus", Integer.parseInt(status),
                        "customerStatusStr", STATUS_TEXT.get(status),
                        "waybillNos", waybillNos(ws)));
            }
            return obj("totalCustomerNum", list.size(), "totalFinishedNum", finished, "customerInfoList", list);
        });
        b.app("api/waybillService/appWaybillService/getWaybillDetailList", c -> {
            JsonObject t = task(b, c);
            JsonObject m = b.find("merchants", "merchantId", c.s("receiveCustomerId"));
            List<JsonObject> ws = waybills(b, t, m);
            JsonArray list = new JsonArray();
            String collect = "0";   // the driver collects the merchant's money when he does for one of its waybills
            for (JsonObject w : ws) {
                JsonObject o = waybill(b, w);
                list.add(o);
                collect = "1".equals(str(o, "isDriverCollection")) ? "1" : collect;
            }
            String status = customerStatus(ws);
            return obj("customerInfo", obj("receiveCustomerId", m.get("merchantId"), "receiveCustomerName", m.get("merchantName"),
                    "receiverAddress", m.get("address"), "receiverName", m.get("contact"), "receiverPhone", m.get("phone"),
                    "receiveLatitude", m.get("lat"), "receiveLongitude", m.get("lng"), "taskbillNo", t.get("taskbillNo"),
                    "customerStatus", status, "isEnableDelivery", 1, "isDriverCollection", collect, "waybillNos", waybillNos(ws),
                    "isShowDeliveryScan", m.has("deliveryScan") ? m.get("deliveryScan") : 0),
                    "wayBillList", list);
        });
        // arrived at the merchant: its delivering waybills become "2" (已送达)
        b.app("v4/api/customerListService/customerListService/batchStartDelivered", c -> {
            JsonObject t = task(b, c);
            for (JsonObject w : waybills(b, t, b.find("merchants", "merchantId", c.s("receiveCustomerId")))) {
                if ("1".equals(waybillStatus(w))) {
                    w.addProperty("waybillStatus", "2");
                }
            }
            return new JsonObject();
        });
        // handed over: arrived waybills become "385" (已妥投); one not arrived yet is refused with the app's tip
        b.app("v4/api/completeContractService/completeContractService/confirmDelivery", c -> {
            List<JsonObject> ws = new ArrayList<>();
            for (JsonElement e : c.p.getAsJsonArray("waybills")) {
                JsonObject w = b.find("waybills", "waybillNo", str(e.getAsJsonObject(), "waybillNo"));
                if (w == null || !str(w, "taskbillNo").equals(c.s("taskbillNo"))) {
                    throw new Fail("3002", "运单不存在");
                }
                if (!"2".equals(waybillStatus(w))) {
                    return obj("checkResult", 0, "alterType", 1, "alterMessage", "运单" + str(w, "waybillNo") + "尚未送达，不能妥投");
                }
                ws.add(w);
            }
            handOver(ws);
            return obj("checkResult", 1);
        });
    }

    static void registerWaybills(Backend b) {
        // waybill-list delivery 1.0 (plugin/deliver: DeliverWaybillListViewModel): the task's waybills with their merchants
        b.app("api/tmsParkingSpotService/tmsParkingSpotService/getWayBillListByTaskNoForApp", c -> {
            JsonObject t = task(b, c);
            JsonArray list = new JsonArray();
            for (JsonObject m : merchants(b, t)) {
                for (JsonObject w : waybills(b, t, m)) {
                    JsonObject o = waybill(b, w);
                    o.add("receiveCustomerId", m.get("merchantId"));
                    o.add("receiveCustomerName", m.get("merchantName"));
                    o.add("receiverName", m.get("contact"));
                    o.add("receiverPhone", m.get("phone"));
                    o.add("receiverDetailAddress", m.get("address"));
                    o.add("receiveLatitude", m.get("lat"));
                    o.add("receiveLongitude", m.get("lng"));
                    o.add("receiverNameDetail", m.get("contact"));
                    o.add("receiverPhoneDetail", m.get("phone"));
                    o.add("receiverDetailAddressDetail", m.get("address"));
                    o.addProperty("distSeq", String.valueOf(list.size() + 1));
                    list.add(o);
                }
            }
            return obj("wayBillList", list, "returnReasonList", new JsonArray(), "photoEnable", 0);
        });
        // arrived at the merchant (the driver's place is sent along): a waybill on the way waits for its money ("2")
        b.app("api/wayBillServiceForApp/wayBillServiceForApp/startDelivered", c -> {
            JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
            if (w == null || !str(w, "taskbillNo").equals(str(task(b, c), "taskbillNo"))) {
                throw new Fail("3002", "运单不存在");
            }
            if (!"1".equals(waybillStatus(w))) {
                throw new Fail("3008", "运单已送达");
            }
            w.addProperty("waybillStatus", "2");
            return new JsonObject();
        });
        // before handing over: a waybill not arrived is named (the driver may go on); handing over (1.0) takes arrived
        // waybills to "385" with the goods lines as the driver adjusted them, or refuses all with the reason
        b.app("v4/api/completeContractService/completeContractService/beforeCheck", c -> {
            for (JsonElement e : c.p.getAsJsonArray("waybillNos")) {
                JsonObject w = b.find("waybills", "waybillNo", e.getAsString());
                if (w == null || !"2".equals(waybillStatus(w))) {
                    return obj("code", 1, "msg", "运单" + e.getAsString() + "尚未送达，确定妥投吗？");
                }
            }
            return obj("code", 0);
        });
        b.app("v4/api/completeContractService/completeContractService/completeContract", c -> {
            JsonObject t = task(b, c);
            List<JsonObject> ws = new ArrayList<>();
            for (JsonElement e : c.p.getAsJsonArray("waybills")) {
                JsonObject w = b.find("waybills", "waybillNo", str(e.getAsJsonObject(), "waybillNo"));
                if (w == null || !str(w, "taskbillNo").equals(str(t, "taskbillNo")) || !"2".equals(waybillStatus(w))) {
                    return obj("code", 1, "msg", "运单" + str(e.getAsJsonObject(), "waybillNo") + "尚未送达，不能妥投");
                }
                ws.add(w);
            }
            List<JsonObject[]> changes = new ArrayList<>();
            for (JsonElement e : c.p.getAsJsonArray("waybills")) {
                changes.addAll(adjustments(b, str(e.getAsJsonObject(), "waybillNo"), e.getAsJsonObject().getAsJsonArray("oiList")));
            }
            for (JsonObject[] change : changes) {
                adjust(change[0], change[1]);
            }
            handOver(ws);
            return obj("code", 0);
        });
    }

    static void registerScan(Backend b) {
        // scan-to-deliver (MerchantScanDeliveredActivity, MerchantRFScanDeliveredActivity): a package of the merchant's
        // waybills is handed over; when all of a waybill's packages are, the waybill is handed over (385)
        b.app("v4/api/completeContractService/completeContractService/scanDelivery", c -> {
            JsonObject t = task(b, c);
            List<String> nos = Arrays.asList(c.s("waybillNos").split(","));
            JsonObject item = null;
            for (JsonObject oi : b.list("waybillItems")) {
                if (str(oi, "packCode").equals(c.s("scanContent").trim()) && nos.contains(str(oi, "waybillNo"))) {
                    item = oi;
                }
            }
            JsonObject w = item == null ? null : b.find("waybills", "waybillNo", str(item, "waybillNo"));
            if (w == null || !str(w, "taskbillNo").equals(str(t, "taskbillNo"))) {
                throw new Fail("3003", "包裹码不属于该商户的运单");
            }
            if (item.has("handedOver")) {
                throw new Fail("3004", "该包裹已交货");
            }
            item.addProperty("handedOver", true);
            boolean all = true;
            for (JsonObject oi : b.list("waybillItems")) {
                all &= !str(oi, "waybillNo").equals(str(w, "waybillNo")) || oi.has("handedOver");
            }
            if (all) {
                handOver(List.of(w));
            }
            return obj("packCode", item.get("packCode"), "oiName", item.get("ciName"), "unit", item.get("ciUnit"),
                    "receiveWeight", item.has("adjustmentWeight") ? item.get("adjustmentWeight") : item.get("shipmentWeight"));
        });
    }

    static void registerAdjust(Backend b) {
        // the 1.0 return's reasons: the after-sales reasons of the return scene tms_refuse, two levels (kind and reason);
        // the other scenes by name: MerchantApi's getReturnReasonByAfs
        b.app("api/appReturnReasonService/appReturnReasonService/getReturnReason", c -> b.db.getAsJsonObject("afsReasons").get("tms_refuse"));
        // adjusting or returning goods on a waybill (DeliverGoodsAdjustActivity): the line's weighed and returned
        // quantities change what the waybill's line and the waybill come to
        b.app("api/completeContractService/completeContractService/oiAdjust", c -> {
            JsonObject t = task(b, c);
            JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
            if (w == null || !str(w, "taskbillNo").equals(str(t, "taskbillNo"))) {
                throw new Fail("3002", "运单不存在");
            }
            if ("385".equals(waybillStatus(w)) || "3".equals(waybillStatus(w))) {
                throw new Fail("3005", "运单已妥投，不能调整");
            }
            JsonObject item = null;
            for (JsonObject oi : b.list("waybillItems")) {
                if (str(oi, "waybillNo").equals(str(w, "waybillNo")) && str(oi, "omcItemId").equals(c.s("omcItemId"))) {
                    item = oi;
                }
            }
            if (item == null) {
                throw new Fail("3006", "商品不存在");
            }
            adjust(item, c.p);
            return new JsonObject();
        });
    }

    /** A waybill's goods lines as sent, each checked on a copy: the changes to keep once all are valid. */
    static List<JsonObject[]> adjustments(Backend b, String waybillNo, JsonArray lines) throws Fail {
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement l : lines == null ? new JsonArray() : lines) {
            for (JsonObject oi : b.list("waybillItems")) {
                if (str(oi, "waybillNo").equals(waybillNo) && str(oi, "omcItemId").equals(str(l.getAsJsonObject(), "omcItemId"))) {
                    adjust(oi.deepCopy(), l.getAsJsonObject());
                    changes.add(new JsonObject[]{oi, l.getAsJsonObject()});
                }
            }
        }
        return changes;
    }

    /** Keeps a goods line's weighed and returned quantities (absent: as shipped, none returned) with their reasons. */
    static void adjust(JsonObject item, JsonObject p) throws Fail {
        BigDecimal weight = new BigDecimal(str(p, "adjustmentWeight").isEmpty() ? str(item, "shipmentWeight") : str(p, "adjustmentWeight"));
        BigDecimal returned = new BigDecimal(str(p, "returnWeight").isEmpty() ? "0" : str(p, "returnWeight"));
        if (weight.signum() < 0 || returned.signum() < 0 || returned.compareTo(weight) > 0) {
            throw new Fail("3007", "退商品数量不能大于实际称量");
        }
        item.addProperty("adjustmentWeight", weight.toPlainString());
        item.addProperty("returnWeight", returned.toPlainString());
        item.addProperty("reasonOfDecrease", str(p, "reasonOfDecrease"));
        item.addProperty("returnReason", str(p, "returnReason"));
        item.addProperty("remark", str(p, "remark"));
    }

    static void registerTruck(Backend b) {
        // truck-loading advice (newui/truck: TruckLoadingViewModel): the check task's lines ("truckLoads") by merchant,
        // the merchant delivered last first, each with its containers, or by goods with the merchants that take them
        b.app("api/verifyLoadService/verifyLoadService/loadByCompany", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : byCompany(b, c, c.s("type")).descendingMap().entrySet()) {
                Map<String, JsonArray> containers = new LinkedHashMap<>();
                int count = 0;
                for (JsonObject l : e.getValue()) {
                    containers.computeIfAbsent(str(l, "container"), k -> new JsonArray()).add(line(l, true));
                    count += Integer.parseInt(str(l, "sortedNum"));
                }
                JsonArray cs = new JsonArray();
                containers.forEach((name, goods) -> cs.add(obj("containerName", name, "goodsList", goods)));
                list.add(obj("companySeq", e.getKey(), "companyName", str(b.find("merchants", "merchantId", str(e.getValue().get(0), "companyId")), "merchantName"),
                        "goodsCount", String.valueOf(count), "containerList", cs));
            }
            return list;
        });
        b.app("api/verifyLoadService/verifyLoadService/loadByGoods", c -> {
            Map<String, TreeMap<Integer, List<JsonObject>>> goods = new LinkedHashMap<>();
            for (Map.Entry<Integer, List<JsonObject>> e : byCompany(b, c, "").entrySet()) {
                for (JsonObject l : e.getValue()) {
                    goods.computeIfAbsent(str(l, "name"), k -> new TreeMap<>()).computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(l);
                }
            }
            JsonArray list = new JsonArray();
            goods.forEach((name, companies) -> {
                List<JsonObject> all = new ArrayList<>();
                JsonArray cs = new JsonArray();
                companies.forEach((seq, lines) -> {
                    all.addAll(lines);
                    JsonArray normal = new JsonArray();
                    lines.forEach(l -> normal.add(line(l, false)));
                    JsonObject m = total(lines);
                    m.addProperty("companySeq", seq);
                    m.addProperty("companyName", str(b.find("merchants", "merchantId", str(lines.get(0), "companyId")), "merchantName"));
                    m.add("normalList", normal);
                    cs.add(m);
                });
                JsonObject g = total(all);
                g.add("type", all.get(0).get("type"));
                g.addProperty("name", name);
                g.add("companyList", cs);
                list.add(g);
            });
            return list;
        });
    }

    /** The lines of the check task that the batch, day and route name, of a type ("" = all), by the merchant's stop number. */
    private static TreeMap<Integer, List<JsonObject>> byCompany(Backend b, Backend.Call c, String type) throws Fail {
        JsonObject ct = CheckApi.task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
        List<JsonObject> stops = merchants(b, b.find("tasks", "taskbillNo", str(ct, "taskbillNo")));
        TreeMap<Integer, List<JsonObject>> out = new TreeMap<>();
        for (JsonObject l : b.list("truckLoads")) {
            if (str(l, "taskbillNo").equals(str(ct, "taskbillNo")) && (type.isEmpty() || type.equals(str(l, "type")))) {
                int seq = stops.indexOf(b.find("merchants", "merchantId", str(l, "companyId"))) + 1;
                out.computeIfAbsent(seq, k -> new ArrayList<>()).add(l);
            }
        }
        return out;
    }

    private static JsonObject line(JsonObject l, boolean named) {
        JsonObject o = obj("packWeight", l.get("packWeight"), "valuationUnit", l.get("valuationUnit"), "sortedNum", l.get("sortedNum"), "physicalUnit", l.get("physicalUnit"));
        if (named) {
            o.add("name", l.get("name"));
        }
        return o;
    }

    /** Weight and pieces of lines added up, in the first line's units. */
    private static JsonObject total(List<JsonObject> lines) {
        BigDecimal weight = BigDecimal.ZERO;
        int pieces = 0;
        for (JsonObject l : lines) {
            weight = weight.add(new BigDecimal(str(l, "packWeight")));
            pieces += Integer.parseInt(str(l, "sortedNum"));
        }
        JsonObject o = line(lines.get(0), false);
        o.addProperty("packWeight", weight.toPlainString());
        o.addProperty("sortedNum", String.valueOf(pieces));
        return o;
    }

    private static final Map<String, String> STATUS_TEXT = Map.of("1", "配送中", "2", "已送达", "385", "已妥投", "3", "已完成");

    /** The waybills are handed over: "385" (已妥投), and they count as delivered on the task list. */
    private static void handOver(List<JsonObject> ws) {
        for (JsonObject w : ws) {
            w.addProperty("waybillStatus", "385");
            w.addProperty("delivered", true);
        }
    }

    /** A waybill's state: "1" delivering, "2" arrived, "385" handed over, "3" done. */
    static String waybillStatus(JsonObject w) {
        return w.has("waybillStatus") ? str(w, "waybillStatus") : "1";
    }

    /** A merchant's state is that of its least advanced waybill. */
    static String customerStatus(List<JsonObject> ws) {
        List<String> order = Arrays.asList("1", "2", "385", "3");
        int min = order.size() - 1;
        for (JsonObject w : ws) {
            min = Math.min(min, Math.max(0, order.indexOf(waybillStatus(w))));
        }
        return order.get(min);
    }

    static List<JsonObject> merchants(Backend b, JsonObject t) {
        List<JsonObject> ms = new ArrayList<>();
        for (JsonObject m : b.list("merchants")) {
            if (!waybills(b, t, m).isEmpty()) {
                ms.add(m);
            }
        }
        return ms;
    }

    static List<JsonObject> waybills(Backend b, JsonObject t, JsonObject m) {
        List<JsonObject> ws = new ArrayList<>();
        for (JsonObject w : b.list("waybills")) {
            if (str(w, "taskbillNo").equals(str(t, "taskbillNo")) && m != null && str(w, "merchantId").equals(str(m, "merchantId"))) {
                ws.add(w);
            }
        }
        return ws;
    }

    private static String waybillNos(List<JsonObject> ws) {
        StringJoiner j = new StringJoiner(",");
        ws.forEach(w -> j.add(str(w, "waybillNo")));
        return j.toString();
    }

    /** A waybill with its goods lines (WayBillEntity / OiInfo); what is due is the sum of the lines' amounts. */
    static JsonObject waybill(Backend b, JsonObject w) {
        JsonArray ois = new JsonArray();
        BigDecimal due = BigDecimal.ZERO;
        for (JsonObject oi : b.list("waybillItems")) {
            if (str(oi, "waybillNo").equals(str(w, "waybillNo"))) {
                JsonObject o = oi.deepCopy();
                BigDecimal weight = new BigDecimal(o.has("adjustmentWeight") ? str(o, "adjustmentWeight") : str(o, "shipmentWeight"));
                BigDecimal received = weight.subtract(new BigDecimal(o.has("returnWeight") ? str(o, "returnWeight") : "0"));
                BigDecimal amount = received.multiply(new BigDecimal(str(o, "realPrice"))).setScale(2, RoundingMode.HALF_UP);
                o.addProperty("adjustmentWeight", weight.toPlainString());
                o.addProperty("actualReceived", received.toPlainString());
                o.addProperty("distributionWeight", received.toPlainString());
                o.addProperty("totalAmount", amount.toPlainString());
                o.addProperty("isAdjust", 1);
                ois.add(o);
                due = due.add(amount);
            }
        }
        return obj("waybillNo", w.get("waybillNo"), "taskbillNo", w.get("taskbillNo"), "waybillStatus", waybillStatus(w),
                "distributeType", 10, "payStatus", w.has("payStatus") ? str(w, "payStatus") : "0", "payWay", str(w, "payWay"),
                "amountPay", due.toPlainString(), "amountPayed", w.has("amountPayed") ? str(w, "amountPayed") : "0",
                "isDriverCollection", w.has("isDriverCollection") ? str(w, "isDriverCollection") : "1",
                "isEnableDelivery", 1, "oiDetail", ois);
    }

    static JsonObject task(Backend b, Backend.Call c) throws Fail {
        JsonObject t = b.find("tasks", "taskbillNo", c.s("taskbillNo"));
        if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3000", "任务不存在");
        }
        return t;
    }

    static String taskStatus(JsonObject t) {
        return t.has("taskStatus") ? str(t, "taskStatus") : "0";
    }

    /** A task as the list shows it (DeliveryTaskInfo): deliveryTime in seconds, merchant counts from its waybills. */
    private static JsonObject taskInfo(Backend b, JsonObject t) {
        int customers = 0, finished = 0;
        for (JsonObject w : b.list("waybills")) {
            if (str(w, "taskbillNo").equals(str(t, "taskbillNo"))) {
                customers++;
                finished += w.has("delivered") && w.get("delivered").getAsBoolean() ? 1 : 0;
            }
        }
        JsonObject info = obj("taskbillNo", t.get("taskbillNo"), "taskName", t.get("taskName"), "batchName", t.get("batchName"),
                "routeName", t.get("routeName"), "serviceName", t.get("routeName"), "originAddress", t.get("warehouseName"),
                "deliveryTime", t.get("deliveryTime"), "packageNum", t.get("packageNum"),
                "distributeType", t.has("distributeType") ? t.get("distributeType") : 10, "newDistributeType", 1,
                "taskStatus", taskStatus(t), "useNewMenu", !t.has("useNewMenu") || t.get("useNewMenu").getAsBoolean(),
                "batchId", t.get("taskbillNo"), "totalCustomerNum", customers, "totalFinishedNum", finished);
        if (t.has("consignerType")) {
            // a branch / open-platform task (3.0): its pickup (1) and drop (3) nodes, each with its count of points
            JsonArray nodes = new JsonArray();
            for (String type : new String[]{"1", "3"}) {
                int points = BranchApi.nodes(b, t, type).size();
                for (JsonElement o : BranchApi.orders(b, t, type)) {
                    points += o.getAsJsonObject().getAsJsonArray("nodeList").size();
                }
                nodes.add(obj("nodeJobType", "1".equals(type) ? "提货" : "卸货", "nodeJobSeq", nodes.size() + 1,
                        "nodeJobStatus", Integer.parseInt(type), "nodeJobTypeCount", points));
            }
            info.addProperty("dataVersion", "3.0");
            info.add("consignerType", t.get("consignerType"));
            info.add("cityId", t.get("cityId"));
            info.add("optNodeList", nodes);
        }
        return info;
    }
}
