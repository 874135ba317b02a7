// Stand-in for the servers' side of the app's request signing and encryption (network/utils/ApiUtil, AESUtils), and of the passport's request sign.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.str;

final class Wire {

    /** The salt of an index: the app's native salt stand-in answers every index from the setting DRIVER_SALT, so does the server. */
    static String salt(int index) {
        return System.getProperty("DRIVER_SALT", System.getenv("DRIVER_SALT"));
    }

    /**
     * v1 and login sign: "md5(k1=v1&k2=v2... + salt),saltIndex,timestamp" over the leaf values of the body (array and
     * repeated keys: values sorted, joined by "-"; keys sorted), time_stamp and salt_index included though not sent.
     * The app signs a double as Java writes it ("1.0") and sends it as JSON does ("1"): as a server that knows the
     * fields' types, each whole number is taken either way.
     */
    static boolean signed(JsonObject body) {
        try {
            String[] s = str(body, "sign").split(",");
            JsonObject o = body.deepCopy();
            o.remove("sign");
            o.addProperty("time_stamp", s[2]);
            o.addProperty("salt_index", s[1]);
            Map<String, List<String>> kv = new TreeMap<>();
            List<Object[]> wholes = new ArrayList<>();
            leaves(null, o, kv, wholes);
            String salt = salt(Integer.parseInt(s[1]));
            int n = Math.min(wholes.size(), 10);
            for (int mask = 0; mask < 1 << n; mask++) {
                for (int i = 0; i < n; i++) {
                    Object[] w = wholes.get(i);
                    ((List<String>) w[0]).set((int) w[1], w[2] + ((mask >> i & 1) == 1 ? ".0" : ""));
                }
                StringJoiner kvp = new StringJoiner("&");
                kv.forEach((k, v) -> {
                    List<String> sorted = new ArrayList<>(v);
                    Collections.sort(sorted);
                    kvp.add(k + "=" + String.join("-", sorted));
                });
                if (s.length == 3 && salt != null && md5(kvp + salt).equals(s[0])) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void leaves(String key, JsonElement e, Map<String, List<String>> kv, List<Object[]> wholes) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                leaves(en.getKey(), en.getValue(), kv, wholes);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                leaves(key, i, kv, wholes);
            }
        } else {
            List<String> v = kv.computeIfAbsent(key, k -> new ArrayList<>());
            v.add(e.isJsonNull() ? "null" : e.getAsString());
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsString().matches("-?\\d+")) {
                wholes.add(new Object[] {v, v.size() - 1, e.getAsString()});
            }
        }
    }

    /** v2 sign (also inside v3 bodies): "AES(clientId,timestamp),saltIndex,timestamp". */
    static boolean signedV2(JsonObject params) {
        String[] s = str(params, "sign").split(",");
        String clientId = params.has("clientId") ? str(params, "clientId") : "null";
        return s.length == 3 && (clientId + "," + s[2]).equals(decrypt(s[0], s[1]));
    }

    /** v3/v4 body {"body": "AES(params),saltIndex,timestamp"}: the params, or null when they don't decrypt. */
    static JsonObject open(JsonObject body) {
        String[] s = str(body, "body").split(",");
        String json = s.length == 3 ? decrypt(s[0], s[1]) : null;
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** A v4 answer, encrypted as ApiUtil.decryptV4 reads it. */
    static JsonObject seal(String json) {
        int index = ThreadLocalRandom.current().nextInt(100);
        try {
            return Backend.obj("body", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, salt(index))
                    .doFinal(json.getBytes(StandardCharsets.UTF_8))) + "," + index + "," + System.currentTimeMillis());
        } catch (Exception e) {
            return Backend.obj("body", "");
        }
    }

    private static String decrypt(String base64, String index) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, salt(Integer.parseInt(index))).doFinal(Base64.getDecoder().decode(base64)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** AES/ECB/PKCS5Padding, key = the salt cut or padded with '0' to 16 characters. */
    private static Cipher aes(int mode, String salt) throws Exception {
        String key = salt.length() > 16 ? salt.substring(0, 16) : (salt + "0000000000000000").substring(0, 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    /** Passport request (RequestBean): sign = md5(path + app_id + app_key + timestamp + nonce + data + app_secret) of a registered app. */
    static boolean passportSigned(String path, JsonObject req, JsonObject apps) {
        JsonObject app = apps.getAsJsonObject(str(req, "app_id"));
        return app != null && str(app, "app_key").equals(str(req, "app_key"))
                && md5("/" + path + str(req, "app_id") + str(req, "app_key") + str(req, "timestamp") + str(req, "nonce")
                + str(req, "data") + str(app, "app_secret")).equals(str(req, "sign"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
