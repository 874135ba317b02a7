/*
 * Builds the mine-view binding from an inflated view. The static table gives thirty view ids the
 * slots 1 to 30, mapBindings fills a 31-slot array with the root FrameLayout in slot 0, and the
 * private constructor casts each slot into the parent's alphabetical parameter list. No variables
 * or observable fields are tracked, so the dirty flag is the only state. Construction marks it
 * through invalidateAll, executeBindings clears it, and hasPendingBindings reports whether that
 * clear has happened.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

public class MineViewMineBindingImpl extends MineViewMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot that only the constructor's casts read. Adding a view needs
        // a new slot here, a larger count passed to mapBindings, and a new cast at the matching
        // parameter position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_user_setting, 1);
        sViewsWithIds.put(R.id.ll_mine_user_info_layout, 2);
        sViewsWithIds.put(R.id.tv_mine_user_name, 3);
        sViewsWithIds.put(R.id.rb_driver_evaluation, 4);
        sViewsWithIds.put(R.id.tfl_mine_driver_label, 5);
        sViewsWithIds.put(R.id.rl_mine_amount_layout, 6);
        sViewsWithIds.put(R.id.tv_mine_remaining_amount, 7);
        sViewsWithIds.put(R.id.tv_mine_remaining_amount_tip, 8);
        sViewsWithIds.put(R.id.view_amount_vidider, 9);
        sViewsWithIds.put(R.id.ll_mine_driver_income, 10);
        sViewsWithIds.put(R.id.tv_mine_income, 11);
        sViewsWithIds.put(R.id.tv_mine_delivery_amount_tip, 12);
        sViewsWithIds.put(R.id.iv_mine_head_pic, 13);
        sViewsWithIds.put(R.id.fl_mine_score_layout, 14);
        sViewsWithIds.put(R.id.tv_mine_point, 15);
        sViewsWithIds.put(R.id.tv_mine_point_tip, 16);
        sViewsWithIds.put(R.id.tv_mine_point_today, 17);
        sViewsWithIds.put(R.id.tv_mine_driver_list, 18);
        sViewsWithIds.put(R.id.tv_mine_online_service, 19);
        sViewsWithIds.put(R.id.tv_mine_feedback, 20);
        sViewsWithIds.put(R.id.tv_mine_person_car_info, 21);
        sViewsWithIds.put(R.id.tv_mine_qr_code, 22);
        sViewsWithIds.put(R.id.tv_mine_fuli_jiayou, 23);
        sViewsWithIds.put(R.id.tv_mine_weiche, 24);
        sViewsWithIds.put(R.id.tv_mine_recharge, 25);
        sViewsWithIds.put(R.id.tv_mine_mine_ranking, 26);
        sViewsWithIds.put(R.id.tv_mine_driver_contract, 27);
        sViewsWithIds.put(R.id.tv_mine_driver_complaint, 28);
        sViewsWithIds.put(R.id.tv_mine_driver_complaint_num, 29);
        sViewsWithIds.put(R.id.tv_mine_driver_supplies, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MineViewMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must be one past the largest slot, which is 30 for tv_mine_driver_supplies,
        // so that slot has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MineViewMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's order rather than taken in sequence. For example,
        // flMineScoreLayout comes first from slot 14, and viewAmountVidider comes last from slot
        // 9. Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that inflation left on the root, and then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that hasPendingBindings uses makes that method
            // return false after the first run. No view updates follow, since no expressions are
            // tracked.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
