// Stand-in for the server side of pickup and loading: door-to-door pickups, the departure list and its order of stores, the fill-car lists, package query.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class PickupApi {

    private static final String DEPARTURE = "api/departureBillService/departureBillService/";
    private static final String DETAIL = "api/taskbillDetailService/taskbillDetailService/";

    static void register(Backend b) {
        // door-to-door pickup, old flow (ui.pickup: PickUpService): the driver's pickups, pending (status below 200) or finished
        b.app("api/pickupService/pickupService/getPickupList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            int unfinished = 0;
            for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("pickup"), "pickups")) {
                JsonObject t = b.find("tasks", "taskbillNo", str(p, "taskbillNo"));
                if (!str(t, "userNo").equals(str(c.user, "userNo"))) {
                    continue;
                }
                boolean pending = p.get("status").getAsInt() < 200;
                unfinished += pending ? 1 : 0;
                if (pending == "0".equals(c.s("finishStatus"))) {
                    JsonObject row = p.deepCopy();
                    row.addProperty("batchName", str(t, "batchName"));
                    row.addProperty("serviceName", str(t, "warehouseName"));
                    row.addProperty("deliveryTime", str(t, "deliveryTime"));
                    rows.add(row);
                }
            }
            int all = 0;
            for (JsonObject p : TransferApi.list(b.db.getAsJsonObject("pickup"), "pickups")) {
                all += str(b.find("tasks", "taskbillNo", str(p, "taskbillNo")), "userNo").equals(str(c.user, "userNo")) ? 1 : 0;
            }
            return obj("unfinished", String.valueOf(unfinished), "finished", String.valueOf(all - unfinished), "pickUpList", rows);
        });

        // departure list (plugin.order: DepartureApiService): the driver's open tasks, their stores in the driver's own order
        b.app(DEPARTURE + "routeList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            int seq = 1;
            for (JsonObject t : openTasks(b, c)) {
                rows.add(obj("taskbillNo", str(t, "taskbillNo"), "routeName", str(t, "routeName"), "routeSeq", String.valueOf(seq++),
                        "warehouseName", str(t, "warehouseName"), "batchName", str(t, "batchName"), "batchId", 1,
                        "deliveryTime", str(t, "deliveryTime"), "customerCount", String.valueOf(stops(b, str(t, "taskbillNo")).size()), "isShipment", 0));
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
