/*
 * Builds the signing task detail binding. mapBindings fills a four-slot array with the root
 * LinearLayout and three id-tagged views, and the private constructor casts them into the parent's
 * fields. A flag word under the instance lock tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class SigningActivityTaskDetailBindingImpl extends SigningActivityTaskDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of these entries, not the constructor's parameter order. For example,
     * the list sits in slot 3 but is passed second.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_signing_detail_title_layout, 1);
        sViewsWithIds.put(R.id.tv_signing_detail_task_no, 2);
        sViewsWithIds.put(R.id.rv_signing_detail_list, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public SigningActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SigningActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root in slot 0 must be a LinearLayout, or the cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores nothing and reports true for every variable id.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag word, so any content in these views has to be set through the
        // public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
