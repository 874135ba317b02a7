/*
 * Binds a print-option row of the delivery pop-up. The root RelativeLayout, a name TextView and an
 * ImageView are pulled from the inflated layout and handed to the parent binding's public fields.
 * The root itself is exposed as clPopTaskPrintLayout, so no private root field is kept.
 * Construction ends with invalidateAll, and executeBindings then just clears the single dirty bit,
 * because no view takes a bound value.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ItemDeliverPopPrintBindingImpl extends ItemDeliverPopPrintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pop_task_print_name, 1);
        // The name view takes slot 1 and the image takes slot 2. The private constructor relies on
        // this order when it casts bindings[1] to TextView and bindings[2] to ImageView, so
        // swapping them would fail with a ClassCastException.
        sViewsWithIds.put(R.id.iv_pop_task_print_cur, 2);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDeliverPopPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeliverPopPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root sits in slot 0 and also serves as the public layout field, so its tag is
        // cleared through that field.
        this.clPopTaskPrintLayout.setTag(null);
        setRootTag(root);
        // listeners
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
