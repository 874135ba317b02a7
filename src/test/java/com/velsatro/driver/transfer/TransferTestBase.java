package com.velsatro.driver.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Keeps the stand-in's store as seeded for the next test, and follows the app from screen to screen. */
public abstract class TransferTestBase extends AppTestBase {
    private JsonObject seeded;

    @Before
    public void keepSeed() {
        seeded = backend.db.deepCopy();
    }

    @After
    public void restoreSeed() {
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            backend.db.add(e.getKey(), e.getValue());
        }
    }

    /** Opens the screen the app started last (from the application or the given activity) as Robolectric would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The intent of the next screen of the class started (from the application or the given activity); those before it are passed over. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        }
        if (i == null) throw new AssertionError("not started: " + type.getSimpleName());
        return i;
    }

    /** The first visible view in the tree that shows the text, or null. */
    protected static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
