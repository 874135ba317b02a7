/*
 * Concrete binding for line_activity_operate_map that also coordinates three included bindings.
 * The constructor maps the view tree into a 17-slot array, where slots 2 to 4 hold the included
 * bindings and the other slots hold views, and passes these to the superclass. The included
 * bindings are observed as local fields 0 to 2. A change reported by one of them sets that
 * binding's own dirty bit. Invalidation, pending checks, the lifecycle owner and binding passes
 * are all passed on to the three included bindings.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class LineActivityOperateMapBindingImpl extends LineActivityOperateMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One entry per slot of the bindings array: slot 0 is the root RelativeLayout, slot 1 the
        // FrameLayout, slots 2 to 4 the included bindings, and slots 5 to 16 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The handler layout is included directly under the view in slot 0 and is placed in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"line_layout_map_handler"},
            new int[] {2},
            new int[] {R.layout.line_layout_map_handler});
        // Both card layouts are included under the view in slot 1, the FrameLayout, and are placed
        // in slots 3 and 4 in the order listed.
        sIncludes.setIncludes(1, 
            new String[] {"line_item_customer", "line_item_line"},
            new int[] {3, 4},
            new int[] {R.layout.line_item_customer,
                R.layout.line_item_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.flCard, 7);
        sViewsWithIds.put(R.id.llLeftArrow, 8);
        sViewsWithIds.put(R.id.iv_arrow_left, 9);
        sViewsWithIds.put(R.id.llRightArrow, 10);
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.lineViewPager, 12);
        sViewsWithIds.put(R.id.customerViewPager, 13);
        sViewsWithIds.put(R.id.tvLineCard, 14);
        sViewsWithIds.put(R.id.tvWaybillCard, 15);
        sViewsWithIds.put(R.id.lineRecycle, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public LineActivityOperateMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 matches the IncludedLayouts size and equals the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LineActivityOperateMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding. onFieldChange treats id 0 as
        // lineCard, 1 as customerCard and 2 as handlerCard.
        super(bindingComponent, root, 3
            , (com.velsatro.driver.databinding.LineItemCustomerBinding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.velsatro.driver.databinding.LineLayoutMapHandlerBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.velsatro.driver.databinding.LineItemLineBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Slot 1 is the container of the two included card layouts, and its tag is cleared just
        // like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the flag not tied to any included binding. Setting only this bit
                // marks this binding itself for a full pass and leaves the child bits 0x1 to 0x4
                // clear.
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated too, so all four are dirty before the rebind is
        // scheduled.
        handlerCard.invalidateAll();
        customerCard.invalidateAll();
        lineCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. Any child with pending work makes this method
        // return true, stopping at the first one found in the order handler, customer, line.
        if (handlerCard.hasPendingBindings()) {
            return true;
        }
        if (customerCard.hasPendingBindings()) {
            return true;
        }
        if (lineCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is given to each included binding so all four follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        handlerCard.setLifecycleOwner(lifecycleOwner);
        customerCard.setLifecycleOwner(lifecycleOwner);
        lineCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id to the handler for the included binding with that id.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLineCard((com.velsatro.driver.databinding.LineItemLineBinding) object, fieldId);
            case 1 :
                return onChangeCustomerCard((com.velsatro.driver.databinding.LineItemCustomerBinding) object, fieldId);
            case 2 :
                return onChangeHandlerCard((com.velsatro.driver.databinding.LineLayoutMapHandlerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLineCard(com.velsatro.driver.databinding.LineItemLineBinding LineCard, int fieldId) {
        // Only fieldId 0 makes the binding dirty. For example, with flags at 0, a lineCard change
        // with fieldId 0 makes them 0x1 and returns true, while fieldId 5 returns false and leaves
        // them at 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerCard(com.velsatro.driver.databinding.LineItemCustomerBinding CustomerCard, int fieldId) {
        // Same rule as onChangeLineCard, using bit 0x2 for customerCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerCard(com.velsatro.driver.databinding.LineLayoutMapHandlerBinding HandlerCard, int fieldId) {
        // Same rule again, using bit 0x4 for handlerCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their passes
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending pass from inside this one, in the
        // order handler, customer, line.
        executeBindingsOn(handlerCard);
        executeBindingsOn(customerCard);
        executeBindingsOn(lineCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LineCard
        flag 1 (0x2L): CustomerCard
        flag 2 (0x4L): HandlerCard
        flag 3 (0x8L): null
    flag mapping end*/
}
