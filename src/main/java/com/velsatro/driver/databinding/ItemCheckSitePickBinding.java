/*
 * Binds the item_check_site_pick layout to one SitePickListResult.GoodsListBean and exposes the
 * divider view plus the goods name and amount TextViews. The bean is held in the @Bindable field
 * mItem. It changes only through the abstract setItem, which in the subclass also marks the
 * binding dirty and asks for a rebind. getItem returns the last value set, or null. Instances come
 * from the inflate overloads or from bind on a view inflated from this layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;

public abstract class ItemCheckSitePickBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Writing this field directly instead of calling setItem would leave the views showing the
   * previous bean.
   */
  @Bindable
  protected SitePickListResult.GoodsListBean mItem;

  protected ItemCheckSitePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvGoodsAmount, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
  }

  /**
   * Implementations store the bean and schedule a refresh; passing null is allowed.
   */
  public abstract void setItem(@Nullable SitePickListResult.GoodsListBean item);

  @Nullable
  public SitePickListResult.GoodsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_check_site_pick; root supplies layout params, and attachToRoot adds the view
    // to it only when root is non-null.
    return ViewDataBinding.<ItemCheckSitePickBinding>inflateInternal(inflater, R.layout.item_check_site_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckSitePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckSitePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view tree, because there is no parent to attach to.
    return ViewDataBinding.<ItemCheckSitePickBinding>inflateInternal(inflater, R.layout.item_check_site_pick, null, false, component);
  }

  public static ItemCheckSitePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckSitePickBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for the root view of item_check_site_pick, since that layout id drives the cast.
    return (ItemCheckSitePickBinding)bind(component, view, R.layout.item_check_site_pick);
  }
}
