/*
 * Binds the report-detail layout. A static table gives each view with an id a slot, mapBindings
 * fills a 17-slot array from the inflated root, and the private constructor passes slots 1 to 16
 * to the parent's typed fields while keeping slot 0, the root LinearLayout, here. The layout has
 * no variables or observed fields, so the dirty flags are the only state. The constructor's
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings later takes and clears the
 * flags under this object's lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public class ActivityDifferentReportDetailBindingImpl extends ActivityDifferentReportDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the highest slot, 16, gives the array size of 17 used in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleBar, 1);
        sViewsWithIds.put(R.id.tvNameAndCount, 2);
        sViewsWithIds.put(R.id.tvCodeAndCompanyInfo, 3);
        sViewsWithIds.put(R.id.tvReason, 4);
        sViewsWithIds.put(R.id.rl_exception, 5);
        sViewsWithIds.put(R.id.tvExceptionType, 6);
        sViewsWithIds.put(R.id.etExceptionDesc, 7);
        sViewsWithIds.put(R.id.ll_add, 8);
        sViewsWithIds.put(R.id.rlPhoto, 9);
        sViewsWithIds.put(R.id.iv_photo, 10);
        sViewsWithIds.put(R.id.iv_photo_delete, 11);
        sViewsWithIds.put(R.id.tvHandleStatus, 12);
        sViewsWithIds.put(R.id.tvHandleTimeOut, 13);
        sViewsWithIds.put(R.id.tvHandleResultTitle, 14);
        sViewsWithIds.put(R.id.tvHandleResult, 15);
        sViewsWithIds.put(R.id.btnCommit, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDifferentReportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDifferentReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The slots go in the parent's parameter order rather than
        // slot order, so btnCommit, mapped to slot 16, is passed first.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (EditText) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TitleBarView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Mapping is finished, so the root's tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, and this assignment replaces that value with the
                // single flag 0x1 rather than adding to it.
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
        // Reading and zeroing the flags in one locked step means hasPendingBindings reports false
        // once this runs. The layout has no expression, so no view is written.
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
