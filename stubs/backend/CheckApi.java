// Stand-in for the server side of checking goods: the check centre's task list and the check flows' lists, counts and differences.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;
import backend.Backend.Handler;

import static backend.Backend.obj;
import static backend.Backend.str;

final class CheckApi {

    private static final String VERIFY = "api/verifyConfirmService/verifyConfirmService/";
    private static final String DMS = "dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/";
    private static final String DIFF = "api/verifyCheckService/verifyCheckService/";
    private static final String REPLENISH = "dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/";
    private static final String CCS = "ccsRFApi/ccsVerifyConfirm/verifyConfirmService/";

    static void register(Backend b) {
        // check centre (CheckingCenterService.getCheckingCenterList): the driver's check tasks, of one day when asked (seconds)
        b.app(VERIFY + "getDriverCheckTaskList", c -> {
            long from = c.p.has("fromTime") ? c.p.get("fromTime").getAsLong() : Long.MIN_VALUE;
            long to = c.p.has("toTime") ? c.p.get("toTime").getAsLong() + 86_400L : Long.MAX_VALUE;
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : b.list("checkTasks")) {
                long day = Long.parseLong(str(t, "deliveryTime"));
                if (str(t, "userNo").equals(str(c.user, "userNo")) && day >= from && day < to) {
                    JsonObject row = t.deepCopy(); // the check's state: 0 not started, 1 checking, 2 done
                    row.addProperty("checkGoodStatus", t.has("checkState") ? t.get("checkState").getAsInt() : 0);
                    tasks.add(row);
                }
            }
            return obj("taskList", tasks);
        });

        // check 2.0 (CheckGoodsApiService): ship areas and lines of a task with their counts, start and end of the check
        b.app(VERIFY + "getVerifyConfirmProgress", c -> {
            List<JsonObject> areas = new ArrayList<>();
            int lack = 0;
            for (JsonObject a : b.list("shipAreas")) {
                if (!str(a, "taskbillNo").equals(c.s("taskbillNo"))) {
                    continue;
                }
                JsonObject area = a.deepCopy();
                for (JsonElement e : area.getAsJsonArray("shipLineList")) {
                    JsonObject line = e.getAsJsonObject();
                    int total = 0;
                    int checked = 0;
                    for (JsonObject g : goods(b, str(line, "shipLineUniqueKey"))) {
                        total += g.get("num").getAsInt();
                        checked += g.get("checkedNum").getAsInt();
                        lack += g.get("lackNum").getAsInt();
                    }
                    line.addProperty("totalCount", String.valueOf(total));
                    line.addProperty("str1", "共" + total + "件");
                    line.addProperty("str2", "已核" + checked + "件");
                    line.addProperty("sortingProgress", total == 0 ? 0 : checked * 100 / total);
                }
                areas.add(area);
            }
            JsonObject task = b.find("checkTasks", "taskbillNo", c.s("taskbillNo"));
            return obj("confirmList", areas, "lackNum", lack, "status", task == null ? 0 : task.has("checkState") ? task.get("checkState").getAsInt() : 0);
        });
        b.app(VERIFY + "getVerifyClassList", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            return classes(b, str(task, "taskbillNo") + "-" + line(b, c.s("shipLineId")), task.has("checkState") ? task.get("checkState").getAsInt() : 0);
        });
        b.app(VERIFY + "getGoodsList", c -> {
            // the goods of a line's class, or of one category of it; the driver's counts stand on the phone until the check ends
            String lineKey = c.s("taskbillNo") + "-" + line(b, c.s("shipLineId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods(b, lineKey)) {
                if (str(g, "classId").equals(c.s("classId")) && (c.s("categoryId").isEmpty() || str(g, "categoryId").equals(c.s("categoryId")))) {
                    list.add(goodsBean(lineKey, g));
                }
            }
            return obj("status", 0, "goodsList", list);
        });
        // scan to check (CheckGoodsApiService.getScanGoodsList): the package code scanned, on this line or not
        b.app(VERIFY + "driverPackQuery", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            String lineKey = str(task, "taskbillNo") + "-" + c.s("shipLineCode");
            for (JsonObject g : goods(b, lineKey)) {
                if (str(g, "code").equals(c.s("packCode"))) {
                    return obj("goodsList", new JsonObject[]{goodsBean(lineKey, g)}, "voiceMsg", "核货成功");
                }
            }
            return obj("goodsList", new JsonArray(), "voiceMsg", "错货");
        });
        // station check (CheckingCenterService on the task's host): the categories with their goods, the standard goods arrived or not
        Handler progress = c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : b.list("stationProgress")) {
                if (str(p, "taskbillNo").equals(str(task, "taskbillNo"))) {
                    JsonObject row = p.deepCopy();
                    int total = 0;
                    int away = 0;
                    for (JsonObject g : stationGoods(b, task, str(p, "type"), null)) {
                        total++;
                        away += g.get("arrived").getAsBoolean() ? 0 : 1;
                    }
                    row.addProperty("total", total - away);
                    row.addProperty("noArrival", away);
                    list.add(row);
                }
            }
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
            return obj("routeName", str(task, "routeSeq"), "deliveryBatchName", str(task, "batchName"), "status", state == 2 ? 1 : 0, "progress", list);
        };
        b.app("checkingService/checkingService/listAllCheckSorting", progress);
        b.app("checkingService/checkingService/listAllCheckSortingV2", progress);
        b.app("checkingService/checkingService/listCheckStationSorting", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : stationGoods(b, task, "2", true)) {
                list.add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "skuId"), "skuId", str(g, "skuId"), "name", str(g, "name"),
                        "num", str(g, "num"), "unit", str(g, "unit")));
            }
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
            return obj("status", state == 2 ? 1 : 0, "goodsList", list);
        });
        b.app("checkingService/checkingService/listUnreceivedStationSorting", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : stationGoods(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), "2", false)) {
                list.add(obj("name", str(g, "name"), "unit", str(g, "unit"), "requireNum", str(g, "num")));
            }
            return obj("goodsList", list);
        });
        // meat and vegetables by line, cross, no-store and not shipped: packages of the arrived goods, the goods not arrived yet
        String[][] byPack = {{"1", "listCheckLineSorting", "listNoComeCheckLineSorting"}, {"4", "listCheckCrossSorting", "listCrossSortingUnArrived"},
                {"5", "listCheckNoStoreSorting", "listNoStoreSortingUnArrived"}, {"6", "listNotShippedSorting", null}};
        for (String[] k : byPack) {
            b.app("checkingService/checkingService/" + k[1], c -> packs(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), k[0]));
            if (k[2] != null) {
                b.app("checkingService/checkingService/" + k[2], c -> {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject g : stationGoods(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), k[0], false)) {
                        list.add(obj("skuId", str(g, "skuId"), "ssuId", str(g, "skuId"), "name", str(g, "name"), "unit", str(g, "unit"),
                                "packWeight", str(g, "num"), "requireNum", str(g, "num")));
                    }
                    return obj("goodsList", list);
                });
            }
        }
        // vegetables by customer: each customer's containers with their goods, the goods not arrived yet
        b.app("checkingService/checkingService/listCheckCustomerSorting", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            Map<String, JsonObject> boxes = new LinkedHashMap<>();
            for (JsonObject g : stationGoods(b, task, "0", true)) {
                JsonObject shop = shops.computeIfAbsent(str(g, "companyId"), k -> obj("companyId", Long.parseLong(k), "companyName", str(g, "companyName"),
                        "companySeq", str(g, "companySeq"), "containerList", new JsonArray()));
                JsonObject box = boxes.computeIfAbsent(str(g, "containerNo"), k -> {
                    JsonObject o = obj("containerNo", k, "isChecked", 0, "goodsList", new JsonArray());
                    shop.getAsJsonArray("containerList").add(o);
                    return o;
                });
                box.getAsJsonArray("goodsList").add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "code"), "code", str(g, "code"),
                        "skuId", str(g, "skuId"), "ssuId", str(g, "skuId"), "name", str(g, "name"), "packWeight", str(g, "num"),
                        "sortedNum", str(g, "num"), "unit", str(g, "unit")));
            }
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
            return obj("status", state == 2 ? 1 : 0, "companyList", shops.values());
        });
        b.app("checkingService/checkingService/listCustomerSortingUnArrived", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : stationGoods(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), "0", false)) {
                list.add(obj("skuId", str(g, "skuId"), "ssuId", str(g, "skuId"), "name", str(g, "name"), "unit", str(g, "unit"),
                        "packWeight", str(g, "num"), "requireNum", str(g, "num")));
            }
            return obj("goodsList", list);
        });
        // site pick: the site's goods picked for the driver
        b.app("checkingService/checkingService/listSitePickChecking", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : stationGoods(b, task, "3", true)) {
                list.add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "skuId"), "skuId", str(g, "skuId"), "ssuId", str(g, "skuId"),
                        "name", str(g, "name"), "packWeight", str(g, "num"), "physicalUnit", str(g, "unit"), "sortedNum", str(g, "num"), "unit", str(g, "unit")));
            }
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
            return obj("status", state == 2 ? 1 : 0, "goodsList", list);
        });
        // road area check: the arrived goods by ship line (7), the road area's picking by location (8)
        String[][] byLine = {{"7", "listCheckShipLine", "shipLineCode"}, {"8", "listCheckShipLoc", "shipLocCode"}};
        for (String[] k : byLine) {
            b.app("checkingService/checkingService/" + k[1], c -> {
                JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
                Map<String, JsonObject> lines = new LinkedHashMap<>();
                for (JsonObject g : stationGoods(b, task, k[0], true)) {
                    lines.computeIfAbsent(str(g, "line"), l -> obj(k[2], l, "goodsList", new JsonArray())).getAsJsonArray("goodsList")
                            .add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "code"), "code", str(g, "code"), "skuId", str(g, "skuId"),
                                    "ssuId", str(g, "skuId"), "name", str(g, "name"), "packWeight", str(g, "num"), "physicalUnit", str(g, "unit"),
                                    "sortedNum", str(g, "num"), "unit", str(g, "unit"), "companyId", str(g, "companyId"), "companyName", str(g, "companyName"),
                                    "companySeq", str(g, "companySeq")));
                }
                int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
                return obj("status", state == 2 ? 1 : 0, "shipLineList", lines.values());
            });
        }
        // the warehouse's lacking goods: those not arrived, by customer
        b.app("checkingService/checkingService/listWarehouseLackingGoods", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject g : b.list("stationGoods")) {
                if (str(g, "taskbillNo").equals(str(task, "taskbillNo")) && !g.get("arrived").getAsBoolean()) {
                    shops.computeIfAbsent(str(g, "companyId"), k -> obj("companyId", k, "companyName", str(g, "companyName"), "companySeq", str(g, "companySeq"),
                            "goodsList", new JsonArray())).getAsJsonArray("goodsList").add(obj("skuId", str(g, "skuId"), "ssuId", str(g, "skuId"),
                            "name", str(g, "name"), "unit", str(g, "unit"), "physicalUnit", str(g, "unit"), "expectNum", str(g, "num"),
                            "expectWeight", str(g, "num"), "outOfStockNum", str(g, "num"), "outOfStockWeight", str(g, "num")));
                }
            }
            return obj("companyList", shops.values());
        });
        b.app("checkingService/checkingService/checkComplete",
                c -> checkState(task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), 1, 2, "请先开始核货"));
        // customer check (CustomerCheckGoodsService on the task's host, CCS): areas with sorting and check progress (per mille)
        b.app(CCS + "getRouteWorkingProgress", c -> {
            JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.list("ccsAreas")) {
                if (str(a, "taskbillNo").equals(str(task, "taskbillNo"))) {
                    int all = 0;
                    int sorted = 0;
                    for (JsonElement co : a.getAsJsonArray("companies")) {
                        for (JsonElement g : co.getAsJsonObject().getAsJsonArray("goods")) {
                            all++;
                            sorted += g.getAsJsonObject().get("sorted").getAsBoolean() ? 1 : 0;
                        }
                    }
                    list.add(obj("shippingAreaId", a.get("shippingAreaId"), "shippingAreaCode", str(a, "shippingAreaCode"),
                            "shippingAreaName", str(a, "shippingAreaName"), "shippingAreaType", a.get("shippingAreaType"),
                            "sortingProgress", all == 0 ? 0 : sorted * 1000 / all, "confirmProgress", a.has("confirmed") ? 1000 : 0,
                            "totalExcectNumSku", all));
                }
            }
            return obj("confirmList", list);
        });
        b.app(CCS + "queryConfirmList", c -> {
            JsonObject a = ccsArea(b, c);
            List<JsonObject> companies = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("companies")) {
                JsonObject co = e.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (JsonElement g : co.getAsJsonArray("goods")) {
                    if (g.getAsJsonObject().get("sorted").getAsBoolean()) {
                        goods.add(g);
                    }
                }
                companies.add(obj("companyId", co.get("companyId"), "companySeq", co.get("companySeq"), "companyName", str(co, "companyName"),
                        "checkStatus", a.has("confirmed") ? 2 : 0, "companyGoodsList", goods));
            }
            return obj("status", a.has("confirmed") ? 1 : 0, "shipLocCode", str(a, "shipLocCode"), "companyConfirmList", companies);
        });
        // the area's goods not sorted yet, under its ship location (UnSortOutActivity)
        b.app(CCS + "queryUnsortedList", c -> {
            JsonObject a = ccsArea(b, c);
            List<JsonObject> away = new ArrayList<>();
            for (JsonElement co : a.getAsJsonArray("companies")) {
                for (JsonElement e : co.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!g.get("sorted").getAsBoolean()) {
                        away.add(obj("skuId", g.get("skuId"), "ssuId", g.get("ssuId"), "name", str(g, "name"), "unit", str(g, "unit"), "requireNum", g.get("sortedNum")));
                    }
                }
            }
            return obj("goodsList", new JsonObject[]{obj("shipLocCode", str(a, "shipLocCode"), "unavailableList", away)});
        });
        b.app(CCS + "sortingVerifyConfirm", c -> {
            JsonObject a = ccsArea(b, c);
            if (a.has("confirmed")) {
                throw new Fail("3004", "该场地已核货完成");
            }
            a.addProperty("confirmed", str(c.user, "userNo"));
            return "";
        });
        // self-check 3.0 (INuclearGoodsService on the task's host, DMS): areas with sorting and check progress (per mille), lack counts
        b.app(DMS + "getRouteWorkingProgress", c -> {
            JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0; // confirmed: the whole route checked
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.list("dmsAreas")) {
                if (str(a, "taskbillNo").equals(str(task, "taskbillNo"))) {
                    int all = 0;
                    int sorted = 0;
                    int checked = 0;
                    int lack = 0;
                    for (JsonElement e : a.getAsJsonArray("goods")) {
                        JsonObject g = e.getAsJsonObject();
                        all++;
                        sorted += g.get("sorted").getAsBoolean() ? 1 : 0;
                        checked += g.get("checked").getAsBoolean() ? 1 : 0;
                        lack += g.get("lack").getAsInt();
                    }
                    list.add(obj("shippingAreaId", str(a, "shippingAreaId"), "shippingAreaCode", str(a, "shippingAreaCode"),
                            "shippingAreaName", str(a, "shippingAreaName"), "shippingAreaType", str(a, "shippingAreaType"), "shipLineId", str(a, "shipLineId"),
                            "sortingProgress", String.valueOf(all == 0 ? 0 : sorted * 1000 / all), "confirmProgress", String.valueOf(state == 2 || a.has("confirmed") ? 1000 : all == 0 ? 0 : checked * 1000 / all),
                            "totalExcectNumSku", String.valueOf(all), "lackNum", lack, "regionUncheckNum", sorted - checked));
                }
            }
            return obj("confirmList", list, "isScanCode", "0");
        });
        // a DMS line area's goods (INuclearGoodsService): dataType 1 and 2 the sorted goods (the driver's checks stand on the
        // phone until the route is confirmed), 3 those still being sorted
        b.app(DMS + "querySortingLineConfirmList", c -> {
            JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
            JsonObject a = dmsArea(b, task, c.s("shippingAreaId"));
            String type = c.s("dataType");
            List<JsonObject> packs = new ArrayList<>();
            List<JsonObject> away = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                boolean sorted = g.get("sorted").getAsBoolean();
                if (!sorted) {
                    away.add(obj("skuId", str(g, "skuId"), "ssuId", str(g, "ssuId"), "name", str(g, "name"), "unit", str(g, "unit"), "requireNum", str(g, "num")));
                } else {
                    packs.add(obj("code", str(g, "code"), "skuId", str(g, "skuId"), "ssuId", str(g, "ssuId"), "name", str(g, "name"),
                            "sortedNum", str(g, "num"), "packWeight", str(g, "num"), "unit", str(g, "unit"), "companyId", str(g, "companyId"),
                            "companyName", str(g, "companyName"), "companySeq", str(g, "companySeq"), "isSupportDriverDiff", 1, "class1Id", "1"));
                }
            }
            if ("3".equals(type)) {
                return obj("goodsList", new JsonObject[]{obj("shipLocCode", str(a, "shipLocCode"), "unavailableList", away)});
            }
            int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
            return obj("status", state == 2 ? "1" : "0", "goodsList", new JsonObject[]{obj("shipLocCode", str(a, "shipLocCode"), "packList", packs)});
        });
        // a DMS station area's goods by customer: dataType 1 the sorted goods, 3 those sorted and still being sorted
        b.app(DMS + "querySortingShopConfirmList", c -> {
            JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
            JsonObject a = dmsArea(b, task, c.s("shippingAreaId"));
            boolean unsorted = "3".equals(c.s("dataType"));
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                boolean sorted = g.get("sorted").getAsBoolean();
                if (!sorted && !unsorted) {
                    continue;
                }
                JsonObject shop = shops.computeIfAbsent(str(g, "companyId"), k -> obj("companyId", k, "companyName", str(g, "companyName"),
                        "companySeq", str(g, "companySeq"), "shipLocCode", str(a, "shipLocCode")));
                String list = unsorted ? sorted ? "availableList" : "unavailableList" : "packList";
                if (!shop.has(list)) {
                    shop.add(list, new JsonArray());
                }
                shop.getAsJsonArray(list).add(obj("code", str(g, "code"), "skuId", str(g, "skuId"), "ssuId", str(g, "ssuId"), "name", str(g, "name"),
                        "sortedNum", str(g, "num"), "packWeight", str(g, "num"), "requireNum", str(g, "num"), "unit", str(g, "unit"), "status", "0"));
            }
            return obj("status", a.has("confirmed") ? "1" : "0", "goodsList", shops.values());
        });
        // differences (CheckGoodsApiService): types, a goods reported short, the line's differences
        b.app(DIFF + "getDifferentTypes", c -> b.db.get("diffTypes"));
        b.app(DIFF + "saveDifference", c -> {
            JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
            JsonObject g = null;
            for (JsonObject x : goods(b, str(task, "taskbillNo") + "-" + line(b, c.s("shipLineId")))) {
                g = str(x, "skuId").equals(c.s("skuId")) ? x : g;
            }
            if (g == null) {
                throw new Fail("3006", "商品不在该出货线");
            }
            JsonArray diffs = b.db.getAsJsonArray("checkDiffs");
            diffs.add(obj("id", diffs.size() + 1, "taskbillNo", str(task, "taskbillNo"), "shipLineId", c.s("shipLineId"),
                    "shippingAreaId", c.s("shippingAreaId"), "skuId", c.s("skuId"), "ssuId", str(g, "ssuId"), "ssuName", str(g, "name"),
                    "packageCode", str(g, "code"), "unit", str(g, "physicalUnit"), "diffType", c.s("diffType"), "diffNum", c.s("diffNum"), "status", "0",
                    "userNo", str(c.user, "userNo"), "differenceTime", System.currentTimeMillis()));
            return null;
        });
        b.app("api/reasonService/reasonService/getReasonList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : b.list("reasons")) {
                if (str(r, "reasonSource").equals(c.s("reasonSource"))) {
                    list.add(obj("code", str(r, "code"), "name", str(r, "name")));
                }
            }
            return list;
        });
        b.app(DIFF + "queryDifferenceList", c -> diffList(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), c.s("shipLineId")));
        b.app(REPLENISH + "queryDifferenceList", c -> diffList(b, task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId")), c.s("shipLineId")));
        b.app(REPLENISH + "getDifferentTypes", c -> b.db.get("diffTypes"));
        // a goods of a DMS line reported different (by its package code, or its sku for standard goods)
        b.app(REPLENISH + "saveDifference", c -> {
            JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
            JsonObject g = null;
            for (JsonElement e : dmsArea(b, task, c.s("shippingAreaId")).getAsJsonArray("goods")) {
                g = str(e.getAsJsonObject(), "skuId").equals(c.s("skuId")) ? e.getAsJsonObject() : g;
            }
            if (g == null) {
                throw new Fail("3006", "商品不在该出货线");
            }
            JsonArray diffs = b.db.getAsJsonArray("checkDiffs");
            diffs.add(obj("id", diffs.size() + 1, "taskbillNo", str(task, "taskbillNo"), "shipLineId", c.s("shipLineId"),
                    "shippingAreaId", c.s("shippingAreaId"), "skuId", c.s("skuId"), "ssuId", str(g, "ssuId"), "ssuName", str(g, "name"),
                    "packageCode", str(g, "code"), "unit", str(g, "unit"), "diffType", c.s("diffType"), "diffNum", str(g, "num"), "status", "0",
                    "companyId", str(g, "companyId"), "companyName", str(g, "companyName"), "companySeq", str(g, "companySeq"),
                    "userNo", str(c.user, "userNo"), "differenceTime", System.currentTimeMillis()));
            return null;
        });
        // the driver's handling of a difference: the warehouse has replenished it (20) → taken (30); cancelled (50), or
        // sent on as it is (30); reported lacking after all (40) or, once replenished, the replacement to QA (qaStauts 10)
        Handler take = c -> step(diffs(b, c, "checkDiffDetailIds"), 20, 20, "30", "差异商品尚未补货");
        b.app(DIFF + "confirmReceipt", take);
        b.app(REPLENISH + "confirmReceipt", take);
        Handler cancel = c -> {
            List<JsonObject> ds = diffs(b, c, "checkDiffDetailIds");
            for (JsonObject d : ds) {
                d.addProperty("cancelReason", c.s("driverCancelReason"));
                d.remove("offlineNotice"); // answered: sent offline or withdrawn
            }
            return step(ds, 0, 20, "10".equals(c.s("cancelType")) ? "30" : "50", "该差异已处理");
        };
        b.app(DIFF + "diffCancel", cancel);
        b.app(REPLENISH + "diffCancel", cancel);
        b.app(DIFF + "diffAdjuest", c -> {
            List<JsonObject> ds = diffs(b, c, "checkDiffDetailIds");
            for (JsonObject d : ds) {
                if (!"2".equals(str(d, "diffType"))) {
                    throw new Fail("3008", "只有报残商品可调量出库");
                }
            }
            return step(ds, 0, 20, "30", "该差异已处理");
        });
        Handler report = c -> {
            List<JsonObject> ds = diffs(b, c, "checkDiffDetailIds");
            int type = Integer.parseInt(c.s("abnormalReportLackType"));
            boolean qa = type == 10 || type == 20;
            step(ds, qa ? 20 : 0, qa ? 20 : 10, qa ? "20" : "40", qa ? "差异商品尚未补货" : "该差异已补货，请领货");
            for (JsonObject d : ds) {
                d.addProperty("reportType", type);
                d.addProperty("reportReason", c.s("abnormalReportLackReason"));
                d.addProperty("reportPhotoUrl", c.s("abnormalReportLackPhotoUrl"));
                if (qa) {
                    d.addProperty("qaStauts", "10");
                }
            }
            return null;
        };
        b.app(DIFF + "driverAbnormalReportLackQmsObjection", report);
        b.app(REPLENISH + "driverAbnormalReportLack", report);
        // damaged or wrong goods handed in at a location of the sorting centre (scanned)
        b.app(DIFF + "verifyInoutLocationCode", c -> {
            if (b.find("diffLocations", "locationCode", c.s("locationCode")) == null
                    || !str(b.find("diffLocations", "locationCode", c.s("locationCode")), "sortingCenterId").equals(c.s("sortingCenterId"))) {
                throw new Fail("3009", "库位码不正确");
            }
            List<JsonObject> ds = diffs(b, c, "taskDetailId");
            for (JsonObject d : ds) {
                if ("1".equals(str(d, "diffType")) || d.has("noStockStartTime")) {
                    throw new Fail("3010", "该商品无需交货");
                }
            }
            for (JsonObject d : ds) {
                d.addProperty("noStockStartTime", System.currentTimeMillis());
                d.addProperty("locationCode", c.s("locationCode"));
            }
            return null;
        });
        b.app(DMS + "sortingVerifyConfirm", c -> {
            if (c.p.has("deliveryBatchId")) {
                return checkState(task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId")), 1, 2, "请先开始核货");
            }
            // one station area of the driver's route (NuclearConfirmParam)
            for (JsonObject t : b.list("checkTasks")) {
                if (str(t, "userNo").equals(str(c.user, "userNo")) && str(t, "carGroupId").equals(c.s("routeId"))) {
                    for (JsonObject a : b.list("dmsAreas")) {
                        if (str(a, "taskbillNo").equals(str(t, "taskbillNo")) && str(a, "shippingAreaId").equals(c.s("shippingAreaId"))) {
                            if (a.has("confirmed")) {
                                throw new Fail("3004", "该场地已核货完成");
                            }
                            a.addProperty("confirmed", str(c.user, "userNo"));
                            return null;
                        }
                    }
                }
            }
            throw new Fail("3005", "场地不存在");
        });
        b.app("api/wayBillServiceForApp/wayBillServiceForApp/addCheckGoodInfo",
                c -> checkState(task(b, c, c.s("fBatchDelivery"), c.s("deliveryTime"), c.s("carGroupId")), 0, 1, "核货已开始"));
        b.app(VERIFY + "sortingVerifyConfirm",
                c -> checkState(task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), 1, 2, "请先开始核货"));

        // ---- station check's pack query and site check
        // pack query (NuclearGoodsModel.driverPackQuery): the site's packages of the day whose number holds the digits entered
        b.app("sortingService/sortingService/searchByPackageNo", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : b.list("stationGoods")) {
                JsonObject t = b.find("checkTasks", "taskbillNo", str(g, "taskbillNo"));
                if (g.has("code") && str(g, "code").contains(c.s("packCode")) && str(t, "deliveryTime").equals(c.s("deliveryDate"))
                        && t.getAsJsonArray("siteId").contains(new JsonPrimitive(Long.parseLong(c.s("siteId"))))) {
                    int state = t.has("checkState") ? t.get("checkState").getAsInt() : 0; // "1": checked, the route's check is done
                    list.add(pack(t, g, state == 2 ? 1 : 0));
                }
            }
            return list;
        });
        // the 3.0 and direct-send lines' pack query and scan to check (INuclearGoodsService.driverPackQueryV3): the sorted packages of
        // the batch at the sorting centre whose number holds the digits, with the state each had before; one of the driver's own route
        // named whole (a scan) is marked checked after
        b.app(DMS + "driverPackQuery", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : b.list("checkTasks")) {
                if (!str(t, "deliveryTime").equals(c.s("deliveryDate")) || !str(t, "fBatchDelivery").equals(c.s("deliveryBatchId"))
                        || !str(t, "warehouseId").equals(c.s("sortingCenterId")) && !t.getAsJsonArray("siteId").contains(new JsonPrimitive(Long.parseLong(c.s("sortingCenterId"))))) {
                    continue;
                }
                int state = t.has("checkState") ? t.get("checkState").getAsInt() : 0;
                for (JsonObject a : b.list("dmsAreas")) {
                    if (!str(a, "taskbillNo").equals(str(t, "taskbillNo"))) {
                        continue;
                    }
                    for (JsonElement e : a.getAsJsonArray("goods")) {
                        JsonObject g = e.getAsJsonObject();
                        if (g.get("sorted").getAsBoolean() && str(g, "code").contains(c.s("packCode"))) {
                            list.add(pack(t, g, state == 2 || a.has("confirmed") ? 2 : g.get("checked").getAsBoolean() ? 1 : 0));
                            if (str(g, "code").equals(c.s("packCode")) && str(t, "userNo").equals(str(c.user, "userNo"))) {
                                g.addProperty("checked", true);
                            }
                        }
                    }
                }
            }
            return list;
        });
        // the site's own check (category 9: CheckSiteActivity, or CheckFDCActivity with the new check config) and its lack marks
        b.app("checkingService/checkingService/listCheckConfig", c -> siteCheck(b, c));
        b.app("checkingService/checkingService/listCheckConfigV2", c -> siteCheck(b, c));
        Handler lack = c -> { // changeQty 0 takes the mark back
            for (JsonObject g : stationGoods(b, task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId")), "9", true)) {
                if (c.s("packCode").isEmpty() ? str(g, "skuId").equals(c.s("skuId")) : str(g, "code").equals(c.s("packCode"))) {
                    g.addProperty("lack", c.p.get("changeQty").getAsInt());
                    return null;
                }
            }
            throw new Fail("3012", "商品不存在");
        };
        b.app("checkingService/checkingService/saveCheckingLack", lack);
        b.app("checkingService/checkingService/cancelCheckingLack", lack);
    }

    /** Minutes the warehouse has to replenish a difference before it times out (the driver may report it then). */
    static final long DIFF_WINDOW = 30 * 60_000L;

    /** A difference as the lists carry it (CheckGoodsDiffData.PackDiffBean); differenceTime is now, overTime its deadline. */
    static JsonObject diffBean(JsonObject d) {
        JsonObject o = obj("checkDiffDetailIds", new int[]{d.get("id").getAsInt()}, "skuId", str(d, "skuId"), "ssuId", str(d, "ssuId"),
                "ssuName", str(d, "ssuName"), "weight", str(d, "diffNum"), "unit", str(d, "unit"), "diffType", str(d, "diffType"),
                "status", str(d, "status"), "qaStauts", str(d, "qaStauts"), "packageCode", str(d, "packageCode"),
                "differenceTime", System.currentTimeMillis(), "overTime", d.get("differenceTime").getAsLong() + DIFF_WINDOW);
        for (String k : new String[]{"replenishShipLocCode", "newPackageCode", "newWeight", "noStockStartTime", "offlineNotice", "companyId", "companyName", "companySeq"}) {
            if (d.has(k)) {
                o.add(k, d.get(k));
            }
        }
        return o;
    }

    /** The differences of a task's ship line. */
    static JsonObject diffList(Backend b, JsonObject task, String shipLineId) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject d : b.list("checkDiffs")) {
            if (str(d, "taskbillNo").equals(str(task, "taskbillNo")) && str(d, "shipLineId").equals(shipLineId)) {
                packs.add(diffBean(d));
            }
        }
        return obj("packList", packs, "standardList", new JsonArray());
    }

    /** A DMS shipping area of the task. */
    static JsonObject dmsArea(Backend b, JsonObject task, String shippingAreaId) throws Fail {
        for (JsonObject a : b.list("dmsAreas")) {
            if (str(a, "taskbillNo").equals(str(task, "taskbillNo")) && str(a, "shippingAreaId").equals(shippingAreaId)) {
                return a;
            }
        }
        throw new Fail("3005", "场地不存在");
    }

    /** The driver's differences of the ids in a param. */
    static List<JsonObject> diffs(Backend b, Backend.Call c, String key) throws Fail {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : c.p.getAsJsonArray(key)) {
            JsonObject d = b.find("checkDiffs", "id", id.getAsString());
            if (d == null || !str(d, "userNo").equals(str(c.user, "userNo"))) {
                throw new Fail("3011", "差异单不存在");
            }
            l.add(d);
        }
        if (l.isEmpty()) {
            throw new Fail("3011", "差异单不存在");
        }
        return l;
    }

    /** Moves differences whose status stands between from and to (inclusive) to the next status. */
    static Object step(List<JsonObject> ds, int from, int to, String next, String refusal) throws Fail {
        for (JsonObject d : ds) {
            int now = Integer.parseInt(str(d, "status"));
            if (now < from || now > to) {
                throw new Fail("3007", refusal);
            }
        }
        for (JsonObject d : ds) {
            d.addProperty("status", next);
        }
        return null;
    }

    /** The class (品类) tree of one ship line: goods and still unsorted counts per category. */
    static JsonObject classes(Backend b, String shipLineUniqueKey, int state) {
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        int unsorted = 0; // goods the warehouse has not sorted yet
        for (JsonObject g : goods(b, shipLineUniqueKey)) {
            String classKey = shipLineUniqueKey + "-" + str(g, "classId");
            JsonObject cls = classes.computeIfAbsent(classKey, k -> obj("classId", str(g, "classId"), "className", str(g, "className"),
                    "classUniqueKey", k, "totalCount", 0, "categoryList", new JsonArray()));
            String catKey = classKey + "-" + str(g, "categoryId");
            JsonObject cat = categories.get(catKey);
            if (cat == null) {
                cat = obj("categoryId", str(g, "categoryId"), "categoryName", str(g, "categoryName"), "categoryUniqueKey", catKey,
                        "classId", str(g, "classId"), "classUniqueKey", classKey, "companySeq", "0", "categoryGoodsCount", 0, "categorySortingCount", 0);
                categories.put(catKey, cat);
                cls.getAsJsonArray("categoryList").add(cat);
            }
            cat.addProperty("categoryGoodsCount", cat.get("categoryGoodsCount").getAsInt() + 1);
            int waiting = g.has("unsorted") && g.get("unsorted").getAsBoolean() ? 1 : 0;
            cat.addProperty("categorySortingCount", cat.get("categorySortingCount").getAsInt() + waiting);
            cls.addProperty("totalCount", cls.get("totalCount").getAsInt() + 1);
            unsorted += waiting;
        }
        return obj("classList", classes.values(), "sortingCount", unsorted, "status", state == 2 ? 1 : 0, "openNewDiffPage", false, "needReceiveNum", 0);
    }

    /** The CCS shipping area asked for, of the driver's task. */
    static JsonObject ccsArea(Backend b, Backend.Call c) throws Fail {
        JsonObject task = task(b, c, c.s("deliveryBatchId"), c.s("deliveryDate"), c.s("routeId"));
        for (JsonObject a : b.list("ccsAreas")) {
            if (str(a, "taskbillNo").equals(str(task, "taskbillNo")) && str(a, "shippingAreaId").equals(c.s("shippingAreaId"))) {
                return a;
            }
        }
        throw new Fail("3005", "场地不存在");
    }

    /** A station task's goods of one category (type), all or only those arrived (or not). */
    static List<JsonObject> stationGoods(Backend b, JsonObject task, String type, Boolean arrived) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : b.list("stationGoods")) {
            if (str(g, "taskbillNo").equals(str(task, "taskbillNo")) && str(g, "type").equals(type)
                    && (arrived == null || g.get("arrived").getAsBoolean() == arrived)) {
                l.add(g);
            }
        }
        return l;
    }

    /** A station task's packages of one category (type): the arrived goods, each a package. */
    static Object packs(Backend b, JsonObject task, String type) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject g : stationGoods(b, task, type, true)) {
            packs.add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "code"), "code", str(g, "code"), "skuId", str(g, "skuId"),
                    "ssuId", str(g, "skuId"), "name", str(g, "name"), "packWeight", str(g, "num"), "sortedNum", str(g, "num"), "unit", str(g, "unit"),
                    "companyId", str(g, "companyId"), "companyName", str(g, "companyName"), "companySeq", str(g, "companySeq")));
        }
        int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
        return obj("status", state == 2 ? 1 : 0, "packList", packs, "standardList", new JsonArray());
    }

    /** A package as the pack queries carry it (PackData; PackDataV3 by its own names): its goods, customer, route and container, its check status. */
    static JsonObject pack(JsonObject t, JsonObject g, int status) {
        return obj("unionKey", str(t, "taskbillNo") + "-" + str(g, "code"), "packageNo", str(g, "code"), "packCode", str(g, "code"), "skuId", str(g, "skuId"),
                "ssuId", str(g, "skuId"), "ssuName", str(g, "name"), "companyId", str(g, "companyId"), "companyName", str(g, "companyName"),
                "companySeq", str(g, "companySeq"), "deliverySeq", str(g, "companySeq"), "routeId", str(t, "carGroupId"), "routeName", str(t, "routeSeq"),
                "ctnCode", str(g, "containerNo"), "status", String.valueOf(status));
    }

    /** One goods of a line as the check lists carry it (CheckGoodsBean): a package with its weight, valuation unit and customer as the seed gives them. */
    static JsonObject goodsBean(String lineKey, JsonObject g) {
        String classKey = lineKey + "-" + str(g, "classId");
        JsonObject o = obj("uniqueKey", lineKey + "-" + str(g, "skuId"), "skuId", str(g, "skuId"), "ssuId", str(g, "ssuId"), "code", str(g, "code"),
                "name", str(g, "name"), "classId", str(g, "classId"), "categoryId", str(g, "categoryId"), "classUniqueKey", classKey,
                "categoryUniqueKey", classKey + "-" + str(g, "categoryId"), "sortedNum", str(g, "num"),
                "physicalUnit", str(g, "physicalUnit"), "needDriverCheck", 1, "isSort", 1, "goodsType", 1);
        for (String k : new String[]{"packWeight", "valuationUnit", "companyName", "companySeq"}) {
            if (g.has(k)) {
                o.add(k, g.get(k));
            }
        }
        return o;
    }

    /** The goods of one ship line. */
    static List<JsonObject> goods(Backend b, String shipLineUniqueKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : b.list("checkGoods")) {
            if (str(g, "shipLineUniqueKey").equals(shipLineUniqueKey)) {
                l.add(g);
            }
        }
        return l;
    }

    /** The code of a ship line by its id (the line's unique key is the task's number and this code). */
    static String line(Backend b, String shipLineId) throws Fail {
        for (JsonObject a : b.list("shipAreas")) {
            for (JsonElement e : a.getAsJsonArray("shipLineList")) {
                if (str(e.getAsJsonObject(), "shipLineId").equals(shipLineId)) {
                    return str(e.getAsJsonObject(), "shipLineCode");
                }
            }
        }
        throw new Fail("3003", "出货线不存在");
    }

    /** The driver's check task of a batch, delivery day and route (car group). */
    static JsonObject task(Backend b, Backend.Call c, String batch, String day, String route) throws Fail {
        for (JsonObject t : b.list("checkTasks")) {
            if (str(t, "userNo").equals(str(c.user, "userNo")) && str(t, "fBatchDelivery").equals(batch)
                    && str(t, "deliveryTime").equals(day) && str(t, "carGroupId").equals(route)) {
                return t;
            }
        }
        throw new Fail("3001", "核货任务不存在");
    }

    /** Moves a task's check on (0 not started, 1 checking, 2 done) when it stands where the step begins. */
    static Object checkState(JsonObject task, int from, int to, String refusal) throws Fail {
        int now = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
        if (now != from) {
            throw new Fail("3002", refusal);
        }
        task.addProperty("checkState", to);
        return null;
    }

    /** The site check's arrived goods (kind: 1 standard, 2 package) by shelf then customer (showType 1) or by customer then shelf (2). */
    static Object siteCheck(Backend b, Backend.Call c) throws Fail {
        JsonObject task = task(b, c, c.s("batchId"), c.s("deliveryDate"), c.s("routeId"));
        boolean byShop = "2".equals(c.s("showType"));
        Map<String, JsonObject> layers = new LinkedHashMap<>();
        Map<String, JsonObject> subs = new LinkedHashMap<>();
        for (JsonObject g : stationGoods(b, task, "9", true)) {
            String shop = str(g, "companySeq") + "#" + str(g, "companyName");
            String layer = byShop ? shop : str(g, "line");
            String sub = byShop ? str(g, "line") : shop;
            JsonObject l = layers.computeIfAbsent(layer, k -> obj("layerName", k, "subLayerList", new JsonArray()));
            subs.computeIfAbsent(layer + "/" + sub, k -> {
                JsonObject o = obj("shipLocCode", str(g, "line"), "subLayerName", sub, "goodsList", new JsonArray());
                l.getAsJsonArray("subLayerList").add(o);
                return o;
            }).getAsJsonArray("goodsList").add(obj("unionKey", str(task, "taskbillNo") + "-" + str(g, "code"), "type", g.get("kind"),
                    "code", str(g, "code"), "skuId", str(g, "skuId"), "ssuId", str(g, "skuId"), "name", str(g, "name"), "packWeight", str(g, "num"),
                    "physicalUnit", str(g, "unit"), "sortedNum", str(g, "num"), "unit", str(g, "unit"), "companyId", str(g, "companyId"),
                    "companyName", str(g, "companyName"), "companySeq", str(g, "companySeq"), "lackNum", g.has("lack") ? g.get("lack").getAsInt() : 0));
        }
        int state = task.has("checkState") ? task.get("checkState").getAsInt() : 0;
        return obj("status", state == 2 ? 1 : 0, "layerList", layers.values());
    }
}
