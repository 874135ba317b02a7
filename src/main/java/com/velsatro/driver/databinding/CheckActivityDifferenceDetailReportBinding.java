/*
 * Holds typed references to the ten views of the check_activity_difference_detail_report layout,
 * among them a text input, two image views, the container views around them and a commit button.
 * Instances come from the static inflate overloads, which create the view tree, or from bind,
 * which wraps a tree that already exists. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, and that overload
 * makes the one ViewDataBinding call carrying this layout id. The fields are filled by a subclass
 * constructor that passes the found views in the order declared here.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class CheckActivityDifferenceDetailReportBinding extends ViewDataBinding {
  @NonNull
  public final ClickButton btnDiffReportCommit;

  @NonNull
  public final EditText etDiffReportExceptionDesc;

  @NonNull
  public final ImageView ivDiffReportPhoto;

  @NonNull
  public final ImageView ivDiffReportPhotodelete;

  @NonNull
  public final LinearLayout llDiffReportAddPic;

  @NonNull
  public final RelativeLayout rlDiffReportException;

  @NonNull
  public final RelativeLayout rlDiffReportPhoto;

  @NonNull
  public final TitleBarView titlebarDiffReport;

  @NonNull
  public final TextView tvDiffReportException;

  @NonNull
  public final TextView tvDiffReportExceptionType;

  /**
   * Stores each view reference once; the parameter order here is the contract a subclass must
   * follow when it passes the views it found, so reordering parameters means changing every
   * caller.
   */
  protected CheckActivityDifferenceDetailReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickButton btnDiffReportCommit, EditText etDiffReportExceptionDesc,
      ImageView ivDiffReportPhoto, ImageView ivDiffReportPhotodelete, LinearLayout llDiffReportAddPic,
      RelativeLayout rlDiffReportException, RelativeLayout rlDiffReportPhoto,
      TitleBarView titlebarDiffReport, TextView tvDiffReportException,
      TextView tvDiffReportExceptionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiffReportCommit = btnDiffReportCommit;
    this.etDiffReportExceptionDesc = etDiffReportExceptionDesc;
    this.ivDiffReportPhoto = ivDiffReportPhoto;
    this.ivDiffReportPhotodelete = ivDiffReportPhotodelete;
    this.llDiffReportAddPic = llDiffReportAddPic;
    this.rlDiffReportException = rlDiffReportException;
    this.rlDiffReportPhoto = rlDiffReportPhoto;
    this.titlebarDiffReport = titlebarDiffReport;
    this.tvDiffReportException = tvDiffReportException;
    this.tvDiffReportExceptionType = tvDiffReportExceptionType;
  }

  @NonNull
  public static CheckActivityDifferenceDetailReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component rather than duplicating the
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceDetailReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and its layout attributes are not
    // resolved against any container.
    return ViewDataBinding.<CheckActivityDifferenceDetailReportBinding>inflateInternal(inflater, R.layout.check_activity_difference_detail_report, null, false, component);
  }

  @NonNull
  public static CheckActivityDifferenceDetailReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the container is known, so the root's layout attributes are resolved
    // against it; attachToRoot decides whether the root is also added to that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckActivityDifferenceDetailReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The only inflation call that takes a caller-chosen parent; the other inflate paths end here
    // or in the parentless overload above.
    return ViewDataBinding.<CheckActivityDifferenceDetailReportBinding>inflateInternal(inflater, R.layout.check_activity_difference_detail_report, root, attachToRoot, component);
  }

  public static CheckActivityDifferenceDetailReportBinding bind(@NonNull View view) {
    // Lets a caller wrap a view tree it inflated itself, keeping the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityDifferenceDetailReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from check_activity_difference_detail_report; a view
    // from another layout would not yield this type.
    return (CheckActivityDifferenceDetailReportBinding)bind(component, view, R.layout.check_activity_difference_detail_report);
  }
}
