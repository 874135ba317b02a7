/*
 * Builds the delivering-waybill binding from an inflated tree that contains one include, and keeps
 * this binding and the included one in step. sIncludes tells mapBindings that view 0 holds the
 * deliver_include_vprl_rv_layout include at slot 1, so that slot receives a child binding object.
 * sViewsWithIds places the notice text at slot 2 and the sort button at slot 3. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to the child. A
 * change reported by the child sets flag 0x1 through onFieldChange.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverFragmentWaybillDeliveringBindingImpl extends DeliverFragmentWaybillDeliveringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 equals the slot count passed to mapBindings. The first argument, 0, names the root
        // LinearLayout that contains the include, and {1} is the child's slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"deliver_include_vprl_rv_layout"},
            new int[] {1},
            new int[] {com.velsatro.driver.R.layout.deliver_include_vprl_rv_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_waybill_list_notify, 2);
        sViewsWithIds.put(R.id.btn_deliver_change_sort, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliverFragmentWaybillDeliveringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 the included binding, 2 tv_waybill_list_notify and 3
        // btn_deliver_change_sort.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliverFragmentWaybillDeliveringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the included binding, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.velsatro.driver.databinding.DeliverIncludeVprlRvLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind flag. Flag 0x1 is kept for changes in the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the included layout.
        llWaybillDeliveringContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers who check only this binding
        // still see it.
        if (llWaybillDeliveringContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding follows the same lifecycle as this one.
        llWaybillDeliveringContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding. Any other localFieldId falls through to false.
                return onChangeLlWaybillDeliveringContent((com.velsatro.driver.databinding.DeliverIncludeVprlRvLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlWaybillDeliveringContent(com.velsatro.driver.databinding.DeliverIncludeVprlRvLayoutBinding LlWaybillDeliveringContent, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the child dirty. Any other fieldId returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the child's pending pass, so the included
        // views are up to date when this returns.
        executeBindingsOn(llWaybillDeliveringContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llWaybillDeliveringContent
        flag 1 (0x2L): null
    flag mapping end*/
}
