/*
 * Binds the receive-money layout to ten TextView fields on the parent. The constructor maps the
 * inflated tree into an eleven-slot array, casts each slot, passes them up and marks a rebind
 * pending. No variables or observables are bound, so the dirty flag only tracks whether a rebind
 * was requested, and executeBindings clears it.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ActivityReceiveMoney2BindingImpl extends ActivityReceiveMoney2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 hold the amount texts and the OK button in the order listed; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReceivableAmount, 1);
        sViewsWithIds.put(R.id.tvFreightFee, 2);
        sViewsWithIds.put(R.id.tvPrePayAmount, 3);
        sViewsWithIds.put(R.id.tvReduceMount, 4);
        sViewsWithIds.put(R.id.tvMalingAmount, 5);
        sViewsWithIds.put(R.id.tvActualReceivable, 6);
        sViewsWithIds.put(R.id.tvOnline, 7);
        sViewsWithIds.put(R.id.tvCash, 8);
        sViewsWithIds.put(R.id.tvNoPay, 9);
        sViewsWithIds.put(R.id.btnOk, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReceiveMoney2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveMoney2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which differs from slot order: btnOk from
        // slot 10 comes first, tvReceivableAmount from slot 1 ninth, and tvReduceMount from slot 4
        // last. Every slot is a TextView, so swapping two indexes here would put the wrong view in
        // a field without any error.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the root's tag, then stores this binding on the root so later lookups from that
        // view reuse this instance.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1L; hasPendingBindings reports true until executeBindings
                // resets it.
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
        // No variables exist here; the id and value are not stored, and true is returned.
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
        // Copying and zeroing the flags under the lock completes the pass, since nothing in the
        // layout is bound to data.
        long dirtyFlags = 0;
        synchronized(this) {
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
