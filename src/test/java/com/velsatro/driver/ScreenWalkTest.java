package com.velsatro.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.velsatro.driver.delivery.MerchantDeliveryTest;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.ui.login.activity.WelcomeActivity;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.message.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start by touch on a 360 x 740 dp phone (720 x 1480 px): every control on the way is tapped where a
 * person sees it, by its word, and must be shown, not 0 px, on the screen, and reached by the touch.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTestBase {
    static final int W = 720, H = 1480;

    @Test
    public void fromTheStartToEachTabByTouch() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        tap(word(privacy.getWindow().getDecorView(), "同意"));
        Dialog algorithm = ShadowDialog.getLatestDialog();
        assertTrue(algorithm != privacy && algorithm.isShowing());
        tap(word(algorithm.getWindow().getDecorView(), "同意"));
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);

        Activity login = Robolectric.buildActivity(LoginActivity.class, started(welcome, LoginActivity.class)).setup().get();
        type(login.findViewById(com.telbevik.loginlibrary.R.id.et_phone), "13800000001");
        type(login.findViewById(com.telbevik.loginlibrary.R.id.et_psd), "driver001");
        tap(login.findViewById(com.telbevik.loginlibrary.R.id.cb_agreement));
        tap(word(login.getWindow().getDecorView(), "登录"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null && MainActivity.class.getName()
                .equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));

        Activity main = Robolectric.buildActivity(MainActivity.class, started(null, MainActivity.class)).setup().get();
        waitFor(() -> texts(main).contains("我的"));
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        // the last shown lies on top: the APK integrity alert (the stand-in answers "not genuine"), then the permission notice
        Collections.reverse(shown);
        for (Dialog d : shown) if (d.isShowing()) tap(word(d.getWindow().getDecorView(), "确定"));
        View container = main.findViewById(R.id.framelayout_main), bar = main.findViewById(R.id.bottomNav);
        for (String tab : new String[]{"任务", "功能", "我的", "任务"}) {
            tap(word(bar, tab));
            assertEquals(tab + " is not selected", main.getColor(R.color.important_color), word(bar, tab).getCurrentTextColor());
            assertTrue(tab + ": the tab's page does not fill the room above the bar",
                    container.isShown() && container.getTop() == 0 && container.getBottom() == bar.getTop());
        }

        // the task tab's bell opens the messages; its card's 送达 opens the merchant map, whose list opens a merchant's card
        tap(main.findViewById(R.id.flHomeMessage));
        opened(MessageListActivity.class);
        waitFor(() -> find(main.getWindow().getDecorView(), "送达") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // allowed in the system's dialog
        tap(word(main.getWindow().getDecorView(), "送达"));
        FragmentActivity map = Robolectric.buildActivity(MerchantMapActivity.class, opened(MerchantMapActivity.class)).setup().get();
        waitFor(() -> MerchantDeliveryTest.merchantList(map) != null && find(MerchantDeliveryTest.merchantList(map), "客户501 鲜果便利店") != null);
        View guide = MerchantDeliveryTest.merchantList(map).findViewById(R.id.ivMerchantMapMerchantGuide);
        if (guide.isShown()) tap(guide); // the first visit's guide lies over the list till it is tapped away
        tap(word(MerchantDeliveryTest.merchantList(map), "客户501 鲜果便利店"));
        waitFor(() -> find(map.getWindow().getDecorView(), "配送详情") != null);
        View operationGuide = map.findViewById(R.id.ivMerchantMapMerchantOperationGuide);
        for (int step = 0; step < 2; step++) { // so does the card's guide, in two steps, once it is laid out
            waitFor(() -> !operationGuide.isShown() || operationGuide.getHeight() > 0);
            if (operationGuide.isShown()) tap(operationGuide);
        }
        tap(word(map.getWindow().getDecorView(), "配送详情"));
        opened(MerchantDetailsActivity.class);
    }

    /** Taps the view's centre as a finger does: down to its window, the tap timeout, the view pressed, up. */
    static void tap(View v) {
        assertNotNull(v);
        String name = v instanceof TextView ? "'" + ((TextView) v).getText() + "'" : v.toString();
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        int[] p = new int[2];
        v.getLocationInWindow(p);
        Rect seen = new Rect();
        assertTrue(name + " lies off the screen or is cut off at " + p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight(),
                p[0] >= 0 && p[1] >= 0 && p[0] + v.getWidth() <= W && p[1] + v.getHeight() <= H
                        && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
        float x = p[0] + v.getWidth() / 2f, y = p[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 10, TimeUnit.MILLISECONDS);
        View row = v;
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        assertTrue(name + " does not get the touch", row.isPressed());
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 10, TimeUnit.MILLISECONDS);
    }

    /** The screen of the class that the app opens next, once it does (the other intents started before it, such as the
     *  system's permission request, are passed over). */
    static Intent opened(Class<? extends Activity> type) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the field and types the text into it a character at a time, as the keyboard does. */
    static void type(MCEditText field, String text) {
        EditText edit = field.getEditText();
        tap(edit);
        for (char c : text.toCharArray()) edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
    }

    /** The shown text view that reads the word. */
    static TextView word(View root, String word) {
        TextView found = find(root, word);
        assertNotNull("nothing shown reads '" + word + "'", found);
        return found;
    }

    static TextView find(View root, String word) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && word.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }
}
