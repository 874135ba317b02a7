/*
 * Binds a root LinearLayout to a title bar view and to an included layout's own binding, and keeps
 * that inner binding in step with this one. The static tables tell mapBindings which view goes in
 * which array slot, and the constructor passes those slots to the superclass before marking
 * everything dirty. One long, mDirtyFlags, is read and written under the instance lock.
 * invalidateAll and onFieldChange set its bits, hasPendingBindings reads them, and executeBindings
 * clears them before running the include's bindings. The lifecycle owner and invalidation are
 * passed on to the include, so both rebind together.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityBaseTabLayoutBindingImpl extends DeliverActivityBaseTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. setIncludes on slot 0, the root, puts its child include
        // in slot 1 and inflates it from deliver_include_tablayout_viewpager.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"deliver_include_tablayout_viewpager"},
            new int[] {1},
            new int[] {R.layout.deliver_include_tablayout_viewpager});
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes in slot 2, which the constructor casts to TitleBarView.
        sViewsWithIds.put(R.id.fl_deliver_title_layout, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DeliverActivityBaseTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 3: slot 0 is the root layout,
        // slot 1 the include's binding, and slot 2 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeliverActivityBaseTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding, so its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[2]
            , (com.velsatro.driver.databinding.DeliverIncludeTablayoutViewpagerBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even though no value was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone; the included layout is
                // invalidated by its own call just below.
                mDirtyFlags = 0x2L;
        }
        flTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so anyone waiting on
        // this binding also waits for the include.
        if (flTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same lifecycle as its parent.
        flTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id with any value reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor; any other
                // id falls through to false.
                return onChangeFlTablayoutViewpager((com.velsatro.driver.databinding.DeliverIncludeTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlTablayoutViewpager(com.velsatro.driver.databinding.DeliverIncludeTablayoutViewpagerBinding FlTablayoutViewpager, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the include sets bit 0x1 and returns true to request
                        // a rebind; other field ids leave the flags untouched and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // pass sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this same pass.
        executeBindingsOn(flTablayoutViewpager);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flTablayoutViewpager
        flag 1 (0x2L): null
    flag mapping end*/
}
