/*
 * Concrete data binding for a departure item layout whose root is a ConstraintLayout holding eight
 * TextViews that are found by id. The public constructor lets mapBindings fill a nine-slot array,
 * with slot 0 the root and slots 1 to 8 taken from sViewsWithIds. The private constructor then
 * casts each slot into the matching base-class field. The layout declares no variables or
 * observable fields, so the dirty-flag cycle only records that a rebind was asked for:
 * invalidateAll sets a bit and schedules a rebind, executeBindings clears the bit, and
 * hasPendingBindings tests it.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;

public class OrderItemDeparturesBindingImpl extends OrderItemDeparturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The private constructor casts
        // fields by these slot numbers, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItemHeader, 1);
        sViewsWithIds.put(R.id.tvRouteSeqAddress, 2);
        sViewsWithIds.put(R.id.tvLabelArriveTime, 3);
        sViewsWithIds.put(R.id.tvLabelWarehouseName, 4);
        sViewsWithIds.put(R.id.tvLabelMerchantSum, 5);
        sViewsWithIds.put(R.id.tvArriveTime, 6);
        sViewsWithIds.put(R.id.tvWarehouseName, 7);
        sViewsWithIds.put(R.id.tvMerchantSum, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderItemDeparturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemDeparturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base-class parameter order, not slot order. For example,
        // bindings[6] comes first because tvArriveTime is the first view parameter. The 0 is the
        // number of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout view. setRootTag then stores this binding on the root
        // so it can be found from the view later.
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

    /**
     * Accepts any variable id and stores nothing, because the layout has no variables. It returns
     * true for every call.
     */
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
