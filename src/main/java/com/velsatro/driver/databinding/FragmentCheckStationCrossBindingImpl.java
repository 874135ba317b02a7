/*
 * Binds a fragment layout with a swipe-to-refresh container, two lists, and sort and toggle
 * controls to six variables: a loading flag, a parameter map, a view model, a host string, a touch
 * handler and an int type. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The loading ObservableBoolean is observed through local slot 0, so its own
 * changes reach onChangeLoading and set the same bit as setLoading. Both click listener objects
 * are cached and pointed at the current handler.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class FragmentCheckStationCrossBindingImpl extends FragmentCheckStationCrossBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 11 of the bindings array; these views are found by id, while
        // slots 0 to 5 hold the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvStandard, 6);
        sViewsWithIds.put(R.id.groupS, 7);
        sViewsWithIds.put(R.id.vPackageBg, 8);
        sViewsWithIds.put(R.id.tvLabelPackage, 9);
        sViewsWithIds.put(R.id.groupP, 10);
        sViewsWithIds.put(R.id.rvPackage, 11);
    }
    // listeners
    private OnClickListenerImpl mHandlerOnSortedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnToggleAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array; the private constructor casts
     * each slot to the matching super constructor parameter.
     */
    public FragmentCheckStationCrossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCheckStationCrossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used by setLoading. The array indices
        // passed here must line up with the super constructor's parameter order, or the casts
        // fail.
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
        // The tags on these six views only served to locate them in mapBindings; clearing them
        // leaves the views' tags free for other uses.
        this.ivSort.setTag(null);
        this.ivStandardArrow.setTag(null);
        this.swipe.setTag(null);
        this.tvLabelStandard.setTag(null);
        this.tvSort.setTag(null);
        this.vStandardBg.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so this bit alone forces every view update.
                mDirtyFlags = 0x40L;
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
        if (15 == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setParam((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setHandler((com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler) variable);
        }
        else if (25 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        // Moves the observation in slot 0 to the new ObservableBoolean, so later get() changes on
        // it reach onFieldChange.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Bits from several setters called in a row build up in mDirtyFlags until executeBindings
        // reads and clears them.
        super.requestRebind();
    }
    public void setParam(@Nullable java.util.Map<java.lang.String, java.lang.Object> Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel Vm) {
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
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 sets the loading bit; any other field id is ignored.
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
        // Copies and clears the flags under the lock. A setter that runs after this point sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loading = mLoading;
        java.util.Map<java.lang.String, java.lang.Object> param = mParam;
        com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel vm = mVm;
        java.lang.String host = mHost;
        com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler handler = mHandler;
        boolean loadingGet = false;
        int type = mType;
        OnClickListenerImpl ivSortandroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ivStandardArrowandroidViewViewOnClickListener = null;

        // 0x41 is loading (0x1) plus the full-rebind bit (0x40); a change to param, vm, host, type
        // or handler alone leaves the refresh indicator untouched.
        if ((dirtyFlags & 0x41L) != 0) {

                // read loading.get()
                loadingGet = (loading != null) ? loading.get() : false;
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null handler both listener variables stay null, so the views below get a
                // null listener, which removes any earlier one.
                if (handler != null) {
                    // read handler::onSorted
                    ivSortandroidViewViewOnClickListener = (((mHandlerOnSortedAndroidViewViewOnClickListener == null) ? (mHandlerOnSortedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSortedAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onToggle
                    ivStandardArrowandroidViewViewOnClickListener = (((mHandlerOnToggleAndroidViewViewOnClickListener == null) ? (mHandlerOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnToggleAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // ivSort and tvSort share the onSorted listener; ivStandardArrow, tvLabelStandard and
            // vStandardBg share the onToggle listener.
            this.ivSort.setOnClickListener(ivSortandroidViewViewOnClickListener);
            this.ivStandardArrow.setOnClickListener(ivStandardArrowandroidViewViewOnClickListener);
            this.tvLabelStandard.setOnClickListener(ivStandardArrowandroidViewViewOnClickListener);
            this.tvSort.setOnClickListener(ivSortandroidViewViewOnClickListener);
            this.vStandardBg.setOnClickListener(ivStandardArrowandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.swipe.setRefreshing(loadingGet);
        }
        // 0x6e is param 0x2 + vm 0x4 + host 0x8 + type 0x20 + 0x40. For example, setHost sets 0x8,
        // and 0x8 & 0x6e is nonzero, so setOnRefresh runs again. A loading toggle sets only 0x1,
        // and 0x1 & 0x6e is 0, so it does not.
        if ((dirtyFlags & 0x6eL) != 0) {

                // read com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel.setOnRefresh(swipe, param, vm, host, type)
                com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel.setOnRefresh(this.swipe, param, vm, host, type);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener and
         * clear it.
         */
        public OnClickListenerImpl setValue(com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click view to the handler's onSorted.
            this.value.onSorted(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to the handler's onToggle.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value;
        public OnClickListenerImpl1 setValue(com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler value) {
            this.value = value;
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
        flag 0 (0x1L): loading
        flag 1 (0x2L): param
        flag 2 (0x4L): vm
        flag 3 (0x8L): host
        flag 4 (0x10L): handler
        flag 5 (0x20L): type
        flag 6 (0x40L): null
    flag mapping end*/
}
