/*
 * Wires a swipe-refresh root view to four inputs (a view model, two parameter objects and a host
 * string) by passing all of them to CheckStationVegetableViewModel.setOnRefresh whenever any of
 * them changes. Each setter stores its value, sets its own dirty bit (0x1 to 0x8), notifies
 * listeners and schedules a pass, and invalidateAll sets bit 0x10. executeBindings clears the
 * flags and, if any of those five bits was set, calls setOnRefresh with the current values.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public class FragmentCheckStationVegetablesNotArrivedBindingImpl extends FragmentCheckStationVegetablesNotArrivedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root swipe layout and slot 1 the recycler view, hence a two-slot array.
        sViewsWithIds.put(R.id.rv, 1);
    }
    /**
     * The flags are all ones at creation, and the constructor's invalidateAll then narrows them to
     * the 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckStationVegetablesNotArrivedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationVegetablesNotArrivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (MSwipeRefreshLayout) bindings[0]
            );
        // The root is the swipe layout itself. Its layout tag is cleared, and the binding is then
        // attached to the root.
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is matched to one setter, and that setter passes the same id to
        // notifyPropertyChanged. An unknown id falls through and returns false. A value of the
        // wrong runtime type throws ClassCastException at the cast.
        if (26 == variableId) {
            setVm((CheckStationVegetableViewModel) variable);
        }
        else if (17 == variableId) {
            setNparam((CheckStationVegetableNotArrivedParam) variable);
        }
        else if (10 == variableId) {
            setHost((String) variable);
        }
        else if (19 == variableId) {
            setParam((CheckStationVegetableParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(CheckStationVegetableViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records the view model; the other setters use 0x2, 0x4 and 0x8 in the same
            // way.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change before the pass is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNparam(CheckStationVegetableNotArrivedParam Nparam) {
        this.mNparam = Nparam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHost(String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setParam(CheckStationVegetableParam Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs after the clear sets
        // its bit again and requests another pass.
        CheckStationVegetableViewModel vm = mVm;
        CheckStationVegetableNotArrivedParam nparam = mNparam;
        java.lang.String host = mHost;
        CheckStationVegetableParam param = mParam;
        // 0x1f covers all five bits, so any setter or invalidateAll triggers the call. For
        // example, after setHost alone, 0x4 & 0x1f = 0x4, and setOnRefresh gets all four current
        // values, not just the host.
        if ((dirtyFlags & 0x1fL) != 0) {
            CheckStationVegetableViewModel.setOnRefresh(this.swipe, param, nparam, vm, host);
        }
    }
}
