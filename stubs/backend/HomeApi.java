// Stand-in for the server side of the home task tab, daily warehouse sign-in, messages, announcements and marketing share tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class HomeApi {

    private static final String SIGNIN = "api/delivererSigninService/delivererSigninService/";
    private static final String MESSAGE = "api/pushMessageService/pushMessageService/";
    private static final String EDM = "app/activity/task/";

    static void register(Backend b) {
        // the task tab's header (newui/home: HomeTaskApiService)
        b.app("api/newHomePageCommonService/newHomePageCommonService/getNewPageDriverCommonInfo", c -> {
            JsonObject w = b.db.getAsJsonObject("home").getAsJsonObject("weather").deepCopy();
            w.addProperty("unReadCount", unread(b, c.user));
            w.add("noComplaintDays", c.user.get("noComplaintDays"));
            return w;
        });
        b.app("api/driverKeyMetricsService/driverKeyMetricsService/getDriverKeyMetrics", c -> {
            // the fee to expect: the driver's unfinished tasks' packages at the seeded rate; -1 ("--") when nothing is open
            JsonObject m = b.db.getAsJsonObject("home").getAsJsonObject("metrics");
            int packages = 0;
            for (JsonObject t : open(b, c.user)) {
                packages += t.get("packageNum").getAsInt();
            }
            return obj("predictFee", packages == 0 ? -1 : packages * m.get("feePerPackage").getAsDouble(),
                    "saleTaskNum", m.get("saleTaskNum"), "workStatement", m.get("workStatement"));
        });
        b.app("api/appBannerService/appBannerService/getAppBanner", c -> obj("bannerList", b.db.getAsJsonObject("home").get("banners")));
        b.app("api/noticeService/noticeService/getNoticeList", c -> {
            List<JsonObject> notices = b.list("notices");
            notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("ct").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            JsonObject important = null;
            for (JsonObject n : notices) {
                // the list and the important-notice dialog read ct in seconds (the detail reads the stored milliseconds)
                String ct = String.valueOf(n.get("ct").getAsLong() / 1000);
                list.add(obj("id", str(n, "id"), "ct", ct, "title", str(n, "title"), "importantType", str(n, "importantType"), "linkUrl", str(n, "linkUrl")));
                if (important == null && "1".equals(str(n, "importantType"))) {
                    important = n.deepCopy();
                    important.addProperty("ct", ct);
                }
            }
            return obj("noticeList", list, "latestImportantNotice", important);
        });
        b.app("api/noticeService/noticeService/getNoticeDetailById", c -> {
            JsonObject n = b.find("notices", "id", c.s("noticeId"));
            if (n == null) {
                throw new Fail("3001", "公告不存在");
            }
            return n;
        });
        b.app("api/taskbillService/appTaskbillService/getUnFinishedDriverTaskbillListNew", c -> {
            List<JsonObject> tasks = open(b, c.user);
            tasks.sort(Comparator.comparingLong((JsonObject t) -> t.get("deliveryTime").getAsLong()).reversed());
            int size = Integer.parseInt(c.s("pageSize"));
            int from = Math.min((Integer.parseInt(c.s("pageNum")) - 1) * size, tasks.size());
            return obj("isEnroll", c.user.has("isEnroll") ? c.user.get("isEnroll") : 0,
                    "taskbillList", tasks.subList(from, Math.min(from + size, tasks.size())));
        });

        // daily warehouse sign-in (ui/signing: SigningApiService; the task tab's sign card)
        b.app(SIGNIN + "getTaskListByDriver", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : open(b, c.user)) {
                list.add(obj("taskbillNo", str(t, "taskbillNo"), "routeName", str(t, "routeName"), "taskName", str(t, "taskName"),
                        "batchName", str(t, "batchName"), "serviceName", str(t, "warehouseName"), "originAddress", str(t, "warehouseName"),
                        "deliveryTime", t.get("deliveryTime"), "taskStatus", t.get("status"), "distributeType", t.has("distributeType") ? t.get("distributeType") : 10,
                        "arriveTime", t.has("arriveAt") ? String.valueOf(secondOfDay(t.get("arriveAt").getAsLong())) : "", "signin4arrival", t.has("arriveAt"), "pickUpNum", t.has("pickUpNum") ? t.get("pickUpNum") : 0));
            }
            return obj("taskList", list);
        });
        b.app(SIGNIN + "getDelivererSignin", c -> {
            JsonObject t = task(b, c);
            JsonArray merchants = new JsonArray();
            for (JsonObject m : merchants(b, t)) {
                merchants.add(obj("customerName", str(m, "merchantName"), "deliveredTime", ""));
            }
            return obj("arriveTimeFormat", t.has("arriveAt") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.get("arriveAt").getAsLong())) : "", "leaveTimeFormat", "", "returnTimeFormat", "", "mbList", merchants);
        });
        Backend.Handler signIn = c -> {
            // arriving at the warehouse: a task waiting for sign-in (status 1) moves on to check (2); the answer counts the
            // task's merchants that still want a paper receipt; a task signed before answers -1 (the app shows "already signed")
            JsonObject t = task(b, c);
            if (t.has("arriveAt")) {
                return obj("notUsePaperNum", -1, "usePaperNum", -1);
            }
            t.addProperty("arriveAt", System.currentTimeMillis());
            t.add("signinLocation", obj("lat", c.s("lat"), "lng", c.s("lng")));
            if (t.get("status").getAsInt() == 1) {
                t.addProperty("status", 2);
            }
            int paper = 0;
            List<JsonObject> ms = merchants(b, t);
            for (JsonObject m : ms) {
                paper += "1".equals(str(m, "usePaper")) ? 1 : 0;
            }
            return obj("notUsePaperNum", ms.size() - paper, "usePaperNum", paper);
        };
        b.app(SIGNIN + "warehouseSignGetPaperMark", signIn);
        b.app("api/taskbillService/appTaskbillService/warehouseSignin", signIn);

        // messages (ui/message: MessageService), newest first, paged after the last id seen ("0" = from the newest)
        b.app(MESSAGE + "messageList", c -> {
            long last = Long.parseLong(c.s("lastId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : mine(b, c.user)) {
                if (last == 0 || Long.parseLong(str(m, "messageId")) < last) {
                    out.add(m);
                }
            }
            out.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "messageId"))).reversed());
            return out.subList(0, Math.min(Integer.parseInt(c.s("pageSize")), out.size()));
        });
        b.app(MESSAGE + "updateReaded", c -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : c.p.getAsJsonArray("messageIds")) {
                ids.add(e.getAsString());
            }
            for (JsonObject m : mine(b, c.user)) {
                if (ids.contains(str(m, "messageId"))) {
                    m.addProperty("readed", "1");
                }
            }
            return "";
        });
        b.app(MESSAGE + "unreadCount", c -> unread(b, c.user));
        registerEdm(b);
    }

    /** Marketing share tasks (ui/main: IEDMTaskService): the city's DM leaflets, each to be shared once by a driver; shares are kept. */
    private static void registerEdm(Backend b) {
        b.app(EDM + "syncQueryActivityTaskCount", c -> {
            JsonObject t = b.db.getAsJsonObject("edm").getAsJsonObject("task").deepCopy();
            t.addProperty("totalNumber", String.valueOf(dms(b, c).size()));
            t.addProperty("unfinished", String.valueOf(unshared(b, c)));
            return List.of(t);
        });
        b.app(EDM + "syncQueryActivityTaskUnfinishedCount", c -> String.valueOf(unshared(b, c)));
        b.app(EDM + "syncQueryDmTaskList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : dms(b, c)) {
                JsonObject row = d.deepCopy();
                row.addProperty("shareNumber", String.valueOf(shares(b, c, str(d, "dmCompanyId"))));
                list.add(row);
            }
            return list;
        });
        b.app(EDM + "syncValidationSharingDmTask", c -> {
            for (JsonObject d : dms(b, c)) {
                if (str(d, "dmId").equals(c.s("dmId")) && str(d, "dmCompanyId").equals(c.s("dmCompanyId"))) {
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    if (today.compareTo(str(d, "startTime")) < 0 || today.compareTo(str(d, "endTime")) > 0) {
                        throw new Fail("3002", "该DM单不在分享时间内");
                    }
                    return obj("h5_url", b.url() + "edm/" + str(d, "dmId") + ".html", "company_name", str(d, "companyData"), "ssu_info", d.get("ssu_info"));
                }
            }
            throw new Fail("3001", "DM单不存在");
        });
        b.app(EDM + "syncReturnSharingDmTask", c -> {
            if (b.find("edmDms", "dmCompanyId", c.s("dmCompanyId")) == null) {
                throw new Fail("3001", "DM单不存在");
            }
            b.db.getAsJsonObject("edm").getAsJsonArray("shares").add(obj("userId", c.s("userId"), "dmCompanyId", c.s("dmCompanyId"), "type", c.s("type")));
            return null;
        });
    }

    private static List<JsonObject> dms(Backend b, Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : b.list("edmDms")) {
            if (str(d, "cityId").equals(c.s("cityId"))) {
                out.add(d);
            }
        }
        return out;
    }

    private static int shares(Backend b, Backend.Call c, String dmCompanyId) {
        int n = 0;
        for (JsonElement e : b.db.getAsJsonObject("edm").getAsJsonArray("shares")) {
            n += str(e.getAsJsonObject(), "userId").equals(c.s("userId")) && str(e.getAsJsonObject(), "dmCompanyId").equals(dmCompanyId) ? 1 : 0;
        }
        return n;
    }

    private static int unshared(Backend b, Backend.Call c) {
        int n = 0;
        for (JsonObject d : dms(b, c)) {
            n += shares(b, c, str(d, "dmCompanyId")) == 0 ? 1 : 0;
        }
        return n;
    }

    /** The driver's tasks not yet done (status below 6 = 已完成). */
    static List<JsonObject> open(Backend b, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : b.list("tasks")) {
            if (str(t, "userNo").equals(str(user, "userNo")) && t.get("status").getAsInt() < 6) {
                out.add(t);
            }
        }
        return out;
    }

    private static int secondOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    private static JsonObject task(Backend b, Backend.Call c) throws Fail {
        JsonObject t = b.find("tasks", "taskbillNo", c.s("taskbillNo"));
        if (t == null || !str(t, "userNo").equals(str(c.user, "userNo"))) {
            throw new Fail("3003", "任务不存在");
        }
        return t;
    }

    /** The merchants the task's waybills go to, each once. */
    private static List<JsonObject> merchants(Backend b, JsonObject task) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject w : b.list("waybills")) {
            if (str(w, "taskbillNo").equals(str(task, "taskbillNo"))) {
                ids.add(str(w, "merchantId"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            out.add(b.find("merchants", "merchantId", id));
        }
        return out;
    }

    private static List<JsonObject> mine(Backend b, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.list("messages")) {
            if (str(m, "toId").equals(str(user, "userId"))) {
                out.add(m);
            }
        }
        return out;
    }

    private static int unread(Backend b, JsonObject user) {
        int n = 0;
        for (JsonObject m : mine(b, user)) {
            n += "1".equals(str(m, "readed")) ? 0 : 1;
        }
        return n;
    }
}
