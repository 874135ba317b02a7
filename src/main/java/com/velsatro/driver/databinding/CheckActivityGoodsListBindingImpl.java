/*
 * Connects the six tagged views of a goods list layout, plus its root LinearLayout, to the public
 * fields of the base binding class. There are no variables or observables. The constructor casts
 * each slot of a seven-entry array to the type of the matching base field, stores the root and
 * marks the binding dirty. The dirty-flag word is read and written only inside blocks synchronized
 * on this binding.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.TitleBarView;

public class CheckActivityGoodsListBindingImpl extends CheckActivityGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebarGoodsList, 1);
        // As an example, R.id.llClass takes slot 2, and bindings[2] is cast to LinearLayout below
        // and ends up in the base field llClass.
        sViewsWithIds.put(R.id.llClass, 2);
        sViewsWithIds.put(R.id.tvClassName, 3);
        sViewsWithIds.put(R.id.tvIndicator, 4);
        sViewsWithIds.put(R.id.srlGoodsList, 5);
        sViewsWithIds.put(R.id.rvGoodsList, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CheckActivityGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckActivityGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters run llClass, rvGoodsList, srlGoodsList, titlebarGoodsList,
        // tvClassName, tvIndicator, so the slots are read in the order 2, 6, 5, 1, 3, 4.
        // Reordering them would pass a view of the wrong class.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (MSwipeRefreshLayout) bindings[5]
            , (TitleBarView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        // The result is true whenever any dirty bit remains set, including the 0x1 set by the
        // constructor's invalidateAll call.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
