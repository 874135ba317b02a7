package com.velsatro.driver.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTaskTest extends AppTestBase {

    /** Signs the driver in, opens the main screen the login opened and waits for the task tab's list. */
    static FragmentActivity openTaskTab(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn(phone);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> taskList(a) != null && taskList(a).getAdapter() != null && taskList(a).getAdapter().getItemCount() > 1);
        return a;
    }

    static RecyclerView taskList(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTaskFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rvHomeTaskList);
            }
        }
        return null;
    }

    @Test
    public void taskTabShowsTheDriversOpenTasks() {
        FragmentActivity a = openTaskTab("13800000001");
        List<String> seen = texts(taskList(a));
        System.out.println("task tab: " + seen);
        assertTrue(seen.contains("T202406010001"));
        assertTrue(!seen.contains("T202405310007"));
    }
}
