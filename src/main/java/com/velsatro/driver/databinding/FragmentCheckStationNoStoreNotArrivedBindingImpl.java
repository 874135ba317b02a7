/*
 * Connects the not-arrived layout's MSwipeRefreshLayout to vm, host, type and param. Setters store
 * the value, set one bit in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, sets the swipe's refreshing state from vm.loading, and calls the static
 * CheckNoStoreViewModel.setOnRefresh with the four values. vm.loading is watched as local field 0,
 * so a change there sets bit 0x1 and leads to a new pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.R;

public class FragmentCheckStationNoStoreNotArrivedBindingImpl extends FragmentCheckStationNoStoreNotArrivedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv has no binding expression and is found by id into slot 1, while slot 0 holds the root
        // swipe.
        sViewsWithIds.put(R.id.rv, 1);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): host
        flag 3 (0x8L): type
        flag 4 (0x10L): param
        flag 5 (0x20L): null
        flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentCheckStationNoStoreNotArrivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array length, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationNoStoreNotArrivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, vm.loading, at id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[0]
            );
        this.swipe.setTag(null);
        setRootTag(root);
        // Marks all blocks dirty so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, included in each mask of executeBindings.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, and a null type variable fails the int unboxing.
        if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setType((int) variable);
        }
        else if (19 == variableId) {
            setParam((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the value; views change on the next executeBindings.
     */
    public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHost(@Nullable java.lang.String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setParam(@Nullable java.util.Map<java.lang.String,java.lang.Object> Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 is registered, and returning true requests a rebind.
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean Vm_loading, int fieldId) {
        // fieldId 0 marks a set on the ObservableBoolean and is mapped to bit 0x1.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock so changes made during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmLoading = null;
        com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel vm = mVm;
        java.lang.String host = mHost;
        java.util.Map<java.lang.String,java.lang.Object> param = mParam;
        int type = mType;
        boolean vmLoadingGetValue = false;

        // 0x23 covers loading, vm and the catch-all bit, so loading is re-read only when one of
        // these changed.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x23L) != 0) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.loading;
                    }
                    // Passing null drops any listener left on a previous vm's loading.
                    updateRegistration(0, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGetValue = vmLoading.get();
                    }
                }
        }
        // Example: setType alone leaves bits 0x8. 0x8 & 0x23 is zero, so refreshing keeps its
        // state, while 0x8 & 0x3e is nonzero, so setOnRefresh runs.
        if ((dirtyFlags & 0x23L) != 0) {

            // Set to false when vm or loading is null.
            this.swipe.setRefreshing(vmLoadingGetValue);
        }
        // 0x3e covers vm, host, type, param and the catch-all bit but not loading, so a loading
        // change alone does not repeat setOnRefresh.
        if ((dirtyFlags & 0x3eL) != 0) {

            com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel.setOnRefresh(this.swipe, param, vm, host, type);
        }
    }
}
