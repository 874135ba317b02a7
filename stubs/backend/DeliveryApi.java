// Stand-in for the server side of delivery: the driver's task list, start of delivery, merchants and waybills of a task.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        return obj("taskbillNo", t.get("taskbillNo"), "taskName", t.get("taskName"), "batchName", t.get("batchName"),
                "routeName", t.get("routeName"), "serviceName", t.get("routeName"), "originAddress", t.get("warehouseName"),
                "deliveryTime", t.get("deliveryTime").getAsLong() / 1000, "packageNum", t.get("packageNum"),
                "distributeType", t.has("distributeType") ? t.get("distributeType") : 10, "newDistributeType", 1,
                "taskStatus", taskStatus(t), "useNewMenu", !t.has("useNewMenu") || t.get("useNewMenu").getAsBoolean(),
                "batchId", t.get("taskbillNo"), "totalCustomerNum", customers, "totalFinishedNum", finished);
    }
}
