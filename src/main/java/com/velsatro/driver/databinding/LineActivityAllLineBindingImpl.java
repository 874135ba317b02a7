/*
 * Concrete binding for line_activity_all_line. The public constructor walks the view tree once
 * with mapBindings, and the private constructor casts the resulting array into the ten parent
 * fields and keeps the root RelativeLayout. No variables or expressions are bound, so rebinding
 * reduces to a dirty flag. invalidateAll sets that flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings tests it, each under the binding's own lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LineActivityAllLineBindingImpl extends LineActivityAllLineBinding {

    /**
     * Null because the layout contains no bound included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slots 1 to 10 hold id views, and slot 0 stays free for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsatro.driver.R.id.title, 1);
        sViewsWithIds.put(com.velsatro.driver.R.id.rlContent, 2);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvCapacity, 3);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvCostScale, 4);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvLineCount, 5);
        sViewsWithIds.put(com.velsatro.driver.R.id.llSubmit, 6);
        sViewsWithIds.put(com.velsatro.driver.R.id.cbAllSelect, 7);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvAllSelect, 8);
        sViewsWithIds.put(com.velsatro.driver.R.id.cbSubmit, 9);
        sViewsWithIds.put(com.velsatro.driver.R.id.rvLine, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LineActivityAllLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 slots: the ten mapped views plus the root at index 0. A table slot of 11 or more
        // would lie past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LineActivityAllLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observed local fields. The casts follow the table, for example cbSubmit is
        // bindings[9] and tvCapacity is bindings[3]. The inner RelativeLayout rlContent in slot 2
        // is a different view from the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag the tree walk used to identify the root.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings reports true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and any non-zero value means work is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means bindings are still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the value and reports success for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to push to views, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
