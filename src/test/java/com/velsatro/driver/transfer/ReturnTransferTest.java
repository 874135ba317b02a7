/*
 * Moves returned goods between two drivers through the app's return screens, checking the task's
 * status, owner and transport fields in the backend's transfer returns. The first driver picks the
 * receiver through the driver search and sends the return out. The second driver then receives or
 * refuses it, and a refused return goes back to the sender's out list. The other tests cover a
 * driver search that fails and then succeeds, and an out list that refreshes to empty. returnOf()
 * edits backend records in place to set up states, and row() finds the task's list row so it can
 * be opened.
 */
package com.velsatro.driver.transfer;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telbevik.networkmodule.RetrofitUrlManager;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.returngoods.activity.DriverSearchActivity;
import com.velsatro.driver.ui.returngoods.activity.RejectGoodsTransferActivity;
import com.velsatro.driver.ui.returngoods.activity.RejectTransferDetailOutActivity;
import com.velsatro.driver.ui.returngoods.activity.RejectTransferOutActivity;
import com.velsatro.driver.ui.returngoods.activity.ReturnGoodsListActivity;
import com.velsatro.driver.ui.returngoods.fragment.DriverRejectTransferOutFragment;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReturnTransferTest extends TransferTestBase {

    @Test
    public void returnGoodsSentToTheSecondDriverAreReceivedThere() {
        signIn("13800000001");
        // The route opens the returns list. Its share-icon button leads to the transfer screen,
        // whose fragment 0 is the out tab.
        MCRouterUtils.navigation("native://TH/TH");
        ReturnGoodsListActivity returns = next(null, ReturnGoodsListActivity.class);
        returns.findViewById(R.id.image_share_url).performClick();
        RejectGoodsTransferActivity transfer = next(returns, RejectGoodsTransferActivity.class);
        View out = transfer.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> withText(out, "T202405310007") != null);
        assertTrue(texts(out).contains("待转出"));
        assertTrue(texts(out).toString(), texts(out).stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d"))); // the delivery date, not seconds
        row(out).performClick();

        RejectTransferDetailOutActivity detail = next(transfer, RejectTransferDetailOutActivity.class);
        // The detail fills in after loading. Waiting for the transfer-out button's text shows it
        // has loaded, and the item line with its code and spec must then be present.
        waitFor(() -> withText(detail.getWindow().getDecorView(), "转出") != null);
        assertTrue(texts(detail).toString(), texts(detail).contains("S1001#富士苹果5kg/箱"));
        detail.findViewById(R.id.btn_state).performClick();
        RejectTransferOutActivity send = next(detail, RejectTransferOutActivity.class);
        // Submitting before a receiver is chosen only shows a toast asking for one.
        send.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择待接收司机", ShadowToast.getTextOfLatestToast());

        send.findViewById(R.id.linear_driver).performClick();
        // The search screen is started for a result, so its request intent is kept to pair the
        // result with it later.
        Intent searching = shadowOf(send).peekNextStartedActivityForResult().intent;
        DriverSearchActivity search = next(send, DriverSearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("李站长", false);
        search.findViewById(R.id.tv_search).performClick();
        ListView drivers = search.findViewById(R.id.listView);
        waitFor(() -> drivers.getAdapter().getCount() > 0);
        drivers.performItemClick(null, 0, 0);
        // The test passes the search screen's result code and intent back to the send screen
        // itself. The send screen then shows the chosen driver as name-phone.
        shadowOf(send).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("李站长-13800000002", ((android.widget.TextView) send.findViewById(R.id.tv_phone)).getText().toString());
        ((RadioGroup) send.findViewById(R.id.radio_group)).getChildAt(0).performClick();
        send.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "20".equals(str(returnOf("T202405310007"), "status")));

        signIn("13800000002");
        RejectGoodsTransferActivity second = Robolectric.buildActivity(RejectGoodsTransferActivity.class).setup().get();
        // Fragment 1 of the transfer screen is the in tab, where the second driver sees the
        // incoming return.
        View in = second.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> withText(in, "T202405310007") != null);
        row(in).performClick();
        RejectTransferDetailOutActivity incoming = next(second, RejectTransferDetailOutActivity.class);
        // The receive panel becomes visible only once the detail has loaded the incoming return.
        // Receiving then asks for confirmation in a dialog.
        waitFor(() -> incoming.findViewById(R.id.linear_receive).getVisibility() == View.VISIBLE);
        incoming.findViewById(R.id.btn_receive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Receipt sets status 40 and makes D10002, the second driver's number, the return's owner.
        waitFor(() -> "40".equals(str(returnOf("T202405310007"), "status")));
        assertEquals("D10002", str(returnOf("T202405310007"), "userNo"));
    }

    /** A driver search that fails (the phone offline) shows why; the next search still finds the driver. */
    @Test
    public void driverSearchWorksAgainAfterAFailedSearch() {
        signIn("13800000001");
        DriverSearchActivity search = Robolectric.buildActivity(DriverSearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("李站长", false);
        ListView drivers = search.findViewById(R.id.listView);
        // The domain is pointed at port 1 on the loopback address, so the search request cannot
        // reach the backend and a toast is shown. The finally block points the client back at the
        // backend even if waitFor gives up.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        try {
            search.findViewById(R.id.tv_search).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            RetrofitUrlManager.getInstance().setGlobalDomain(backend.url());
        }
        // The same screen then searches again and must fill its list, so the failed search does
        // not leave it unusable.
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> drivers.getAdapter().getCount() > 0);
    }

    @Test
    public void refusedReturnGoodsStayWithTheSenderWhoCanSendThemAgain() {
        JsonObject r = returnOf("T202405310007"); // on its way to the second driver
        // Status 20, a transport number and D10002 as destination put the return in transit to the
        // second driver without going through the send flow.
        r.addProperty("status", 20);
        r.addProperty("transportNo", "RTT202405310007");
        r.addProperty("destDriverNo", "D10002");
        signIn("13800000002");
        RejectGoodsTransferActivity second = Robolectric.buildActivity(RejectGoodsTransferActivity.class).setup().get();
        View in = second.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> withText(in, "T202405310007") != null);
        assertTrue(texts(in).contains("转运中"));
        row(in).performClick();
        RejectTransferDetailOutActivity incoming = next(second, RejectTransferDetailOutActivity.class);
        waitFor(() -> incoming.findViewById(R.id.linear_receive).getVisibility() == View.VISIBLE);
        // Refusing sets status 30 and gives ownership back to D10001, the first driver.
        incoming.findViewById(R.id.btn_no_receive).performClick();
        waitFor(() -> "30".equals(str(returnOf("T202405310007"), "status")));
        assertEquals("D10001", str(returnOf("T202405310007"), "userNo"));

        signIn("13800000001");
        RejectGoodsTransferActivity first = Robolectric.buildActivity(RejectGoodsTransferActivity.class).setup().get();
        View out = first.getSupportFragmentManager().getFragments().get(0).getView();
        // The sender's out tab then shows the refused status, and its detail again offers to
        // transfer out.
        waitFor(() -> withText(out, "已拒收") != null);
        row(out).performClick();
        RejectTransferDetailOutActivity detail = next(first, RejectTransferDetailOutActivity.class);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "转出") != null);
    }

    @Test
    public void outListRefreshedToEmptyKeepsNoStaleRow() {
        signIn("13800000001");
        RejectGoodsTransferActivity transfer = Robolectric.buildActivity(RejectGoodsTransferActivity.class).setup().get();
        DriverRejectTransferOutFragment outTab = (DriverRejectTransferOutFragment) transfer.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> withText(outTab.getView(), "T202405310007") != null);
        returnOf("T202405310007").addProperty("status", 40); // received elsewhere meanwhile: no longer in the sender's out list
        // With status 40 the refresh returns no out tasks. The tab must show its empty toast and
        // drop the row it showed before.
        outTab.onRefresh(null);
        waitFor(() -> ShadowToast.showedToast("转出任务暂无数据"));
        waitFor(() -> withText(outTab.getView(), "T202405310007") == null);
    }

    /**
     * Searches the backend's transfer returns one by one by task number and returns the live
     * object, so edits take effect on the next load. Returns null when none matches.
     */
    private static JsonObject returnOf(String taskbillNo) {
        for (com.google.gson.JsonElement e : backend.db.getAsJsonObject("transfer").getAsJsonArray("returns")) {
            if (taskbillNo.equals(str(e.getAsJsonObject(), "taskbillNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The list row (RecyclerView item) that shows the task. */
    private static View row(View list) {
        // Climbs from the task number's text view to the RecyclerView's direct child. Callers wait
        // for the text first, since a null from withText would fail here.
        View v = withText(list, "T202405310007");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
