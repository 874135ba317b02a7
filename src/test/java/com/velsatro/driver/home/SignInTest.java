package com.velsatro.driver.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.signing.activity.SignInActivity;
import com.velsatro.driver.ui.signing.activity.SignInDetailActivity;


import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SignInTest extends AppTestBase {
    private static final String TASK = "T202406010002";

    // Looks the record up again on each call, so waits see changes the app writes to the backend.
    private static JsonObject task() {
        return backend.find("tasks", "taskbillNo", TASK);
    }

    @After
    public void restoreTask() {
        // Resets every field a test or the app may change, so the next test finds the task
        // unsigned and owned by D10002.
        JsonObject t = task();
        t.remove("arriveAt");
        t.remove("signinLocation");
        t.addProperty("status", 1);
        t.addProperty("userNo", "D10002");
    }

    @Test
    public void signCardSignsInAndTheTaskMovesToCheck() {
        Activity main = HomeTaskTest.openTaskTab("13800000002");
        RecyclerView list = HomeTaskTest.taskList(main);
        assertNotNull(list.findViewById(R.id.btnItemTaskSignIn));
        // The click goes through the row's provider; the task's status reaching 2 in the backend
        // and the fill-suggest button appearing confirm the sign-in.
        click(list, list.findViewById(R.id.btnItemTaskSignIn));
        waitFor(() -> task().get("status").getAsInt() == 2);
        waitFor(() -> list.findViewById(R.id.btnItemTaskFillSuggest) != null);
    }

    /** The daily sign-in page from the module grid's route: list, sign in, paper-receipt answer, detail. */
    @Test
    public void signInPageSignsTheTaskAndItsDetailShowsTheArrival() {
        Activity a = openSignInPage();
        RecyclerView list = a.findViewById(R.id.rvSigningTaskList);
        assertTrue(texts(list).contains("到仓签到"));
        // Clicks row 0's tv_to_warehouse through the activity's child-click listener; the dialog
        // with "签到成功!" appears after the call returns.
        childClick(a, list);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功!"));
        // The row must then read "已签到", and the backend record must have an arriveAt.
        waitFor(() -> texts(list).contains("已签到"));
        assertTrue(task().has("arriveAt"));

        ((OnItemClickListener) list.getAdapter()).onItemClick((BaseQuickAdapter) list.getAdapter(), list.getChildAt(0), 0);
        // The item click on row 0 starts the detail, so its intent is taken from the application.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(SignInDetailActivity.class, detail).setup().get();
        // The expected text formats arriveAt, read as epoch milliseconds, in the default time
        // zone, and the detail must show the same minute.
        String arrived = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(task().get("arriveAt").getAsLong()));
        waitFor(() -> texts(d).contains(arrived));
    }

    /** A task signed in meanwhile (on the task tab) answers -1 papers: the page says it is already signed. */
    @Test
    public void staleListSignInShowsAlreadySigned() {
        Activity a = openSignInPage();
        // Setting arriveAt behind the already loaded list makes the page's sign-in find the task
        // already signed.
        task().addProperty("arriveAt", System.currentTimeMillis());
        childClick(a, a.findViewById(R.id.rvSigningTaskList));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已签到成功!"));
    }

    /** A task handed to another driver meanwhile: the call fails and the page offers to sign in again. */
    @Test
    public void failedSignInOffersRetry() {
        Activity a = openSignInPage();
        // Handing the task to D10001 makes the call for D10002 fail, and arriveAt must stay unset.
        task().addProperty("userNo", "D10001");
        childClick(a, a.findViewById(R.id.rvSigningTaskList));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("对不起，签到失败!"));
        assertTrue(!task().has("arriveAt"));
    }

    /** The task finished meanwhile: a refresh that answers no task empties the page. */
    @Test
    public void refreshWithNoTaskLeftEmptiesTheList() {
        Activity a = openSignInPage();
        RecyclerView list = a.findViewById(R.id.rvSigningTaskList);
        // Status 6 leaves the driver no task; the next line calls the activity's refresh listener
        // directly with a null layout.
        task().addProperty("status", 6);
        ((OnRefreshListener) a).onRefresh(null);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    // BRVAH 3.0.14 wires its click listeners through RecyclerView 1.2's getBindingAdapterPosition, which the
    // RecyclerView 1.1.0 on the class path lacks: the tests hand the click to the listeners the app sets, as the wiring would.
    static void click(RecyclerView list, View child) {
        try {
            // The holder's adapter position counts header rows, so the header count is subtracted
            // to index getData; for example, one header and holder position 1 give data item 0.
            BaseViewHolder holder = (BaseViewHolder) list.findContainingViewHolder(child);
            BaseProviderMultiAdapter<Object> adapter = (BaseProviderMultiAdapter<Object>) list.getAdapter();
            // getItemProvider is not public, so it is looked up by reflection and made accessible;
            // the holder's view type selects the provider that bound the row.
            Method provider = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            provider.setAccessible(true);
            int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
            ((BaseItemProvider<Object>) provider.invoke(adapter, holder.getItemViewType())).onChildClick(holder, child, adapter.getData().get(position), position);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // silently skipping the click.
            throw new AssertionError(e);
        }
    }

    // Always acts on row 0 and on the first tv_to_warehouse found under the list.
    private static void childClick(Activity a, RecyclerView list) {
        ((OnItemChildClickListener) a).onItemChildClick((BaseQuickAdapter) list.getAdapter(), list.findViewById(R.id.tv_to_warehouse), 0);
    }

    // Clears the intents left by sign-in so the intent read after routing is the one the route
    // started; the wait for tv_to_warehouse leaves childClick a view to pass.
    private static Activity openSignInPage() {
        signIn("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MCRouterUtils.navigation("native://JRQD");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(SignInActivity.class, i).setup().get();
        waitFor(() -> {
            RecyclerView list = a.findViewById(R.id.rvSigningTaskList);
            return list.getAdapter() != null && list.findViewById(R.id.tv_to_warehouse) != null;
        });
        return a;
    }
}
