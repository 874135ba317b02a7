/*
 * Concrete binding for the difference detail report layout, built in one pass: mapBindings looks
 * up ten id'd views plus the root and fills a slot array, and the private constructor casts each
 * slot to its type for the parent. No variables or observed fields exist here, so setVariable,
 * onFieldChange and executeBindings do no view work, and the single dirty flag only records
 * whether a rebind pass is pending.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class CheckActivityDifferenceDetailReportBindingImpl extends CheckActivityDifferenceDetailReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 through 10 in this table and slot 0 is the root; each number must equal the
        // index cast below. Example: etDiffReportExceptionDesc is slot 5, cast from bindings[5]
        // and passed as the parent's second view argument.
        sViewsWithIds.put(R.id.titlebarDiffReport, 1);
        sViewsWithIds.put(R.id.rlDiffReportException, 2);
        sViewsWithIds.put(R.id.tvDiffReportException, 3);
        sViewsWithIds.put(R.id.tvDiffReportExceptionType, 4);
        sViewsWithIds.put(R.id.etDiffReportExceptionDesc, 5);
        sViewsWithIds.put(R.id.llDiffReportAddPic, 6);
        sViewsWithIds.put(R.id.rlDiffReportPhoto, 7);
        sViewsWithIds.put(R.id.ivDiffReportPhoto, 8);
        sViewsWithIds.put(R.id.ivDiffReportPhotodelete, 9);
        sViewsWithIds.put(R.id.btnDiffReportCommit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CheckActivityDifferenceDetailReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten id'd views plus the root, so valid indexes are 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckActivityDifferenceDetailReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so the button from slot 10 comes
        // first and the title bar from slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag after mapping, then calling setRootTag, leaves the root
        // tagged with this binding so it can be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial pass so the binding starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses; setting it under the lock keeps
                // readers of the 64-bit field from seeing a partial write.
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the flag remains set until executeBindings runs.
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
        // Always false, as no observed object is registered with zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so the pass only resets the flag to zero, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
