/*
 * Binds a layout whose top-level views, a tab strip and a view pager, arrive as an array of roots
 * instead of a single root. The tree walk finds both views without an ID table, the first root
 * becomes the binding's root, and the dirty-flag methods only set and clear one bit because
 * nothing in the layout is bound to data.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;

public class IncludeTablayoutViewpagerBindingImpl extends IncludeTablayoutViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ID table is used; the tab layout and the view pager sit at slots 0 and 1 of the
        // walk's result, as the casts in the private constructor expect.
        sViewsWithIds = null;
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeTablayoutViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 2 covers exactly the two top-level views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private IncludeTablayoutViewpagerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TabLayout) bindings[0]
            , (ViewPager) bindings[1]
            );
        // Both views are roots and carry the tags read during mapping; clearing them here leaves
        // the tags free afterwards.
        this.tlUiCommon.setTag(null);
        this.vpUiCommon.setTag(null);
        // Every view in roots is tagged with this binding, not only roots[0].
        setRootTag(roots);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones start value so hasPendingBindings
                // stays true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value from construction.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
