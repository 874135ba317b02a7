/*
 * Builds the pickup stop binding from an inflated tree. A single mapBindings pass puts seven
 * id-tagged views in slots 1 to 7 and the root LinearLayout in slot 0, and the constructor casts
 * them into the parent's fields. The only state is a flag word under the instance lock:
 * invalidateAll marks it, hasPendingBindings tests it, and executeBindings resets it without
 * writing to any view.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class PickupActivityTakeStopBindingImpl extends PickupActivityTakeStopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root, so the seven ids occupy 1 to 7. Each index must agree with the
     * cast at that index below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebarPickupStop, 1);
        sViewsWithIds.put(R.id.tvPickupStopReason, 2);
        sViewsWithIds.put(R.id.ivPickupStopReason, 3);
        sViewsWithIds.put(R.id.etPickupStopDesc, 4);
        sViewsWithIds.put(R.id.rvPickupStopImgs, 5);
        sViewsWithIds.put(R.id.flPickupStopCommit, 6);
        sViewsWithIds.put(R.id.btnPickupStopCommit, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public PickupActivityTakeStopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PickupActivityTakeStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView) bindings[5]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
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

    /**
     * Ignores the variable and returns true whatever the id.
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
        // Clearing under the same lock that invalidateAll and hasPendingBindings take keeps their
        // reads and writes of the flag word ordered.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
