/*
 * Implements the order-list binding with a two-bit dirty mask: bit 0x1 marks a new item and bit
 * 0x2 forces a full pass. setItem stores the value, sets its bit under the lock, announces the
 * change and requests a rebind. executeBindings later takes and clears the mask. When either bit
 * is set, it copies the item's create time, content and number into the date-time, description and
 * title views. The three texts are read and written under the same test, so they always come from
 * the same item.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

@SuppressWarnings("unchecked")
public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, into slot 4; the three text views and the root fill
        // slots 1 to 3 and 0 without an id entry.
        sViewsWithIds.put(R.id.llContainer, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemOrderListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots, enough for the highest slot used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: container from 4, then
        // date-time 1, description 3 and title 2; swapping them would put text into the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the root and the three bound text views; the container, found by id,
        // is left as it is.
        this.tvDateTime.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all three texts, as nulls if setItem has
        // not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass, since executeBindings tests 0x3.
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
        // 13 is the id this binding matches to item, the same id setItem announces; any other id
        // returns false and is otherwise ignored.
        if (13 == variableId) {
            // A value that is not a WorkOrderVo throws ClassCastException here.
            setItem((com.velsatro.driver.ui.pickup.entity.WorkOrderVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velsatro.driver.ui.pickup.entity.WorkOrderVo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock so the read-and-reset in executeBindings cannot drop this bit.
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
        synchronized(this) {
            // Taking and zeroing the mask together means a setter that runs afterwards leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.pickup.entity.WorkOrderVo item = mItem;
        java.lang.String tvDateTimeItemCreateTime = null;
        java.lang.String tvDescItemWorkOrderContent = null;
        java.lang.String tvTitleItemWorkOrderNo = null;

        // 0x3 covers item (0x1) and full pass (0x2); setItem alone gives 0x1 & 0x3 = 1, so all
        // three fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three texts stay null and are written to the views as null.
                if (item != null) {
                    // read tvDateTime.item.createTime
                    tvDateTimeItemCreateTime = item.getCreateTime();
                    // read tvDesc.item.workOrderContent
                    tvDescItemWorkOrderContent = item.getWorkOrderContent();
                    // read tvTitle.item.workOrderNo
                    tvTitleItemWorkOrderNo = item.getWorkOrderNo();
                }
        }
        // Uses the same mask as the read step, so the views get written only in a pass that has
        // just read the values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, tvDateTimeItemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescItemWorkOrderContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleItemWorkOrderNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
