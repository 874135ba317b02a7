/*
 * Finds the three id-tagged views of the coupon-use list layout in one pass of mapBindings and
 * passes them, cast by slot, to the superclass. The layout has no includes and nothing observed.
 * All dirty state is bit 0x1 of mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, since nothing is bound into
 * the views.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityCouponsUseListBindingImpl extends DeliverActivityCouponsUseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null includes: no layout is nested here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.titlebarCouponsUseList, 1);
        sViewsWithIds.put(R.id.srlCouponsUse, 2);
        sViewsWithIds.put(R.id.rvCouponsUse, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DeliverActivityCouponsUseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliverActivityCouponsUseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observed fields, which is why onFieldChange returns false.
        // The casts follow the superclass argument order: slot 3, the list, comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, and it overwrites the all-ones initial value.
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
        // Nothing is stored; any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
