/*
 * Binds the check-own-take screen: a root LinearLayout with a pull-to-refresh container, an
 * included toolbar, a TabLayout and a ViewPager, driven by the variables vm, host and param. Each
 * setter stores its value, sets one dirty bit and asks for a rebind. executeBindings then takes
 * the bits and updates only the views they touch. The refresh spinner follows vm.isRefreshing,
 * observed as local field 0, so a change to that boolean alone causes a pass. The refresh listener
 * is rebuilt from param, host and vm through CheckOwnTakeViewModel.setOnRefresh, and the toolbar,
 * local field 1, is rebound at the end of each pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckOwnTakeViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public class ActivityCheckOwnTakeBindingImpl extends ActivityCheckOwnTakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the swipe container, 2 the included toolbar, 3 the tab
        // strip and 4 the view pager; the toolbar include sits inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCheckOwnTakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-slot array that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckOwnTakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for vm.isRefreshing and 1 for the toolbar, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (MSwipeRefreshLayout) bindings[1]
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The swipe container has no id entry and is found through its tag during mapping, which
        // is cleared here once the view is held.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which both masks in executeBindings include, so the
                // next pass reads vm.isRefreshing and rebuilds the refresh listener.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the BR id; an id this layout does not declare returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setVm((CheckOwnTakeViewModel) variable);
        }
        else if (BR.host == variableId) {
            setHost((String) variable);
        }
        else if (BR.param == variableId) {
            setParam((OwnTakeParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CheckOwnTakeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new vm both re-reads isRefreshing and rebuilds the
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable String Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x8 is only in the listener mask, so a new host leaves the spinner state
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable OwnTakeParam Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.param);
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
                // Slot numbers follow the updateRegistration and constructor counts: 0 is the
                // refreshing flag, 1 the toolbar.
                return onChangeVmIsRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshing(ObservableBoolean VmIsRefreshing, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so flipping vm.isRefreshing sets
        // bit 0x1 here; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that runs during this pass from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckOwnTakeViewModel vm = mVm;
        String host = mHost;
        OwnTakeParam param = mParam;
        ObservableBoolean vmIsRefreshing = null;
        boolean vmIsRefreshingGet = false;

        // 0x25 is bits 0x20, 0x4 and 0x1: a full rebind, a new vm or a change to isRefreshing.
        // Example: after setHost alone the flags are 0x8, and 0x8 & 0x25 is 0, so this block and
        // setRefreshing are skipped.
        if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.isRefreshing
                    vmIsRefreshing = vm.isRefreshing;
                }
                // Slot 0 is moved to whatever boolean the current vm holds, so a replaced vm's
                // boolean no longer triggers passes; with vm null nothing is observed and the
                // spinner gets false below.
                updateRegistration(0, vmIsRefreshing);


                if (vmIsRefreshing != null) {
                    // read vm.isRefreshing.get()
                    vmIsRefreshingGet = vmIsRefreshing.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            this.swipeContainer.setRefreshing(vmIsRefreshingGet);
        }
        // 0x3c is bits 0x20, 0x10, 0x8 and 0x4. With flags 0x8 from setHost, 0x8 & 0x3c is 0x8, so
        // the listener is rebuilt with the new host, while a change to isRefreshing alone, 0x1,
        // skips this call.
        if ((dirtyFlags & 0x3cL) != 0) {
            // api target 1

            CheckOwnTakeViewModel.setOnRefresh(this.swipeContainer, param, host, vm);
        }
        // The toolbar's pending bindings run last in the same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshing
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm
        flag 3 (0x8L): host
        flag 4 (0x10L): param
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
