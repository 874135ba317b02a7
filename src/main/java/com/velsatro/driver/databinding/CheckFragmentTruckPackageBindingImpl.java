/*
 * Concrete binding for check_fragment_truck_package. Its root LinearLayout wraps one included
 * deliver_include_vprl_rv_layout, whose binding becomes the parent's llTruckLayout field. Flag
 * 0x2L marks this binding as needing a rebind and flag 0x1L records a full invalidation of the
 * child. Invalidation, pending checks, lifecycle owner and execution are each passed on to
 * llTruckLayout, so the child rebinds together with this binding.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class CheckFragmentTruckPackageBindingImpl extends CheckFragmentTruckPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the binding array. Index 0 names the root view that contains the include,
        // and {1} is the slot that receives the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"deliver_include_vprl_rv_layout"},
            new int[] {1},
            new int[] {R.layout.deliver_include_vprl_rv_layout});
        // Null because the include is the only thing looked up. The root is reached through slot
        // 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CheckFragmentTruckPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and the DeliverIncludeVprlRvLayoutBinding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckFragmentTruckPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included binding, which becomes local field 0 in
        // onFieldChange below.
        super(bindingComponent, root, 1
            , (DeliverIncludeVprlRvLayoutBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own flag, 0x2L. The child's own state is reset by the
                // llTruckLayout.invalidateAll call that follows.
                mDirtyFlags = 0x2L;
        }
        // Without this call the child would keep its old bindings after a full invalidation of the
        // parent.
        llTruckLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending state is checked on both levels, so this returns true when only the child has
        // work to do.
        if (llTruckLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is forwarded to the child, since the included binding does not take it
        // from the parent otherwise.
        llTruckLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 corresponds to the single local field declared in the constructor.
                return onChangeLlTruckLayout((DeliverIncludeVprlRvLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTruckLayout(DeliverIncludeVprlRvLayoutBinding LlTruckLayout, int fieldId) {
        // A BR._all notification from the child sets flag 0x1L and reports the change. Other field
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings during this binding's pass. The flags captured
        // above do not gate this call, so it runs on every pass.
        executeBindingsOn(llTruckLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTruckLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
