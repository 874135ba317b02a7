/*
 * Gives typed access to the single RecyclerView of the line_activity_search_customer layout.
 * Instances come from inflating that layout or from binding to an already inflated view. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the overloads that take one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;

public abstract class LineActivitySearchCustomerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSearchCustomer;

    /**
     * The subclass finds rvSearchCustomer in the view tree and passes it here together with its
     * observed field count.
     */
    protected LineActivitySearchCustomerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvSearchCustomer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSearchCustomer = rvSearchCustomer;
    }

    @NonNull
    public static LineActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<LineActivitySearchCustomerBinding>inflateInternal(inflater, R.layout.line_activity_search_customer, root, attachToRoot, component);
    }

    @NonNull
    public static LineActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false, so the returned root view has no parent.
        return ViewDataBinding.<LineActivitySearchCustomerBinding>inflateInternal(inflater, R.layout.line_activity_search_customer, null, false, component);
    }

    public static LineActivitySearchCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineActivitySearchCustomerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds the binding around a view already inflated from this layout, and the cast assumes
        // that layout.
        return (LineActivitySearchCustomerBinding)bind(component, view, R.layout.line_activity_search_customer);
    }
}
