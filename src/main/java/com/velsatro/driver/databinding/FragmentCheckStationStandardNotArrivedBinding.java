/*
 * Declares the typed binding for the not-arrived standard check-station layout. It holds the two
 * views found in that layout and four bindable values, and its static factories inflate or bind
 * fragment_check_station_standard_not_arrived and cast the result to this type. The setters are
 * abstract, so the subclass decides how a stored value reaches the refresh handler.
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
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationStandardViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public abstract class FragmentCheckStationStandardNotArrivedBinding extends ViewDataBinding {

    /**
     * These fields are protected so subclass setters can assign them; the getters return them
     * directly, so a new value shows here before the next rebind applies it.
     */
    @Bindable
    protected CheckStationStandardViewModel mVm;
    @Bindable
    protected CheckStationStandardNotArrivedParam mNotArrivedParam;
    @Bindable
    protected CheckStationStandardParam mParam;
    @Bindable
    protected String mHost;

    /**
     * Final view references that the subclass constructor hands in from the view array that
     * mapBindings fills.
     */
    public final RecyclerView rv;
    public final MSwipeRefreshLayout swipeContainer;

    /**
     * _localFieldCount is the number of observed fields given to ViewDataBinding; the subclass
     * passes 0.
     */
    protected FragmentCheckStationStandardNotArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, MSwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.swipeContainer = swipeContainer;
    }


    public CheckStationStandardViewModel getVm() {
        return mVm;
    }

    public CheckStationStandardNotArrivedParam getNotArrivedParam() {
        return mNotArrivedParam;
    }

    public CheckStationStandardParam getParam() {
        return mParam;
    }

    public String getHost() {
        return mHost;
    }


    public abstract void setVm(CheckStationStandardViewModel vm);
    public abstract void setNotArrivedParam(CheckStationStandardNotArrivedParam notArrivedParam);
    public abstract void setParam(CheckStationStandardParam param);
    public abstract void setHost(String host);

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters and the view is not added to it.
     */
    public static FragmentCheckStationStandardNotArrivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationStandardNotArrivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCheckStationStandardNotArrivedBinding)inflateInternal(inflater, R.layout.fragment_check_station_standard_not_arrived, root, attachToRoot, component);
    }

    public static FragmentCheckStationStandardNotArrivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationStandardNotArrivedBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the view gets no layout parameters from a parent and stays
        // detached until the caller adds it.
        return (FragmentCheckStationStandardNotArrivedBinding)inflateInternal(inflater, R.layout.fragment_check_station_standard_not_arrived, null, false, component);
    }

    /**
     * Expects a view already inflated from fragment_check_station_standard_not_arrived; the result
     * is cast to this type.
     */
    public static FragmentCheckStationStandardNotArrivedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckStationStandardNotArrivedBinding bind(View view, Object component) {
        return (FragmentCheckStationStandardNotArrivedBinding)bind(component, view, R.layout.fragment_check_station_standard_not_arrived);
    }
}
