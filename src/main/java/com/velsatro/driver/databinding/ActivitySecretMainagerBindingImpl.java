/*
 * Concrete binding for activity_secret_mainager. mapBindings fills six slots: slot 0 is the root
 * LinearLayout and slots 1 to 5 are the title and the four rows, located by id. The constructor
 * passes those slots to the parent's fields, clears the root's tag and schedules a first pass. The
 * binding observes nothing and binds no values, so the dirty flag only tracks whether a pass is
 * pending.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySecretMainagerBindingImpl extends ActivitySecretMainagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;

    // sIncludes is null because the layout has no includes. The slot numbers here are the indexes
    // the constructor reads from the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velsatro.driver.R.id.title, 1);
    sViewsWithIds.put(com.velsatro.driver.R.id.setting_secret, 2);
    sViewsWithIds.put(com.velsatro.driver.R.id.setting_secret_manager, 3);
    sViewsWithIds.put(com.velsatro.driver.R.id.personage_information, 4);
    sViewsWithIds.put(com.velsatro.driver.R.id.setting_logout, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySecretMainagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 6 covers the root in slot 0 plus the five views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySecretMainagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means nothing is observed, which is why the switch in
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[4]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[5]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[2]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[3]
        , (com.velsatro.driver.ui.view.TitleView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Sets one bit so hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    // Reports every variable id as set while storing nothing, since this binding has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // With no observed fields, this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view receives a value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
