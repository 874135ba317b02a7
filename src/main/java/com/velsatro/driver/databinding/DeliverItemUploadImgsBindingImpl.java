/*
 * Concrete binding for the image-upload item, created from a single root view. It maps six slots:
 * slot 0 is the root linear layout, and slots 1 to 5 are found by resource id. It passes five of
 * those views to the parent constructor, clears the root's tag and schedules a first rebind. A
 * single dirty bit marks pending work, and executeBindings only clears it because nothing is
 * bound.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverItemUploadImgsBindingImpl extends DeliverItemUploadImgsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots: tip 1, sample 2, recycler 3, require 4, require description 5.
        sViewsWithIds.put(R.id.tvUploadImgTip, 1);
        sViewsWithIds.put(R.id.tvUploadImgSample, 2);
        sViewsWithIds.put(R.id.rvUploadImgs, 3);
        sViewsWithIds.put(R.id.tvUploadImgRequire, 4);
        sViewsWithIds.put(R.id.tvUploadImgRequireDesc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverItemUploadImgsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeliverItemUploadImgsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 3 becomes the
        // recycler, 4 and 5 the require texts, 2 the sample and 1 the tip.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending; executeBindings resets this to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first executeBindings call after construction or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
