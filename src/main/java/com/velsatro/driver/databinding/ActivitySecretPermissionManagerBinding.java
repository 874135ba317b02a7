/*
 * Declares the bound views of the activity_secret_permission_manager layout: a TitleBarView, a
 * ScrollView, and nine LinearLayout rows, each with a TextView of matching suffix (Bluetooth,
 * CallPhone, Camera, and so on). All twenty are public final and set once by the protected
 * constructor, which the framework-created subclass calls. The layout has no bindable variables.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, using the default binding component when the caller gives none.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.TitleBarView;

public abstract class ActivitySecretPermissionManagerBinding extends ViewDataBinding {
  /**
   * The ll fields hold the row containers. The tv field with the same suffix holds that row's
   * text.
   */
  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPhoneState;

  @NonNull
  public final LinearLayout llReadDeviceInfo;

  @NonNull
  public final LinearLayout llRecordAudio;

  @NonNull
  public final LinearLayout llWriteExternalStorage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFloating;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvReadDeviceInfo;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvWriteExternalStorage;

  /**
   * The nine LinearLayout parameters share one type, and so do the nine TextView parameters. The
   * compiler therefore can't catch a reordering. Because the subclass passes them by slot number
   * in this exact order, the two lists must stay aligned, or rows would silently receive each
   * other's views.
   */
  protected ActivitySecretPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBluetooth, LinearLayout llCallPhone,
      LinearLayout llCamera, LinearLayout llFloating, LinearLayout llLocation,
      LinearLayout llPhoneState, LinearLayout llReadDeviceInfo, LinearLayout llRecordAudio,
      LinearLayout llWriteExternalStorage, ScrollView scrollView, TitleBarView titlebar,
      TextView tvBluetooth, TextView tvCallPhone, TextView tvCamera, TextView tvFloating,
      TextView tvLocation, TextView tvPhoneState, TextView tvReadDeviceInfo, TextView tvRecordAudio,
      TextView tvWriteExternalStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBluetooth = llBluetooth;
    this.llCallPhone = llCallPhone;
    this.llCamera = llCamera;
    this.llFloating = llFloating;
    this.llLocation = llLocation;
    this.llPhoneState = llPhoneState;
    this.llReadDeviceInfo = llReadDeviceInfo;
    this.llRecordAudio = llRecordAudio;
    this.llWriteExternalStorage = llWriteExternalStorage;
    this.scrollView = scrollView;
    this.titlebar = titlebar;
    this.tvBluetooth = tvBluetooth;
    this.tvCallPhone = tvCallPhone;
    this.tvCamera = tvCamera;
    this.tvFloating = tvFloating;
    this.tvLocation = tvLocation;
    this.tvPhoneState = tvPhoneState;
    this.tvReadDeviceInfo = tvReadDeviceInfo;
    this.tvRecordAudio = tvRecordAudio;
    this.tvWriteExternalStorage = tvWriteExternalStorage;
  }

  @NonNull
  public static ActivitySecretPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated layout is added
    // to root; with it false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecretPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecretPermissionManagerBinding>inflateInternal(inflater, R.layout.activity_secret_permission_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecretPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecretPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivitySecretPermissionManagerBinding>inflateInternal(inflater, R.layout.activity_secret_permission_manager, null, false, component);
  }

  public static ActivitySecretPermissionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecretPermissionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from activity_secret_permission_manager. The cast
    // relies on the framework returning the binding generated for that layout id.
    return (ActivitySecretPermissionManagerBinding)bind(component, view, R.layout.activity_secret_permission_manager);
  }
}
