/*
 * Concrete binding for line_item_line. A static table maps fifteen view ids to slots, mapBindings
 * fills a sixteen-slot array by walking the inflated tree, and the private constructor casts each
 * slot to its field's type. The layout declares no variables or observables, so the rebinding
 * cycle only moves a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero, each while
 * holding the instance lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class LineItemLineBindingImpl extends LineItemLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Slot 0 is kept for the root view. For example, R.id.rlArrow maps to 1, so the
        // RelativeLayout with that id is placed in bindings[1] and becomes the rlArrow field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlArrow, 1);
        sViewsWithIds.put(R.id.tvLineTag, 2);
        sViewsWithIds.put(R.id.llUnread, 3);
        sViewsWithIds.put(R.id.tvUnReadNum, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.tvLineName, 6);
        sViewsWithIds.put(R.id.tvDriver, 7);
        sViewsWithIds.put(R.id.tvCustomerCount, 8);
        sViewsWithIds.put(R.id.tvMoneyNum, 9);
        sViewsWithIds.put(R.id.tvForecastFreight, 10);
        sViewsWithIds.put(R.id.quotasRecycle, 11);
        sViewsWithIds.put(R.id.btnAllLine, 12);
        sViewsWithIds.put(R.id.btnChangeDriver, 13);
        sViewsWithIds.put(R.id.btnAllLineToast, 14);
        sViewsWithIds.put(R.id.btnChangeDriverToast, 15);
    }

    public LineItemLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers the fifteen id slots plus the root; it must exceed the largest
        // slot number put into the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LineItemLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order rather than slot order, which is why slot 12
        // comes first. A local field count of 0 means no observables are ever registered.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.ClickButton) bindings[12]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[14]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[13]
            , (com.velsatro.driver.ui.view.ClickButton) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.llLineCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled, even though there
        // is nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as pending.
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
     * No variables exist for this layout, so nothing is stored and every call returns true
     * whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass and ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
