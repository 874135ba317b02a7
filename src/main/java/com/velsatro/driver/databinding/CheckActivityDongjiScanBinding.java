/*
 * Holds typed references to eighteen views of the check_activity_dongji_scan layout, among them a
 * scanner input, two buttons, several panels and the text views inside them. The static inflate
 * overloads create the view tree, while bind wraps one that already exists; overloads without a
 * component argument forward to deprecated overloads with DataBindingUtil's default component.
 * Only those deprecated overloads call into ViewDataBinding with this layout id. A subclass
 * constructor supplies every view in the parameter order declared here, after which the final
 * fields stay fixed for the binding's life.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public abstract class CheckActivityDongjiScanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScannerCheck;

  @NonNull
  public final Button btnScannerClear;

  @NonNull
  public final EditText etScannerInput;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RelativeLayout, unlike linearError, linearExcess, linearInitial and linearNoSort,
   * which are all LinearLayout; code that casts or lays out these panels has to allow for that.
   */
  @NonNull
  public final RelativeLayout linearCheck;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final LinearLayout linearExcess;

  @NonNull
  public final LinearLayout linearInitial;

  @NonNull
  public final LinearLayout linearNoSort;

  @NonNull
  public final LinearLayout llExcessCustomer;

  @NonNull
  public final LinearLayout llWaybillSeq;

  /**
   * The title area container is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvCheckLabel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvWaybillSeq;

  /**
   * The constructor takes eighteen views plus the base arguments; a subclass has to supply them in
   * exactly this order, because adjacent parameters such as the two buttons or the text views
   * share a type, so swapping them would compile but put the wrong view in a field.
   */
  protected CheckActivityDongjiScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnScannerCheck, Button btnScannerClear, EditText etScannerInput,
      ImageView ivBack, RelativeLayout linearCheck, LinearLayout linearError,
      LinearLayout linearExcess, LinearLayout linearInitial, LinearLayout linearNoSort,
      LinearLayout llExcessCustomer, LinearLayout llWaybillSeq, RelativeLayout rlTitleContainer,
      TextView tvCheckLabel, TextView tvCustomer, TextView tvErrorContent, TextView tvErrorTitle,
      TextView tvGoodsName, TextView tvWaybillSeq) {
    // The base class must be initialized before any field assignment; _localFieldCount tells it
    // how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScannerCheck = btnScannerCheck;
    this.btnScannerClear = btnScannerClear;
    this.etScannerInput = etScannerInput;
    this.ivBack = ivBack;
    this.linearCheck = linearCheck;
    this.linearError = linearError;
    this.linearExcess = linearExcess;
    this.linearInitial = linearInitial;
    this.linearNoSort = linearNoSort;
    this.llExcessCustomer = llExcessCustomer;
    this.llWaybillSeq = llWaybillSeq;
    this.rlTitleContainer = rlTitleContainer;
    this.tvCheckLabel = tvCheckLabel;
    this.tvCustomer = tvCustomer;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvWaybillSeq = tvWaybillSeq;
  }

  @NonNull
  public static CheckActivityDongjiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the deprecated overload that does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDongjiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return ViewDataBinding.<CheckActivityDongjiScanBinding>inflateInternal(inflater, R.layout.check_activity_dongji_scan, null, false, component);
  }

  @NonNull
  public static CheckActivityDongjiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the real container here when it is known, so the root's layout attributes are resolved
    // against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDongjiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflation call that accepts a caller-chosen parent together with a component.
    return ViewDataBinding.<CheckActivityDongjiScanBinding>inflateInternal(inflater, R.layout.check_activity_dongji_scan, root, attachToRoot, component);
  }

  public static CheckActivityDongjiScanBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityDongjiScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so the view has to come from
    // check_activity_dongji_scan for the cast to succeed.
    return (CheckActivityDongjiScanBinding)bind(component, view, R.layout.check_activity_dongji_scan);
  }
}
