/*
 * Builds the rank-list binding from an already inflated view. The static table gives fifteen view
 * ids the slots 1 to 15, mapBindings fills a 16-slot array with the root in slot 0, and the
 * private constructor casts each slot into the parent's parameter list. No variables or observed
 * fields are tracked (local field count 0), so the dirty flag is the only state. The constructor
 * marks it through invalidateAll, executeBindings clears it, and hasPendingBindings reports
 * whether that clear has happened.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public class MineItemDriverRankListBindingImpl extends MineItemDriverRankListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_time, 1);
        sViewsWithIds.put(R.id.tv_delivery_count, 2);
        sViewsWithIds.put(R.id.tv_car_far_ratio, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_rank_desc, 5);
        sViewsWithIds.put(R.id.tv_delivery_later, 6);
        sViewsWithIds.put(R.id.tv_later_ratio, 7);
        sViewsWithIds.put(R.id.iv_later_arrow, 8);
        sViewsWithIds.put(R.id.tv_later_rank_desc, 9);
        sViewsWithIds.put(R.id.tv_complaint_count, 10);
        sViewsWithIds.put(R.id.tv_complaint_ratio, 11);
        sViewsWithIds.put(R.id.iv_complaint_arrow, 12);
        sViewsWithIds.put(R.id.tv_complaint_rank_desc, 13);
        sViewsWithIds.put(R.id.iv_all_arrow, 14);
        sViewsWithIds.put(R.id.tv_all_rank_desc, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MineItemDriverRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must be one past the largest slot number in sViewsWithIds, so that slot 15,
        // for tv_all_rank_desc, has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineItemDriverRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's alphabetical order rather than taken in sequence.
        // For example, slot 14, filled from R.id.iv_all_arrow, goes first as ivAllArrow. A view
        // whose class differs from its cast makes construction fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that the root carried from inflation is cleared first, and then setRootTag
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, which is all that hasPendingBindings
                // tests. The value 1 replaces the all-ones start value.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
