/*
 * Concrete binding for the complaint layout: its constructor walks the inflated tree once, gathers
 * the views into an index-addressed array and passes them up to the abstract parent. No variables
 * or observable fields are bound, so the rebind cycle only moves a dirty flag. invalidateAll sets
 * the flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public class MineActivityStartComplaintBindingImpl extends MineActivityStartComplaintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so these ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_complaint_title_layout, 1);
        sViewsWithIds.put(R.id.et_write_complaint, 2);
        sViewsWithIds.put(R.id.gv_complaint_imgs, 3);
        sViewsWithIds.put(R.id.btn_complaint_commit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityStartComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root at slot 0 plus the four id slots; adding an id to
        // sViewsWithIds without raising this count would leave no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineActivityStartComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in parameter order, not slot order: the button comes from slot 4
        // and the title view from slot 1. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.velsatro.driver.ui.widget.ClearEditText) bindings[2]
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so the view can later be resolved back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single rebind-all bit; the field starts as all ones, so a rebind is
                // already pending before this first call.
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
        // No variable is stored; any id is reported as set.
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
            // Clearing the flag is the whole binding step, since there are no expressions to
            // evaluate; afterwards hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
