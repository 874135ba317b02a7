/*
 * Gives typed references to the views of the ranking layout: a drawer root, a search box, a list,
 * and a right-hand panel with three WrapRadioGroups of radio buttons plus reset and confirm text
 * views. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * creates the concrete subclass. That subclass fills these final fields once, through the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.widget.WrapRadioGroup;

/**
 * description: 排行榜
 */
public abstract class MineActivityDriverRankingBinding extends ViewDataBinding {
    /**
     * Root view of the layout; the concrete subclass reads it from slot 0 of its bindings array.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RadioButton rbDateOther;
    @NonNull
    public final RadioButton rbDateYesterday;
    @NonNull
    public final RadioButton rbNormCarRatio;
    @NonNull
    public final RadioButton rbNormComplaintRatio;
    @NonNull
    public final RadioButton rbNormLaterRatio;
    @NonNull
    public final RadioButton rbNormOverview;
    @NonNull
    public final RadioButton rbRangCity;
    @NonNull
    public final RadioButton rbRangCountry;
    @NonNull
    public final RadioButton rbRangStation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WrapRadioGroup rgDate;
    @NonNull
    public final WrapRadioGroup rgNorm;
    @NonNull
    public final WrapRadioGroup rgRagne;
    @NonNull
    public final LinearLayout rightDrawer;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvReset;

    /**
     * Each view is stored once in a final field, so a binding always refers to the views of the
     * layout it was built from. _localFieldCount tells ViewDataBinding how many observable fields
     * to track, and the concrete subclass passes 0.
     */
    protected MineActivityDriverRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, EditText etSearch, ImageView ivBack, ImageView ivFilter, RadioButton rbDateOther, RadioButton rbDateYesterday, RadioButton rbNormCarRatio, RadioButton rbNormComplaintRatio, RadioButton rbNormLaterRatio, RadioButton rbNormOverview, RadioButton rbRangCity, RadioButton rbRangCountry, RadioButton rbRangStation, RecyclerView recyclerView, WrapRadioGroup rgDate, WrapRadioGroup rgNorm, WrapRadioGroup rgRagne, LinearLayout rightDrawer, TextView tvConfirm, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.rbDateOther = rbDateOther;
        this.rbDateYesterday = rbDateYesterday;
        this.rbNormCarRatio = rbNormCarRatio;
        this.rbNormComplaintRatio = rbNormComplaintRatio;
        this.rbNormLaterRatio = rbNormLaterRatio;
        this.rbNormOverview = rbNormOverview;
        this.rbRangCity = rbRangCity;
        this.rbRangCountry = rbRangCountry;
        this.rbRangStation = rbRangStation;
        this.recyclerView = recyclerView;
        this.rgDate = rgDate;
        this.rgNorm = rgNorm;
        this.rgRagne = rgRagne;
        this.rightDrawer = rightDrawer;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    /**
     * Inflates mine_activity_driver_ranking and attaches it to root only when attachToRoot is
     * true. With a null root, the layout's own root layout parameters are not applied.
     */
    @NonNull
    public static MineActivityDriverRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but it takes an explicit binding component instead of the
     * default one.
     */
    @Deprecated
    @NonNull
    public static MineActivityDriverRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MineActivityDriverRankingBinding)ViewDataBinding.<MineActivityDriverRankingBinding>inflateInternal(inflater, R.layout.mine_activity_driver_ranking, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching. The caller must place getRoot() itself, for
     * example through setContentView.
     */
    @NonNull
    public static MineActivityDriverRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityDriverRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineActivityDriverRankingBinding)ViewDataBinding.<MineActivityDriverRankingBinding>inflateInternal(inflater, R.layout.mine_activity_driver_ranking, null, false, component);
    }

    /**
     * Wraps a view that was already inflated instead of inflating a new one; the view should be
     * the root inflated from this layout.
     */
    public static MineActivityDriverRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as bind above, with an explicit component.
     */
    @Deprecated
    public static MineActivityDriverRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineActivityDriverRankingBinding)bind(component, view, R.layout.mine_activity_driver_ranking);
    }
}
