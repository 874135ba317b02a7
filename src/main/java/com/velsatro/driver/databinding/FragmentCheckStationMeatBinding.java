/*
 * Declares the binding API for the fragment_check_station_meat layout: twelve view references,
 * covering two groups, two lists, sort and arrow images, a swipe-to-refresh container, labels and
 * background views, plus five bindable variables. Those variables are a request parameter, a view
 * model, a touch handler, a host string and an int total. The static inflate and bind methods
 * produce instances tied to that layout. Setters are abstract so an implementing class can flag
 * changes and rebind, and getters return the last stored value.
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
 * The view fields are public final references set once at construction and never null.
 */
public abstract class FragmentCheckStationMeatBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group groupP;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupS;
    @NonNull
    public final android.widget.ImageView ivSort;
    @NonNull
    public final android.widget.ImageView ivStandardArrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPackage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStandard;
    @NonNull
    public final com.velsatro.driver.ui.view.MSwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView tvLabelPackage;
    @NonNull
    public final android.widget.TextView tvLabelStandard;
    @NonNull
    public final android.widget.TextView tvSort;
    @NonNull
    public final android.view.View vPackageBg;
    @NonNull
    public final android.view.View vStandardBg;
    /**
     * Protected so subclass setters can store values that the matching getters return.
     */
    @Bindable
    protected com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam mReqParam;
    @Bindable
    protected com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel mVm;
    @Bindable
    protected com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler mHandler;
    @Bindable
    protected java.lang.String mHost;
    @Bindable
    protected int mTotal;

    /**
     * Assigns each view in the order the constructor receives them; a subclass must pass its views
     * in that same order.
     */
    protected FragmentCheckStationMeatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupP
        , androidx.constraintlayout.widget.Group groupS
        , android.widget.ImageView ivSort
        , android.widget.ImageView ivStandardArrow
        , androidx.recyclerview.widget.RecyclerView rvPackage
        , androidx.recyclerview.widget.RecyclerView rvStandard
        , com.velsatro.driver.ui.view.MSwipeRefreshLayout swipe
        , android.widget.TextView tvLabelPackage
        , android.widget.TextView tvLabelStandard
        , android.widget.TextView tvSort
        , android.view.View vPackageBg
        , android.view.View vStandardBg
    ) {
        // The base class reserves _localFieldCount observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupP = groupP;
        this.groupS = groupS;
        this.ivSort = ivSort;
        this.ivStandardArrow = ivStandardArrow;
        this.rvPackage = rvPackage;
        this.rvStandard = rvStandard;
        this.swipe = swipe;
        this.tvLabelPackage = tvLabelPackage;
        this.tvLabelStandard = tvLabelStandard;
        this.tvSort = tvSort;
        this.vPackageBg = vPackageBg;
        this.vStandardBg = vStandardBg;
    }
    /**
     * Implementations must store the value in mReqParam, since getReqParam only returns that
     * field.
     */
    public abstract void setReqParam(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam ReqParam);
    @Nullable
    public com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam getReqParam() {
        return mReqParam;
    }
    public abstract void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel Vm);
    @Nullable
    public com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel getVm() {
        return mVm;
    }
    public abstract void setHandler(@Nullable com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler Handler);
    @Nullable
    public com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment.TouchHandler getHandler() {
        return mHandler;
    }
    public abstract void setHost(@Nullable java.lang.String Host);
    @Nullable
    public java.lang.String getHost() {
        return mHost;
    }
    /**
     * Takes a primitive int, so a total has no null state and defaults to 0.
     */
    public abstract void setTotal(int Total);
    public int getTotal() {
        return mTotal;
    }

    /**
     * Delegates with the default binding component to the deprecated overload, which inflates with
     * no parent and without attaching.
     */
    @NonNull
    public static FragmentCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckStationMeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout resource; root serves as parent and is attached to only when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckStationMeatBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_meat, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCheckStationMeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckStationMeatBinding>inflateInternal(inflater, com.velsatro.driver.R.layout.fragment_check_station_meat, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCheckStationMeatBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (FragmentCheckStationMeatBinding)bind(component, view, com.velsatro.driver.R.layout.fragment_check_station_meat);
    }
}
