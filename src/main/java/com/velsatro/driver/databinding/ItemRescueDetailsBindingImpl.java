/*
 * Binds one rescue-detail row to a RescueEventDetail item, an int flag and an isEditable switch.
 * Each setter stores its value, ORs in its own dirty bit, notifies observers and requests a
 * rebind. executeBindings then snapshots and clears the bits and uses masks to recompute only the
 * views whose inputs changed. The item drives the checkbox state, the promise marker and three
 * texts. Flag alone shows or hides the checkbox and footer group, isEditable enables the checkbox,
 * and flag and isEditable together decide the arrow.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;

public class ItemRescueDetailsBindingImpl extends ItemRescueDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 8 to 13, after slots 0 to 7, which are used by the
        // root and the views that receive bound values.
        sViewsWithIds.put(R.id.vBg, 8);
        sViewsWithIds.put(R.id.tvLabelArriveTime, 9);
        sViewsWithIds.put(R.id.tvLabelAddress, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tvLabelTip, 12);
        sViewsWithIds.put(R.id.tvDriverName, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRescueDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRescueDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (Group) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on each view that executeBindings writes, once mapping
        // has used them.
        this.mboundView0.setTag(null);
        this.cbSelector.setTag(null);
        this.tvMerchantName.setTag(null);
        this.flagJiSuDa.setTag(null);
        this.tvArriveTime.setTag(null);
        this.tvAddress.setTag(null);
        this.ivArrow.setTag(null);
        this.groupFooter.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask executeBindings tests (0x9, 0xa, 0xc, 0xe), so
                // this one bit forces every view to refresh. For the same reason, assigning
                // instead of OR-ing loses nothing.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((RescueDetailsResult.RescueEventDetail) variable);
        }
        else if (BR.flag == variableId) {
            // The cast unboxes, so a null or non-Integer value throws here instead of returning
            // false.
            setFlag((int) variable);
        }
        else if (BR.isEditable == variableId) {
            setIsEditable((boolean) variable);
        }
        else {
            // Unknown ids are reported as not handled, and every field is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RescueDetailsResult.RescueEventDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x9, so a new item leaves the views driven by flag and
            // isEditable untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setFlag(int Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // Bit 0x2 lies under masks 0xa and 0xe. With flag 1 the next pass hides the checkbox,
            // the footer group and the arrow. With flag 0 it shows the first two, and shows the
            // arrow only if isEditable is true.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }
    @Override
    public void setIsEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            // Bit 0x4 lies under masks 0xc and 0xe, so a change re-applies the checkbox's enabled
            // state and the arrow's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEditable);
        super.requestRebind();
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
            // Snapshot and reset happen under the lock. A setter that runs after this keeps its
            // bit for the next pass, even if the field reads below already see its new value.
            mDirtyFlags = 0;
        }
        RescueDetailsResult.RescueEventDetail item = mItem;
        int flag = mFlag;
        boolean isEditable = mIsEditable;
        boolean itemIsSelected = false;
        java.lang.String itemCustomerName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemExpectReceiveTime = null;
        int itemIsPromiseViewVISIBLEViewGONE = 0;
        int flagInt0ViewVISIBLEViewGONE = 0;
        int flagInt0IsEditableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // A null item leaves the defaults: the checkbox is unchecked and the three texts
                // are set to null.
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                    // read item.customerName
                    itemCustomerName = item.getCustomerName();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.expectReceiveTime
                    itemExpectReceiveTime = item.getExpectReceiveTime();
                }
                // read "1".equals(item.isPromise) ? View.VISIBLE : View.GONE
                itemIsPromiseViewVISIBLEViewGONE = ((item != null && "1".equals(item.getIsPromise())) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read flag == 0 ? View.VISIBLE : View.GONE
                flagInt0ViewVISIBLEViewGONE = (((flag) == (0)) ? (View.VISIBLE) : (View.GONE));
        }
        // Both inputs feed this result, so bit 0x2, bit 0x4 or a full invalidate triggers it. For
        // example, flag 0 with isEditable false gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                // read flag == 0 && isEditable ? View.VISIBLE : View.GONE
                flagInt0IsEditableViewVISIBLEViewGONE = (((flag) == (0) && isEditable) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.cbSelector, itemIsSelected);
            // The marker is shown only when isPromise equals the string "1". Any other value, or a
            // null item, hides it.
            this.flagJiSuDa.setVisibility(itemIsPromiseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvAddress, itemAddress);
            TextViewBindingAdapter.setText(this.tvArriveTime, itemExpectReceiveTime);
            TextViewBindingAdapter.setText(this.tvMerchantName, itemCustomerName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.cbSelector.setVisibility(flagInt0ViewVISIBLEViewGONE);
            this.groupFooter.setVisibility(flagInt0ViewVISIBLEViewGONE);
        }
        // Flag does not gate this step, so the checkbox's enabled state follows isEditable even
        // while flag hides the checkbox.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.cbSelector.setEnabled(isEditable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.ivArrow.setVisibility(flagInt0IsEditableViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): flag
        flag 2 (0x4L): isEditable
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
