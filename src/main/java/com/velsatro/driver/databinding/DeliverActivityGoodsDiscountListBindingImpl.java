/*
 * Concrete binding for the goods discount list layout. A three-entry id table and mapBindings find
 * the title bar, refresh layout and list, and the constructor hands them to the parent's fields
 * and marks the binding dirty. The layout has no variables or observed fields, so rebinding only
 * clears the dirty flag.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityGoodsDiscountListBindingImpl extends DeliverActivityGoodsDiscountListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses slots 1 to 3; slot 0 is the root LinearLayout, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titlebarGoodsDiscountList, 1);
        sViewsWithIds.put(R.id.srlGoodsDiscountList, 2);
        sViewsWithIds.put(R.id.rvGoodsDiscountList, 3);
    }

    public DeliverActivityGoodsDiscountListBindingImpl(DataBindingComponent component, View root) {
        // 4 is the slot count: the highest slot 3 plus one.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private DeliverActivityGoodsDiscountListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's order is list, refresh layout, title bar, so the slots are passed as 3, 2,
        // 1 rather than in ascending order.
        super(component, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
                , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
