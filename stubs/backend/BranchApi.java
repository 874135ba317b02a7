// Stand-in for the server side of branch distribution: the supplier goods check before distribution.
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
