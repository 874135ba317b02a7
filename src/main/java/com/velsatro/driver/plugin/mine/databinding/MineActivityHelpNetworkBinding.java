/*
 * Gives typed references to the views of the network-diagnosis layout: a TitleView header and
 * three TextViews. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which creates the concrete subclass. That subclass sets these final fields
 * once, through the protected constructor.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.ui.view.TitleView;

/**
 * description: 网络诊断
 */
public abstract class MineActivityHelpNetworkBinding extends ViewDataBinding {
    @NonNull
    public final TitleView flHelpNetworkTitle;
    @NonNull
    public final TextView tvHelpNetworkEnd;
    @NonNull
    public final TextView tvHelpNetworkResult;
    @NonNull
    public final TextView tvHelpNetworkStart;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; the concrete subclass gives 0
     * because nothing in this layout is observed.
     */
    protected MineActivityHelpNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView flHelpNetworkTitle, TextView tvHelpNetworkEnd, TextView tvHelpNetworkResult, TextView tvHelpNetworkStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHelpNetworkTitle = flHelpNetworkTitle;
        this.tvHelpNetworkEnd = tvHelpNetworkEnd;
        this.tvHelpNetworkResult = tvHelpNetworkResult;
        this.tvHelpNetworkStart = tvHelpNetworkStart;
    }

    /**
     * Attaches the inflated layout to root only when attachToRoot is true, and uses the default
     * binding component.
     */
    @NonNull
    public static MineActivityHelpNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but with an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static MineActivityHelpNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MineActivityHelpNetworkBinding)ViewDataBinding.<MineActivityHelpNetworkBinding>inflateInternal(inflater, R.layout.mine_activity_help_network, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places getRoot() itself.
     */
    @NonNull
    public static MineActivityHelpNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityHelpNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineActivityHelpNetworkBinding)ViewDataBinding.<MineActivityHelpNetworkBinding>inflateInternal(inflater, R.layout.mine_activity_help_network, null, false, component);
    }

    /**
     * Reuses an existing view, which should be the root inflated from mine_activity_help_network.
     */
    public static MineActivityHelpNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityHelpNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineActivityHelpNetworkBinding)bind(component, view, R.layout.mine_activity_help_network);
    }
}
