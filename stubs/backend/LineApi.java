// Stand-in for the server side of route arrangement (newui/line): a station region's lines with their drivers and customers; customers moved to another line or region, a line given to another driver, lines committed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class LineApi {

    private static final String QUERY = "api/arrangeRouteQueryService/arrangeRouteQueryService/";
    private static final String OPERATE = "api/arrangeRouteOperateService/arrangeRouteOperateService/";

    static void register(Backend b) {
        // the station's lines: driver, customers and amount of each; buttons lead to the line's waybills and to changing its driver
        b.app(QUERY + "queryAllRouteDetails", c -> {
            List<JsonObject> lines = new ArrayList<>();
            double money = 0;
            int customers = 0;
            for (JsonObject l : lines(b, c)) {
                JsonObject o = lineInfo(l, false);
                money += o.get("moneyNum").getAsDouble();
                customers += l.getAsJsonArray("customers").size();
                lines.add(o);
            }
            return obj("titleName", "全部线路", "subTitleName", lines.size() + "条线路 " + customers + "个客户", "lineCount", String.valueOf(lines.size()),
                    "eachCapacity", lines.isEmpty() ? "0" : String.format("%.2f", money / lines.size()), "costPercentage", costPercentage(lines, money), "lineList", lines);
        });
        // the map page: the region's outline, its lines with their customers, the search and commit buttons
        b.app(QUERY + "queryArrangeRouteDetailMaps", c -> {
            List<JsonObject> lines = new ArrayList<>();
            double money = 0;
            for (JsonObject l : lines(b, c)) {
                JsonObject o = lineInfo(l, true);
                money += o.get("moneyNum").getAsDouble();
                lines.add(o);
            }
            List<JsonObject> outlines = new ArrayList<>();
            for (JsonObject r : regions(b, c)) {
                outlines.add(obj("lines", r.get("boundary"), "lat", r.getAsJsonArray("boundary").get(0).getAsJsonObject().get("lat"),
                        "lng", r.getAsJsonArray("boundary").get(0).getAsJsonObject().get("lng")));
            }
            String query = c.s("stationRegionId").isEmpty() ? "" : "?stationRegionId=" + c.s("stationRegionId");
            return obj("lineCount", String.valueOf(lines.size()), "eachCapacity", lines.isEmpty() ? "0" : String.format("%.2f", money / lines.size()),
                    "costPercentage", costPercentage(lines, money), "siteLines", outlines, "lineList", lines,
                    "searchButton", obj("name", "搜索", "actionType", "search", "actionContent", "native://line/searchCustomer" + query),
                    "submitLineButton", obj("name", "排线", "actionType", "submitLine", "actionContent", "native://line/lineMap" + query));
        });
        // the customers of a line (lineId) or of the region (its lines' and the region's unarranged ones), with the batch change buttons
        b.app(QUERY + "queryAllCustomerDetails", c -> {
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject l : lines(b, c)) {
                if (c.s("lineId").isEmpty() || c.s("lineId").equals(str(l, "lineId"))) {
                    JsonArray cs = l.getAsJsonArray("customers");
                    for (int i = 0; i < cs.size(); i++) {
                        customers.add(customer(cs.get(i).getAsJsonObject(), i + 1, str(l, "lineColor")));
                    }
                }
            }
            for (JsonObject r : c.s("lineId").isEmpty() ? regions(b, c) : List.<JsonObject>of()) {
                for (JsonElement u : r.getAsJsonArray("customers")) {
                    customers.add(customer(u.getAsJsonObject(), 0, "#999999"));
                }
            }
            String query = "?stationRegionId=" + c.s("stationRegionId");
            return obj("titleName", "全部客户(" + customers.size() + ")", "customerList", customers,
                    "handleButtons", List.of(obj("name", "更换线路", "actionType", "changeLine", "actionContent", "native://line/changeLine" + query),
                            obj("name", "更换站区", "actionType", "changeSite", "actionContent", "native://line/changeSite" + query)),
                    "navigationButtons", List.of(obj("name", "批量更换", "actionType", "batchChange", "actionContent", "")));
        });
        // lines a customer can move to: the region's lines not yet committed
        b.app(QUERY + "queryAllRoutes", c -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject l : lines(b, c)) {
                if (l.get("confirmLine").getAsInt() == 0) {
                    lines.add(obj("lineId", str(l, "lineId"), "lineName", str(l, "lineName"),
                            "customerCount", String.valueOf(l.getAsJsonArray("customers").size()), "driverName", str(l, "driver")));
                }
            }
            return obj("lineList", lines);
        });
        b.app(QUERY + "queryAllStationRegions", c -> {
            List<JsonObject> regions = new ArrayList<>();
            for (JsonObject r : b.list("stationRegions")) {
                regions.add(obj("stationRegionId", str(r, "stationRegionId"), "stationRegionName", str(r, "stationRegionName")));
            }
            return obj("stationRegionList", regions);
        });
        // drivers who can take a line: the station's drivers other than the line's own
        b.app(QUERY + "queryAllDrivers", c -> {
            JsonObject line = line(b, c.s("lineId"));
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject u : b.list("users")) {
                if (!str(u, "userNo").equals(str(line, "driverNo"))) {
                    drivers.add(obj("driverName", str(u, "name"), "driverNo", str(u, "userNo"), "driverId", str(u, "userId"), "carTypeNo", "C1"));
                }
            }
            return obj("driverList", drivers);
        });
        b.app(OPERATE + "confirmChangeDriver", c -> {
            JsonObject line = line(b, c.s("lineId"));
            JsonObject driver = b.find("users", "userNo", c.s("targetDriverNo"));
            if (driver == null) {
                throw new Fail("5002", "司机不存在");
            }
            line.addProperty("driverNo", str(driver, "userNo"));
            line.addProperty("driver", str(driver, "name"));
            return null;
        });
        // the chosen customers (waybillNos) go to the end of the target line
        b.app(OPERATE + "confirmChangeRoute", c -> {
            JsonObject target = line(b, c.s("targetRouteId"));
            if (target.get("confirmLine").getAsInt() == 1) {
                throw new Fail("5004", "线路已提交排线，不可修改");
            }
            for (JsonObject u : take(b, c.s("waybillNos"))) {
                target.getAsJsonArray("customers").add(u);
            }
            return null;
        });
        // the chosen customers leave their lines for the target region, unarranged there
        b.app(OPERATE + "confirmChangeStationRegion", c -> {
            JsonObject region = b.find("stationRegions", "stationRegionId", c.s("targetStationRegionId"));
            if (region == null) {
                throw new Fail("5005", "站区不存在");
            }
            for (JsonObject u : take(b, c.s("waybillNos"))) {
                region.getAsJsonArray("customers").add(u);
            }
            return null;
        });
        // committed lines keep their customers in the sent order and can no longer change
        b.app(OPERATE + "saveArrangeRouteResult", c -> {
            for (JsonElement e : c.p.getAsJsonArray("waybillList")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject line = line(b, str(w, "routeId"));
                line.addProperty("confirmLine", 1);
                for (JsonElement u : line.getAsJsonArray("customers")) {
                    if (str(u.getAsJsonObject(), "waybillNo").equals(str(w, "waybillNo"))) {
                        u.getAsJsonObject().addProperty("confirmWaybill", 1);
                    }
                }
            }
            return null;
        });
    }

    /** The lines of the call's region (all without one). */
    private static List<JsonObject> lines(Backend b, Backend.Call c) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : b.list("lines")) {
            if (c.s("stationRegionId").isEmpty() || c.s("stationRegionId").equals(str(l, "stationRegionId"))) {
                lines.add(l);
            }
        }
        return lines;
    }

    private static List<JsonObject> regions(Backend b, Backend.Call c) {
        List<JsonObject> regions = new ArrayList<>();
        for (JsonObject r : b.list("stationRegions")) {
            if (c.s("stationRegionId").isEmpty() || c.s("stationRegionId").equals(str(r, "stationRegionId"))) {
                regions.add(r);
            }
        }
        return regions;
    }

    /** A line as the pages read it: its customers counted and summed, with or without their list. */
    private static JsonObject lineInfo(JsonObject l, boolean withCustomers) {
        JsonObject o = l.deepCopy();
        JsonArray cs = l.getAsJsonArray("customers");
        double sum = 0;
        int open = 0;
        List<JsonObject> customers = new ArrayList<>();
        for (int i = 0; i < cs.size(); i++) {
            JsonObject u = cs.get(i).getAsJsonObject();
            sum += u.get("moneyNum").getAsDouble();
            open += u.has("confirmWaybill") ? 0 : 1;
            customers.add(customer(u, i + 1, str(l, "lineColor")));
        }
        o.remove("customers");
        o.addProperty("customerCount", String.valueOf(cs.size()));
        o.addProperty("moneyNum", String.format("%.2f", sum));
        o.addProperty("unique", str(l, "lineId"));
        o.addProperty("noConfirmWaybills", open);
        if (withCustomers) {
            o.add("customerList", Backend.GSON.toJsonTree(customers));
        }
        o.add("subQuotas", Backend.GSON.toJsonTree(List.of(obj("name", "客户", "total", String.valueOf(cs.size()), "subTotal", String.valueOf(cs.size())))));
        o.add("buttons", Backend.GSON.toJsonTree(List.of(
                obj("name", "全部运单", "actionType", "allLine", "actionContent", "native://line/allWaybill?lineId=" + str(l, "lineId")),
                obj("name", "更换司机", "actionType", "changeDriver", "actionContent", "native://line/changeDriver?lineId=" + str(l, "lineId")))));
        return o;
    }

    /** A customer as the pages read it: its place on the line (0 unarranged), the line's colour, its change buttons. */
    private static JsonObject customer(JsonObject u, int seq, String color) {
        JsonObject o = u.deepCopy();
        String no = str(u, "waybillNo");
        o.addProperty("seq", seq == 0 ? "" : String.valueOf(seq));
        o.addProperty("customerColor", color);
        o.addProperty("unique", no);
        o.addProperty("confirmWaybill", u.has("confirmWaybill") ? 1 : 0);
        o.add("subQuotas", Backend.GSON.toJsonTree(List.of(obj("name", "金额", "total", str(u, "moneyNum"), "subTotal", str(u, "moneyNum")))));
        o.add("buttons", Backend.GSON.toJsonTree(List.of(
                obj("name", "更换线路", "actionType", "changeLine", "actionContent", "native://line/changeLine?waybillNos=" + no),
                obj("name", "更换站区", "actionType", "changeSite", "actionContent", "native://line/changeSite?waybillNos=" + no))));
        return o;
    }

    /** Forecast freight over the lines' amount, as a percentage. */
    private static String costPercentage(List<JsonObject> lines, double money) {
        double freight = 0;
        for (JsonObject l : lines) {
            freight += l.get("forecastFreight").getAsDouble();
        }
        return money == 0 ? "0%" : String.format("%.2f%%", freight * 100 / money);
    }

    /** Takes the customers of the waybills (comma separated) out of their lines or regions; committed ones can't move. */
    private static List<JsonObject> take(Backend b, String waybillNos) throws Fail {
        List<String> nos = Arrays.asList(waybillNos.split(","));
        List<JsonObject> taken = new ArrayList<>();
        List<JsonArray> holders = new ArrayList<>();
        for (JsonObject l : b.list("lines")) {
            holders.add(l.getAsJsonArray("customers"));
        }
        for (JsonObject r : b.list("stationRegions")) {
            holders.add(r.getAsJsonArray("customers"));
        }
        for (JsonArray h : holders) {
            for (JsonElement u : h) {
                if (nos.contains(str(u.getAsJsonObject(), "waybillNo"))) {
                    if (u.getAsJsonObject().has("confirmWaybill")) {
                        throw new Fail("5004", "线路已提交排线，不可修改");
                    }
                    taken.add(u.getAsJsonObject());
                }
            }
        }
        if (taken.isEmpty()) {
            throw new Fail("5003", "请选择运单后再更换");
        }
        for (JsonArray h : holders) {
            taken.forEach(h::remove);
        }
        return taken;
    }

    private static JsonObject line(Backend b, String id) throws Fail {
        JsonObject l = b.find("lines", "lineId", id);
        if (l == null) {
            throw new Fail("5001", "线路不存在");
        }
        return l;
    }
}
