/*
 * Concrete binding for the goods-adjust layout. It finds the views by id, hands them to the parent
 * constructor and tracks whether a rebind is pending. A static table maps each view id to a slot
 * in the array that mapBindings fills, and the constructor casts those slots into the parent's
 * fields. A single long of dirty flags, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings; hasPendingBindings reports whether it is non-zero. executeBindings
 * assigns no view values, so a rebind only clears the flags.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityGoodsAdjustBindingImpl extends DeliverActivityGoodsAdjustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 23 are used here, and slot 0
     * holds the root view, so the size given to mapBindings must be one more than the highest
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebarGoodsAdjust, 1);
        sViewsWithIds.put(R.id.tvGoodsAdjustOrderNum, 2);
        sViewsWithIds.put(R.id.tvGoodsAdjustOrderNumUnit, 3);
        sViewsWithIds.put(R.id.tvGoodsAdjustDeliverNum, 4);
        sViewsWithIds.put(R.id.tvGoodsAdjustDeliverNumUnit, 5);
        sViewsWithIds.put(R.id.tvGoodsAdjustActualWeightTip, 6);
        sViewsWithIds.put(R.id.etGoodsAdjustActualWeight, 7);
        sViewsWithIds.put(R.id.tvGoodsAdjustAdjustReason, 8);
        sViewsWithIds.put(R.id.tvGoodsAdjustReturnGoodsTip, 9);
        sViewsWithIds.put(R.id.etGoodsAdjustReturnGoods, 10);
        sViewsWithIds.put(R.id.tvGoodsAdjustReturnAll, 11);
        sViewsWithIds.put(R.id.llGoodsAdjustReturnPackage, 12);
        sViewsWithIds.put(R.id.etGoodsAdjustReturnPackage, 13);
        sViewsWithIds.put(R.id.tvGoodsAdjustReturnReason, 14);
        sViewsWithIds.put(R.id.tvGoodsAdjustReplenishmentAllTip, 15);
        sViewsWithIds.put(R.id.etGoodsAdjustReplenishmentAll, 16);
        sViewsWithIds.put(R.id.tvGoodsAdjustReplenishReceiveTip, 17);
        sViewsWithIds.put(R.id.etGoodsAdjustReplenishmentReceive, 18);
        sViewsWithIds.put(R.id.etGoodsAdjustReplenishmentPrice, 19);
        sViewsWithIds.put(R.id.etGoodsAdjustDesc, 20);
        sViewsWithIds.put(R.id.tvGoodsAdjustActualReceiveTip, 21);
        sViewsWithIds.put(R.id.tvGoodsAdjustActualReceive, 22);
        sViewsWithIds.put(R.id.btnGoodsAdjustCommit, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverActivityGoodsAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at slot 0 plus the 23 ids in sViewsWithIds. Adding a view
        // with an id needs a new slot both in the table and in this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DeliverActivityGoodsAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first view argument is bindings[23], the slot given to R.id.btnGoodsAdjustCommit,
        // and the last is bindings[14] for tvGoodsAdjustReturnReason. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[23]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root layout. setRootTag then records this binding on root,
        // which is how a later bind or DataBindingUtil.getBinding on that view finds this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit. invalidateAll replaces that
        // with 1 and asks for the first rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Uses the same lock as invalidateAll and executeBindings, so a check that overlaps a
        // rebind sees either the set value or the cleared one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0. No view is written, so views keep whatever values callers
        // set on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
