/*
 * Wires the views of the mine fragment layout into its binding object. The static table gives each
 * of 40 view ids a slot from 1 to 40, and slot 0 is the root FrameLayout. The public constructor
 * has mapBindings fill a 41-slot array from the inflated tree, and the private one casts each slot
 * and passes it to the superclass constructor. The class keeps no variables and observes no
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. The number chosen here is the
        // index the private constructor casts, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_user_setting, 1);
        sViewsWithIds.put(R.id.iv_mine_head_pic, 2);
        sViewsWithIds.put(R.id.ll_mine_user_info_layout, 3);
        sViewsWithIds.put(R.id.tv_mine_user_name, 4);
        sViewsWithIds.put(R.id.tv_small_captain, 5);
        sViewsWithIds.put(R.id.tv_driver_status_change, 6);
        sViewsWithIds.put(R.id.rb_driver_evaluation, 7);
        sViewsWithIds.put(R.id.tv_driver_evaluation, 8);
        sViewsWithIds.put(R.id.tfl_mine_driver_label, 9);
        sViewsWithIds.put(R.id.rl_mine_amount_layout, 10);
        sViewsWithIds.put(R.id.tv_mine_remaining_amount, 11);
        sViewsWithIds.put(R.id.tv_mine_remaining_amount_tip, 12);
        sViewsWithIds.put(R.id.tv_driver_wallet, 13);
        sViewsWithIds.put(R.id.ll_mine_driver_income, 14);
        sViewsWithIds.put(R.id.tv_mine_income, 15);
        sViewsWithIds.put(R.id.tv_mine_delivery_amount_tip, 16);
        sViewsWithIds.put(R.id.tv_mine_delivery_package_status, 17);
        sViewsWithIds.put(R.id.ll_point_layout, 18);
        sViewsWithIds.put(R.id.tv_mine_point_title, 19);
        sViewsWithIds.put(R.id.tv_mine_point_rule, 20);
        sViewsWithIds.put(R.id.iv_mine_point_rule, 21);
        sViewsWithIds.put(R.id.tv_mine_point_month_all, 22);
        sViewsWithIds.put(R.id.tv_mine_point_month_add_today, 23);
        sViewsWithIds.put(R.id.tv_mine_point_month_sort, 24);
        sViewsWithIds.put(R.id.tv_mine_point_month_sort_today, 25);
        sViewsWithIds.put(R.id.tv_mine_point_tip, 26);
        sViewsWithIds.put(R.id.tv_mine_driver_list, 27);
        sViewsWithIds.put(R.id.tv_mine_online_service, 28);
        sViewsWithIds.put(R.id.tv_mine_feedback, 29);
        sViewsWithIds.put(R.id.tv_mine_person_car_info, 30);
        sViewsWithIds.put(R.id.tv_mine_qr_code, 31);
        sViewsWithIds.put(R.id.tv_mine_fuli_jiayou, 32);
        sViewsWithIds.put(R.id.tv_mine_financial_buy_car, 33);
        sViewsWithIds.put(R.id.tv_mine_learn_center, 34);
        sViewsWithIds.put(R.id.tv_mine_recharge, 35);
        sViewsWithIds.put(R.id.tv_mine_mine_ranking, 36);
        sViewsWithIds.put(R.id.tv_mine_driver_contract, 37);
        sViewsWithIds.put(R.id.tv_mine_driver_complaint, 38);
        sViewsWithIds.put(R.id.tv_mine_driver_complaint_num, 39);
        sViewsWithIds.put(R.id.tv_mine_driver_supplies, 40);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MineFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest index in sViewsWithIds (40), with slot 0 for the root;
        // adding a view with an id requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private MineFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields, which matches the empty onFieldChange. The arguments
        // follow the superclass parameter order, not slot order, so bindings[2] comes first; a
        // cast that does not match the view's type in the layout throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[18]
            , (RatingBar) bindings[7]
            , (LinearLayout) bindings[10]
            , (TagFlowLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[37]
            , (TextView) bindings[27]
            , (TextView) bindings[40]
            , (TextView) bindings[29]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[15]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root view; setRootTag then records this binding on
        // root, so looking up root's binding returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 (0x1) under this object's lock, the same lock every flag reader here takes, then
     * asks for executeBindings to be scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example right after construction, since
     * invalidateAll leaves 0x1 until executeBindings resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and value and reports success while storing nothing, since this class holds
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so no change here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to 0 in one locked step, so a request that arrives
        // during binding sets fresh bits. No view is written because there are no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
