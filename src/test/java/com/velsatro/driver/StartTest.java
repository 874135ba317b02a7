/*
 * Tests the app's start: welcome with its two consents, the login library's password login, and
 * the main screen. The tests also cover sign-out paths and a session the backend no longer
 * accepts. welcomeToLogin, typePassword and passwordLogin chain together: each returns or waits
 * for the intent the next step builds its screen from. loginOpened drains the application's queue
 * of started activities, so every call consumes the intents it passes over.
 */
package com.velsatro.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.login.activity.WelcomeActivity;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: welcome and consent, the login library's password login, the main screen. */
public class StartTest extends AppTestBase {

    /** Statics outlive a test under Robolectric: a new process has no passport access check pending. */
    @Before
    public void noAccessCheckPending() throws Exception {
        // The flag is a private static of the login library, reached by reflection and reset
        // before each test.
        java.lang.reflect.Field f = MCApiServiceUtils.class.getDeclaredField("isCheckingSDKAccess");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    /** Welcome asks for both consents; agreed, it opens the login library's login screen. */
    static Intent welcomeToLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The first dialog shown must be the privacy consent, found by "隐私政策" among its texts.
        assertTrue(texts(privacy.getWindow().getDecorView()).toString().contains("隐私政策"));
        privacy.findViewById(R.id.secretSure).performClick();
        Dialog algorithm = ShadowDialog.getLatestDialog();
        // Clicking agree on the privacy dialog must open a second, distinct dialog.
        assertTrue(algorithm != privacy);
        algorithm.findViewById(R.id.secretSure).performClick();
        // Peeking first lets waitFor keep polling without consuming the intent taken on the next
        // line.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return login;
    }

    /** The privacy consent opens with its greeting line. */
    @Test
    public void privacyConsentOpensWithTheGreeting() {
        // Only the first dialog's text is checked, so no consent is clicked.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("尊敬的用户您好"));
    }

    /** Left during the welcome countdown, the app opens no login afterwards. */
    @Test
    public void welcomeLeftDuringItsCountdownOpensNothing() {
        // These welcome settings are written before the activity is built, so it starts with them.
        GlobalHelper.setSecretDialogShow(false);
        GlobalHelper.setSecretArithmeticDialogShow(false);
        GlobalHelper.setWelcomeURL(backend.url() + "welcome.png");
        GlobalHelper.setWelcomeDuration(3);
        // The activity is taken through pause, stop and destroy right after setup, before any
        // countdown could run out.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        // Runs the main looper's posted work for five seconds of Robolectric's clock, so delayed
        // work left by welcome fires before the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(loginOpened());
    }

    /**
     * Also used by StartRun; the click starts an asynchronous login, so callers wait for its
     * outcome.
     */
    static Activity typePassword(Intent login, String phone, String password) {
        Activity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((CheckBox) a.findViewById(com.telbevik.loginlibrary.R.id.cb_agreement)).setChecked(true);
        ((MCEditText) a.findViewById(com.telbevik.loginlibrary.R.id.et_phone)).setText(phone);
        ((MCEditText) a.findViewById(com.telbevik.loginlibrary.R.id.et_psd)).setText(password);
        a.findViewById(com.telbevik.loginlibrary.R.id.tv_psd_login).performClick();
        return a;
    }

    /**
     * Returns once MainActivity is the next activity the application started; the intent stays
     * queued because it is only peeked.
     */
    static void passwordLogin() {
        typePassword(welcomeToLogin(), "13800000001", "driver001");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void seededDriverSignsInWithPasswordAndReachesMain() {
        passwordLogin();
        // "D10001" is the user number the backend holds for the phone 13800000001.
        assertEquals("D10001", UserHelper.getUserNo());
        // relaunched, the app opens the main screen without asking to sign in again
        started(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsThePassportError() {
        Intent login = welcomeToLogin();
        typePassword(login, "13800000001", "wrong-password");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast's view tree must include the passport's error text.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("账号或密码错误"));
        assertTrue(TextUtils.isEmpty(UserHelper.getUserNo()));
    }

    @Test
    public void mainShowsTheTabsTheBackendGives() {
        // signIn logs in by ticket without the screens, so MainActivity here is built with no
        // intent.
        signIn("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(main).contains("我的"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("任务", "功能", "我的")));
    }

    /**
     * Returns false once the queue is empty; intents of other screens ahead of the login are
     * discarded.
     */
    static boolean loginOpened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next != null;
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        passwordLogin();
        MCLoginUtil.logout();
        // Inside waitFor, loginOpened is polled again and again until the logout's login intent
        // shows up.
        waitFor(() -> TextUtils.isEmpty(GlobalHelper.getClientId()) && loginOpened());
    }

    @Test
    public void logoutThePassportFailsStillReturnsToLogin() {
        passwordLogin();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // the screens the sign-in opened are passed over
        backend.logout(MCSharedPreferencesUtil.getString("ticket")); // the passport no longer knows the ticket: its logout answers a failure
        // The logout runs with the ticket already invalid on the backend.
        MCLoginUtil.logout();
        waitFor(() -> TextUtils.isEmpty(GlobalHelper.getClientId()) && loginOpened());
    }

    @Test
    public void anInvalidTokenAnswerLogsOut() {
        passwordLogin();
        // Invalidates the ticket on the backend while the app still holds it.
        backend.logout(MCSharedPreferencesUtil.getString("ticket"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the answer rejecting the token clears the user number and opens login.
        waitFor(() -> TextUtils.isEmpty(UserHelper.getUserNo()) && loginOpened());
    }
}
