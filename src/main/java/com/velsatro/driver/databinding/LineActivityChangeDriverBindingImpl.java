/*
 * Concrete binding for line_activity_change_driver. mapBindings walks the view tree once into a
 * nine-slot array, and the private constructor casts those slots into the parent's eight fields
 * and keeps the root RelativeLayout. No variables or expressions are bound, so rebinding is only a
 * dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all while synchronized on the binding.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LineActivityChangeDriverBindingImpl extends LineActivityChangeDriverBinding {

    /**
     * Null because the layout has no bound included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 8, with slot 0 reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsatro.driver.R.id.title, 1);
        sViewsWithIds.put(com.velsatro.driver.R.id.clSearch, 2);
        sViewsWithIds.put(com.velsatro.driver.R.id.etSearchTitleInput, 3);
        sViewsWithIds.put(com.velsatro.driver.R.id.ivSearchTitleInputClear, 4);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvSearchTitleSearch, 5);
        sViewsWithIds.put(com.velsatro.driver.R.id.llSubmit, 6);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvSubmit, 7);
        sViewsWithIds.put(com.velsatro.driver.R.id.rvDriver, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LineActivityChangeDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: eight mapped views plus the root at index 0. A table entry of 9 or more
        // would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LineActivityChangeDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observed fields. The casts follow the table, for example rvDriver is bindings[8] and
        // clSearch is bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag the tree walk used to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // A rebind is pending from construction until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, and any non-zero value means pending
                // work.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps no value and reports true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
