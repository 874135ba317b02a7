/*
 * Concrete binding for check_activity_qrcode_scan: it locates the layout's 24 views once and hands
 * them to the abstract parent's fields. The static table maps each view id to a slot in the array
 * that mapBindings fills, with slot 0 holding the root RelativeLayout. The private constructor
 * casts those slots in the parent's parameter order. The layout has no variables or observed
 * fields, so the dirty-flag methods only record whether a rebind is pending. executeBindings
 * clears that flag and writes nothing to the views.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class CheckActivityQrcodeScanBindingImpl extends CheckActivityQrcodeScanBinding  {

    /**
     * Null because this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings returns, and the constructor
        // reads the same indexes. For example, R.id.ivBack maps to slot 2, which becomes the first
        // view argument. Renumbering one side without the other would pass the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanview, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.linearInitial, 3);
        sViewsWithIds.put(R.id.linearCheck, 4);
        sViewsWithIds.put(R.id.tvCheckLabel, 5);
        sViewsWithIds.put(R.id.tvGoodsName, 6);
        sViewsWithIds.put(R.id.llWaybillSeq, 7);
        sViewsWithIds.put(R.id.tvWaybillSeq, 8);
        sViewsWithIds.put(R.id.linearExcess, 9);
        sViewsWithIds.put(R.id.tvCustomer, 10);
        sViewsWithIds.put(R.id.linearNoSort, 11);
        sViewsWithIds.put(R.id.linearError, 12);
        sViewsWithIds.put(R.id.linearBatchInit, 13);
        sViewsWithIds.put(R.id.tvBatchInitGoodsName, 14);
        sViewsWithIds.put(R.id.tvBatchInitCount, 15);
        sViewsWithIds.put(R.id.linearBatchCheck, 16);
        sViewsWithIds.put(R.id.tvBatchGoodsName, 17);
        sViewsWithIds.put(R.id.tvBatchCheckCount, 18);
        sViewsWithIds.put(R.id.linearKeyBoard, 19);
        sViewsWithIds.put(R.id.linearBatch, 20);
        sViewsWithIds.put(R.id.ivBatch, 21);
        sViewsWithIds.put(R.id.tvBatch, 22);
        sViewsWithIds.put(R.id.ivFlashlight, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CheckActivityQrcodeScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: slot 0 for the root plus slots 1 through 23 from the table
        // above. It must stay greater than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CheckActivityQrcodeScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Each cast must match the real type of the view with that id in
        // the layout, otherwise the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Slot 0 holds the root RelativeLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag links this binding to the root view so
        // DataBindingUtil can find it later from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag listed in the mapping below. Setting it records that a
                // full rebind is due, and requestRebind then schedules that rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means bindings are pending, including the all-ones initial value
            // of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses. An invalidation
        // that arrives after this point therefore sets a fresh flag for the next pass.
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
