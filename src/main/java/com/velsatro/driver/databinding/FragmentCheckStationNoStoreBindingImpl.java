/*
 * Binds a fragment layout with a sortable standard list, a package list and a pull-to-refresh
 * container to five variables: param, vm, host, handler and type. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The vm's loading ObservableBoolean is
 * watched as local field 0, so its changes set bit 0x1 and drive the swipe's refreshing state.
 * Click listeners forward view clicks to the handler's onSorted and onToggle, and the static
 * CheckNoStoreViewModel.setOnRefresh wires the swipe from param, vm, host and type.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.R;

public class FragmentCheckStationNoStoreBindingImpl extends FragmentCheckStationNoStoreBinding {

    /**
     * There are no included layouts, so mapBindings finds views only by tag and by the id table
     * below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and stored at these slots of the
        // bindings array. Slots 0 to 5 hold the tagged views, and the casts in the private
        // constructor must use the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvStandard, 6);
        sViewsWithIds.put(R.id.groupS, 7);
        sViewsWithIds.put(R.id.vPackageBg, 8);
        sViewsWithIds.put(R.id.tvLabelPackage, 9);
        sViewsWithIds.put(R.id.groupP, 10);
        sViewsWithIds.put(R.id.rvPackage, 11);
    }
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mHandlerOnSortedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlerOnToggleAndroidViewViewOnClickListener;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): param
        flag 2 (0x4L): vm
        flag 3 (0x8L): host
        flag 4 (0x10L): handler
        flag 5 (0x20L): type
        flag 6 (0x40L): null
        flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentCheckStationNoStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each index 0 through 11 used by the
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationNoStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, vm.loading, registered
        // at id 0.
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
        // The tags served only to find these views during mapBindings, so they are reset once the
        // references are held.
        this.ivSort.setTag(null);
        this.ivStandardArrow.setTag(null);
        this.swipe.setTag(null);
        this.tvLabelStandard.setTag(null);
        this.tvSort.setTag(null);
        this.vStandardBg.setTag(null);
        setRootTag(root);
        // Marks every binding block dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit, and each mask in executeBindings includes it, so this
                // single bit makes every block run once.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one just set to 0x1 by a vm.loading change, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to the setter that notifies with the same id, and an unknown id changes
        // nothing and returns false. For type, a null variable fails the int unboxing with a
        // NullPointerException.
        if (19 == variableId) {
            setParam((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setHandler((com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler) variable);
        }
        else if (25 == variableId) {
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters only record the value and its dirty bit, and views change later in executeBindings.
     * Several setters called together therefore lead to one pass that covers all their bits.
     */
    public void setParam(@Nullable java.util.Map<java.lang.String,java.lang.Object> Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHost(@Nullable java.lang.String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean Vm_loading, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when set, so any change to loading
        // marks bit 0x1.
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
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String,java.lang.Object> param = mParam;
        com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel vm = mVm;
        java.lang.String host = mHost;
        com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler handler = mHandler;
        int type = mType;
        boolean vmLoadingGetValue = false;
        androidx.databinding.ObservableBoolean vmLoading = null;
        OnClickListenerImpl handlerOnSortedAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnSortedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnToggleAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnToggleAndroidViewViewOnClickListener = null;

        // 0x6f covers every bit except the handler's 0x10. The inner 0x45 limits the loading read
        // to changes of vm.loading, vm or the catch-all bit.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Example: after setVm alone the bits are 0x4. 0x4 & 0x45 is nonzero, so loading
                // is re-read here. 0x4 & 0x50 is zero, so the click listeners stay as they are.
                // 0x4 & 0x6e is nonzero, so setOnRefresh runs again.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.loading;
                    }
                    // Called even when vmLoading is null, so a listener left on the previous vm's
                    // observable is dropped and only the current one is watched.
                    updateRegistration(0, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGetValue = vmLoading.get();
                    }
                }
        }
        // With a null handler both locals stay null, so the views below get no click listener. A
        // non-null handler is stored into the reused listener objects.
        if ((dirtyFlags & 0x50L) != 0) {

                if (handler != null) {
                    // read handler::onSorted
                    handlerOnSortedAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnSortedAndroidViewViewOnClickListener = (((mHandlerOnSortedAndroidViewViewOnClickListener == null) ? (mHandlerOnSortedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSortedAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onToggle
                    handlerOnToggleAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnToggleAndroidViewViewOnClickListener = (((mHandlerOnToggleAndroidViewViewOnClickListener == null) ? (mHandlerOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnToggleAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The sort icon and sort label share the onSorted listener, while the arrow, label and
            // background of the standard section share onToggle.
            this.ivSort.setOnClickListener(handlerOnSortedAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnSortedAndroidViewViewOnClickListener);
            this.ivStandardArrow.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnToggleAndroidViewViewOnClickListener);
            this.tvLabelStandard.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnToggleAndroidViewViewOnClickListener);
            this.tvSort.setOnClickListener(handlerOnSortedAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnSortedAndroidViewViewOnClickListener);
            this.vStandardBg.setOnClickListener(handlerOnToggleAndroidViewViewOnClickListenerJavaLangObjectNullHandlerOnToggleAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Shows refreshing only when vm and its loading are both non-null and loading is true,
            // and false otherwise.
            this.swipe.setRefreshing(vmLoadingGetValue);
        }
        if ((dirtyFlags & 0x6eL) != 0) {

            // Runs when param, vm, host, type or the catch-all bit changed, but not for a loading
            // or handler change alone.
            com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel.setOnRefresh(this.swipe, param, vm, host, type);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler whose onSorted receives the clicks.
         */
        private com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value;
        /**
         * Returning null for a null handler lets the caller install no listener rather than one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on unchanged.
            this.value.onSorted(view); 
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards clicks to onToggle.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value;
        public OnClickListenerImpl1 setValue(com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggle(view); 
        }
    }
}
