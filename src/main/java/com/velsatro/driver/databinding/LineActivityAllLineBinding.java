/*
 * Holds direct references to the ten id-bearing views of the line_activity_all_line layout,
 * including the custom ClickButton and TitleBarView. Static factories either inflate that layout
 * or attach to an existing view of it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete subclass. That subclass then passes the views to
 * the protected constructor, which stores them in final fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

/**
 * Abstract, so the only way to get an instance is through the factories, which return the subclass
 * registered for the layout id.
 */
public abstract class LineActivityAllLineBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClickButton cbSubmit;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCostScale;

  @NonNull
  public final TextView tvLineCount;

  /**
   * Assigns every view exactly once, and the fields stay final. A binding therefore always refers
   * to the views of the tree it was created from.
   */
  protected LineActivityAllLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAllSelect, ClickButton cbSubmit, LinearLayout llSubmit, RelativeLayout rlContent,
      RecyclerView rvLine, TitleBarView title, TextView tvAllSelect, TextView tvCapacity,
      TextView tvCostScale, TextView tvLineCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllSelect = cbAllSelect;
    this.cbSubmit = cbSubmit;
    this.llSubmit = llSubmit;
    this.rlContent = rlContent;
    this.rvLine = rvLine;
    this.title = title;
    this.tvAllSelect = tvAllSelect;
    this.tvCapacity = tvCapacity;
    this.tvCostScale = tvCostScale;
    this.tvLineCount = tvLineCount;
  }

  @NonNull
  public static LineActivityAllLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload and the deprecated one behave
    // alike when no custom component exists.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityAllLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.line_activity_all_line under root, adds it to root only if attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<LineActivityAllLineBinding>inflateInternal(inflater, R.layout.line_activity_all_line, root, attachToRoot, component);
  }

  @NonNull
  public static LineActivityAllLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not applied against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineActivityAllLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must place the returned root view into a hierarchy
    // itself.
    return ViewDataBinding.<LineActivityAllLineBinding>inflateInternal(inflater, R.layout.line_activity_all_line, null, false, component);
  }

  public static LineActivityAllLineBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from line_activity_all_line instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineActivityAllLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, which is why the cast from ViewDataBinding holds.
    return (LineActivityAllLineBinding)bind(component, view, R.layout.line_activity_all_line);
  }
}
