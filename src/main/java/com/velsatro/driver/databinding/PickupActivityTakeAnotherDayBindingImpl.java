/*
 * Builds the take-another-day binding from an inflated tree. One mapBindings pass collects nine
 * id-tagged views into slots 1 to 9 and the outer LinearLayout into slot 0, and the private
 * constructor casts them into the parent's fields. No variables or observable fields drive this
 * layout. Binding state is therefore a single flag word under the instance lock, set by
 * invalidateAll and cleared by executeBindings without changing any view.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class PickupActivityTakeAnotherDayBindingImpl extends PickupActivityTakeAnotherDayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array returned by mapBindings. Changing one means changing the cast
     * at the same index in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebarPickupAnotherDay, 1);
        sViewsWithIds.put(R.id.tvPickupAnotherDayDate, 2);
        sViewsWithIds.put(R.id.ivPickupAnotherDayDate, 3);
        sViewsWithIds.put(R.id.tvPickupAnotherDayReason, 4);
        sViewsWithIds.put(R.id.ivPickupAnotherDayReason, 5);
        sViewsWithIds.put(R.id.etPickupAnotherDayDesc, 6);
        sViewsWithIds.put(R.id.rvPickupAnotherDayImgs, 7);
        sViewsWithIds.put(R.id.flPickupAnotherDayCommit, 8);
        sViewsWithIds.put(R.id.btnPickupAnotherDayCommit, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public PickupActivityTakeAnotherDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PickupActivityTakeAnotherDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[7]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x1, which is still nonzero, so
                // hasPendingBindings reports true until executeBindings runs.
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

    /**
     * The value is neither stored nor checked, and true is returned for any id.
     */
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
