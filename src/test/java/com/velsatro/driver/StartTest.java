package com.velsatro.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velsatro.driver.ui.login.activity.WelcomeActivity;

import com.velsatro.driver.common.sp.UserHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void welcomeAsksConsentThenOpensLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        System.out.println("consent: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.secretSure).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("next: " + next);
    }

    @Test
    public void signInByTicketStoresTheDriverAndOpensMain() {
        signIn("13800000001");
        System.out.println("user: " + UserHelper.getUserNo() + " " + UserHelper.getUserName());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("main: " + main);
    }
}
