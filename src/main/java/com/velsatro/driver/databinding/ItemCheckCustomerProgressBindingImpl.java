/*
 * Holds a row layout's five views, four TextViews and a plain View, as typed fields and binds no
 * data to them, so its binding pass only clears the dirty flags. Construction maps each view into
 * its slot, clears the root's tag, tags the root with this binding and schedules that first pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ItemCheckCustomerProgressBindingImpl extends ItemCheckCustomerProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vProgressInfo, 1);
        sViewsWithIds.put(R.id.tvGoodsName, 2);
        sViewsWithIds.put(R.id.tvSortingProgress, 3);
        sViewsWithIds.put(R.id.tvCheckingProgress, 4);
        // None of these five views has an expression, so each is found by id and given an index
        // from 1 to 5, leaving index 0 for the root; the casts in the private constructor follow
        // these numbers, for example tvCheckingProgress at 4.
        sViewsWithIds.put(R.id.tvLackInfo, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCheckCustomerProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCheckCustomerProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which keeps hasPendingBindings false until
        // invalidateAll sets bit 0 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
