/*
 * Concrete binding for line_item_customer. The constructor maps the view tree into a twelve-slot
 * array and passes every slot, the root included, to the superclass as a public field. When nested
 * in line_activity_operate_map, its invalidateAll, hasPendingBindings and binding pass are called
 * from that binding. There are no variables or observed fields, so a pass only clears its one
 * flag.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class LineItemCustomerBindingImpl extends LineItemCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11 and the root takes slot 0, so the array size passed to
        // mapBindings is 12.
        sViewsWithIds.put(R.id.tvCustomerTag, 1);
        sViewsWithIds.put(R.id.tvUnReadNum, 2);
        sViewsWithIds.put(R.id.tvCustomerName, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvMoneyNum, 5);
        sViewsWithIds.put(R.id.quotasRecycle, 6);
        sViewsWithIds.put(R.id.btnAllWaybill, 7);
        sViewsWithIds.put(R.id.btnChangeSite, 8);
        sViewsWithIds.put(R.id.btnChangeLine, 9);
        sViewsWithIds.put(R.id.btnChangeSiteToast, 10);
        sViewsWithIds.put(R.id.btnChangeLineToast, 11);
    }

    public LineItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LineItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as llCustomerCard, so this class keeps no separate private
        // root field. The other slots are reordered to match the superclass parameters; for
        // example, slot 7 (btnAllWaybill) is passed first and slot 9 (btnChangeLine) second.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[7]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[9]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[11]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[8]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared through the public field, since that field holds the root
        // view.
        this.llCustomerCard.setTag(null);
        // Records this binding on the root view so it can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this class defines, marking the whole binding for a pass.
                mDirtyFlags = 0x1L;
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
        // No variables exist in this layout: any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, after which hasPendingBindings returns false,
            // including when a containing binding asks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
