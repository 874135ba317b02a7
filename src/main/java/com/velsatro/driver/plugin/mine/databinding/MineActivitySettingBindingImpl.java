/*
 * Fills in MineActivitySettingBinding by finding its thirteen views and tracking whether a rebind
 * is pending. mapBindings walks the root and puts each identified view in the slot that
 * sViewsWithIds assigns, with the root in slot 0. The private constructor then reorders those
 * slots to match the parent's parameter list. mDirtyFlags is the only state: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.plugin.mine.R;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps twelve view ids to slots 1 through 12, leaving slot 0 for the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers follow the sequence of these entries, not the field order of the parent. For
    // example, the version row is slot 2 but is the ninth view argument.
    sViewsWithIds.put(R.id.mine_setting_page_title, 1);
    sViewsWithIds.put(R.id.fl_mine_setting_version, 2);
    sViewsWithIds.put(R.id.fl_mine_setting_change_password, 3);
    sViewsWithIds.put(R.id.fl_mine_setting_change_city, 4);
    sViewsWithIds.put(R.id.fl_mine_setting_change_phone, 5);
    sViewsWithIds.put(R.id.fl_mine_setting_secret, 6);
    sViewsWithIds.put(R.id.fl_mine_setting_contact_service, 7);
    sViewsWithIds.put(R.id.fl_mine_setting_dot_guide, 8);
    sViewsWithIds.put(R.id.fl_mine_setting_logger_upload, 9);
    sViewsWithIds.put(R.id.fl_mine_setting_test, 10);
    sViewsWithIds.put(R.id.fl_voice_setting, 11);
    sViewsWithIds.put(R.id.tv_mine_setting_logout, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 is the array length: the root plus twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order: slot 4 (change city), 3 (password), 5 (phone), 7
    // (contact service), 8 (dot guide), 9 (logger upload), 6 (secret), 10 (test), 2 (version), 11
    // (voice), 1 (title), then 12 (logout). The 0 means no observed fields are tracked.
    super(bindingComponent, root, 0
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[4]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[3]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[5]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[7]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[8]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[9]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[6]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[10]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[2]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[11]
        , (com.velsatro.driver.ui.view.TitleView) bindings[1]
        , (android.widget.TextView) bindings[12]
        );
    // The root is held here because the parent exposes no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings read. setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has just set the flags to all ones. This call resets them to 1 and
    // schedules the first pass.
    invalidateAll();
  }

  /**
   * The lock makes a write here visible to hasPendingBindings and executeBindings on other
   * threads. requestRebind runs outside the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from the end of construction, or any later invalidateAll, until executeBindings
   * resets the flags to 0.
   */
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
    // Stores nothing and returns true for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No field is observed, so no change ever requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are evaluated, so a pass only clears the flags, which ends the pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
