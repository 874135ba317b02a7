/*
 * Binds the check-goods progress screen: a root LinearLayout with an included toolbar, five text
 * views and a RecyclerView. mapBindings builds an 8-slot array with slot 0 as the root, slot 1 as
 * the toolbar's binding and slots 2 to 7 as the views with ids, which the private constructor
 * casts and hands to the parent. Dirty bit 0x2 stands for a full invalidate and bit 0x1 for a
 * change reported by the toolbar, which is watched as local field 0. Invalidation, pending checks,
 * the lifecycle owner and execution all reach the toolbar too.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class ActivityDirectCheckgoodsProgressBindingImpl extends ActivityDirectCheckgoodsProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Ids map to slots 2 to 7, leaving 0 for the root and 1 for the include, so the highest
        // slot, 7, fixes the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRouteInfo, 2);
        sViewsWithIds.put(R.id.tvBatchInfo, 3);
        sViewsWithIds.put(R.id.tvDeliveryTime, 4);
        sViewsWithIds.put(R.id.tvCheckGoodsPaperUse, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.btn_check_goods, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDirectCheckgoodsProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDirectCheckgoodsProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. R.id.btn_check_goods, mapped to slot 7,
        // arrives first as btnCheckGoods, and slot 2's tvRouteInfo arrives last.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Slot 0 has to hold the root LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so its views are redone along with this
        // binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock and after its own flags, so a pending toolbar counts
        // as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so whatever it observes follows the screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Any other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
