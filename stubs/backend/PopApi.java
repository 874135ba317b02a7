// Stand-in for the server side of POP / live-stream delivery: a task's group leaders (团长) and their waybills, delivered per leader.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class PopApi {

    private static final String POP = "api/appPopWaybillService/appPopWaybillService/";

    static void register(Backend b) {
        // the leaders of a POP task with their packages (ui/delivery: DeliverPopTaskViewModel); status 1 delivering, 2 delivered
        b.app(POP + "getCustomerList", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            JsonArray list = new JsonArray();
            for (JsonObject o : b.list("popOrders")) {
                if (str(o, "taskbillNo").equals(str(t, "taskbillNo"))) {
                    int packages = 0;
                    for (JsonElement w : o.getAsJsonArray("waybillList")) {
                        packages += w.getAsJsonObject().get("packageNum").getAsInt();
                    }
                    list.add(obj("customerId", str(o, "customerId"), "customerName", str(o, "customerName"), "receiverPhone", str(o, "receiverPhone"),
                            "receiverAddress", str(o, "receiverAddress"), "receiveLatitude", str(o, "lat"), "receiveLongitude", str(o, "lng"),
                            "packageNum", packages, "status", o.has("deliveredAt") ? 2 : 1, "waybillList", o.get("waybillList")));
                }
            }
            return list;
        });
        // all of a leader's packages handed over, with where the driver was
        b.app(POP + "deliveredByCustomer", c -> {
            JsonObject t = DeliveryApi.task(b, c);
            JsonObject o = null;
            for (JsonObject p : b.list("popOrders")) {
                o = str(p, "taskbillNo").equals(str(t, "taskbillNo")) && str(p, "customerId").equals(c.s("customerId")) ? p : o;
            }
            if (o == null) {
                throw new Fail("3501", "团长不存在");
            }
            if (o.has("deliveredAt")) {
                throw new Fail("3502", "该团长的包裹已送达");
            }
            o.addProperty("deliveredAt", System.currentTimeMillis());
            o.add("deliveredLocation", obj("lat", c.s("lat"), "lng", c.s("lng"), "distance", c.s("distance")));
            return true;
        });
    }
}
