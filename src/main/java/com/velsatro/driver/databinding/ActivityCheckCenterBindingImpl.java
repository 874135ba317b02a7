/*
 * Binds the check center layout and keeps the swipe refresh indicator in step with the view
 * model's isRefreshing observable, alongside the nested toolbar. Four dirty bits in mDirtyFlags
 * track changes: 0x1 when isRefreshing changes, 0x2 for a toolbar change, 0x4 when a new model is
 * set, and 0x8 for a full invalidate. executeBindings takes a snapshot of the bits and clears them
 * under the lock. It then re-reads the model only for bits 0x1, 0x4 or 0x8, pushes the value into
 * the refresh container, and always runs the toolbar's pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ActivityCheckCenterBindingImpl extends ActivityCheckCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the refresh container, 2 is the toolbar included inside
        // the root, and 3 is the RecyclerView found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCheckCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCheckCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers two observed fields: field 0 is the isRefreshing observable
        // and field 1 is the toolbar binding.
        super(bindingComponent, root, 2
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velsatro.driver.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is not in the id table, so mapBindings found the refresh container through its
        // binding tag; that tag is cleared here.
        this.refreshContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 is the same id that setVm reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read isRefreshing from the new model.
            // notifyPropertyChanged tells any registered listeners of this binding that the
            // property changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshing(androidx.databinding.ObservableBoolean VmIsRefreshing, int fieldId) {
        // Only fieldId 0, meaning the observable's value changed, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsRefreshingGet = false;
        com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsRefreshing = null;

        // 0xd is 0x1, 0x4 and 0x8 combined. After setVm the flags are 0x4, and 0x4 & 0xd is
        // nonzero, so the value is re-read. A toolbar-only change leaves 0x2, and 0x2 & 0xd is 0,
        // so the refresh container is not touched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.isRefreshing
                    vmIsRefreshing = vm.getIsRefreshing();
                }
                // Moves the slot 0 listener to the current observable, dropping any earlier one.
                // When the model is null, vmIsRefreshing is null, which unregisters the listener
                // and leaves vmIsRefreshingGet false.
                updateRegistration(0, vmIsRefreshing);


                if (vmIsRefreshing != null) {
                    // read vm.isRefreshing.get()
                    vmIsRefreshingGet = vmIsRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or observable this still runs and sets refreshing to false.
            this.refreshContainer.setRefreshing(vmIsRefreshingGet);
        }
        // The toolbar pass runs on every call, whatever bits were set.
        executeBindingsOn(toolbar);
    }

}
