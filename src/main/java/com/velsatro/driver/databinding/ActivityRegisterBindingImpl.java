/*
 * Binds the registration layout to ten view fields on the parent: a checkbox, three ClearEditText
 * inputs, a row layout, four texts and a title view. The constructor maps the inflated tree into
 * an eleven-slot array, casts each slot to its view class and passes them up, then marks a rebind
 * pending. No variables or observables are bound, so executeBindings only clears the dirty flag.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleView;
import com.velsatro.driver.ui.widget.ClearEditText;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids mix camel case and underscores, while the parent's fields are all camel case;
        // for example, slot 4, tv_user_register_message_get_code, becomes
        // tvUserRegisterMessageGetCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userRegisterTitleView, 1);
        sViewsWithIds.put(R.id.etUserRegisterPhone, 2);
        sViewsWithIds.put(R.id.etUserRegisterMessageCode, 3);
        sViewsWithIds.put(R.id.tv_user_register_message_get_code, 4);
        sViewsWithIds.put(R.id.etUserRegisterPassword, 5);
        sViewsWithIds.put(R.id.llUserRegisterCheckAgree, 6);
        sViewsWithIds.put(R.id.cbUserRegisterCheckAgree, 7);
        sViewsWithIds.put(R.id.tv_user_protocol, 8);
        sViewsWithIds.put(R.id.tv_user_privacy, 9);
        sViewsWithIds.put(R.id.tv_user_register, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order: the checkbox from slot 7 first, then
        // the ClearEditText fields from slots 3, 5 and 2 (message code, password, phone), and the
        // title view from slot 1 last. Each cast must match the view's actual class in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (ClearEditText) bindings[3]
            , (ClearEditText) bindings[5]
            , (ClearEditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            );
        // Clears the root's tag, then stores this binding on the root so later lookups from that
        // view reuse this instance.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; it stays set until executeBindings runs.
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
        // No variables exist here; the id and value are not stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole pass, since the layout binds no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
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
