/*
 * Declares the binding API for the fragment_check_station_cross_not_arrived layout: a list and a
 * swipe-to-refresh container, plus a view model, host string, parameter map and int type as
 * bindable variables. The static inflate and bind methods obtain an instance for that layout. The
 * abstract setters are where a subclass marks state dirty, and the getters only return the stored
 * fields.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views are final and set once in the constructor; the bindable fields are protected so the
 * subclass can write them in its setters.
 */
public abstract class FragmentCheckStationCrossNotArrivedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.velsatro.driver.ui.view.MSwipeRefreshLayout swipe;
    @Bindable
    protected com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel mVm;
    @Bindable
    protected java.lang.String mHost;
    @Bindable
    protected java.util.Map<java.lang.String, java.lang.Object> mParam;
    @Bindable
    protected int mType;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentCheckStationCrossNotArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , com.velsatro.driver.ui.view.MSwipeRefreshLayout swipe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.swipe = swipe;
    }
    /**
     * Abstract so the implementing class can flag the change and schedule a rebind; each getter
     * below only returns the stored field.
     */
    public abstract void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel Vm);
    @Nullable
    public com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel getVm() {
        return mVm;
    }
    public abstract void setHost(@Nullable java.lang.String Host);
    @Nullable
    public java.lang.String getHost() {
        return mHost;
    }
    public abstract void setParam(@Nullable java.util.Map<java.lang.String, java.lang.Object> Param);
    @Nullable
    public java.util.Map<java.lang.String, java.lang.Object> getParam() {
        return mParam;
    }
    public abstract void setType(int Type);
    public int getType() {
        return mType;
    }

    /**
     * Uses the default binding component and delegates to the deprecated overload, which inflates
     * with no parent and without attaching.
     */
    @NonNull
    public static FragmentCheckStationCrossNotArrivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckStationCrossNotArrivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckStationCrossNotArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout resource and returns the binding created for it. attachToRoot
     * controls whether the view is added to root.
     */
    @NonNull
    @Deprecated
    public static FragmentCheckStationCrossNotArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckStationCrossNotArrivedBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_cross_not_arrived, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCheckStationCrossNotArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckStationCrossNotArrivedBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_cross_not_arrived, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCheckStationCrossNotArrivedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, checked against this layout, and casts the result to
        // this type.
        return (FragmentCheckStationCrossNotArrivedBinding)bind(component, view, com.velsatro.driver.R.layout.fragment_check_station_cross_not_arrived);
    }
}
