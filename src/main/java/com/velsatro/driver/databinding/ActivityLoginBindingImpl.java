/*
 * Resolves the login layout's views by id into the fields that ActivityLoginBinding declares, and
 * runs the binding's dirty-flag cycle, which for this layout has no variables or expressions to
 * apply. The public constructor has mapBindings walk the tree once and fill a 17-slot array. The
 * private constructor then casts each slot into a superclass field and records itself on the root.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's
 * monitor: invalidateAll raises it and executeBindings clears it.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.widget.ClearEditText;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1. Example: R.id.et_user_login_account_name maps to 7, and bindings[7] becomes
        // etUserLoginAccountName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_login_logo, 1);
        sViewsWithIds.put(R.id.tv_user_login_account_login, 2);
        sViewsWithIds.put(R.id.view_user_login_account_login, 3);
        sViewsWithIds.put(R.id.tv_user_login_message_login, 4);
        sViewsWithIds.put(R.id.view_user_login_message_login, 5);
        sViewsWithIds.put(R.id.ll_user_login_account_login, 6);
        sViewsWithIds.put(R.id.et_user_login_account_name, 7);
        sViewsWithIds.put(R.id.et_user_login_account_password, 8);
        sViewsWithIds.put(R.id.ll_user_login_message_login, 9);
        sViewsWithIds.put(R.id.et_user_login_message_phone, 10);
        sViewsWithIds.put(R.id.et_user_login_message_code, 11);
        sViewsWithIds.put(R.id.tv_user_login_message_get_code, 12);
        sViewsWithIds.put(R.id.tv_user_login_login, 13);
        sViewsWithIds.put(R.id.tv_user_login_register, 14);
        sViewsWithIds.put(R.id.tv_user_login_forget_password, 15);
        sViewsWithIds.put(R.id.tv_user_login_version, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus the 16 ids mapped above; adding a mapped view requires raising
        // this count, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order. Each slot's type must
        // match the view at that id, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[7]
            , (ClearEditText) bindings[8]
            , (ClearEditText) bindings[11]
            , (ClearEditText) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on root so
        // DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding defines; setting it marks a full rebind as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so several invalidations before the next frame lead to a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs: the field starts as all
            // ones and invalidateAll leaves it at 0x1, both non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the call returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no id is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a concurrent invalidateAll is either
            // taken by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
