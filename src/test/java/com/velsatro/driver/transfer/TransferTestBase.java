/*
 * Snapshots the backend's shared store before each transfer test and writes it back afterwards, so
 * one test's edits to the seeded entries do not reach the next; withText serves the subclasses' UI
 * lookups.
 */
package com.velsatro.driver.transfer;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;

import org.junit.After;
import org.junit.Before;

import java.util.Map;

/** Keeps the stand-in's store as seeded for the next test. */
public abstract class TransferTestBase extends AppTestBase {
    private JsonObject seeded;

    @Before
    public void keepSeed() {
        // Deep copy of every top-level entry of backend.db, taken before the test changes
        // anything.
        seeded = backend.db.deepCopy();
    }

    @After
    public void restoreSeed() {
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            // Each seeded key is put back with its copied value, replacing whatever the test left
            // under it.
            backend.db.add(e.getKey(), e.getValue());
        }
    }

    /** The first visible view in the tree that shows the text, or null. */
    protected static View withText(View v, String text) {
        // GONE or INVISIBLE views are skipped along with their subtrees. The search is depth-first
        // and the match is on the whole text exactly; buttons count because they are TextViews.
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
