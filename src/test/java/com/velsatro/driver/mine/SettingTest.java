/*
 * Tests for the settings screen, together with helpers that other test classes reuse. openSettings
 * signs in and opens settings through its route, click taps visible text inside a dialog, and find
 * walks a view tree. The tests check values stored through GlobalHelper and the intents each entry
 * queues. For log upload they also capture the service intent, run the service by hand and read
 * the record it leaves in backend.db, which is removed again at the end.
 */
package com.velsatro.driver.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.guide.activity.DotGuideSettingActivity;
import com.velsatro.driver.newui.home.activity.MineSettingActivity;
import com.velsatro.driver.newui.home.activity.SecretManagerActivity;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.logger.service.UploadIntentService;
import com.velsatro.driver.ui.logger.util.LoggerFileUtils;
import com.google.gson.JsonArray;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    /** The settings route opens the page; the voice switch is stored; logout asks, then ends the session and leaves the driver signed out. */
    @Test
    public void settingsSwitchVoiceAndLogOut() {
        Activity s = openSettings();
        assertTrue(texts(s).toString().contains("当前版本："));

        // Each tap opens the voice dialog again; choosing "开启" (enable) must store true and "不开启"
        // (don't enable) must store false, both read back through GlobalHelper.
        s.findViewById(R.id.fl_voice_setting).performClick();
        click(ShadowDialog.getLatestDialog(), "开启");
        assertTrue(GlobalHelper.getScanVoiceSwitch());
        s.findViewById(R.id.fl_voice_setting).performClick();
        click(ShadowDialog.getLatestDialog(), "不开启");
        assertFalse(GlobalHelper.getScanVoiceSwitch());

        s.findViewById(R.id.fl_mine_setting_secret).performClick();
        assertEquals(SecretManagerActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // Logout asks for confirmation first. After "确定" the client id is cleared asynchronously,
        // hence the wait, and the login flag must then read 0.
        s.findViewById(R.id.tv_mine_setting_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定要退出吗?"));
        click(ask, "确定");
        waitFor(() -> TextUtils.isEmpty(GlobalHelper.getClientId()));
        assertEquals(0, GlobalHelper.getLogin());
    }

    /** The settings entries open what they name: the passport page with the session, the RN city page, the service hotline dial, the dot guide;
     *  a log date with no log says so. */
    @Test
    public void settingsEntriesOpenTheirPages() {
        Activity s = openSettings();
        s.findViewById(R.id.fl_mine_setting_change_password).performClick();
        Intent web = shadowOf(s).getNextStartedActivity();
        assertEquals(WebMcBridgeActivity.class.getName(), web.getComponent().getClassName());
        // The password page URL must end with the current client id as pticket, so the web page
        // receives the session.
        assertTrue(web.getStringExtra("extra_url").endsWith("?pticket=" + GlobalHelper.getClientId()));

        // The city page is a BaseReactActivity started through the application, so the
        // application's queue is cleared and read instead of the activity's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        s.findViewById(R.id.fl_mine_setting_change_city).performClick();
        Intent city = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseReactActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("ViewChangeCityPage", city.getStringExtra("pageName"));

        s.findViewById(R.id.fl_mine_setting_contact_service).performClick();
        // The hotline entry shows a confirm dialog, and the dial intent is queued only after "确定"
        // is tapped.
        click(ShadowDialog.getLatestDialog(), "确定");
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        s.findViewById(R.id.fl_mine_setting_dot_guide).performClick();
        assertEquals(DotGuideSettingActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        s.findViewById(R.id.fl_mine_setting_logger_upload).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate months are 0-based, so (2001, 0, 2) is the second day of the first month,
        // which matches "2001-01-02" in the expected toast. No folder exists for that day, so the
        // app reports that the log does not exist.
        picker.updateDate(2001, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("2001-01-02的日志不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Log upload by date: the day's log folder is zipped and uploaded to the stand-in, its address recorded and shown to the driver. */
    @Test
    public void logsOfADayAreUploaded() throws Exception {
        Activity s = openSettings();
        // The folder comes from the same LoggerFileUtils call the app uses for a day, so the file
        // written into it gives 2001-01-03 a log.
        File day = new File(LoggerFileUtils.getFileFolderPath("2001-01-03"));
        day.mkdirs();
        Files.write(new File(day, "2001-01-03-0.mclog").toPath(), "GPS upload failed".getBytes());
        s.findViewById(R.id.fl_mine_setting_logger_upload).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 0, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand the found intent out. The loop drains every
        // started service and keeps the last UploadIntentService intent it sees.
        Intent[] upload = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (UploadIntentService.class.getName().equals(i.getComponent().getClassName())) upload[0] = i;
            }
            return upload[0] != null;
        });
        // Robolectric does not run a started service on its own, so the captured intent is passed
        // to a built IntentService through startCommand.
        Robolectric.buildIntentService(UploadIntentService.class, upload[0]).create().startCommand(0, 1);
        JsonArray stored = backend.db.getAsJsonObject("mine").getAsJsonArray("logUploads");
        waitFor(() -> stored.size() == 1);
        String url = stored.get(0).getAsJsonObject().get("dataUrl").getAsString();
        // The expected address is backend.url() + "oss/driver/" + driver number + "/" + date +
        // ".zip", so the day's folder was zipped and named after its date.
        assertEquals(backend.url() + "oss/driver/D10001/2001-01-03.zip", url);
        // The success dialog must be a new one: while the picker is still the latest dialog, the
        // condition stays false.
        waitFor(() -> ShadowDialog.getLatestDialog() != picker && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日志上传成功"));
        // Removing the record keeps logUploads empty for the other tests that share backend.db.
        stored.remove(0);
    }

    /**
     * Signs in, clears queued activities so the route's intent is the next one, navigates the
     * "/GRZX/SetUp" route and asserts that it resolves to MineSettingActivity. It then builds that
     * activity from the same intent so any extras reach it. Other test classes use this as their
     * common entry after sign-in.
     */
    static Activity openSettings() {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/GRZX/SetUp").navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineSettingActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(MineSettingActivity.class, i).setup().get();
    }

    /**
     * Fails if the dialog is null or if no visible TextView in its window has exactly this text,
     * passing the text as the failure message. It ends with a waitFor whose condition is already
     * true before the caller goes on.
     */
    static void click(Dialog d, String text) {
        assertNotNull(d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * Depth-first search in child order that returns the first match, checking a view before its
     * children. A match needs exact text and VISIBLE on the view itself, so a visible TextView
     * inside a hidden parent can still be returned.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
