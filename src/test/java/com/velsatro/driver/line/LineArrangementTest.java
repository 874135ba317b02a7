/*
 * Signs in, opens the all-lines page through the router and checks that line 朝阳1号线's row shows its
 * driver and the amount 400.50. It then hands the line to another driver through the change-driver
 * page and checks the result both in the backend record and on a freshly routed page.
 */
package com.velsatro.driver.line;

import android.view.View;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.activity.LineAllLineActivity;
import com.velsatro.driver.newui.line.activity.LineChangeDriverActivity;

import org.junit.Test;

import static com.velsatro.driver.line.LineMapTest.chooseAndSubmit;
import static com.velsatro.driver.line.LineMapTest.routed;
import static com.velsatro.driver.line.LineMapTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A station master's lines with their drivers; a line given to another driver shows that driver afterwards. */
public class LineArrangementTest extends AppTestBase {

    @Test
    public void lineGivenToAnotherDriverShowsThatDriver() {
        signIn("13800000002");
        LineAllLineActivity lines = routed("native://line/allLine", LineAllLineActivity.class);
        waitFor(() -> texts(laidOut(lines)).contains("朝阳1号线"));
        View line1 = row(lines.findViewById(R.id.rvLine), "朝阳1号线");
        assertTrue(texts(line1).contains("王建国"));
        assertTrue(texts(line1).contains("400.50"));

        line1.findViewById(R.id.btnChangeDriver).performClick();
        chooseAndSubmit(LineMapTest.next(LineChangeDriverActivity.class), R.id.rvDriver, "李站长");
        // The backend record is read directly: after the change, L1's driverNo is D10002, the
        // number stored for 李站长, whatever any page shows.
        assertEquals("D10002", backend.find("lines", "lineId", "L1").get("driverNo").getAsString());

        // A new page instance is routed so that the row is built from a fresh load, not from the
        // page opened before the change.
        LineAllLineActivity again = routed("native://line/allLine", LineAllLineActivity.class);
        waitFor(() -> texts(laidOut(again)).contains("朝阳1号线"));
        assertTrue(texts(row(again.findViewById(R.id.rvLine), "朝阳1号线")).contains("李站长"));
    }
}
