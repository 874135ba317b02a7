/*
 * Fills the driver-info row from a RescueDriverVo. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the user name, km distance and waybill count and
 * writes them into tvName, tvDistance and tvCount. Bit 0x2 forces a full rebind, and the
 * constructor sets it. Bits 0x4 to 0x20 record which null branch each text took. The only variable
 * id accepted is 13.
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
import com.velsatro.driver.ui.rescue.entity.RescueDriverVo;

public class ItemRescueDriverInfoBindingImpl extends ItemRescueDriverInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two labels, the dial icon and the divider have no expressions. This table lets
        // mapBindings place them at slots 4 to 7.
        sViewsWithIds.put(R.id.tvLabelWaybill, 4);
        sViewsWithIds.put(R.id.tvLabelDistance, 5);
        sViewsWithIds.put(R.id.ivDial, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRescueDriverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are 0 for the root, 1 for tvName, 2 for tvCount and 3 for tvDistance,
        // followed by the four untagged views. The casts in the private constructor must follow
        // this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRescueDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the first bind, so the texts are written even if
        // setItem is never called. In that case the name and the count show empty strings.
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
        // 13 is the id of item. Any other id leaves the state untouched and returns false.
        if (13 == variableId) {
            setItem((RescueDriverVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RescueDriverVo Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing in the bit lets several setItem calls before the next frame merge into one
            // bind pass.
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
        // The mask is copied and cleared under the lock, so an item set while this pass runs sets
        // a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RescueDriverVo item = mItem;
        java.lang.String itemKmDistance = null;
        java.lang.String itemUserName = null;
        boolean itemUserNameNullItemWaybillCountNull = false;
        java.lang.String itemWaybillCount = null;
        java.lang.String tvDistanceAndroidStringItemKmDistanceKm = null;
        boolean itemUserNameNullItemWaybillCountNull1 = false;
        java.lang.String tvNameItemUserNameNullItemUserName = null;
        java.lang.String tvCountItemWaybillCountNullItemWaybillCount = null;

        // 0x3 means an item change or a full rebind, which are the only triggers here. All three
        // texts are always recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three values stay null.
                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.kmDistance
                    itemKmDistance = item.getKmDistance();
                    // read item.waybillCount
                    itemWaybillCount = item.getWaybillCount();
                }

                // read (itemUserName) == (null)
                itemUserNameNullItemWaybillCountNull = (itemUserName) == (null);
                // read itemKmDistance + "km"
                tvDistanceAndroidStringItemKmDistanceKm = itemKmDistance + "km";
                // read (itemWaybillCount) == (null)
                itemUserNameNullItemWaybillCountNull1 = (itemWaybillCount) == (null);
            // The branch bits are recorded in the local mask, but the ternaries below test the
            // booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserNameNullItemWaybillCountNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserNameNullItemWaybillCountNull1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read ((itemUserName) == (null)) ? "" : itemUserName
            tvNameItemUserNameNullItemUserName = itemUserNameNullItemWaybillCountNull ? "" : itemUserName;
            // read ((itemWaybillCount) == (null)) ? "" : itemWaybillCount
            tvCountItemWaybillCountNullItemWaybillCount = itemUserNameNullItemWaybillCountNull1 ? "" : itemWaybillCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three setText calls share one trigger mask, so they always update in the same
            // pass.
            TextViewBindingAdapter.setText(this.tvCount, tvCountItemWaybillCountNullItemWaybillCount);
            TextViewBindingAdapter.setText(this.tvDistance, tvDistanceAndroidStringItemKmDistanceKm);
            TextViewBindingAdapter.setText(this.tvName, tvNameItemUserNameNullItemUserName);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: invalidate all
        0x4L: (itemWaybillCount) != (null)
        0x8L: (itemWaybillCount) == (null)
        0x10L: (itemUserName) != (null)
        0x20L: (itemUserName) == (null)
    flag mapping end*/
}
