package com.velsatro.driver.pickup;

import android.app.Activity;

import com.velsatro.driver.transfer.TransferTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Sets up the screens a test opens and closes them after it, the last opened first. */
public abstract class ScreensTestBase extends TransferTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(ActivityController<T> c) {
        opened.add(0, c.setup());
        return c.get();
    }

    /** Opens the screen the app started last (from the application or the given activity). */
    protected <T extends Activity> T start(Activity from, Class<T> type) {
        return open(Robolectric.buildActivity(type, started(from, type)));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }
}
