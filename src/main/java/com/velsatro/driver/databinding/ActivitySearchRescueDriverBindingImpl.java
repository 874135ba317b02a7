/*
 * Concrete binding for activity_search_rescue_driver. The static tables tell mapBindings which of
 * six slots each view fills: slot 0 is the ConstraintLayout root, slot 1 the included toolbar, and
 * slots 2 to 5 the views with ids. The constructor passes those slots to the parent's fields,
 * clears the root's tag and calls invalidateAll to schedule the first pass. A long of dirty bits,
 * read and written under synchronized(this), records pending work. executeBindings clears the bits
 * and runs the toolbar's bindings; no expression reads the view model.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySearchRescueDriverBindingImpl extends ActivitySearchRescueDriverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The six slots match the array size given to mapBindings. setIncludes on slot 0 says the root
    // contains one include tagged "toolbar". That include lands in slot 1 and is inflated from
    // R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {com.velsatro.driver.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velsatro.driver.R.id.vSearchBg, 2);
    sViewsWithIds.put(com.velsatro.driver.R.id.searchBox, 3);
    sViewsWithIds.put(com.velsatro.driver.R.id.tip, 4);
    sViewsWithIds.put(com.velsatro.driver.R.id.rv, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchRescueDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root hierarchy once and returns a six-entry array indexed by the slot
    // numbers from the static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchRescueDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves one observed field, the toolbar binding, which
    // onFieldChange sees as local field 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.velsatro.driver.ui.widget.ClearEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.velsatro.driver.databinding.ToolbarBinding) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag left on the root ConstraintLayout by the layout processing. setRootTag then
    // tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Invalidates any left over bindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with a single bit, so hasPendingBindings turns true. The toolbar is
        // invalidated too before the rebind is requested.
        mDirtyFlags = 0x4L;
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
    // A pending pass on the included toolbar counts as pending work here, because its bindings
    // only run through this binding's executeBindings.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 is the generated variable id of "vm"
    if (26 == variableId) {
      setVm((com.velsatro.driver.ui.rescue.vm.RescueViewModel) variable);
    }
    else {
      // Any other variable id returns false, telling the caller the variable does not belong to
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.velsatro.driver.ui.rescue.vm.RescueViewModel Vm) {
    // Only stores the model: no dirty bit is set and no rebind is requested, so changing the model
    // triggers no view update here.
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar observes the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar binding. Any other local field id returns false.
        return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only a change with field id 0 on the toolbar marks bit 0x1 and reports true. Other field ids
    // are ignored.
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
    synchronized(this) {
      // The flags are cleared before the work runs, so a change made during the pass sets fresh
      // bits instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
