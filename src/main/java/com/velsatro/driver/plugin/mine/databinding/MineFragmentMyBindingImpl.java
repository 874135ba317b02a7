/*
 * Fills the views of its layout into the public fields of MineFragmentMyBinding. Fifteen views
 * with ids are mapped to slots 1 to 15, and slot 0 is the root LinearLayout. The private
 * constructor casts each slot into the superclass constructor, which stores them in field order.
 * With no variables or observed fields, the dirty flag only marks a pending rebind, which
 * executeBindings clears.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.mine.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineFragmentMyBindingImpl extends MineFragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id gets its index in the bindings array, and the index used here must match
        // the cast in the private constructor that feeds the same field.
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.ivMineHeadpic, 2);
        sViewsWithIds.put(R.id.tvMineUsername, 3);
        sViewsWithIds.put(R.id.tflMineDriverLabel, 4);
        sViewsWithIds.put(R.id.ivMineUserSetting, 5);
        sViewsWithIds.put(R.id.llMineIncomeLayout, 6);
        sViewsWithIds.put(R.id.clMineIncome, 7);
        sViewsWithIds.put(R.id.tvMineIncomeNum, 8);
        sViewsWithIds.put(R.id.tvMineRemainingAmount, 9);
        sViewsWithIds.put(R.id.clMinePoint, 10);
        sViewsWithIds.put(R.id.tvMinePointNum, 11);
        sViewsWithIds.put(R.id.clMineDriverStar, 12);
        sViewsWithIds.put(R.id.tvMineDriverStar, 13);
        sViewsWithIds.put(R.id.tvMineDriverStarDetail, 14);
        sViewsWithIds.put(R.id.moduleRecycleView, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MineFragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the 15 indices above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineFragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base class's field order. For example, bindings[12] becomes
        // clMineDriverStar, and bindings[1], cast only to View, becomes statusBarView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[15]
            , (View) bindings[1]
            , (TagFlowLayout) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag records this binding on the root view so a
        // lookup from root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Marks bit 0 dirty under the lock shared with hasPendingBindings and executeBindings, then
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id while keeping nothing, as no variables exist here.
     */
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

    /**
     * The snapshot and reset happen together under the lock; nothing is applied to the views
     * afterwards.
     */
    @Override
    protected void executeBindings() {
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
