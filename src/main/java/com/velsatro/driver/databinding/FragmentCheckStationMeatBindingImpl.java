/*
 * Binds the station meat-check screen to five variables (total, vm, host, handler and reqParam)
 * and to the view model's observable loading flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views they affect. It sets the swipe layout's refreshing state, points
 * the sort and toggle click listeners at the handler, and passes the current values to
 * CheckStationMeatViewModel.setOnRefresh. Two listener stubs are kept in fields and reused on each
 * pass, re-pointed at whatever handler is current.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;

public class FragmentCheckStationMeatBindingImpl extends FragmentCheckStationMeatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 6 to 11 of the bindings array. Slots 0 to 5 hold the six
        // views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvStandard, 6);
        sViewsWithIds.put(R.id.groupS, 7);
        sViewsWithIds.put(R.id.vPackageBg, 8);
        sViewsWithIds.put(R.id.tvLabelPackage, 9);
        sViewsWithIds.put(R.id.groupP, 10);
        sViewsWithIds.put(R.id.rvPackage, 11);
    }
    private OnClickListenerImpl mHandlerOnSortedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnToggleAndroidViewViewOnClickListener;

    public FragmentCheckStationMeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from root. The private constructor casts each slot by
        // index, so the slot numbers here and there must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationMeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only vm.loading, watched as local field 0
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.ivSort.setTag(null);
        this.ivStandardArrow.setTag(null);
        this.swipe.setTag(null);
        this.tvLabelStandard.setTag(null);
        this.tvSort.setTag(null);
        this.vStandardBg.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x40, and every mask in executeBindings includes that bit, so the
        // first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here because 0x40 alone already selects
                // every branch of executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set by a setter or by onChangeVmLoading stays set until executeBindings copies
            // and clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24, 26, 10, 9 and 22 go to their setters, and any other id returns false. For id 24
        // a null value throws NullPointerException when it is unboxed to int.
        if (24 == variableId) {
            setTotal((int) variable);
        }
        else if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setHandler((com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler) variable);
        }
        else if (22 == variableId) {
            setReqParam((com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting total marks bit 0x2, which only the 0x6e mask in executeBindings reads, so it
     * re-runs setOnRefresh but leaves the refreshing state and the listeners alone.
     */
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setVm(@Nullable CheckStationMeatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHost(@Nullable String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHandler(@Nullable CheckMeatFragment.TouchHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setReqParam(@Nullable CheckStationMeatParam ReqParam) {
        this.mReqParam = ReqParam;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
     * executeBindings. A true result tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean reports when its value is
        // set. Only that id marks the loading bit.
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
        // Copying and zeroing inside the lock means bits set by a setter during this pass are kept
        // for the next one rather than wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int total = mTotal;
        com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel vm = mVm;
        java.lang.String host = mHost;
        com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler handler = mHandler;
        com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam reqParam = mReqParam;
        androidx.databinding.ObservableBoolean vmLoading = null;
        boolean vmLoadingGet = false;
        android.view.View.OnClickListener handlerOnSortedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnToggleAndroidViewViewOnClickListener = null;

        if (((dirtyFlags & 0x6fL) != 0)) {


            // 0x45 covers vm.loading, vm and invalidateAll, so a new vm or a flip of its loading
            // flag re-reads the value.
            if ((dirtyFlags & 0x45L) != 0) {
                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.loading;
                        }
                        // This re-points the observer at the current vm's loading object, or drops
                        // it when vm is null. In that case vmLoadingGet stays false and the swipe
                        // layout stops refreshing.
                        updateRegistration(0, vmLoading);
                        if (vmLoading != null) {
                            vmLoadingGet = vmLoading.get();
                        }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A null handler leaves both listeners null, which clears the click listeners on all
            // five views below.
            if (handler != null) {
                // read handler::onSorted
                handlerOnSortedAndroidViewViewOnClickListener = (((mHandlerOnSortedAndroidViewViewOnClickListener == null) ? (mHandlerOnSortedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSortedAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onToggle
                handlerOnToggleAndroidViewViewOnClickListener = (((mHandlerOnToggleAndroidViewViewOnClickListener == null) ? (mHandlerOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnToggleAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // ivSort and tvSort share the sort listener, while ivStandardArrow, tvLabelStandard and
        // vStandardBg share the toggle listener.
        if ((dirtyFlags & 0x50L) != 0) {

            this.ivSort.setOnClickListener(handlerOnSortedAndroidViewViewOnClickListener);
            this.ivStandardArrow.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListener);
            this.tvLabelStandard.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListener);
            this.tvSort.setOnClickListener(handlerOnSortedAndroidViewViewOnClickListener);
            this.vStandardBg.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.swipe.setRefreshing(vmLoadingGet);
        }
        // 0x6e covers total, vm, host, reqParam and invalidateAll. For example, setHost sets 0x8:
        // 0x8 & 0x6e is nonzero, so setOnRefresh runs, but 0x8 & 0x45 is zero, so setRefreshing is
        // skipped.
        if ((dirtyFlags & 0x6eL) != 0) {

            com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel.setOnRefresh(this.swipe, reqParam, vm, host, total);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CheckMeatFragment.TouchHandler value;
        /**
         * Returning null for a null handler lets executeBindings pass null straight to
         * setOnClickListener. Otherwise the same stub comes back, now pointing at the new handler.
         */
        public OnClickListenerImpl setValue(CheckMeatFragment.TouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while the stub is installed, which happens only after setValue was
            // given a non-null handler.
            this.value.onSorted(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CheckMeatFragment.TouchHandler value;
        public OnClickListenerImpl1 setValue(CheckMeatFragment.TouchHandler value) {
            this.value = value;
            // Works the same way as the sort stub, but its onClick calls onToggle.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggle(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): total
        flag 2 (0x4L): vm
        flag 3 (0x8L): host
        flag 4 (0x10L): handler
        flag 5 (0x20L): reqParam
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
