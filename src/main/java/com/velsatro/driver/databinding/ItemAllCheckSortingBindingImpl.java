/*
 * Binds one list row to a CheckStationGoodsAllocationResult.ProgressBean: the item's name goes
 * into tvType, while tvInfo and ivArrow are only exposed as fields. setItem or setVariable stores
 * the item, sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and writes the text when bit 0 or bit 1 is set, and invalidateAll sets
 * bit 1 so a pass runs even without a new item.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;

public class ItemAllCheckSortingBindingImpl extends ItemAllCheckSortingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInfo, 2);
        // tvInfo and ivArrow have no expressions and are found by id at indices 2 and 3; tvType
        // has an expression, so it is tagged in the layout and takes index 1, with the root at 0.
        sViewsWithIds.put(R.id.ivArrow, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAllCheckSortingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3, and the casts in the private constructor depend on
        // this index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllCheckSortingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        // 13 is the only id routed to setItem; any other id returns false so the caller can tell
        // the value was not applied.
        if (13 == variableId) {
            setItem((CheckStationGoodsAllocationResult.ProgressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CheckStationGoodsAllocationResult.ProgressBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        CheckStationGoodsAllocationResult.ProgressBean item = mItem;

        // Mask 0x3 covers both the item bit and the full-invalidate bit: after construction the
        // flags are 0x2, after setItem they become 0x3, and either way the text is rewritten. A
        // null item leaves itemName null, and that null is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvType, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
