/*
 * Keeps the not-arrived meat list's swipe layout in step with the view model, the host string and
 * the request parameter. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * then sets the refreshing state from vm.loading and calls the four-argument
 * CheckStationMeatViewModel.setOnRefresh whenever vm, host or param has changed.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;

public class FragmentCheckStationMeatNotArrivedBindingImpl extends FragmentCheckStationMeatNotArrivedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv is found by id (slot 1). The swipe layout is the root in slot 0, and its tag is
        // reset in the constructor.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public FragmentCheckStationMeatNotArrivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots in the bindings array, one for each cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationMeatNotArrivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[0]
            );
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit, which both masks in executeBindings include, so a
                // full pass runs.
                mDirtyFlags = 0x10L;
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
        // Ids 26, 10 and 19 go to their setters, and any other id returns false. Unlike the
        // station binding, there is no total variable here.
        if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setParam((com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which feeds both the loading re-read (0x13) and setOnRefresh (0x1e).
     */
    public void setVm(@Nullable CheckStationMeatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHost(@Nullable String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setParam(@Nullable CheckStationMeatNotArrivedParam Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed local field is vm.loading, registered as id 0 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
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
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass is kept
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel vm = mVm;
        java.lang.String host = mHost;
        androidx.databinding.ObservableBoolean vmLoading = null;
        com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam param = mParam;
        boolean vmLoadingGet = false;

        if (((dirtyFlags & 0x1fL) != 0)) {


            // 0x13 covers vm.loading, vm and invalidateAll. With a null vm the observer is dropped
            // and refreshing is set to false.
            if ((dirtyFlags & 0x13L) != 0) {
                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.loading;
                        }
                        updateRegistration(0, vmLoading);
                        if (vmLoading != null) {
                            vmLoadingGet = vmLoading.get();
                        }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.swipe.setRefreshing(vmLoadingGet);
        }
        // 0x1e covers vm, host, param and invalidateAll. For example, setParam sets 0x8: 0x8 &
        // 0x1e is nonzero, so setOnRefresh runs, but 0x8 & 0x13 is zero, so refreshing is left
        // unchanged.
        if ((dirtyFlags & 0x1eL) != 0) {

            com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel.setOnRefresh(this.swipe, param, vm, host);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): host
        flag 3 (0x8L): param
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
