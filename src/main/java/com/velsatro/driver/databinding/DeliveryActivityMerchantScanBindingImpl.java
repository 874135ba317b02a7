/*
 * Finds each id-bearing view in an inflated merchant-scan tree, whose root is a RelativeLayout,
 * and passes them by position to the abstract parent's constructor. The layout declares no
 * variables and no observed fields. The dirty flags only note that a rebind is pending, and
 * executeBindings merely clears them.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliveryActivityMerchantScanBindingImpl extends DeliveryActivityMerchantScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slot 0 is the root, so numbering
     * starts at 1. For example, R.id.scanview maps to slot 1, and the private constructor reads
     * bindings[1] as the FrameLayout argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits are set at first, so the binding counts as pending until the constructor's
     * invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanview, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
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
        sViewsWithIds.put(R.id.linearBottom, 13);
        sViewsWithIds.put(R.id.linearKeyBoard, 14);
        sViewsWithIds.put(R.id.ivKeyBoard, 15);
        sViewsWithIds.put(R.id.tvKeyBoard, 16);
        sViewsWithIds.put(R.id.linearFlashlight, 17);
        sViewsWithIds.put(R.id.ivFlashlight, 18);
        sViewsWithIds.put(R.id.tvBatch, 19);
    }

    public DeliveryActivityMerchantScanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: nineteen mapped ids in slots 1 to 19, plus the root RelativeLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeliveryActivityMerchantScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. Each bindings index must match
        // the slot given in sViewsWithIds, or the wrong view fills a field or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root view. setRootTag then stores this binding on the
        // root, so looking up the binding from that view later returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists. A rebind reaches executeBindings, which updates no views
                // and just resets the flags.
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
            // The reset shares the lock used by invalidateAll and hasPendingBindings, so a
            // concurrent invalidation is not lost between the check and the clear.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
