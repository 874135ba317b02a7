/*
 * Finds each id-bearing view in an inflated rf-scan tree and passes them by position to the
 * abstract parent's constructor. The layout has no variables and no observed fields. The dirty
 * flags therefore only record whether a rebind is pending, and executeBindings does nothing but
 * clear them.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliveryActivityMerchantRfScanBindingImpl extends DeliveryActivityMerchantRfScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * ids start at 1. For example, R.id.btnConfim goes to slot 13, and the private constructor
     * reads it back as bindings[13] for the ClickButton argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvDefaultHint, 2);
        sViewsWithIds.put(R.id.clSuccess, 3);
        sViewsWithIds.put(R.id.llSuccess, 4);
        sViewsWithIds.put(R.id.ivCheck, 5);
        sViewsWithIds.put(R.id.tvSku, 6);
        sViewsWithIds.put(R.id.tvPackage, 7);
        sViewsWithIds.put(R.id.tvReality, 8);
        sViewsWithIds.put(R.id.clError, 9);
        sViewsWithIds.put(R.id.llError, 10);
        sViewsWithIds.put(R.id.ivError, 11);
        sViewsWithIds.put(R.id.tvError, 12);
        sViewsWithIds.put(R.id.btnConfim, 13);
        sViewsWithIds.put(R.id.llDelete, 14);
        sViewsWithIds.put(R.id.edtCode, 15);
        sViewsWithIds.put(R.id.tvHelp, 16);
    }

    public DeliveryActivityMerchantRfScanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: sixteen mapped ids in slots 1 to 16, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeliveryActivityMerchantRfScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing is observed, which matches the empty switch in
        // onFieldChange. Each cast index must agree with sViewsWithIds; otherwise a view lands in
        // the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view. setRootTag then stores this binding on the root,
        // so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag and schedules a rebind. That rebind reaches executeBindings,
                // which has no expressions and just resets the flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent if another thread invalidates at the same moment.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
