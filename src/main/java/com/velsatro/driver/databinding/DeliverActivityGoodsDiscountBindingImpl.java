/*
 * Concrete binding for the goods-discount layout. A static id-to-slot table tells mapBindings
 * where to put each view, and the constructor casts the slots into the parent's fields, keeping
 * the root LinearLayout in slot 0. Dirty flags in one long record whether a rebind is pending.
 * invalidateAll sets them, executeBindings clears them and hasPendingBindings reads them, each
 * under the instance lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityGoodsDiscountBindingImpl extends DeliverActivityGoodsDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 11; slot 0 is the root. The slot numbers must agree with the casts in
     * the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebarGoodsDiscount, 1);
        sViewsWithIds.put(R.id.tvGoodsDiscountWeight, 2);
        sViewsWithIds.put(R.id.tvGoodsDiscountWeightUnit, 3);
        sViewsWithIds.put(R.id.tvGoodsDiscountAmount, 4);
        sViewsWithIds.put(R.id.tvGoodsDiscountAmountUnit, 5);
        sViewsWithIds.put(R.id.tvGoodsDiscountAmountAlready, 6);
        sViewsWithIds.put(R.id.etGoodsDiscountAmountCur, 7);
        sViewsWithIds.put(R.id.tvGoodsDiscountReason, 8);
        sViewsWithIds.put(R.id.etGoodsDiscountDesc, 9);
        sViewsWithIds.put(R.id.rvGoodsDiscount, 10);
        sViewsWithIds.put(R.id.btnGoodsDiscountCommit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverActivityGoodsDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids in the table. Adding a view with an id means raising
        // this number and adding a table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeliverActivityGoodsDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, bindings[10], the slot for
        // R.id.rvGoodsDiscount, is the fourth view argument and is cast to
        // UploadPhotoRecyclerView. If a slot holds a view of another type, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[10]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root layout. setRootTag then stores this binding on root so it can
        // be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits value from the field initializer with 1 and requests the first
        // rebind.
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
        // Shares the lock with the writers of mDirtyFlags, so the check does not race a rebind
        // that is clearing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change is
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
