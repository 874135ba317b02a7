/*
 * Fills the item_check_meat_standard views from a StandardListBean: the name goes into
 * tvStandardName, and num followed by unit goes into tvStandardAmount. State moves through
 * mDirtyFlags: setItem sets bit 0x1, invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings later snapshots and clears the flags, then rewrites both TextViews if either bit
 * was set. setVariable sends variable id 13 to setItem, the same id that setItem passes to
 * notifyPropertyChanged.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ItemCheckMeatStandardBindingImpl extends ItemCheckMeatStandardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at slot 3. Slot 0 is the root and slots 1 and 2 hold
        // the two TextViews, giving the array size of 4.
        sViewsWithIds.put(R.id.line, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCheckMeatStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCheckMeatStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes line, amount, name in that order, so slot 2 feeds tvStandardAmount and
        // slot 1 feeds tvStandardName.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStandardAmount.setTag(null);
        this.tvStandardName.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first pass can write both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and setItem uses 0x1; executeBindings tests both
                // together with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, meaning the layout has no such variable. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (13 == variableId) {
            setItem((com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult.StandardListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult.StandardListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks that id 13 changed; the TextViews themselves change only later,
        // in executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under one lock, so a setItem that lands during this pass
        // sets a new bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit = null;
        java.lang.String itemName = null;
        java.lang.String itemNum = null;
        // Reads mItem once, so the whole pass uses one bean even if setItem swaps it meanwhile.
        com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult.StandardListBean item = mItem;
        java.lang.String itemNumItemUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and Java concatenation renders
                // each null part as the word null.
                if (item != null) {
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.name
                    itemName = item.getName();
                    // read item.num
                    itemNum = item.getNum();
                }


                // read item.num + item.unit
                itemNumItemUnit = itemNum + itemUnit;
        }
        // The amount is plain concatenation, so num "12" and unit "kg" display as "12kg".
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardAmount, itemNumItemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
