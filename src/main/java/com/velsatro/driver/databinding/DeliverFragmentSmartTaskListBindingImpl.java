/*
 * Creates the smart task list binding by locating the refresh layout and the list in the inflated
 * tree and storing them in the parent's fields. mapBindings fills a three-slot array: the root
 * LinearLayout goes to slot 0, and the two views with ids go to the slots given by sViewsWithIds.
 * No expressions are bound, so invalidateAll only sets the dirty flag and executeBindings only
 * clears it.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverFragmentSmartTaskListBindingImpl extends DeliverFragmentSmartTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // srl goes to slot 1 and rv to slot 2. That is why the constructor passes bindings[2] as
        // the first view argument and bindings[1] as the second.
        sViewsWithIds.put(R.id.srl_deliver_smart_task_list, 1);
        sViewsWithIds.put(R.id.rv_deliver_smart_task_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverFragmentSmartTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeliverFragmentSmartTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The value is ignored for every id, and true is still reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change can trigger a rebind.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
