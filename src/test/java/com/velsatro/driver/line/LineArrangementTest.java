package com.velsatro.driver.line;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.activity.LineAllLineActivity;
import com.velsatro.driver.newui.line.activity.LineChangeDriverActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: a station master's lines with their drivers; a line given to another driver shows that driver afterwards. */
public class LineArrangementTest extends AppTestBase {

    private static <T extends Activity> T routed(String uri, Class<T> page) {
        MCRouterUtils.navigation(uri);
        return routedIntent(page);
    }

    /** The row (a direct child of the list) whose texts contain the text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void lineGivenToAnotherDriverShowsThatDriver() {
        signIn("13800000002");
        LineAllLineActivity lines = routed("native://line/allLine", LineAllLineActivity.class);
        waitFor(() -> texts(laidOut(lines)).contains("朝阳1号线"));
        View line1 = row(lines.findViewById(R.id.rvLine), "朝阳1号线");
        assertTrue(texts(line1).contains("王建国"));
        assertTrue(texts(line1).contains("400.50"));

        line1.findViewById(R.id.btnChangeDriver).performClick();
        LineChangeDriverActivity change = routedIntent(LineChangeDriverActivity.class);
        waitFor(() -> texts(laidOut(change)).contains("李站长"));
        row(change.findViewById(R.id.rvDriver), "李站长").findViewById(R.id.llContainer).performClick();
        change.findViewById(R.id.tvSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "提交");
        waitFor(change::isFinishing);
        assertEquals("D10002", backend.find("lines", "lineId", "L1").get("driverNo").getAsString());

        LineAllLineActivity again = routed("native://line/allLine", LineAllLineActivity.class);
        waitFor(() -> texts(laidOut(again)).contains("朝阳1号线"));
        assertTrue(texts(row(again.findViewById(R.id.rvLine), "朝阳1号线")).contains("李站长"));
    }

    private static <T extends Activity> T routedIntent(Class<T> page) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
