/*
 * Concrete binding for the delivery-check layout. Its constructor walks the view tree once through
 * mapBindings, using a static table from view ids to slot numbers, and hands the found views to
 * the abstract parent. The layout has no variables or observed fields, so binding work reduces to
 * one dirty bit that invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class CheckActivityDifferenceDeliveryBindingImpl extends CheckActivityDifferenceDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids are numbered from 1, and these numbers must match
        // the indexes the private constructor reads. Example: btnCheckDiffDeliveryCommit goes in
        // slot 6 and is later cast from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebarCheckDiffDelivery, 1);
        sViewsWithIds.put(R.id.srlCheckDiffDelivery, 2);
        sViewsWithIds.put(R.id.rvCheckDiffDelivery, 3);
        sViewsWithIds.put(R.id.tvCheckDiffDeliverySelectedAll, 4);
        sViewsWithIds.put(R.id.tvCheckDiffDeliverySelectedCount, 5);
        sViewsWithIds.put(R.id.btnCheckDiffDeliveryCommit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CheckActivityDifferenceDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root in slot 0 plus the six id slots, so the returned array has
        // indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckActivityDifferenceDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in the layout is observed; the casts follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first pass is scheduled; hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning rebind everything; the field's all-ones start
                // value is replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until the scheduled pass or an explicit executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock its writers take, so a 64-bit write in progress
            // elsewhere is never seen half done.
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
        // Returning false tells the base class that no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flag, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
