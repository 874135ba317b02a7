/*
 * Concrete binding for the merchant details layout, built from one root view. It maps thirteen
 * slots: slot 0 is the root relative layout and slots 1 to 12 are found by resource id. It hands
 * twelve of those views to the parent constructor, clears the root's tag, attaches itself to the
 * root and requests a first rebind. A single dirty bit is the only shared state, and
 * executeBindings only clears it.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliveryActivityMerchantDetailsBindingImpl extends DeliveryActivityMerchantDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to one slot, for example titleBar to 1, btnDelivery to 6 and btnDeliver to
        // 7.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.linearBottom, 2);
        sViewsWithIds.put(R.id.clNewuserTaskLayout, 3);
        sViewsWithIds.put(R.id.tvNewuserTask, 4);
        sViewsWithIds.put(R.id.tvNewuserTaskCount, 5);
        sViewsWithIds.put(R.id.btnDelivery, 6);
        sViewsWithIds.put(R.id.btnDeliver, 7);
        sViewsWithIds.put(R.id.btnReceiverMoney, 8);
        sViewsWithIds.put(R.id.freshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.ceilingView, 11);
        sViewsWithIds.put(R.id.ivGuide, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DeliveryActivityMerchantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeliveryActivityMerchantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 7 fills btnDeliver first, then
        // slot 6 fills btnDelivery, and so on.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[7]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[6]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[8]
            , (com.velsatro.driver.newui.delivery.view.WaybillHeadView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; the all-ones start value becomes 1 here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every notice returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does; no view properties are written.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
