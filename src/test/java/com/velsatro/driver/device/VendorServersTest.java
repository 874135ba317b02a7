package com.velsatro.driver.device;

import com.google.gson.JsonElement;
import com.velsatro.driver.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 70 at app start: the analysis events the app records reach their channel at the analysis stand-in. */
public class VendorServersTest extends AppTestBase {

    @Test
    public void analysisEventsReachTheirChannel() {
        waitFor(() -> backend.db.has("analysisEvents") && backend.db.getAsJsonArray("analysisEvents").size() > 0);
        for (JsonElement e : backend.db.getAsJsonArray("analysisEvents")) {
            assertTrue(e.toString(), e.isJsonObject() && e.getAsJsonObject().size() > 0);
        }
    }
}
