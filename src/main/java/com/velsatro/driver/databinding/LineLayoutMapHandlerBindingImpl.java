/*
 * Concrete binding for line_layout_map_handler. mapBindings walks the inflated tree, placing the
 * root CardView in slot 0 and the five id'd LinearLayouts in slots 1 to 5, and the private
 * constructor casts those slots into the parent's fields. With no variables or observables,
 * binding work reduces to a dirty flag. invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings tests it, each under the instance lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class LineLayoutMapHandlerBindingImpl extends LineLayoutMapHandlerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, llRefresh maps to 3, so bindings[3] is the third view passed to the parent
        // constructor, matching its llRefresh parameter.
        sViewsWithIds.put(R.id.llFull, 1);
        sViewsWithIds.put(R.id.llRoll, 2);
        sViewsWithIds.put(R.id.llRefresh, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.llLine, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LineLayoutMapHandlerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LineLayoutMapHandlerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root must be a CardView or this cast throws ClassCastException. It is kept here
        // because the parent has no field for it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so the first executeBindings pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire pass, since no expressions exist.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
