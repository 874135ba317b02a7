package com.velsatro.driver.pickup;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.pickup.fragment.PickingUpDoneFragment;
import com.velsatro.driver.ui.pickup.fragment.PickingUpFragment;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PickUpTest extends TransferTestBase {

    @Test
    public void pendingAndFinishedPickupsAreListedApart() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://SMQJ/SMQJ");
        PickUpActivity pickup = next(null, PickUpActivity.class);
        View pending = fragment(pickup, PickingUpFragment.class).getView();
        waitFor(() -> texts(pending).toString().contains("P240601001"));
        assertFalse(texts(pending).toString().contains("P240531007"));
        waitFor(() -> texts(pickup).contains("取件中(1)") && texts(pickup).contains("已完成(1)"));
        View done = fragment(pickup, PickingUpDoneFragment.class).getView();
        waitFor(() -> texts(done).toString().contains("P240531007"));
        assertTrue(texts(done).toString().contains("好邻居超市"));
    }

    private static Fragment fragment(PickUpActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
