/*
 * Builds the waybill detail binding by scanning the inflated tree once and placing each view that
 * has an id into a fixed slot of an object array. sViewsWithIds maps each resource id to its slot.
 * mapBindings fills a 19-slot array with the root LinearLayout at slot 0. The private constructor
 * then casts each slot into the field the parent class expects. The layout binds no expressions,
 * so the dirty-flag cycle only sets and clears one bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityWaybillDetailBindingImpl extends DeliverActivityWaybillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes the private constructor reads. For example,
        // tv_waybill_detail_waybill_no goes to slot 2, and bindings[2] becomes
        // tvWaybillDetailWaybillNo. Slot 0 is not listed because mapBindings puts the root there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_waybill_detail_title_layout, 1);
        sViewsWithIds.put(R.id.tv_waybill_detail_waybill_no, 2);
        sViewsWithIds.put(R.id.pick_up_container, 3);
        sViewsWithIds.put(R.id.tv_pick_up_name, 4);
        sViewsWithIds.put(R.id.tv_pickup_contact, 5);
        sViewsWithIds.put(R.id.iv_pickup_phone, 6);
        sViewsWithIds.put(R.id.tv_pickup_contact_name, 7);
        sViewsWithIds.put(R.id.tv_pickup_address, 8);
        sViewsWithIds.put(R.id.tv_merchant_contact, 9);
        sViewsWithIds.put(R.id.iv_merchant_phone, 10);
        sViewsWithIds.put(R.id.tv_merchant_name, 11);
        sViewsWithIds.put(R.id.tv_merchant_address, 12);
        sViewsWithIds.put(R.id.ll_remark, 13);
        sViewsWithIds.put(R.id.tv_remark, 14);
        sViewsWithIds.put(R.id.fl_waybill_detail_show_more, 15);
        sViewsWithIds.put(R.id.tv_waybill_detail_return_all, 16);
        sViewsWithIds.put(R.id.iv_waybill_detail_more, 17);
        sViewsWithIds.put(R.id.rv_waybill_detail_oilist, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverActivityWaybillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18, leaving room for the root at 0 and every id
        // listed above. A smaller count would leave no slot for rv_waybill_detail_oilist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DeliverActivityWaybillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root. Unlike the views with ids, it gets no public field, only this
        // private one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets later bind calls on the same view return it.
        // invalidateAll then schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines, and it stands for a full rebind.
                // Assigning it, rather than or-ing it in, replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered, and this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
