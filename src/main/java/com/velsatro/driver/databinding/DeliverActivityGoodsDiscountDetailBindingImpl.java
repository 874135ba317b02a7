/*
 * Binds the goods discount detail screen's layout to typed view fields. The static table maps
 * eleven view ids to slots in an array, and the constructor fills that array from the view tree,
 * passes the slots to the parent's fields and marks everything dirty. The layout declares no
 * variables or observables, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only clears the dirty flag and never writes to a view.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityGoodsDiscountDetailBindingImpl extends DeliverActivityGoodsDiscountDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root
     * LinearLayout, so the ids use slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, and any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titlebarGoodsDiscountDetail, 1);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailWeight, 2);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailWeightUnit, 3);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailAmount, 4);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailAmountUnit, 5);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailAmountAlready, 6);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailAmountCur, 7);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailReason, 8);
        sViewsWithIds.put(R.id.tvGoodsDiscountDetailDesc, 9);
        sViewsWithIds.put(R.id.rvGoodsDiscountDetail, 10);
        sViewsWithIds.put(R.id.btnGoodsDiscountDetailCancel, 11);
    }

    public DeliverActivityGoodsDiscountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, one more than the highest slot 11; a view added to the table at
        // slot 12 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DeliverActivityGoodsDiscountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order:
        // btnGoodsDiscountDetailCancel maps to slot 11 in the table, so bindings[11] goes first.
        // The 0 is the number of observed fields.
        super(bindingComponent, root, 0
                , (com.velsatro.driver.ui.view.ClickButton) bindings[11]
                , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[10]
                , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock because executeBindings clears the
                // flags under that same lock; requestRebind then schedules that pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions, so a rebind only resets the flags, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
