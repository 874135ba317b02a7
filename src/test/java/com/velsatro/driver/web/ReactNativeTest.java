package com.velsatro.driver.web;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.react.MCRNInterface;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 60: an mcrn:// URI opens the RN container with its module and page; the native module answers RN calls. */
public class ReactNativeTest extends AppTestBase {

    private static ReactContext rn() {
        return MainApp.getInstance().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @Test
    public void mcrnUriOpensPageAndModuleAnswers() throws Exception {
        signIn("13800000001");
        // the business bundle, as the hot update leaves it
        File hotfix = new File(MainApp.getInstance().getExternalFilesDir(null), "Hotfix");
        hotfix.mkdirs();
        Files.write(new File(hotfix, "business.android.jsbundle").toPath(), "__d(function(){});".getBytes());

        MCRouterUtils.navigation("mcrn://driver/taskList?taskNo=T202406010001");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("DRIVER", intent.getStringExtra("modleName"));
        assertEquals("taskList", intent.getStringExtra("pageName"));

        Activity page = Robolectric.buildActivity(BaseReactActivity.class, intent).setup().get();
        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> rn() != null && !rn().getCatalystInstance().getLoadedScripts().isEmpty());
        ReactContext rn = rn();
        String query = root.getAppProperties().getString("query");
        assertTrue(query, query.contains("\"page\":\"taskList\"") && query.contains("T202406010001"));

        // RN calls into the native module: v4 encryption round trip and the device location
        MCRNInterface module = rn.getNativeModule(MCRNInterface.class);
        AtomicReference<String> sealed = new AtomicReference<>();
        module.useNativeEncryptV4("{\"a\":1}", args -> sealed.set((String) args[0]));
        assertTrue(new JSONObject(sealed.get()).getString("body").split(",").length == 3);
        AtomicReference<String> open = new AtomicReference<>();
        module.useNativeDecryptV4(sealed.get(), args -> open.set((String) args[0]));
        assertEquals("{\"a\":1}", open.get());
        GlobalHelper.setLatitude("39.9087");
        GlobalHelper.setLongitude("116.4605");
        AtomicReference<String> location = new AtomicReference<>();
        module.getDeviceLocationInfo(args -> location.set((String) args[0]));
        assertEquals("39.9087", new JSONObject(location.get()).getString("latitude"));
        assertEquals("116.4605", new JSONObject(location.get()).getString("longitude"));
        // a router URI from RN opens the web container
        module.openPageWithUrl(backend.url() + "h5/notice/index");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(backend.url() + "h5/notice/index", web.getStringExtra("extra_url"));
    }
}
