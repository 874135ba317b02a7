package com.velsatro.driver.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.activity.CustomerComplaintHandlerActivity;
import com.velsatro.driver.ui.rescue.activity.RescueActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: the station master's events from the module SJCL; a complaint handled is marked handled at the stand-in. */
public class EventHandlingTest extends AppTestBase {

    /** The deepest-but-clickable view whose texts contain the text. */
    private static View clickable(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return v.isClickable() && texts(v).stream().anyMatch(t -> t.contains(text)) ? v : null;
    }

    /** The screen laid out tall enough for every row. */
    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return root;
    }

    @Test
    public void complaintEventIsHandledFromTheEventList() {
        signIn("13800000002");
        MCRouterUtils.navigation("native://SJCL");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RescueActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(RescueActivity.class, intent).setup().get();
        waitFor(() -> texts(laidOut(list)).contains("王建国的投诉"));
        assertTrue(texts(list).contains("未处理(2)"));

        clickable(laidOut(list), "王建国的投诉").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerComplaintHandlerActivity.class.getName(), open.getComponent().getClassName());
        Activity handler = Robolectric.buildActivity(CustomerComplaintHandlerActivity.class, open).setup().get();
        waitFor(() -> texts(laidOut(handler)).stream().anyMatch(t -> t.contains("已与客户沟通致歉")));
        assertTrue(texts(handler).contains("好邻居超市"));

        View choice = clickable(laidOut(handler), "已与客户沟通致歉");
        assertNotNull(choice);
        choice.performClick();
        handler.findViewById(R.id.footer).performClick();
        JsonObject event = backend.find("events", "eventId", "7002");
        waitFor(handler::isFinishing);
        assertEquals(1, event.get("state").getAsInt());
        assertEquals("1", event.getAsJsonObject("bss").get("selectedResultCode").getAsString());
    }
}
