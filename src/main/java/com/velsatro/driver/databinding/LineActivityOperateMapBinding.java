/*
 * Exposes the line_activity_operate_map layout as typed fields. These are plain views, such as the
 * two ViewPagers, the RecyclerView and the arrow images, plus three nested bindings for included
 * layouts: customerCard, handlerCard and lineCard. The constructor stores every reference and
 * registers each nested binding as contained in this one, so this binding can drive their
 * rebinding. Instances come from the inflate and bind overloads. Those without a component
 * argument fill in DataBindingUtil's default component and pass it to the overloads that take one.
 */
package com.velsatro.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.R;

public abstract class LineActivityOperateMapBinding extends ViewDataBinding {
    /**
     * Typed as a binding rather than a View because this slot holds an included layout. Its own
     * views are reached through its fields.
     */
    @NonNull
    public final LineItemCustomerBinding customerCard;

    @NonNull
    public final ViewPager customerViewPager;

    @NonNull
    public final RelativeLayout flCard;

    @NonNull
    public final LineLayoutMapHandlerBinding handlerCard;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LineItemLineBinding lineCard;

    @NonNull
    public final RecyclerView lineRecycle;

    @NonNull
    public final ViewPager lineViewPager;

    @NonNull
    public final LinearLayout llLeftArrow;

    @NonNull
    public final LinearLayout llRightArrow;

    @NonNull
    public final LinearLayout mapContainer;

    @NonNull
    public final TextView tvLineCard;

    @NonNull
    public final TextView tvWaybillCard;

    /**
     * Arguments arrive in this parameter order from the subclass, which takes them from the
     * inflated view tree. The subclass call must keep the same order.
     */
    protected LineActivityOperateMapBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LineItemCustomerBinding customerCard,
            ViewPager customerViewPager, RelativeLayout flCard,
            LineLayoutMapHandlerBinding handlerCard, ImageView ivArrowLeft, ImageView ivArrowRight,
            ImageView ivBack, LineItemLineBinding lineCard, RecyclerView lineRecycle,
            ViewPager lineViewPager, LinearLayout llLeftArrow, LinearLayout llRightArrow,
            LinearLayout mapContainer, TextView tvLineCard, TextView tvWaybillCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerCard = customerCard;
        // Each of the three included bindings is registered as contained in this one right after
        // its field is assigned, since the field value is what gets registered.
        setContainedBinding(this.customerCard);
        this.customerViewPager = customerViewPager;
        this.flCard = flCard;
        this.handlerCard = handlerCard;
        setContainedBinding(this.handlerCard);
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivBack = ivBack;
        this.lineCard = lineCard;
        setContainedBinding(this.lineCard);
        this.lineRecycle = lineRecycle;
        this.lineViewPager = lineViewPager;
        this.llLeftArrow = llLeftArrow;
        this.llRightArrow = llRightArrow;
        this.mapContainer = mapContainer;
        this.tvLineCard = tvLineCard;
        this.tvWaybillCard = tvWaybillCard;
    }

    @NonNull
    public static LineActivityOperateMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineActivityOperateMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<LineActivityOperateMapBinding>inflateInternal(inflater, R.layout.line_activity_operate_map, root, attachToRoot, component);
    }

    @NonNull
    public static LineActivityOperateMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineActivityOperateMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false, so the returned root view stays detached with no parent-derived
        // layout parameters.
        return ViewDataBinding.<LineActivityOperateMapBinding>inflateInternal(inflater, R.layout.line_activity_operate_map, null, false, component);
    }

    public static LineActivityOperateMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineActivityOperateMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds the binding around a view already inflated from this layout, and the cast assumes
        // that layout.
        return (LineActivityOperateMapBinding)bind(component, view, R.layout.line_activity_operate_map);
    }
}
