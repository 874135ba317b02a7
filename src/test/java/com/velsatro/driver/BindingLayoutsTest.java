/*
 * Checks that each layout known to a data binding mapper inflates into a binding whose view fields
 * are all filled. One AppCompatActivity is the inflation context. The test walks the fields of
 * R.layout and keeps only layouts that one of six module mappers has a binding tag for. Each kept
 * layout is inflated through DataBindingUtil, and every view or nested binding field is then read
 * by reflection. Faults are collected instead of thrown, so a single run reports all of them.
 */
package com.velsatro.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every binding layout inflates through DataBindingUtil into its binding, with every view field the binding holds. */
public class BindingLayoutsTest extends AppTestBase {

    @Test
    public void eachBindingLayoutBindsAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> faults = new ArrayList<>();
        // A layout counts as a binding layout if any of these mappers knows its tag, whichever
        // module declares it.
        List<DataBinderMapper> mappers = java.util.Arrays.asList(new com.velsatro.driver.DataBinderMapperImpl(),
                new com.velsatro.driver.guide.DataBinderMapperImpl(), new com.velsatro.driver.plugin.mine.DataBinderMapperImpl(),
                new com.velsatro.driver.plugin.order.DataBinderMapperImpl(), new com.velsatro.driver.plugin.webview.DataBinderMapperImpl(),
                new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
        int bound = 0;
        for (Class<?> r : new Class<?>[]{R.layout.class}) {
            for (Field f : r.getFields()) {
                int id = f.getInt(null);
                // A layout is skipped only when no mapper returns an id for its "layout/<name>_0"
                // or "layout-v21/<name>_0" tag.
                if (mappers.stream().allMatch(m -> m.getLayoutId("layout/" + f.getName() + "_0") == 0
                        && m.getLayoutId("layout-v21/" + f.getName() + "_0") == 0)) continue;
                ViewDataBinding binding;
                try {
                    // Inflating attaches the layout to a fresh FrameLayout, so layout params set
                    // on the root are applied.
                    binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), true);
                } catch (RuntimeException e) {
                    faults.add(f.getName() + ": " + e);
                    continue;
                }
                if (binding == null) continue;
                bound++;
                // Walks up from the generated class to ViewDataBinding, so fields declared in the
                // abstract binding and in its subclass are both read.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field v : c.getDeclaredFields()) {
                        if (Modifier.isStatic(v.getModifiers()) || !(View.class.isAssignableFrom(v.getType()) || ViewDataBinding.class.isAssignableFrom(v.getType()))) continue;
                        // a TabItem is taken into its TabLayout as a tab, not kept as a view (so on a device too)
                        if (v.getType() == com.google.android.material.tabs.TabItem.class) continue;
                        v.setAccessible(true);
                        if (v.get(binding) == null) faults.add(f.getName() + "." + v.getName() + " is null");
                    }
                }
            }
        }
        // Guards against the tag lookup quietly matching almost nothing and passing with an empty
        // fault list.
        assertTrue(bound > 150);
        // Compared to an empty list, so a failure prints every fault at once.
        assertEquals(new ArrayList<String>(), faults);
    }
}
