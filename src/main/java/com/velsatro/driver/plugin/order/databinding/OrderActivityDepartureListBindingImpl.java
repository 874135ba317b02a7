/*
 * Concrete binding for the departure list layout. The constructor gathers the root LinearLayout
 * and three id-tagged views, passes them to the parent in its parameter order, and requests a
 * rebind. With no bound variables, executeBindings only clears the dirty bit.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;

public class OrderActivityDepartureListBindingImpl extends OrderActivityDepartureListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the three ids take slots 1 to 3, which is why the array
        // size below is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_departure_title_layout, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.lv_departure_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderActivityDepartureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view hierarchy and fills an array indexed by the slots registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderActivityDepartureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the ListView second, so slot 3 is passed before slot 2, which holds
        // the swipe container.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with nothing bound; requestRebind then schedules
                // executeBindings, which resets it.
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
        // Accepts every variable id and keeps nothing.
        return true;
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
