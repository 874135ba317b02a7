/*
 * Resolves the views of the announcement details layout once, in the constructor, then follows
 * whether the nested toolbar binding has changed. mapBindings fills a five-slot array from the
 * static include and id tables, and the base constructor takes the slots by index. After that,
 * mDirtyFlags drives the work: invalidateAll and onChangeToolbar set bits, and executeBindings
 * clears them before running the toolbar's own pass. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the toolbar.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ActivityAnnouncementDetailsBindingImpl extends ActivityAnnouncementDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout uses five slots. Slot 0 is the root, the toolbar included inside the root
        // goes to slot 1, and the three views with ids take slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadline, 2);
        sViewsWithIds.put(R.id.tvDateTime, 3);
        sViewsWithIds.put(R.id.x5WebView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAnnouncementDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAnnouncementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is field 0. The
        // indexes must match the tables above, so tvDateTime is slot 3 and tvHeadline is slot 2.
        super(bindingComponent, root, 1
            , (com.velsatro.driver.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.velsatro.driver.dsbridge.DWebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit, kept apart from 0x1, which records toolbar changes.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means any property of the toolbar binding changed. Other ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a toolbar change raised during that
            // pass sets 0x1 again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted, and the value is ignored.
        return true;
    }

}
