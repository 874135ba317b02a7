/*
 * A concrete binding for the coupon-use layout that finds its eight id-tagged views in one tree
 * walk and passes them to the superclass. sViewsWithIds maps each view id to a slot in the array
 * that mapBindings fills, and the constructor's casts must match those slots. Dirty state is a
 * single bit in mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings only clears it, because no view receives a bound value here.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityCouponsUseBindingImpl extends DeliverActivityCouponsUseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 go to the id-tagged views; slot 0 stays for the root layout.
        sViewsWithIds.put(R.id.titlebarCouponsUse, 1);
        sViewsWithIds.put(R.id.tvCouponsUseDate, 2);
        sViewsWithIds.put(R.id.tvCouponsUseWaybill, 3);
        sViewsWithIds.put(R.id.tvCouponsUseCoupons, 4);
        sViewsWithIds.put(R.id.tvCouponsUseReason, 5);
        sViewsWithIds.put(R.id.etGoodsDiscountDesc, 6);
        sViewsWithIds.put(R.id.rvCouponsUse, 7);
        sViewsWithIds.put(R.id.btnCouponsUseCommit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DeliverActivityCouponsUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is root slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeliverActivityCouponsUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed and onFieldChange below always
        // returns false. The argument order follows the superclass parameters, not the slot
        // numbers: for example, slot 8 comes first as the commit button.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[7]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists (flag 0 in the mapping below), so this replaces the all-ones
                // start value.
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
        // Stores nothing; it reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
