/*
 * Binds a header layout of eleven id-bearing views (linear layouts, a relative layout and text
 * views) to typed fields, with no variables or observed fields. The constructor maps the view tree
 * into a twelve-slot array, hands the views to the superclass, tags the root and marks itself
 * dirty. Later rebind passes only clear the dirty flag, since no view is tied to an expression.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DirectLayoutCheckHeaderBindingImpl extends DirectLayoutCheckHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these slots run from 1 to 11 and the array needs 12 entries.
        sViewsWithIds.put(R.id.linearLeft, 1);
        sViewsWithIds.put(R.id.linearSorting, 2);
        sViewsWithIds.put(R.id.relativeDiff, 3);
        sViewsWithIds.put(R.id.linearSearch, 4);
        sViewsWithIds.put(R.id.linearScan, 5);
        sViewsWithIds.put(R.id.linearCar, 6);
        sViewsWithIds.put(R.id.tvDiff, 7);
        sViewsWithIds.put(R.id.tvDiffNum, 8);
        sViewsWithIds.put(R.id.tvShelfCode, 9);
        sViewsWithIds.put(R.id.tvSorting, 10);
        sViewsWithIds.put(R.id.tvSortingNum, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DirectLayoutCheckHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed here must stay one more than the highest slot used above, or mapBindings
        // has no room for slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DirectLayoutCheckHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, then setRootTag links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag here, the invalidate-all bit, and it replaces the
                // all-ones starting value.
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
            // Nothing is stored, and any variable id is reported as set.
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
            // Reading and clearing under the lock makes hasPendingBindings report false after this
            // pass; no view is updated.
            dirtyFlags = mDirtyFlags;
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
