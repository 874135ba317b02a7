/*
 * Concrete binding for the test layout: its constructor finds every id-carrying view in one pass
 * over the tree, stores them in a slot array and passes them to the abstract parent by type. The
 * layout binds no variables and tracks no observables, so the only state is a dirty flag.
 * invalidateAll sets that flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public class MineActivityTestBindingImpl extends MineActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for mapBindings: the root is slot 0, and the seven ids take 1 through 7 in
        // the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_setting_page_title, 1);
        sViewsWithIds.put(R.id.fl_mine_setting_tools_newwork, 2);
        sViewsWithIds.put(R.id.fl_mine_test, 3);
        sViewsWithIds.put(R.id.tv_storage_num, 4);
        sViewsWithIds.put(R.id.tv_upload_num, 5);
        sViewsWithIds.put(R.id.tv_sacn_test, 6);
        sViewsWithIds.put(R.id.tv_rn_test, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is seven id slots plus the root; a new id in sViewsWithIds needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, not the slot order. For example, the title view is
        // slot 1 but the third argument, and tvRnTest is slot 7 but the fourth. The leading 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[2]
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[3]
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[7]
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[6]
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[4]
            , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read the tree; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full rebind; the field starts at all ones, so a rebind is
                // pending from construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // change made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is ignored and true is returned for any id.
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
            // Without bound expressions, clearing the flag is the whole update, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
