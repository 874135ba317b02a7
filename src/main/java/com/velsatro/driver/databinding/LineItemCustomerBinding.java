/*
 * Gives typed access to the views of the line_item_customer layout: five ClickButton views, the
 * root LinearLayout, a RecyclerView and five TextView fields. The line_activity_operate_map
 * binding holds one of these as its customerCard included binding. It can also be created on its
 * own through the inflate and bind overloads. Those without a component argument fetch
 * DataBindingUtil's default component and pass it to the overloads that take one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.ClickButton;

public abstract class LineItemCustomerBinding extends ViewDataBinding {
    @NonNull
    public final ClickButton btnAllWaybill;

    @NonNull
    public final ClickButton btnChangeLine;

    @NonNull
    public final ClickButton btnChangeLineToast;

    @NonNull
    public final ClickButton btnChangeSite;

    @NonNull
    public final ClickButton btnChangeSiteToast;

    /**
     * This field is the layout's root view itself, not a child view. The subclass fills it from
     * slot 0.
     */
    @NonNull
    public final LinearLayout llCustomerCard;

    @NonNull
    public final RecyclerView quotasRecycle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerTag;

    @NonNull
    public final TextView tvMoneyNum;

    @NonNull
    public final TextView tvUnReadNum;

    /**
     * The subclass passes each view in this parameter order after finding it in the tree, and the
     * root arrives as llCustomerCard.
     */
    protected LineItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClickButton btnAllWaybill, ClickButton btnChangeLine, ClickButton btnChangeLineToast,
            ClickButton btnChangeSite, ClickButton btnChangeSiteToast, LinearLayout llCustomerCard,
            RecyclerView quotasRecycle, TextView tvAddress, TextView tvCustomerName,
            TextView tvCustomerTag, TextView tvMoneyNum, TextView tvUnReadNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllWaybill = btnAllWaybill;
        this.btnChangeLine = btnChangeLine;
        this.btnChangeLineToast = btnChangeLineToast;
        this.btnChangeSite = btnChangeSite;
        this.btnChangeSiteToast = btnChangeSiteToast;
        this.llCustomerCard = llCustomerCard;
        this.quotasRecycle = quotasRecycle;
        this.tvAddress = tvAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerTag = tvCustomerTag;
        this.tvMoneyNum = tvMoneyNum;
        this.tvUnReadNum = tvUnReadNum;
    }

    @NonNull
    public static LineItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<LineItemCustomerBinding>inflateInternal(inflater, R.layout.line_item_customer, root, attachToRoot, component);
    }

    @NonNull
    public static LineItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false, so the returned root view has no parent.
        return ViewDataBinding.<LineItemCustomerBinding>inflateInternal(inflater, R.layout.line_item_customer, null, false, component);
    }

    public static LineItemCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around an existing view, which is how an instance is obtained for a
        // view already inflated from this layout. The cast assumes that layout.
        return (LineItemCustomerBinding)bind(component, view, R.layout.line_item_customer);
    }
}
