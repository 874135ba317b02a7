/*
 * Implements the handle-result binding by recording changes in a dirty bit mask and copying values
 * into the views only when a rebind pass runs. Each setter stores its value, sets its own bit
 * under the object lock, announces the change and requests a rebind. invalidateAll sets the
 * separate bit 0x4 to force a full pass. executeBindings snapshots and clears the mask, then
 * writes the check state when bit 0x2 or 0x4 is set and the text when bit 0x1 or 0x4 is set.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

@SuppressWarnings("unchecked")
public class ItemHandleResultBindingImpl extends ItemHandleResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, into slot 3; the check box and text view fill slots 1
        // and 2 without an id entry, and the root fills slot 0.
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHandleResultBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root's view tree; the count must cover the
        // highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHandleResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the bound views now that they are held in fields.
        this.cb.setTag(null);
        this.content.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty so the first pass fills both views, even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it, because bit 0x4 alone makes
                // executeBindings write both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value changed since the last pass cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 11 are the ids this binding matches to item and isChecked, the same ids the
        // setters announce; any other id returns false, so the caller learns the variable is not
        // part of this layout.
        if (13 == variableId) {
            setItem((com.velsatro.driver.ui.rescue.entity.BssEventDetailVo.HandlesBean) variable);
        }
        else if (11 == variableId) {
            // The unboxing cast throws NullPointerException for null and ClassCastException for a
            // non-Boolean value.
            setIsChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velsatro.driver.ui.rescue.entity.BssEventDetailVo.HandlesBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock so a running executeBindings cannot lose this bit between its
            // read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step; a setter that runs after this leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the snapshot, so a pass can show a value set just after it; that
        // setter's bit still causes a later pass that writes it again.
        com.velsatro.driver.ui.rescue.entity.BssEventDetailVo.HandlesBean item = mItem;
        java.lang.String contentItemHandleResult = null;
        boolean isChecked = mIsChecked;

        
        // 0x5 is item (0x1) or full pass (0x4); after invalidateAll the mask is 0x4, and 0x4 & 0x5
        // = 4, so the text is read and written.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the text stays null and is passed on to the view as null.
                if (item != null) {
                    // read content.item.handleResult
                    contentItemHandleResult = item.getHandleResult();
                }
        }
        // 0x6 is isChecked (0x2) or full pass (0x4); setting only the item gives 0x1 & 0x6 = 0,
        // which leaves the check box untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, isChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentItemHandleResult);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
