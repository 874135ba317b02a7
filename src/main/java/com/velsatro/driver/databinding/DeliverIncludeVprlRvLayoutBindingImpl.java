/*
 * Concrete binding for the refresh-and-list layout, created from an array of root views. The
 * constructor maps views into two slots, passes the recycler view and refresh container to the
 * parent, and clears the container's tag. It then schedules a first rebind. A one-bit dirty flag
 * tracks pending work, which executeBindings only clears.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverIncludeVprlRvLayoutBindingImpl extends DeliverIncludeVprlRvLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler view is found by its resource id and placed in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_layout_common, 1);
    }

    public DeliverIncludeVprlRvLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The two-slot array holds the refresh container at 0 and the recycler view at 1; note
        // that the parent's parameter order is the reverse of this.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private DeliverIncludeVprlRvLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[0]
            );
        // Only the refresh container's tag is cleared, because the recycler view was found by its
        // id.
        this.srlLayoutCommon.setTag(null);
        setRootTag(roots);
        // Forces one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; this turns the all-ones start value into 1 until
                // executeBindings sets 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction or invalidateAll, and false once bindings have
            // executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notice returns false.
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
