/*
 * Concrete binding for check_activity_truck_loading. Its root LinearLayout contains a single
 * included include_tablayout_viewpager layout, and that layout's binding is handed to the parent
 * as tabLayoutViewpager. Flag 0x2L tracks this binding and flag 0x1L tracks a full invalidation of
 * the included binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass on to the child, so the two bindings stay in step.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class CheckActivityTruckLoadingBindingImpl extends CheckActivityTruckLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the binding array. setIncludes(0, ...) says the include sits inside the
        // view in slot 0 and that its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_tablayout_viewpager"},
            new int[] {1},
            new int[] {R.layout.include_tablayout_viewpager});
        // Null because no view outside the include needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CheckActivityTruckLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 entries: the root in slot 0 and the included binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckActivityTruckLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the included binding, which the parent registers through
        // setContainedBinding and which arrives as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (IncludeTablayoutViewpagerBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag links this binding
        // to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's own flag, while 0x1L is kept for changes in the included
                // binding, as the flag mapping below shows.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full rebind refreshes both the parent and
        // the child.
        tabLayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (tabLayoutViewpager.hasPendingBindings()) {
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
        // Gives the included binding the same owner, so its lifecycle-aware observations follow
        // the same lifecycle as the parent's.
        tabLayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included tabLayoutViewpager binding.
                return onChangeTabLayoutViewpager((IncludeTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayoutViewpager(IncludeTablayoutViewpagerBinding TabLayoutViewpager, int fieldId) {
        // Only BR._all, meaning the included binding changed as a whole, sets flag 0x1L and
        // returns true. Any other fieldId leaves the flags unchanged and returns false.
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
        // Runs the included binding's pending bindings inside this pass, so the child is brought
        // up to date whenever the parent executes.
        executeBindingsOn(tabLayoutViewpager);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayoutViewpager
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
