// Stand-in for the server side of route arrangement (newui/line): a station's lines with their drivers, and a line given to another driver.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
            for (JsonObject l : b.list("lines")) {
                JsonObject o = l.deepCopy();
                JsonArray cs = l.getAsJsonArray("customers");
                double sum = 0;
                for (int i = 0; i < cs.size(); i++) {
                    sum += cs.get(i).getAsJsonObject().get("moneyNum").getAsDouble();
                }
                money += sum;
                customers += cs.size();
                o.remove("customers");
                o.addProperty("customerCount", String.valueOf(cs.size()));
                o.addProperty("moneyNum", String.format("%.2f", sum));
                o.add("subQuotas", Backend.GSON.toJsonTree(List.of(obj("name", "客户", "total", String.valueOf(cs.size()), "subTotal", String.valueOf(cs.size())))));
                o.add("buttons", Backend.GSON.toJsonTree(List.of(
                        obj("name", "全部运单", "actionType", "allLine", "actionContent", "native://line/allWaybill?lineId=" + str(l, "lineId")),
                        obj("name", "更换司机", "actionType", "changeDriver", "actionContent", "native://line/changeDriver?lineId=" + str(l, "lineId")))));
                lines.add(o);
            }
            return obj("titleName", "全部线路", "subTitleName", lines.size() + "条线路 " + customers + "个客户", "lineCount", String.valueOf(lines.size()),
                    "eachCapacity", lines.isEmpty() ? "0" : String.format("%.2f", money / lines.size()), "costPercentage", "", "lineList", lines);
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
    }

    private static JsonObject line(Backend b, String id) throws Fail {
        JsonObject l = b.find("lines", "lineId", id);
        if (l == null) {
            throw new Fail("5001", "线路不存在");
        }
        return l;
    }
}
