// Stand-in for the server side of the mine pages and settings: the app's version check.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.obj;
import static backend.Backend.str;

final class MineApi {

    static void register(Backend b) {
        // UpdateHelper / MyViewModel.checkUpdate: a whole-package update (packageType 1) when the held version is newer
        b.app("api/appVersionService/appVersionService/getAppAndPluginEnabledByCondition", c -> {
            JsonObject held = b.db.getAsJsonObject("appVersion");
            JsonArray updates = new JsonArray();
            if (newer(str(held, "version"), c.s("version"))) {
                updates.add(obj("packageType", 1, "downloadUrl", b.url() + str(held, "file")));
            }
            return obj("pluginEnabled", held.get("pluginEnabled"), "updateInfo", updates);
        });
    }

    /** Dotted versions compared part by part as numbers ("5.1.10" is newer than "5.1.9"); a missing part counts 0. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
