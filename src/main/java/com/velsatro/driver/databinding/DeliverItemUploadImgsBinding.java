/*
 * Gives typed access to the layout of an image-upload item. That layout holds an upload photo
 * recycler view and four text views, which the code names tip, sample, require and require
 * description. Each view is a final field set once by the constructor. Callers either inflate the
 * layout through one of the inflate overloads or attach to an existing view through bind. All of
 * those paths resolve through the AndroidX data binding helpers using this layout's resource id,
 * and the shorter overloads add the default binding component.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

public abstract class DeliverItemUploadImgsBinding extends ViewDataBinding {
  /**
   * Photo recycler view of the item, assigned once in the constructor.
   */
  @NonNull
  public final UploadPhotoRecyclerView rvUploadImgs;

  /**
   * One of the four text views, each assigned once from the matching constructor argument.
   */
  @NonNull
  public final TextView tvUploadImgRequire;

  @NonNull
  public final TextView tvUploadImgRequireDesc;

  @NonNull
  public final TextView tvUploadImgSample;

  @NonNull
  public final TextView tvUploadImgTip;

  /**
   * The constructor argument order fixes which view lands in which field, so the caller must pass
   * the views in exactly this order.
   */
  protected DeliverItemUploadImgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UploadPhotoRecyclerView rvUploadImgs, TextView tvUploadImgRequire,
      TextView tvUploadImgRequireDesc, TextView tvUploadImgSample, TextView tvUploadImgTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUploadImgs = rvUploadImgs;
    this.tvUploadImgRequire = tvUploadImgRequire;
    this.tvUploadImgRequireDesc = tvUploadImgRequireDesc;
    this.tvUploadImgSample = tvUploadImgSample;
    this.tvUploadImgTip = tvUploadImgTip;
  }

  /**
   * The parent is used for layout parameters, and the new views are added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static DeliverItemUploadImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverItemUploadImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliverItemUploadImgsBinding>inflateInternal(inflater, R.layout.deliver_item_upload_imgs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item is returned detached.
   */
  @NonNull
  public static DeliverItemUploadImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliverItemUploadImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliverItemUploadImgsBinding>inflateInternal(inflater, R.layout.deliver_item_upload_imgs, null, false, component);
  }

  /**
   * Wraps an already inflated item view using the default component.
   */
  public static DeliverItemUploadImgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliverItemUploadImgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (DeliverItemUploadImgsBinding)bind(component, view, R.layout.deliver_item_upload_imgs);
  }
}
