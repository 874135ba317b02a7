/*
 * Concrete binding for the tab-and-pager layout, built from an array of root views rather than a
 * single root. The constructor maps the views into three slots and hands the tab strip and pager
 * to the parent constructor. It then clears the views' tags and schedules a first rebind. A single
 * dirty bit records whether a rebind is pending, and executing bindings only clears that bit
 * because no values are bound.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeliverIncludeTablayoutViewpagerBindingImpl extends DeliverIncludeTablayoutViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView1;

    public DeliverIncludeTablayoutViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills three slots: slot 0 becomes the tab strip, slot 1 the plain view kept
        // here, and slot 2 the pager.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private DeliverIncludeTablayoutViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // Each captured view's tag is cleared so it no longer carries the marker that was used to
        // find it.
        this.mboundView1.setTag(null);
        this.tlLayoutCommon.setTag(null);
        this.vpLayoutCommon.setTag(null);
        // Links this binding to each root so a later lookup on those roots returns it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; the initial all-ones value becomes
                // 1 here, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
