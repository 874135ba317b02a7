/*
 * Fills a customer complaint screen from a BssEventDetailVo and an editable switch, and forwards
 * binding work to an included toolbar. setDetail and setEditable store the value, raise their own
 * dirty bit, notify observers and request a rebind. executeBindings later takes a snapshot of the
 * bits and updates only the views tied to bits that changed. The detail drives six text views,
 * while editable decides whether the footer row is shown. Bit 0x1 comes from toolbar changes, 0x2
 * from detail, 0x4 from editable and 0x8 from a full invalidation.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;

public class ActivityCustomerComplaintHandlerBindingImpl extends ActivityCustomerComplaintHandlerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-six slots in all: the root at 0, the toolbar include at 1, the bound
        // text views and footer at 2 to 8, and views reached only by id from 9 upward.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.tvLabelTip, 11);
        sViewsWithIds.put(R.id.vBgName, 12);
        sViewsWithIds.put(R.id.tvLabelCustomerName, 13);
        sViewsWithIds.put(R.id.ivDial, 14);
        sViewsWithIds.put(R.id.vBgID, 15);
        sViewsWithIds.put(R.id.tvLabelCustomerId, 16);
        sViewsWithIds.put(R.id.vBgOrderNo, 17);
        sViewsWithIds.put(R.id.tvLabelOrderNo, 18);
        sViewsWithIds.put(R.id.vBgDate, 19);
        sViewsWithIds.put(R.id.tvLabelDate, 20);
        sViewsWithIds.put(R.id.vBgType, 21);
        sViewsWithIds.put(R.id.tvLabelType, 22);
        sViewsWithIds.put(R.id.tvLabelHandleResult, 23);
        sViewsWithIds.put(R.id.rv, 24);
        sViewsWithIds.put(R.id.cm, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCustomerComplaintHandlerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerComplaintHandlerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are passed to the parent by position, so their order, not the slot numbers,
        // decides which field each view lands in.
        super(bindingComponent, root, 1
            , (TextView) bindings[25]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[24]
            , (NestedScrollView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[19]
            , (View) bindings[15]
            , (View) bindings[12]
            , (View) bindings[17]
            , (View) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These seven views carry bound values, so the tags that mapBindings used to find them are
        // cleared here.
        this.tvTip.setTag(null);
        this.tvCustomerName.setTag(null);
        this.tvCustomerId.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvComplaintDate.setTag(null);
        this.tvComplaintType.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough to refresh every view, because both masks tested in
                // executeBindings include 0x8.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns that the variable does not
        // belong to this layout.
        if (BR.detail == variableId) {
            setDetail((BssEventDetailVo) variable);
        }
        else if (BR.editable == variableId) {
            // This is an unboxing cast, so a null value passed for editable throws a
            // NullPointerException here.
            setEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable BssEventDetailVo Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The field and bit are set before notifying and requesting a rebind, so the pass that
        // follows reads the new detail.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all from the toolbar sets 0x1. Neither mask in executeBindings tests that bit,
        // because executeBindingsOn rebinds the toolbar on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BssEventDetailVo detail = mDetail;
        boolean editable = mEditable;
        java.lang.String detailRemark = null;
        java.lang.String detailCustomerName = null;
        java.lang.String detailCustomerId = null;
        java.lang.String detailOrderId = null;
        java.lang.String detailEventDate = null;
        java.lang.String detailClassName = null;
        int editableViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 | 0x8, so the text fields are recomputed after setDetail or after a full
        // invalidation. With detail null, all six strings stay null and are still pushed to the
        // views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (detail != null) {
                    // read detail.remark
                    detailRemark = detail.getRemark();
                    // read detail.customerName
                    detailCustomerName = detail.getCustomerName();
                    // read detail.customerId
                    detailCustomerId = detail.getCustomerId();
                    // read detail.orderId
                    detailOrderId = detail.getOrderId();
                    // read detail.eventDate
                    detailEventDate = detail.getEventDate();
                    // read detail.className
                    detailClassName = detail.getClassName();
                }
        }
        // 0xc is 0x4 | 0x8. For example, after only setEditable(true) the mask is 0x4. Then 0x4 &
        // 0xa is 0 and the texts are skipped, while 0x4 & 0xc is 4, giving View.VISIBLE for the
        // footer. False gives View.GONE, which also removes the footer from the layout.
        if ((dirtyFlags & 0xcL) != 0) {

                // read editable ? View.VISIBLE : View.GONE
                editableViewVISIBLEViewGONE = ((editable) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvComplaintDate, detailEventDate);
            TextViewBindingAdapter.setText(this.tvComplaintType, detailClassName);
            TextViewBindingAdapter.setText(this.tvCustomerId, detailCustomerId);
            TextViewBindingAdapter.setText(this.tvCustomerName, detailCustomerName);
            TextViewBindingAdapter.setText(this.tvOrderNo, detailOrderId);
            TextViewBindingAdapter.setText(this.tvTip, detailRemark);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.footer.setVisibility(editableViewVISIBLEViewGONE);
        }
        // This runs last, after this layout's own views, on every pass whatever the mask held.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): detail
        flag 2 (0x4L): editable
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
