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
import com.velsatro.driver.ui.view.TitleView;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class ActivityDeliverNoteBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etDeliverNote;

  @NonNull
  public final TextView tvDeliverNoteCommit;

  @NonNull
  public final TitleView tvDeliverNoteLayout;

  protected ActivityDeliverNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText etDeliverNote, TextView tvDeliverNoteCommit, TitleView tvDeliverNoteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeliverNote = etDeliverNote;
    this.tvDeliverNoteCommit = tvDeliverNoteCommit;
    this.tvDeliverNoteLayout = tvDeliverNoteLayout;
  }

  @NonNull
  public static ActivityDeliverNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deliver_note, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverNoteBinding>inflateInternal(inflater, R.layout.activity_deliver_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliverNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deliver_note, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverNoteBinding>inflateInternal(inflater, R.layout.activity_deliver_note, null, false, component);
  }

  public static ActivityDeliverNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDeliverNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliverNoteBinding)bind(component, view, R.layout.activity_deliver_note);
  }
}
