/*
 * Exposes the views of the mine_activity_start_complaint layout as typed fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource. The
 * shorter overloads first fill in the default binding component from DataBindingUtil. A subclass
 * finds the views and hands them to the protected constructor, so this class only stores them.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.velsatro.driver.ui.view.TitleView;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class MineActivityStartComplaintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplaintCommit;

  @NonNull
  public final ClearEditText etWriteComplaint;

  @NonNull
  public final TitleView flComplaintTitleLayout;

  @NonNull
  public final UploadPhotoGridView gvComplaintImgs;

  protected MineActivityStartComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplaintCommit, ClearEditText etWriteComplaint,
      TitleView flComplaintTitleLayout, UploadPhotoGridView gvComplaintImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplaintCommit = btnComplaintCommit;
    this.etWriteComplaint = etWriteComplaint;
    this.flComplaintTitleLayout = flComplaintTitleLayout;
    this.gvComplaintImgs = gvComplaintImgs;
  }

  @NonNull
  public static MineActivityStartComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top element and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityStartComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the concrete
    // binding class for this layout id; the generic type argument only fixes the returned type.
    return ViewDataBinding.<MineActivityStartComplaintBinding>inflateInternal(inflater, R.layout.mine_activity_start_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityStartComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the top element's layout parameters are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityStartComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityStartComplaintBinding>inflateInternal(inflater, R.layout.mine_activity_start_complaint, null, false, component);
  }

  public static MineActivityStartComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityStartComplaintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Applies the binding registered for this layout id to view, which must be the root of a tree
    // inflated from mine_activity_start_complaint; the result is cast to this abstract type.
    return (MineActivityStartComplaintBinding)bind(component, view, R.layout.mine_activity_start_complaint);
  }
}
