/*
 * Binds one goods entry of the not-arrived standard list to a row: the entry's name goes to
 * tvStandardName, and its required number joined with its unit goes to tvStandardAmount. setItem
 * stores the entry and sets dirty flag 0x1, and invalidateAll sets flag 0x2. executeBindings takes
 * and clears those flags under the object lock, and when either flag is set it reads the entry and
 * writes both texts. The flags are the only state shared between the setters and the binding pass.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.R;

public class ItemCheckStandardNotArrivedBindingImpl extends ItemCheckStandardNotArrivedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider with id line is looked up by id into slot 3 of the bindings array.
        sViewsWithIds.put(R.id.line, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Collects the views into a 4-slot array: root at 0, name at 1, amount at 2 and divider at 3,
     * matching the casts in the private constructor.
     */
    public ItemCheckStandardNotArrivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCheckStandardNotArrivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and on both bound text views are reset once mapping is done; the
        // divider's tag is left as it is.
        this.rootLayout.setTag(null);
        this.tvStandardAmount.setTag(null);
        this.tvStandardName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags rather than ORing; 0x2 alone still passes the 0x3 test, so the next
        // pass rewrites both texts from the current item.
        synchronized(this) {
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
        // Only id 13 reaches setItem, and a value of the wrong type fails the cast; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (13 == variableId) {
            setItem((com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copies and clears the flags in one locked step, so a setItem that runs during this pass
        // sets its flag again and gets a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean item = mItem;
        java.lang.String itemRequireNumItemUnit = null;
        java.lang.String itemRequireNum = null;
        java.lang.String item_unit = null;
        java.lang.String item_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all values stay null and the amount becomes the text nullnull;
                // requireNum 12 with unit kg gives 12kg.
                if (item != null) {
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean.name
                    item_name = item.getName();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean.unit
                    item_unit = item.getUnit();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean.requireNum
                    itemRequireNum = item.getRequireNum();
                }


                // read item.requireNum + item.unit
                itemRequireNumItemUnit = itemRequireNum + item_unit;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardAmount, itemRequireNumItemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardName, item_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
