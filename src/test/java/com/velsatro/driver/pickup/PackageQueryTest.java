/*
 * Signs in a driver, routes to the package query screen and types package codes into its search
 * box. A code that matches shows a single row with the package number, store and state. A code
 * that matches nothing shows the message view. A code under three digits leaves the list hidden.
 */
package com.velsatro.driver.pickup;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.legacy.activity.PackageQueryActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PackageQueryTest extends TransferTestBase {

    @Test
    public void aPackageNumberFindsItsPackageAndAnUnknownOneShowsNothing() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://BGCX/BGCX");
        PackageQueryActivity query = next(null, PackageQueryActivity.class);
        EditText code = query.findViewById(R.id.et_package_code);
        RecyclerView list = query.findViewById(R.id.rv_package_list);
        View message = query.findViewById(R.id.tv_message);
        // the boxes are fetched once; a search needs them there
        waitFor(() -> {
            // The text is set again on every poll, so the filter runs again once the boxes have
            // loaded instead of working on an empty list.
            code.setText("0101");
            return list.getAdapter().getItemCount() == 1;
        });
        // The adapter can report one item before the RecyclerView has laid out a row, and
        // texts(list) reads only laid-out children.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("[BX2406010101, 501-鲜果便利店, 已核货]", texts(list).toString());

        code.setText("999");
        // This check runs straight after setText with no wait, so the screen must answer an
        // unmatched code at once.
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(texts(query).contains("未找到包裹信息"));
        code.setText("02");
        assertEquals(View.GONE, list.getVisibility()); // fewer than 3 digits: no search
    }
}
