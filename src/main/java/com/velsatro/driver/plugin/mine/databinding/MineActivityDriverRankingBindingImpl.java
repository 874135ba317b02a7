/*
 * Concrete binding for the ranking layout. A static table assigns each view id a slot, mapBindings
 * walks the inflated tree to fill a 20-entry array, and the constructor casts those slots into the
 * base-class fields. The layout has no variables or expressions, so rebinding tracks one dirty
 * bit: invalidateAll raises it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.velsatro.driver.plugin.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;

/**
 * description: 排行榜
 */
public class MineActivityDriverRankingBindingImpl extends MineActivityDriverRankingBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to slot index. Slots 1 to 19 come from this table and slot 0 holds the root
     * DrawerLayout, which is why the array size is 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_filter, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.right_drawer, 5);
        sViewsWithIds.put(R.id.rg_ragne, 6);
        sViewsWithIds.put(R.id.rb_rang_station, 7);
        sViewsWithIds.put(R.id.rb_rang_city, 8);
        sViewsWithIds.put(R.id.rb_rang_country, 9);
        sViewsWithIds.put(R.id.rg_norm, 10);
        sViewsWithIds.put(R.id.rb_norm_overview, 11);
        sViewsWithIds.put(R.id.rb_norm_car_ratio, 12);
        sViewsWithIds.put(R.id.rb_norm_later_ratio, 13);
        sViewsWithIds.put(R.id.rb_norm_complaint_ratio, 14);
        sViewsWithIds.put(R.id.rg_date, 15);
        sViewsWithIds.put(R.id.rb_date_yesterday, 16);
        sViewsWithIds.put(R.id.rb_date_other, 17);
        sViewsWithIds.put(R.id.tv_reset, 18);
        sViewsWithIds.put(R.id.tv_confirm, 19);
    }

    public MineActivityDriverRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must exceed the largest slot, 19; any smaller array could not hold every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MineActivityDriverRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // etSearch is slot 3 while ivBack is slot 1, so changing the table or the parameters means
        // updating this list to match.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.velsatro.driver.plugin.mine.widget.WrapRadioGroup) bindings[15]
            , (com.velsatro.driver.plugin.mine.widget.WrapRadioGroup) bindings[10]
            , (com.velsatro.driver.plugin.mine.widget.WrapRadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single flag 0x1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so the id is never checked and nothing is stored;
        // every call returns true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
