// Stand-in for the server side of event handling (ui/rescue: late-squad rescue and customer-complaint events) shift sign-up (ui/signup), merchant evaluation, and the finance handover page (CWJK).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class EventApi {

    private static final String LATE = "api/squadStationLateEventService/squadStationLateEventService/";
    private static final String BSS = "api/squadStationIntegralBssEventService/squadStationIntegralBssEventService/";

    static void register(Backend b) {
        // the station master's events by state: 0 untreated, 1 processed, 2 upgraded
        b.app(LATE + "listSquadStationLateEvent", c -> {
            List<List<JsonObject>> byState = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            for (JsonObject e : b.list("events")) {
                byState.get(e.get("state").getAsInt()).add(e);
            }
            return obj("untreatedList", byState.get(0), "alreadyProcessList", byState.get(1), "upgradedList", byState.get(2));
        });
        b.app(LATE + "getLateEventDetail", c -> {
            JsonObject e = event(b, c.s("eventId"));
            List<JsonObject> delivered = new ArrayList<>();
            List<JsonObject> undelivered = new ArrayList<>();
            for (JsonElement w : e.getAsJsonArray("waybills")) {
                JsonObject o = w.getAsJsonObject();
                (o.get("delivered").getAsBoolean() ? delivered : undelivered).add(o);
            }
            return obj("deliveredList", delivered, "unDeliveredList", undelivered);
        });
        // drivers who can take over: every other driver with an unfinished task, filtered by name, phone or number;
        // the task's waybills counted, the distance in metres from the event to the driver's last GPS point
        b.app(LATE + "listUsableDriver", c -> {
            JsonObject e = event(b, c.s("eventId"));
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject u : b.list("users")) {
                String key = c.s("content");
                JsonObject task = null;
                for (JsonObject t : b.list("tasks")) {
                    if (task == null && str(t, "userNo").equals(str(u, "userNo")) && t.get("status").getAsInt() < 6) {
                        task = t;
                    }
                }
                if (task != null && !str(u, "phone").equals(str(e, "driverPhone"))
                        && (key.isEmpty() || str(u, "name").contains(key) || str(u, "phone").contains(key) || str(u, "userNo").contains(key))) {
                    int count = 0;
                    for (JsonObject w : b.list("waybills")) {
                        count += str(w, "taskbillNo").equals(str(task, "taskbillNo")) ? 1 : 0;
                    }
                    drivers.add(obj("userNo", str(u, "userNo"), "userName", str(u, "name"), "userPhone", str(u, "phone"),
                            "taskbillNo", str(task, "taskbillNo"), "distance", distance(b, e, str(u, "userNo")), "waybillCount", String.valueOf(count)));
                }
            }
            return obj("driverList", drivers);
        });
        // the chosen waybills go to the rescuing driver's task (those without one stay); the event is processed
        b.app(LATE + "transportEventHandler", c -> {
            JsonObject e = event(b, c.s("eventId"));
            JsonArray customers = c.p.getAsJsonArray("customerList");
            if (customers == null || customers.size() == 0) {
                throw new Fail("3001", "请选择救援司机");
            }
            if (e.get("state").getAsInt() != 0) {
                throw new Fail("3006", "事件已处理");
            }
            for (JsonElement ci : customers) {
                String no = str(ci.getAsJsonObject(), "waybillNo"), driver = str(ci.getAsJsonObject(), "destDriverNo");
                String task = str(ci.getAsJsonObject(), "destTaskbillNo");
                for (JsonElement w : e.getAsJsonArray("waybills")) {
                    if (str(w.getAsJsonObject(), "waybillNo").equals(no) && !driver.isEmpty()) {
                        w.getAsJsonObject().addProperty("rescueDriverNo", driver);
                        w.getAsJsonObject().addProperty("taskbillNo", task);
                        JsonObject waybill = b.find("waybills", "waybillNo", no);
                        if (waybill != null) {
                            waybill.addProperty("taskbillNo", task);
                        }
                    }
                }
            }
            e.addProperty("state", 1);
            return null;
        });

        // complaint events: the detail with its possible results; handling stores the result and processes the event
        b.app(BSS + "getBssEventDetail", c -> event(b, c.s("eventId")).getAsJsonObject("bss"));
        b.app(BSS + "handleBssEvent", c -> {
            JsonObject e = event(b, c.s("eventId"));
            if (c.s("handleResultCode").isEmpty()) {
                throw new Fail("3002", "请选择处理结果");
            }
            e.getAsJsonObject("bss").addProperty("selectedResultCode", c.s("handleResultCode"));
            e.addProperty("state", 1);
            return "处理成功";
        });
        signUp(b);
        finance(b);

        // merchant evaluation (ui/legacy MerchantsEvaluationActivity): the labels to choose from, and the evaluation stored
        b.app("api/customerAppraiseService/customerAppraiseService/startAppraise",
                c -> obj("customerLabelList", b.db.get("customerLabels"), "deliveredTimeList", b.db.get("deliveredTimes")));
        b.app("api/customerAppraiseService/customerAppraiseService/submitAppraise", c -> {
            int score = c.p.get("appraiseScore").getAsInt();
            if (score < 1 || score > 5 || c.s("appraiseLabelNos").isEmpty()) {
                throw new Fail("3005", "请选择评分和标签");
            }
            JsonObject a = c.p.deepCopy();
            a.remove("sign");
            b.db.getAsJsonArray("appraisals").add(a);
            return null;
        });
    }

    /** Shift sign-up (ui/signup): seven days around tomorrow (position 3), each with the driver's status and the station's batches. */
    static void signUp(Backend b) {
        b.app("api/personalCenterService/personalCenterService/getEnrolledDailyInfoAndStatus", c -> {
            long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<JsonObject> days = new ArrayList<>();
            for (int i = -3; i <= 3; i++) {
                long date = tomorrow + i * 86_400L;
                JsonObject e = enrollment(b, c.user, date);
                JsonArray batches = new JsonArray();
                for (JsonObject batch : b.list("enrollBatches")) {
                    JsonObject o = batch.deepCopy();
                    o.addProperty("enrollStatus", e == null ? "10140001" : str(e, "status"));
                    batches.add(o);
                }
                days.add(obj("enrollDate", date, "status", e == null ? 10140001 : e.get("status").getAsInt(), "enrollStatusInfos", batches));
            }
            return obj("status", 1, "remark", "", "list", days);
        });
        b.app("api/driverEnrollService/driverEnrollService/batchEnroll", c -> {
            for (JsonElement d : c.p.getAsJsonArray("enrollInfoDailys")) {
                enroll(b, c.user, d.getAsJsonObject().get("enrollDate").getAsLong(), 10140003, "");
            }
            return obj("taskbId", 0, "forcedNum", 0);
        });
        b.app("api/driverApplyService/appDriverLeaveService/sendDriverLeave", c -> {
            if (c.s("leaveReason").isEmpty()) {
                throw new Fail("3003", "请输入请假原因");
            }
            enroll(b, c.user, c.p.get("leaveDate").getAsLong(), 10140004, c.s("leaveReason"));
            return true;
        });
    }

    /** The handover page's script: shows the cash due for the page's signed query, pays it through the app's WeChat bridge. */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>财务交款</title></head><body>"
            + "<div id=\"due\"></div><ul id=\"items\"></ul><button id=\"pay\">微信交款</button><script>"
            + "var q = location.search.substring(1);"
            + "function post(p, f) { var x = new XMLHttpRequest(); x.open('POST', '/driverReceiveMoney/' + p); x.onload = function () { f(JSON.parse(x.responseText)); };"
            + " x.send(JSON.stringify({query: q})); }"
            + "function load() { post('receiveInfo', function (r) { if (r.ret != 1) { document.getElementById('due').innerText = r.message; return; }"
            + " document.getElementById('due').innerText = '待交款 ' + r.data.due; document.getElementById('items').innerHTML = r.data.items.map(function (i) {"
            + " return '<li>' + i.customerName + ' ' + i.amount + '</li>'; }).join(''); }); }"
            + "function onPayResult(r) { load(); }"
            + "document.getElementById('pay').onclick = function () { post('createPay', function (r) {"
            + " if (r.ret == 1) driverPayClose.newRecharge(1, JSON.stringify(r.data), 'onPayResult'); else alert(r.message); }); };"
            + "load();</script></body></html>";

    /**
     * The finance handover page (H5 driverReceiveMoney, opened with the driver's salt-signed query): the cash the driver
     * collected less what paid orders cover, and a WeChat order for the rest; an order stays unpaid (no payment service here).
     */
    static void finance(Backend b) {
        b.raw("driverReceiveMoney/index", body -> PAGE);
        b.raw("driverReceiveMoney/receiveInfo", body -> pageAnswer(b, body, user -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : b.list("cashHandovers")) {
                if (str(h, "userNo").equals(str(user, "userNo"))) {
                    items.add(h);
                }
            }
            return obj("userNo", str(user, "userNo"), "due", String.format("%.2f", due(b, user)), "items", items);
        }));
        b.raw("driverReceiveMoney/createPay", body -> pageAnswer(b, body, user -> {
            double due = due(b, user);
            if (due <= 0) {
                throw new Fail("3008", "无需交款");
            }
            String no = "WX" + str(user, "userNo") + (b.db.getAsJsonArray("handoverPayments").size() + 1);
            b.db.getAsJsonArray("handoverPayments").add(obj("payOrderNo", no, "userNo", str(user, "userNo"), "amount", String.format("%.2f", due), "paid", false));
            return obj("prepayid", no, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }));
    }

    interface PageHandler {
        Object handle(JsonObject user) throws Fail;
    }

    /** Checks the page's query (md5 of the part before "&sign=", with or without its leading "?", + salt) and its session. */
    private static String pageAnswer(Backend b, String body, PageHandler h) {
        JsonObject answer;
        try {
            String query = str(JsonParser.parseString(body).getAsJsonObject(), "query");
            int at = query.indexOf("&sign=");
            String[] sign = at < 0 ? new String[0] : query.substring(at + 6).split(",");
            String salt = sign.length == 3 ? Wire.salt(Integer.parseInt(sign[1])) : null;
            if (salt == null || !(Wire.md5(query.substring(0, at) + salt).equals(sign[0]) || Wire.md5("?" + query.substring(0, at) + salt).equals(sign[0]))) {
                throw new Fail("1003", "签名校验失败");
            }
            Map<String, String> params = new HashMap<>();
            for (String kv : query.substring(0, at).split("&")) {
                params.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            JsonObject user = b.sessions.get(params.get("clientId"));
            if (user == null || !str(user, "userNo").equals(params.get("userNo"))) {
                throw new Fail("2001", "登录已失效，请重新登录");
            }
            answer = obj("ret", 1, "data", h.handle(user));
        } catch (Fail f) {
            answer = obj("ret", 0, "errorCode", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            answer = obj("ret", 0, "errorCode", "1000", "message", "参数错误");
        }
        return Backend.GSON.toJson(answer);
    }

    /** The driver's collected cash less the amounts of the paid handover orders. */
    private static double due(Backend b, JsonObject user) {
        double due = 0;
        for (JsonObject h : b.list("cashHandovers")) {
            due += str(h, "userNo").equals(str(user, "userNo")) ? h.get("amount").getAsDouble() : 0;
        }
        for (JsonObject p : b.list("handoverPayments")) {
            due -= str(p, "userNo").equals(str(user, "userNo")) && p.get("paid").getAsBoolean() ? p.get("amount").getAsDouble() : 0;
        }
        return Math.round(due * 100) / 100.0;
    }

    private static JsonObject enrollment(Backend b, JsonObject user, long date) {
        for (JsonObject e : b.list("enrollments")) {
            if (str(e, "userNo").equals(str(user, "userNo")) && e.get("enrollDate").getAsLong() == date) {
                return e;
            }
        }
        return null;
    }

    private static void enroll(Backend b, JsonObject user, long date, int status, String reason) throws Fail {
        if (enrollment(b, user, date) != null) {
            throw new Fail("3004", "您已提交报名状态，如有变动，请电话联系调度！");
        }
        b.db.getAsJsonArray("enrollments").add(obj("userNo", str(user, "userNo"), "enrollDate", date, "status", status, "leaveReason", reason));
    }

    /** Metres from the event's point to the driver's last uploaded GPS point ("lng,lat,..."), "" without one. */
    private static String distance(Backend b, JsonObject e, String userNo) {
        String point = null;
        for (JsonObject g : b.list("gpsTracks")) {
            point = str(g, "userNo").equals(userNo) ? str(g, "point") : point;
        }
        if (point == null) {
            return "";
        }
        String[] p = point.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(str(e, "lat"))), lat2 = Math.toRadians(Double.parseDouble(p[1]));
        double dLng = Math.toRadians(Double.parseDouble(p[0]) - Double.parseDouble(str(e, "lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return String.valueOf(Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h))));
    }

    private static JsonObject event(Backend b, String id) throws Fail {
        JsonObject e = b.find("events", "eventId", id);
        if (e == null) {
            throw new Fail("3000", "事件不存在");
        }
        return e;
    }
}
