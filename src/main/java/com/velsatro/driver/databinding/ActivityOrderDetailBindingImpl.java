/*
 * Concrete binding for activity_order_detail that copies three strings from a WorkOrderVo into
 * three text views. setOrder stores the order, sets its dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the order's work order number,
 * create time and content, and sets them as the headline, date and content texts. It then runs the
 * toolbar's own bindings.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velsatro.driver.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The binding array has 5 slots: the root at 0, the three text views at 1 to 3 and the toolbar
    // include at 4. No view has to be found by id, so sViewsWithIds is null.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {4},
        new int[] {R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, slot 0, which onFieldChange maps to the toolbar.
    super(bindingComponent, root, 1
        , (com.velsatro.driver.databinding.ToolbarBinding) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvDateTime.setTag(null);
    this.tvHeadline.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with the invalidate-all bit, so the first pass sets all
    // three texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, so its views are also set on the same pass.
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 18 is the id that setOrder passes to notifyPropertyChanged; any other id changes nothing and
    // returns false.
    if (18 == variableId) {
      setOrder((com.velsatro.driver.ui.pickup.entity.WorkOrderVo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrder(@Nullable com.velsatro.driver.ui.pickup.entity.WorkOrderVo Order) {
    // The order is not observed, so edits to its fields after this call appear only after another
    // setOrder or invalidateAll.
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velsatro.driver.ui.pickup.entity.WorkOrderVo order = mOrder;
    java.lang.String orderWorkOrderContent = null;
    java.lang.String orderWorkOrderNo = null;
    java.lang.String orderCreateTime = null;

    // Mask 0x6 is the order bit plus invalidate-all, so a toolbar-only change (0x1) skips the text
    // updates. With a null order the three strings stay null, and each text view is given null.
    if ((dirtyFlags & 0x6L) != 0) {



                if (order != null) {
                    // read order.getWorkOrderContent()
                    orderWorkOrderContent = order.getWorkOrderContent();
                    // read order.getWorkOrderNo()
                    orderWorkOrderNo = order.getWorkOrderNo();
                    // read order.getCreateTime()
                    orderCreateTime = order.getCreateTime();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, orderWorkOrderContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, orderCreateTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, orderWorkOrderNo);
    }
    // Runs last, so the toolbar's pending bindings are applied in the same pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): order
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
