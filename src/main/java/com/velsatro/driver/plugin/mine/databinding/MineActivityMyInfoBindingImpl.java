/*
 * Fills in MineActivityMyInfoBinding by finding its views and tracking whether a rebind is
 * pending. The public constructor has mapBindings walk the root and put each view in the array
 * slot that sViewsWithIds assigns to its id. The private constructor then casts those slots and
 * passes them to the parent. The layout has no variables or observed fields, so the only state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each while holding the object's lock.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.plugin.mine.R;

public class MineActivityMyInfoBindingImpl extends MineActivityMyInfoBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slot 0 is reserved for the root, so the ids take slots 1 to 7.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_user_info_title_layout, 1);
    sViewsWithIds.put(R.id.fl_user_info_head, 2);
    sViewsWithIds.put(R.id.fl_user_info_name, 3);
    sViewsWithIds.put(R.id.fl_user_info_no, 4);
    sViewsWithIds.put(R.id.fl_user_info_sex, 5);
    sViewsWithIds.put(R.id.fl_user_info_phone, 6);
    sViewsWithIds.put(R.id.fl_user_info_carinfo, 7);
  }

  public MineActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the length of the array: one slot for the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MineActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in parameter order, not index order. For example, slot 7
    // (fl_user_info_carinfo) is the first view argument, and slot 0, the root, becomes llContent.
    // The 0 means no observed fields are tracked.
    super(bindingComponent, root, 0
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[7]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[2]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[3]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[4]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[6]
        , (com.velsatro.driver.plugin.mine.widget.ItemFunctionInfoView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (com.velsatro.driver.ui.view.TitleView) bindings[1]
        );
    // Clears the marker tag that mapBindings read from the root. setRootTag then records this
    // binding on the root view.
    this.llContent.setTag(null);
    setRootTag(root);
    // The field initializer has just set mDirtyFlags to all ones. This call replaces that with 1
    // and schedules a pass, so hasPendingBindings reports true until the pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Stores nothing and returns true for every id and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // No expressions are evaluated, so a pass only resets the flags to 0.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
