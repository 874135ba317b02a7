/*
 * Robolectric tests of the external adjust screen, opened signed in on a node that carries only
 * its node number. One test checks that commit is disabled on opening, and that lines handed to
 * the already-adjusted list show their names and units with a count field that cannot be edited.
 * The other loads a node's goods through the screen's view model and checks that a typed count is
 * written back to the adapter's data.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalAdjustActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalAdjustAlreadyActivity;
import com.velsatro.driver.plugin.deliver.adapter.ExternalAdjustListAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalOiInfo;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExternalAdjustTest extends AppTestBase {

    /**
     * Builds a line with only its name and unit set; the read-only test needs nothing more.
     */
    private static ExternalOiInfo line(String name, String unit) {
        ExternalOiInfo oi = new ExternalOiInfo();
        oi.setCiName(name);
        oi.setUnit(unit);
        return oi;
    }

    /** Signs in and opens the adjust screen on the node, as the node's adjust action does. */
    private static ExternalAdjustActivity openAdjust(String nodeNo) {
        // Each test signs in through this helper, since this class has no `@Before`.
        signIn("13800000001");
        ExternalWaybillEntity node = new ExternalWaybillEntity();
        node.setNodeNo(nodeNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalAdjustActivity.class)
                .putExtra(ExternalAdjustActivity.EXTRA_EXTERNAL_WAYBILL_INFO, node);
        // Returned as the concrete type so a test can reach its public `viewModel`.
        return Robolectric.buildActivity(ExternalAdjustActivity.class, intent).setup().get();
    }

    @Test
    public void theAdjustScreenStartsWithNothingToCommitAndTheAdjustedLinesAreShownReadOnly() {
        Activity adjust = openAdjust("E9202");
        // No line has been loaded or changed yet, so there is nothing to commit.
        assertFalse(adjust.findViewById(R.id.btn_external_adjust_commit).isEnabled());

        // the adjusted lines, as the screen hands them to the already-adjusted list
        ExternalAdjustAlreadyActivity.goFrom(adjust, Arrays.asList(line("富士苹果", "件"), line("红薯", "斤")));
        // `goFrom` only queues a start, so the test builds the next screen itself from that
        // intent.
        Intent next = shadowOf(adjust).getNextStartedActivity();
        Activity already = Robolectric.buildActivity(ExternalAdjustAlreadyActivity.class, next).setup().get();
        RecyclerView lines = already.findViewById(R.id.rv_external_adjust_already);
        // Waits for exactly two rows, one per line passed to `goFrom`.
        waitFor(() -> lines.getChildCount() == 2);
        assertTrue(texts(lines).containsAll(Arrays.asList("富士苹果", "件", "红薯", "斤")));
        EditText count = lines.getChildAt(0).findViewById(R.id.et_item_external_adjust_count);
        // The count on the already-adjusted list is disabled, so those counts are shown but cannot
        // be changed.
        assertFalse(count.isEnabled());
    }

    /** The adjust screen's lines show each line's count; a count the driver types is kept on its line. */
    @Test
    public void aCountTypedOnTheAdjustScreenIsKeptOnItsLine() {
        ExternalAdjustActivity adjust = openAdjust("E9201");
        // Calls the load directly with fixed task, order and node ids instead of going through a
        // screen that would trigger it.
        adjust.viewModel.getExternalWaybillDetail("T202405310007", 9101, 9201, "E9201", 1, 1);
        RecyclerView lines = adjust.findViewById(R.id.rvExternalAdjustGoods);
        waitFor(() -> lines.getChildCount() > 0);
        EditText count = lines.getChildAt(0).findViewById(R.id.et_item_external_adjust_count);
        // The backend's count for the first line is shown as "10".
        assertEquals("10", count.getText().toString());

        count.setText("8");
        // The adapter's data is read right after `setText`, with no wait, so the count must be
        // copied into the line at the time of typing.
        assertEquals("8", ((ExternalAdjustListAdapter) lines.getAdapter()).getData().get(0).getDistributionNum());
    }
}
