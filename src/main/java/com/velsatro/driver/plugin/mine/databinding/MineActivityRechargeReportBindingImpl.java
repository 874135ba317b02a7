/*
 * Fills in MineActivityRechargeReportBinding by finding its views and tracking whether a rebind is
 * pending. mapBindings puts the root CoordinatorLayout in slot 0 and the three identified views in
 * the slots that sViewsWithIds gives them. The private constructor then casts those slots in the
 * parent's parameter order. The only state is mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings resets to 0, both under the object's lock.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.plugin.mine.R;

public class MineActivityRechargeReportBindingImpl extends MineActivityRechargeReportBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 are for the title, the list and the button. Slot 0 is left for the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl_recharge_title_layout, 1);
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.fabScan, 3);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public MineActivityRechargeReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array length: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MineActivityRechargeReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the arguments is fabScan (slot 3), the title (slot 1), then the list (slot 2),
    // matching the parent constructor.
    super(bindingComponent, root, 0
        , (com.velsatro.driver.plugin.mine.widget.FloatingTextActionButton) bindings[3]
        , (com.velsatro.driver.ui.view.TitleView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The root is held here because the parent has no field for it.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the marker tag that mapBindings read. setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and schedules a pass, so hasPendingBindings is
    // true until it runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are evaluated, so a pass only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
