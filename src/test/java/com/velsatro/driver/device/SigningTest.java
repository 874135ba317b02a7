/*
 * Checks the app's request signing and v4 encryption by posting bodies built with ApiUtil straight
 * to the backend through OkHttp. The v1 test signs a body, changes a value afterwards and expects
 * error code 1003. The v4 test encrypts a request, decrypts the encrypted reply, and then sends a
 * body with a damaged first part to get 1003.
 */
package com.velsatro.driver.device;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.network.utils.ApiUtil;

import org.json.JSONObject;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's signs and AES payloads as the stand-in checks them. */
public class SigningTest extends AppTestBase {

    private static final String SWITCH = "api/driverSwitchService/driverSwitchService/getSwitch";

    /**
     * Blocks until the answer arrives, parses the whole body as JSON, and closes the response
     * through try-with-resources.
     */
    private static JSONObject post(String path, JSONObject body) throws Exception {
        Request r = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (okhttp3.Response resp = new OkHttpClient().newCall(r).execute()) {
            return new JSONObject(resp.body().string());
        }
    }

    @Test
    public void v1SignIsCheckedOverEveryValue() throws Exception {
        signIn("13800000001");
        JSONObject signed = ApiUtil.addBaseParam(new JSONObject().put("moduleCode", "task"));
        assertEquals(1, post(SWITCH, signed).getInt("ret"));
        // The value changes after signing while the old sign stays, so the backend's check over
        // every value fails.
        signed.put("moduleCode", "other");
        JSONObject refused = post(SWITCH, signed);
        assertEquals(0, refused.getInt("ret"));
        assertEquals("1003", refused.getString("errorCode"));
    }

    @Test
    public void v4BodyIsEncryptedBothWays() throws Exception {
        signIn("13800000001");
        JSONObject params = ApiUtil.addBaseParams(new JSONObject().put("payOrderNo", "ALI2026121800001"));
        JSONObject sealed = post("v4/api/wayBillServiceForApp/wayBillServiceForApp/getPayResult", ApiUtil.encryptV4(params.toString()));
        // The encrypted reply carries only a body field and no plain ret.
        assertTrue(sealed.has("body") && !sealed.has("ret"));
        JSONObject answer = new JSONObject(ApiUtil.decryptV4(sealed.toString()));
        assertEquals(1, answer.getInt("ret"));
        assertEquals("1", answer.getJSONObject("data").getString("payStatus"));
        // a body that does not decrypt with the salt of its index is refused
        String[] parts = ApiUtil.encryptV4(params.toString()).getString("body").split(",");
        JSONObject wrong = new JSONObject().put("body", parts[0].substring(4) + "," + parts[1] + "," + parts[2]);
        // The refusal also comes back encrypted, so it is decrypted before errorCode is read.
        assertEquals("1003", new JSONObject(ApiUtil.decryptV4(post("v4/api/wayBillServiceForApp/wayBillServiceForApp/getPayResult", wrong).toString())).getString("errorCode"));
    }
}
