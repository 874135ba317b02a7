/*
 * Concrete binding for the fill-car detail layout. The constructor maps seven id-tagged views plus
 * the root LinearLayout into an array of eight, reorders them into the parent's parameter order,
 * and requests a rebind. No variables are bound, so executeBindings only clears the dirty flag.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.R;

public class OrderActivityFillcarDetailBindingImpl extends OrderActivityFillcarDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these seven ids use slots 1 to 7, giving the array size of 8
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_fillcar_detail_title_layout, 1);
        sViewsWithIds.put(R.id.llCityList, 2);
        sViewsWithIds.put(R.id.tvPickuping, 3);
        sViewsWithIds.put(R.id.llDownload, 4);
        sViewsWithIds.put(R.id.tvPickupDone, 5);
        sViewsWithIds.put(R.id.indicater, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderActivityFillcarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy and returns an eight-entry array indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderActivityFillcarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameters: 1, 6, 2, 4, 5, 3, 7. For
        // example, the image view in slot 6 is the second argument, and the text view in slot 3 is
        // the sixth.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing bound a single bit is enough; the rebind that requestRebind
                // schedules runs executeBindings, which resets it.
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
        // Returns true for any id and keeps nothing.
        return true;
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
}
