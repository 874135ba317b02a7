/*
 * Concrete binding for guide_activity_dot_set that only locates views. It declares no variables or
 * expressions, so a binding pass does nothing but clear the dirty flag. The public constructor
 * collects the layout's views with mapBindings and passes them, by slot index, to the superclass
 * fields.
 */
package com.velsatro.driver.guide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuideActivityDotSetBindingImpl extends GuideActivityDotSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, which has no id
        // entry, so mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.titlebar, 1);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.rlBattery, 2);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.tvBatteryLabel, 3);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.tvBatterySet, 4);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.tvBatteryAlreadySet, 5);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.rlBackground, 6);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.tvBackgroundLabel, 7);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.tvBackgroundSet, 8);
        sViewsWithIds.put(com.velsatro.driver.guide.R.id.llCourse, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GuideActivityDotSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GuideActivityDotSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. The view arguments follow the
        // superclass parameter order, not slot order, e.g. llCourse comes from slot 9 and
        // tvBatterySet from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the layout has been matched; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks the binding as dirty, and requestRebind schedules
                // executeBindings, which only resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
