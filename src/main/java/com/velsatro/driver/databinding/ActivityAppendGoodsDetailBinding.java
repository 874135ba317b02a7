/*
 * Holds the eleven views of the append goods detail screen: a title bar, an award entry field, a
 * RecyclerView, an upload photo grid, the button row with its total price and OK text, and the tip
 * texts and containers. The subclass constructor supplies every field. Unlike the toolbar-based
 * bindings in this package, it has no nested binding to register. The inflate and bind overloads
 * all go to the library with the activity_append_goods_detail layout, using the default component
 * when none is given.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.velsatro.driver.ui.view.TitleBarView;
import com.velsatro.driver.ui.widget.ClearEditText;

public abstract class ActivityAppendGoodsDetailBinding extends ViewDataBinding {

  public final ClearEditText etAward;

  public final TitleBarView flAppendgoodsDetailTitleLayout;

  public final UploadPhotoGridView gvAppendgoodsDetailImgs;

  public final LinearLayout llButtonContainer;

  /**
   * In the implementation this is slot 0, the root view of the layout.
   */
  public final LinearLayout llContent;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlRep;

  public final TextView tvOK;

  public final TextView tvTipUpload;

  public final TextView tvTips;

  public final TextView tvTotalPrice;

  /**
   * Every parameter is assigned directly. The implementation passes 0 for the local field count,
   * so nothing here is observed for changes.
   */
  protected ActivityAppendGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etAward,
      TitleBarView flAppendgoodsDetailTitleLayout, UploadPhotoGridView gvAppendgoodsDetailImgs,
      LinearLayout llButtonContainer, LinearLayout llContent, RecyclerView recyclerView,
      RelativeLayout rlRep, TextView tvOK, TextView tvTipUpload, TextView tvTips,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAward = etAward;
    this.flAppendgoodsDetailTitleLayout = flAppendgoodsDetailTitleLayout;
    this.gvAppendgoodsDetailImgs = gvAppendgoodsDetailImgs;
    this.llButtonContainer = llButtonContainer;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rlRep = rlRep;
    this.tvOK = tvOK;
    this.tvTipUpload = tvTipUpload;
    this.tvTips = tvTips;
    this.tvTotalPrice = tvTotalPrice;
  }

  public static ActivityAppendGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppendGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAppendGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_append_goods_detail, root, attachToRoot, component);
  }

  public static ActivityAppendGoodsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppendGoodsDetailBinding inflate(LayoutInflater inflater, Object component) {
    // The one-argument overloads inflate with no parent and leave the tree unattached.
    return ViewDataBinding.<ActivityAppendGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_append_goods_detail, null, false, component);
  }

  public static ActivityAppendGoodsDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppendGoodsDetailBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from the append goods detail layout.
    return (ActivityAppendGoodsDetailBinding)bind(component, view, R.layout.activity_append_goods_detail);
  }
}
