/*
 * Concrete binding for activity_secret_permission_manager. mapBindings fills twenty-one slots:
 * slot 0 is the root LinearLayout, 1 the title bar, 2 the scroll view, and 3 to 20 alternate row
 * container and row text. The constructor casts each slot to the type the parent's constructor
 * expects, then clears the root's tag and schedules a first pass. Nothing is observed and no
 * values are bound, so the dirty flag only tracks a pending pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySecretPermissionManagerBindingImpl extends ActivitySecretPermissionManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;

    // Each row's container takes an odd slot and its text the next even one. For example,
    // llReadDeviceInfo is slot 3 with tvReadDeviceInfo in slot 4, and llFloating is slot 19 with
    // tvFloating in slot 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velsatro.driver.R.id.titlebar, 1);
    sViewsWithIds.put(com.velsatro.driver.R.id.scrollView, 2);
    sViewsWithIds.put(com.velsatro.driver.R.id.llReadDeviceInfo, 3);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvReadDeviceInfo, 4);
    sViewsWithIds.put(com.velsatro.driver.R.id.llPhoneState, 5);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvPhoneState, 6);
    sViewsWithIds.put(com.velsatro.driver.R.id.llWriteExternalStorage, 7);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvWriteExternalStorage, 8);
    sViewsWithIds.put(com.velsatro.driver.R.id.llLocation, 9);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvLocation, 10);
    sViewsWithIds.put(com.velsatro.driver.R.id.llCallPhone, 11);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvCallPhone, 12);
    sViewsWithIds.put(com.velsatro.driver.R.id.llCamera, 13);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvCamera, 14);
    sViewsWithIds.put(com.velsatro.driver.R.id.llRecordAudio, 15);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvRecordAudio, 16);
    sViewsWithIds.put(com.velsatro.driver.R.id.llBluetooth, 17);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvBluetooth, 18);
    sViewsWithIds.put(com.velsatro.driver.R.id.llFloating, 19);
    sViewsWithIds.put(com.velsatro.driver.R.id.tvFloating, 20);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySecretPermissionManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 21 is the root plus the twenty views mapped by id. A smaller value would leave the
    // highest slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivitySecretPermissionManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read in the parent's parameter order, not slot order. For example, the first
    // argument, llBluetooth, is bindings[17], and its text, tvBluetooth, is bindings[18].
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ScrollView) bindings[2]
        , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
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
