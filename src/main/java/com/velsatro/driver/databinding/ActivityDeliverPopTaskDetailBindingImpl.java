/*
 * Binds the delivery pop-task detail layout: a LinearLayout root holding a toolbar with a title,
 * and an inner LinearLayout that hosts an included recycler-list layout. Beyond mapping the views,
 * its only work is keeping the included binding in step. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are all passed on to it. The dirty mask uses 0x1 for
 * changes reported by the include and 0x2 for a full invalidation, and it is read and written only
 * under the instance lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class ActivityDeliverPopTaskDetailBindingImpl extends ActivityDeliverPopTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 1, the inner LinearLayout, not under the root, and its
        // binding goes to slot 2. Five slots cover the root, the container, the include, the
        // toolbar and the title.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_vprl_rv_layout"},
            new int[] {2},
            new int[] {R.layout.include_vprl_rv_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_deliver_pop_detail, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDeliverPopTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeliverPopTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared; onFieldChange maps index 0 to the included
        // binding.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (IncludeVprlRvLayoutBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Both containers carried tags that mapBindings used to locate them; these are cleared
        // once the references are held.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh here reaches its views as well.
        vprlRvPopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass inside the include counts as pending for this binding, even when its own
        // mask is 0.
        if (vprlRvPopLayout.hasPendingBindings()) {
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
        // Passing on the owner lets any lifecycle-aware values in the include follow the same
        // owner as this screen.
        vprlRvPopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVprlRvPopLayout((IncludeVprlRvLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVprlRvPopLayout(IncludeVprlRvLayoutBinding VprlRvPopLayout, int fieldId) {
        // Only a whole-binding change of the include is recorded, as bit 0x1; other ids return
        // false.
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
        // The include's pass runs on every call, whatever bits were set.
        executeBindingsOn(vprlRvPopLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vprlRvPopLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
