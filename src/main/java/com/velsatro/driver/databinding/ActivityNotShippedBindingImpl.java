/*
 * Concrete binding for activity_not_shipped that records which bindable variables changed in a bit
 * mask, mDirtyFlags, and applies only the affected view updates when executeBindings runs. Each
 * setter stores its value, sets its bit, announces the change and requests a rebind. The loading
 * ObservableBoolean is also observed, so changing its value sets the same bit through
 * onFieldChange. executeBindings takes and clears the mask under the object lock, wires click
 * listeners from the touch handler, drives the swipe container's refreshing state and refresh
 * setup, and runs the toolbar binding's work last. Bits: 0x1 loading, 0x2 toolbar, 0x4 param, 0x8
 * vm, 0x10 host, 0x20 handler, 0x40 invalidate all.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;

public class ActivityNotShippedBindingImpl extends ActivityNotShippedBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The binding array has 14 slots: slot 0 is the root, the toolbar include sits in slot 7, and
    // the views listed below are found by id and placed in slots 8 to 13. Slots 1 to 6 hold the
    // views whose tags the constructor clears.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {7},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rvStandard, 8);
    sViewsWithIds.put(R.id.groupS, 9);
    sViewsWithIds.put(R.id.vPackageBg, 10);
    sViewsWithIds.put(R.id.tvLabelPackage, 11);
    sViewsWithIds.put(R.id.groupP, 12);
    sViewsWithIds.put(R.id.rvPackage, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mHandlerOnSortedAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHandlerOnToggleAndroidViewViewOnClickListener;

  public ActivityNotShippedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the 14-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityNotShippedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for loading and slot 1 for the toolbar,
    // matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Group) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[1]
        , (com.velsatro.driver.databinding.ToolbarBinding) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[2]
        );
    // These tags were only needed to locate the views while mapping, so each view's tag is reset
    // to null.
    this.ivSort.setTag(null);
    this.ivStandardArrow.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeContainer.setTag(null);
    this.tvLabelStandard.setTag(null);
    this.tvSort.setTag(null);
    this.vStandardBg.setTag(null);
    // Stores this binding on the root view, so a later lookup on that view finds it instead of
    // mapping the tree again.
    setRootTag(root);
    // Replaces the all-ones initial mask with the invalidate-all bit, so the first executeBindings
    // applies every binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings (0x41, 0x60, 0x5c) contains 0x40, so this one bit
        // makes the next pass update the listeners, the refreshing state and the refresh setup.
        mDirtyFlags = 0x40L;
    }
    // The toolbar is invalidated as well, so its views are also set on the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Work is pending if any bit of this binding is set or if the included toolbar still has
        // work.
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
    // These ids match the ones each setter passes to notifyPropertyChanged: 15 loading, 19 param,
    // 26 vm, 10 host, 9 handler. Any other id changes nothing and returns false. A value of the
    // wrong type for a known id fails at the cast.
    boolean variableSet = true;
    if (15 == variableId) {
      setLoading((androidx.databinding.ObservableBoolean) variable);
    }
    else if (19 == variableId) {
      setParam((java.util.Map<java.lang.String, java.lang.Object>) variable);
    }
    else if (26 == variableId) {
      setVm((com.velsatro.driver.ui.checkgoods.vm.CheckNotShippedViewModel) variable);
    }
    else if (10 == variableId) {
      setHost((java.lang.String) variable);
    }
    else if (9 == variableId) {
      setHandler((com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
    // Moves the slot 0 observation from the previous ObservableBoolean to this one, so only
    // changes to the current object reach onChangeLoading. A null argument just drops the old
    // observer.
    updateRegistration(0, Loading);
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setParam(@Nullable java.util.Map<java.lang.String, java.lang.Object> Param) {
    // param, vm and host all feed setOnRefresh, so setting any one of them reruns that call with
    // the current values of all three.
    this.mParam = Param;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckNotShippedViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setHost(@Nullable java.lang.String Host) {
    this.mHost = Host;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler Handler) {
    // Bit 0x20 is tested together with the invalidate bit by the 0x60 mask, which rebuilds the
    // listeners on all five clickable views.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so the included toolbar shares this binding's lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
    // fieldId 0 is the whole-value change that an ObservableBoolean reports when it is set; any
    // other id is ignored.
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
    // The mask is copied and cleared under the lock, so a setter that runs meanwhile sets bits for
    // the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read into a local once, so the whole pass works on one consistent set of
    // values.
    androidx.databinding.ObservableBoolean loading = mLoading;
    java.util.Map<java.lang.String, java.lang.Object> param = mParam;
    com.velsatro.driver.ui.checkgoods.vm.CheckNotShippedViewModel vm = mVm;
    java.lang.String host = mHost;
    com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler handler = mHandler;
    boolean loadingGet = false;
    android.view.View.OnClickListener androidViewViewOnClickListenerImplSetValue = null;
    android.view.View.OnClickListener androidViewViewOnClickListenerImpl1SetValue = null;

    // If loading is null, loadingGet stays false and the spinner is turned off. For example, a
    // first pass with flags 0x40 and no loading set calls setRefreshing(false).
    if ((dirtyFlags & 0x41L) != 0) {
        if (loading != null) {
            // read loading.get()
            loadingGet = loading.get();
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // A null handler leaves both listeners null, so the five views get null click listeners
        // and any earlier listeners are removed. Each listener object is created once and reused;
        // setValue swaps in the current handler.
        if (handler != null) {
            // read handler == null ? null : (handler::onSorted)
            androidViewViewOnClickListenerImplSetValue = (((mHandlerOnSortedAndroidViewViewOnClickListener == null) ? (mHandlerOnSortedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSortedAndroidViewViewOnClickListener).setValue(handler));
            // read handler == null ? null : (handler::onToggle)
            androidViewViewOnClickListenerImpl1SetValue = (((mHandlerOnToggleAndroidViewViewOnClickListener == null) ? (mHandlerOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnToggleAndroidViewViewOnClickListener).setValue(handler));
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // ivSort and tvSort forward clicks to onSorted; ivStandardArrow, tvLabelStandard and
        // vStandardBg forward them to onToggle.
        this.ivSort.setOnClickListener(androidViewViewOnClickListenerImplSetValue);
        this.ivStandardArrow.setOnClickListener(androidViewViewOnClickListenerImpl1SetValue);
        this.tvLabelStandard.setOnClickListener(androidViewViewOnClickListenerImpl1SetValue);
        this.tvSort.setOnClickListener(androidViewViewOnClickListenerImplSetValue);
        this.vStandardBg.setOnClickListener(androidViewViewOnClickListenerImpl1SetValue);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.swipeContainer.setRefreshing(loadingGet);
    }
    // 0x5c is param 0x4, vm 0x8 and host 0x10 plus invalidate 0x40, so a change to only loading or
    // handler skips this call.
    if ((dirtyFlags & 0x5cL) != 0) {

        com.velsatro.driver.ui.checkgoods.vm.CheckNotShippedViewModel.setOnRefresh(this.swipeContainer, param, vm, host);
    }
    // Runs last, so the toolbar's pending bindings are applied in the same pass as this layout's.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CheckMeatFragment.TouchHandler value;
        /**
         * Returns null for a null handler, so the caller can pass the result straight to
         * setOnClickListener. onClick dereferences value without a check, which holds whenever
         * this object was the one returned.
         */
        public OnClickListenerImpl setValue(CheckMeatFragment.TouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSorted(arg0); 
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, but clicks are forwarded to onToggle.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CheckMeatFragment.TouchHandler value;
        public OnClickListenerImpl1 setValue(CheckMeatFragment.TouchHandler value) {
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
}
