// Stand-in for the server side of the background and device jobs: the fake-location blacklist, payment-status polling, privacy-call numbers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class DeviceApi {

    static void register(Backend b) {
        // integrity (common/virtual: VirtualBlackService): the blacklist of fake-location apps replaces the phone's copy
        b.app("external/shamLocationService/shamLocationService/checkShamApp",
                c -> obj("virtualApps", b.db.get("shamApps"), "closeApp", b.db.get("shamCloseApp")));

        // payment polling (service/AlipayPendingService, v4): 0 = failed / unknown order, 1 = not paid yet, 2 = paid
        b.app("v4/api/wayBillServiceForApp/wayBillServiceForApp/getPayResult", c -> {
            JsonObject pay = b.find("payments", "payOrderNo", c.s("payOrderNo"));
            String status = pay == null || !str(pay, "userNo").equals(str(c.user, "userNo")) ? "0"
                    : pay.get("paid").getAsBoolean() ? "2" : "1";
            return obj("payStatus", status);
        });

        // privacy call (ui/component/phonecall): A and B bound to a virtual number of the pool, the same X while bound
        b.app("api/virtualNumberService/virtualNumberService/bingding", c -> {
            if (!c.s("APhone").matches("1\\d{10}") || c.s("BPhone").isEmpty()) {
                throw new Fail("4001", "号码格式不正确");
            }
            JsonArray bindings = b.db.getAsJsonArray("phoneBindings");
            for (JsonElement e : bindings) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "APhone").equals(c.s("APhone")) && str(o, "BPhone").equals(c.s("BPhone"))) {
                    return obj("xFlag", 1, "xPhone", str(o, "xPhone"), "bindingId", str(o, "bindingId"));
                }
            }
            JsonArray pool = b.db.getAsJsonArray("virtualNumbers");
            String x = pool.get(bindings.size() % pool.size()).getAsString();
            String id = "B" + (bindings.size() + 1);
            bindings.add(obj("APhone", c.s("APhone"), "BPhone", c.s("BPhone"), "xPhone", x, "bindingId", id));
            return obj("xFlag", 1, "xPhone", x, "bindingId", id);
        });
    }
}
