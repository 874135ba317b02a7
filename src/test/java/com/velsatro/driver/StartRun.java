/*
 * Walks the app from its launcher screen to the main screen and prints the texts each screen
 * shows, using the backend AppTestBase starts. Welcome's two consent dialogs are agreed to in
 * turn. The login screen is printed and closed, and StartTest.typePassword then signs in from the
 * same intent. Main is built from the intent the app starts once login succeeds.
 */
package com.velsatro.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.login.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the launcher activity as a device would, against the backend stand-in, and
 * prints what each screen shows. Where the app waits for the user it says so and does what the seeded driver does.
 */
public class StartRun extends AppTestBase {

    /**
     * Prints one line per screen; texts is usually a List, printed through its toString.
     */
    static void show(String screen, Object texts) {
        System.out.println("== " + screen + ": " + texts);
    }

    @Test
    public void start() {
        System.out.println("== backend stand-in at " + backend.url());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show("welcome", texts(welcome));
        // After the first click the latest dialog is the second consent, so two rounds agree to
        // both.
        for (int i = 0; i < 2; i++) {
            Dialog consent = ShadowDialog.getLatestDialog();
            show("consent (waiting for the user: agreeing)", texts(consent.getWindow().getDecorView()));
            consent.findViewById(R.id.secretSure).performClick();
        }
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show("login (waiting for the user: the seeded driver 13800000001 / driver001)", texts(login));
        // The printed login screen is closed because typePassword builds a fresh LoginActivity
        // from the same intent.
        login.finish();
        StartTest.typePassword(next, "13800000001", "driver001");
        // Peeking leaves the MainActivity intent queued, so the next line can take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(main).contains("我的"));
        show("main", texts(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed.
        if (dialog != null && dialog.isShowing()) show("main's dialog", texts(dialog.getWindow().getDecorView()));
        System.out.println("== waiting for the user on the main screen");
    }
}
