/*
 * Declares the typed binding for the vegetables not-arrived layout. It keeps the layout's
 * RecyclerView and swipe-refresh view and four bindable values: view model, host, nparam and
 * param. Its static factories inflate or bind fragment_check_station_vegetables_not_arrived and
 * cast the result to this type. The four setters are abstract, so a subclass decides how a stored
 * value reaches the views.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class FragmentCheckStationVegetablesNotArrivedBinding extends ViewDataBinding {

    /**
     * These fields are protected so a subclass setter can assign them directly; the getters return
     * them without waiting for a rebind.
     */
    @Bindable
    protected CheckStationVegetableViewModel mVm;
    @Bindable
    protected String mHost;
    @Bindable
    protected CheckStationVegetableNotArrivedParam mNparam;
    @Bindable
    protected CheckStationVegetableParam mParam;

    /**
     * Final references that are supplied once through the constructor and never change for the
     * life of the binding.
     */
    public final RecyclerView rv;
    public final MSwipeRefreshLayout swipe;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected FragmentCheckStationVegetablesNotArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, MSwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.swipe = swipe;
    }


    public CheckStationVegetableViewModel getVm() {
        return mVm;
    }

    public String getHost() {
        return mHost;
    }

    public CheckStationVegetableNotArrivedParam getNparam() {
        return mNparam;
    }

    public CheckStationVegetableParam getParam() {
        return mParam;
    }


    public abstract void setVm(CheckStationVegetableViewModel vm);
    public abstract void setHost(String host);
    public abstract void setNparam(CheckStationVegetableNotArrivedParam nparam);
    public abstract void setParam(CheckStationVegetableParam param);

    /**
     * Uses the default component; when attachToRoot is false, root only provides layout
     * parameters.
     */
    public static FragmentCheckStationVegetablesNotArrivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationVegetablesNotArrivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCheckStationVegetablesNotArrivedBinding)inflateInternal(inflater, R.layout.fragment_check_station_vegetables_not_arrived, root, attachToRoot, component);
    }

    public static FragmentCheckStationVegetablesNotArrivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationVegetablesNotArrivedBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the view is built detached, with no layout parameters from
        // a parent.
        return (FragmentCheckStationVegetablesNotArrivedBinding)inflateInternal(inflater, R.layout.fragment_check_station_vegetables_not_arrived, null, false, component);
    }

    /**
     * Expects a view already inflated from this layout; the result is cast to this type.
     */
    public static FragmentCheckStationVegetablesNotArrivedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationVegetablesNotArrivedBinding bind(View view, Object component) {
        return (FragmentCheckStationVegetablesNotArrivedBinding)bind(component, view, R.layout.fragment_check_station_vegetables_not_arrived);
    }
}
