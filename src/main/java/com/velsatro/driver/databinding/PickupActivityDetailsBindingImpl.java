/*
 * Binds the pickup details layout. The constructor walks the inflated tree once, hands ten
 * id-tagged views to the parent class's public fields and keeps the outer RelativeLayout for
 * itself. Binding state is a single flag word guarded by the instance lock: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view. No variables or observable fields feed this layout.
 */
package com.velsatro.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class PickupActivityDetailsBindingImpl extends PickupActivityDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so these ids take slots 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llBottomContainer, 2);
        sViewsWithIds.put(R.id.ivCheckAll, 3);
        sViewsWithIds.put(R.id.tvAll, 4);
        sViewsWithIds.put(R.id.btnAffirm, 5);
        sViewsWithIds.put(R.id.tvTermination, 6);
        sViewsWithIds.put(R.id.tvOtherDay, 7);
        sViewsWithIds.put(R.id.tvCustomerName, 8);
        sViewsWithIds.put(R.id.freshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public PickupActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots: the root at index 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PickupActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables to watch. Each cast must match the view
        // type at that index in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
            // Any nonzero value means a rebind is still owed. It stays true from construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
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
}
