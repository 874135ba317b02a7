/*
 * Robolectric tests that drive the help-tools and network-probe screens and the developer test
 * page, then check what those screens show, start or send. Each test first calls
 * SettingTest.openSettings to sign in. The network test reads the uploaded timing record from
 * backend.db and removes it at the end, so the shared netLogs array is empty again for later
 * tests.
 */
package com.velsatro.driver.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.mine.activity.HelpNetworkActivity;
import com.velsatro.driver.plugin.mine.activity.MineTestActivity;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.login.activity.HelpToolsActivity;
import com.velsatro.driver.ui.login.activity.LoginActivity;
import com.velsatro.driver.ui.test.TestWebViewActivity;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTestPagesTest extends AppTestBase {

    /** Network test and the help-tools page: each probe answered by the stand-in is listed with its address; the timings uploaded are kept by the stand-in. */
    @Test
    public void networkTestListsProbesAndUploadsTheTimings() {
        // Called only for its sign-in side effect; the returned settings activity is not used
        // here.
        SettingTest.openSettings();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the login logo starts HelpToolsActivity, and next() builds that activity from
        // the intent the login activity queued.
        login.findViewById(R.id.iv_user_login_logo).performClick();
        Activity tools = next(login, HelpToolsActivity.class);
        // The help-tools page probes addresses on its own, so the wait ends once the gateway
        // probe's line with its elapsed-time label appears.
        waitFor(() -> texts(tools).toString().contains("https://wms-gateway-hz.fleet-cloud.example/api/toolService/toolService/post 耗时："));
        ActivityController<HelpNetworkActivity> c = Robolectric.buildActivity(HelpNetworkActivity.class).setup();
        Activity a = c.get();
        TextView result = a.findViewById(R.id.tvHelpNetworkResult);
        // Tapping end before start must be refused with a toast asking to start first; the later
        // wait for exactly one netLogs entry also shows that this tap uploaded nothing.
        a.findViewById(R.id.tvHelpNetworkEnd).performClick();
        assertEquals("请先点击开始请求按钮", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tvHelpNetworkStart).performClick();
        // Waits until the result text lists the test-service probe, which means at least one
        // request has completed before the run is ended.
        waitFor(() -> result.getText().toString().contains("api/toolService/toolTestService/test"));
        a.findViewById(R.id.tvHelpNetworkEnd).performClick();
        // The array is the live object inside backend.db, so the waits below see the upload when
        // it lands.
        JsonArray logs = backend.db.getAsJsonObject("mine").getAsJsonArray("netLogs");
        waitFor(() -> logs.size() == 1);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logs.get(0).toString().contains("\"userNo\":\"D10001\""));
        // The activity is torn down and the record removed, so the next test starts with no
        // netLogs entry in the shared backend.db.
        c.pause().stop().destroy();
        logs.remove(0);
    }

    /** The test page starts the silent voice message, the RN test route; the test web page goes to this machine, not the fixed address. */
    @Test
    public void testPagesStartTheirTargets() {
        SettingTest.openSettings();
        Activity t = Robolectric.buildActivity(MineTestActivity.class).setup().get();
        t.findViewById(R.id.fl_mine_test).performClick();
        Intent voice = nextService(VoiceMsgService.class);
        assertEquals(VoiceMsgService.class.getName(), voice.getComponent().getClassName());
        // The extra key and its expected value are the same string, checked exactly as spelled.
        assertEquals("slientMessageId", voice.getStringExtra("slientMessageId"));
        // Clearing the application's queue makes getNextStartedActivity below return the RN intent
        // rather than one left over from sign-in or settings.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        t.findViewById(R.id.tv_rn_test).performClick();
        Intent rn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseReactActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals("TestRoute", rn.getStringExtra("pageName"));

        // The Intent carries no extras, and the page must still load backend.url() followed by the
        // hash route.
        Activity web = Robolectric.buildActivity(TestWebViewActivity.class, new Intent()).setup().get();
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(backend.url() + "#/replenishment/SelectReplenishmentCategory", loaded);
    }
}
