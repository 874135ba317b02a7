// Stand-in for the server side of branch distribution: pickup and drop points signed in and out, the supplier goods check before distribution, open-platform orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class BranchApi {

    private static final String BRANCH = "api/branchTaskbillService/branchTaskbillService/";

    static void register(Backend b) {
        registerNodes(b);
        registerOpenPlatform(b);
        // the suppliers of a pickup point's waybills and how much of each is received (SupplierCheckListActivity); status 1 = received
        b.app(BRANCH + "branchVerfiyInfo", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            JsonArray list = new JsonArray();
            int verified = 0;
            for (JsonObject s : suppliers(b, t, Arrays.asList(c.s("waybillNos").split(",")))) {
                boolean received = s.has("receivedAt");
                int total = s.get("goodsNum").getAsInt();
                verified += received ? 1 : 0;
                list.add(obj("supplierId", s.get("supplierId"), "supplierName", str(s, "supplierName"), "supplierPhone", str(s, "supplierPhone"),
                        "waybillNos", str(s, "waybillNos"), "status", received ? 1 : 0, "totalProductNum", String.valueOf(total),
                        "receiveProductNum", String.valueOf(received ? total : 0), "unReceiveProductNum", String.valueOf(received ? 0 : total)));
            }
            return obj("taskbillNo", str(t, "taskbillNo"), "totalNum", list.size(), "verifyNum", verified, "notVerifyNum", list.size() - verified,
                    "verifyInfoList", list, "checkResult", 1);
        });
        // the goods of one supplier's waybills received, once
        b.app(BRANCH + "supplierReceiveGoods", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            List<JsonObject> found = suppliers(b, t, Arrays.asList(c.s("waybillNos").split(",")));
            if (found.size() != 1 || !str(found.get(0), "waybillNos").equals(c.s("waybillNos"))) {
                throw new Fail("3601", "供应商不存在");
            }
            if (found.get(0).has("receivedAt")) {
                throw new Fail("3602", "该供应商的商品已收货");
            }
            found.get(0).addProperty("receivedAt", System.currentTimeMillis());
            return true;
        });
        // a supplier's delivery-note code scanned: the suppliers it names
        b.app(BRANCH + "scanCode", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            JsonArray ids = new JsonArray();
            for (JsonObject s : b.list("supplierChecks")) {
                if (str(s, "taskbillNo").equals(str(t, "taskbillNo")) && str(s, "code").equals(c.s("codeStr").trim())) {
                    ids.add(s.get("supplierId"));
                }
            }
            return obj("supplierIdArray", ids);
        });
    }

    private static final String BRANCH_V4 = "v4/" + BRANCH;

    static void registerNodes(Backend b) {
        // a branch task's points of one kind (1 pickup, 3 drop) in their order (ExternalReceiveListActivity / ExternalSendListActivity);
        // nodeJobStatus: below 10 not arrived, 10 arrived, 30 left / unloaded
        b.app(BRANCH_V4 + "getMixNodeList", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            return obj("taskbillCountDown", 0, "nodeList", nodes(b, t, c.s("type")), "orderList", orders(b, t, c.s("type")));
        });
        b.app(BRANCH_V4 + "branchSignIn", c -> {
            JsonObject n = node(b, c);
            if (n.get("nodeJobStatus").getAsInt() >= 10) {
                throw new Fail("3603", "已到达该网点");
            }
            n.addProperty("nodeJobStatus", 10);
            n.add("arriveLocation", obj("lat", c.s("lat"), "lng", c.s("lng")));
            return new JsonObject();
        });
        // leaving a pickup point needs its suppliers' goods received
        b.app(BRANCH_V4 + "branchSignOut", c -> {
            JsonObject n = node(b, c);
            if (n.get("nodeJobStatus").getAsInt() < 10 || n.get("nodeJobStatus").getAsInt() >= 30) {
                throw new Fail("3604", "当前状态不能离开该网点");
            }
            if ("1".equals(str(n, "type")) && unchecked(b, n) > 0) {
                throw new Fail("3605", "还有供应商的商品未核对");
            }
            n.addProperty("nodeJobStatus", 30);
            return new JsonObject();
        });
        b.app(BRANCH_V4 + "branchCheckBeforeDistributeV2", c -> {
            int open = unchecked(b, node(b, c));
            return open == 0 ? obj("checkResult", 1) : obj("checkResult", 0, "alterType", 1, "notVerifyNum", open,
                    "alterMessage", "还有" + open + "个供应商的商品未核对，请核对后再离开提货点");
        });
    }

    /** A task's branch points of one kind (1 pickup, 3 drop) in their order. */
    static JsonArray nodes(Backend b, JsonObject t, String type) {
        JsonArray nodes = new JsonArray();
        for (JsonObject n : b.list("branchNodes")) {
            if (str(n, "taskbillNo").equals(str(t, "taskbillNo")) && str(n, "type").equals(type)) {
                nodes.add(n);
            }
        }
        return nodes;
    }

    private static final String OPEN = "v4/api/openPlatformServiceForApp/openPlatformServiceForApp/";

    // open-platform orders of a task: each one's nodes of the list's kind (1 pickup, 3 drop), all showing the order's status
    // (below 235 not at the pickup point, 235 arrived there, 255 picked up, 320 arrived at the drop point, 345 done)
    static JsonArray orders(Backend b, JsonObject t, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject o : b.list("externalOrders")) {
            JsonArray nodes = new JsonArray();
            for (com.google.gson.JsonElement e : o.getAsJsonArray("nodeList")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.add("nodeStatus", o.get("orderStatus"));
                if (str(n, "type").equals(type)) {
                    nodes.add(n);
                }
            }
            if (str(o, "taskbillNo").equals(str(t, "taskbillNo")) && nodes.size() > 0) {
                list.add(obj("omcOrderId", o.get("omcOrderId"), "cityId", o.get("cityId"), "distSeq", o.get("distSeq"), "nodeList", nodes));
            }
        }
        return list;
    }

    static void registerOpenPlatform(Backend b) {
        // arriving at an order's pickup point, or at its drop point once picked up
        b.app(OPEN + "nodeSign", c -> {
            JsonObject o = order(b, c);
            int status = o.get("orderStatus").getAsInt();
            if ("1".equals(c.s("type")) && status < 235) {
                o.addProperty("orderStatus", 235);
            } else if ("3".equals(c.s("type")) && status >= 255 && status < 320) {
                o.addProperty("orderStatus", 320);
            } else {
                throw new Fail("3611", "当前状态不能签到");
            }
            return true;
        });
        // an order's goods lines and the receipts uploaded for it (ExternalWaybillDetailActivity / ExternalOrderOiListActivity)
        b.app(OPEN + "getOrderDetail", c -> {
            JsonObject o = order(b, c);
            return obj("oiList", o.get("oiList"), "imgList", o.has("imgList") ? o.get("imgList") : new JsonArray());
        });
        // the pickup (235 -> 255) or drop (320 -> 345) receipts of an arrived order: photos the driver uploaded, kept on the order
        b.app("api/openPlatformServiceForApp/openPlatformServiceForApp/uploadReceipt", c -> {
            JsonObject o = order(b, c);
            int status = o.get("orderStatus").getAsInt(), from = "1".equals(c.s("type")) ? 235 : 320, to = from == 235 ? 255 : 345;
            if (status < from || status >= to) {
                throw new Fail("3612", "当前状态不能上传单据");
            }
            JsonArray imgs = new JsonArray();
            for (String fid : c.s("fid").split(",")) {
                JsonObject f = b.find("uploads", "fid", fid);
                if (f == null || !str(f, "userNo").equals(str(c.user, "userNo"))) {
                    throw new Fail("3613", "图片未上传成功，请重新上传");
                }
                imgs.add(b.url() + "oss/" + str(f, "object"));
            }
            if (o.has("imgList")) {
                imgs.addAll(o.getAsJsonArray("imgList"));
            }
            o.add("imgList", imgs);
            o.addProperty("orderStatus", to);
            return true;
        });
    }

    private static JsonObject order(Backend b, Backend.Call c) throws Fail {
        JsonObject t = b.find("tasks", "taskbillNo", c.s("taskBillNo"));
        JsonObject o = b.find("externalOrders", "omcOrderId", c.s("orderId"));
        if (t == null || o == null || !str(t, "userNo").equals(str(c.user, "userNo")) || !str(o, "taskbillNo").equals(str(t, "taskbillNo"))) {
            throw new Fail("3610", "订单不存在");
        }
        return o;
    }

    private static JsonObject node(Backend b, Backend.Call c) throws Fail {
        JsonObject t = DeliveryApi.task(b, c);
        for (JsonObject n : b.list("branchNodes")) {
            if (str(n, "taskbillNo").equals(str(t, "taskbillNo")) && str(n, "nodeNo").equals(c.s("nodeNo"))) {
                return n;
            }
        }
        throw new Fail("3606", "网点不存在");
    }

    private static int unchecked(Backend b, JsonObject n) {
        int open = 0;
        for (JsonObject s : suppliers(b, b.find("tasks", "taskbillNo", str(n, "taskbillNo")), Arrays.asList(str(n, "waybillNos").split(",")))) {
            open += s.has("receivedAt") ? 0 : 1;
        }
        return open;
    }

    /** The task's suppliers with a waybill among the given ones. */
    private static List<JsonObject> suppliers(Backend b, JsonObject t, List<String> waybillNos) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject s : b.list("supplierChecks")) {
            if (str(s, "taskbillNo").equals(str(t, "taskbillNo"))
                    && Arrays.stream(str(s, "waybillNos").split(",")).anyMatch(waybillNos::contains)) {
                list.add(s);
            }
        }
        return list;
    }
}
