/*
 * Connects the eighteen tagged views of a scan screen layout, together with its root LinearLayout,
 * to the fields of the base binding class. There are no variables or observables. The constructor
 * collects the views into a nineteen-slot array, casts each one to the type the base constructor
 * expects, and then marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * share a single dirty-flag word and guard it with this object's monitor.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class CheckActivityDongjiScanBindingImpl extends CheckActivityDongjiScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives the view with that id a fixed slot. Slot 0 stays reserved for the root,
        // so these run from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.linearInitial, 3);
        sViewsWithIds.put(R.id.etScannerInput, 4);
        sViewsWithIds.put(R.id.btnScannerClear, 5);
        sViewsWithIds.put(R.id.btnScannerCheck, 6);
        sViewsWithIds.put(R.id.linearCheck, 7);
        sViewsWithIds.put(R.id.tvCheckLabel, 8);
        sViewsWithIds.put(R.id.tvGoodsName, 9);
        sViewsWithIds.put(R.id.llWaybillSeq, 10);
        sViewsWithIds.put(R.id.tvWaybillSeq, 11);
        sViewsWithIds.put(R.id.linearExcess, 12);
        sViewsWithIds.put(R.id.llExcessCustomer, 13);
        sViewsWithIds.put(R.id.tvCustomer, 14);
        sViewsWithIds.put(R.id.linearNoSort, 15);
        sViewsWithIds.put(R.id.linearError, 16);
        sViewsWithIds.put(R.id.tvErrorTitle, 17);
        sViewsWithIds.put(R.id.tvErrorContent, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CheckActivityDongjiScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the root plus the 18 ids registered above; the two must be changed
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CheckActivityDongjiScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, R.id.etScannerInput maps to slot 4, which is cast to EditText and passed third.
        // If a view's class changes in the layout, the matching cast throws a ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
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
                // This replaces the all-ones starting value of mDirtyFlags with only the 0x1 flag
                // before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result stays true from construction, when the flags hold 0x1, until executeBindings
        // zeroes them.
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
        // No observable fields are registered, since the base gets a local field count of 0, so no
        // id can match, and returning false tells the caller that no rebind is needed.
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
