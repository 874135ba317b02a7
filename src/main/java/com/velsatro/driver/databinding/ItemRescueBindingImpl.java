/*
 * Binds one rescue-event row from three variables: an event, an integer flag and a type string.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits, then updates only the views whose inputs changed. The driver name
 * and the type make the description text, and the flag decides whether the arrow shows. The event
 * level, the upgrade time and the flag go together to RescueViewModel.setEventLevel for the
 * end-point text. Bits 0x1, 0x2 and 0x4 stand for event, flag and type, 0x8 forces a full rebind,
 * and the higher bits record which side of a condition was taken.
 */
package com.velsatro.driver.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.widget.BadgeView;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;

public class ItemRescueBindingImpl extends ItemRescueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are listed here by id so that mapBindings can place
        // them in the bindings array: rescueType goes to slot 4 and divider to slot 5. Slot 0 is
        // the root, and slots 1 to 3 are the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rescueType, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRescueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 6-slot array. The private
        // constructor then casts the slots into the base-class fields, so the slot numbers in the
        // casts below must match this layout: 5 is divider, 3 is ivArrow, 4 is the badge, 1 is
        // tvDesc and 2 is tvEndPoint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRescueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[3]
            , (BadgeView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Once the views have been found, their tags are reset to null. The root receives its
        // binding tag through setRootTag instead.
        this.ivArrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvEndPoint.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x8 and schedules the first bind, so each bound
        // view is set once even before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full rebind because every view mask used in
                // executeBindings (0xa, 0xb and 0xd) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, including a branch bit, until executeBindings
            // clears the whole mask at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 7, 8 and 25 select event, flag and type. Any other id leaves the state
        // untouched and returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setEvent((RescueListResult.RescueEvent) variable);
        }
        else if (8 == variableId) {
            setFlag((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable RescueListResult.RescueEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Each setter ORs in its own bit, so several changes made before the next frame merge
            // into one executeBindings pass. notifyPropertyChanged then tells observers of this
            // binding which variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFlag(int Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter called while binding is in
        // progress therefore sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RescueListResult.RescueEvent event = mEvent;
        int flag = mFlag;
        java.lang.String type = mType;
        boolean androidTextUtilsIsEmptyEventDriverName = false;
        int ivArrowVisibility = 0;
        java.lang.String eventDriverName = null;
        java.lang.String eventEventLevel = null;
        java.lang.String eventUpgradeTimeStr = null;
        boolean flagEqual2 = false;
        java.lang.String eventDriverNameType = null;

        // 0xf is any variable change or a full invalidation. A mask holding only branch bits skips
        // all of this work.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb covers event, flag and invalidate-all, which are the triggers of the
                // setEventLevel call below. A null event leaves both strings null.
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (event != null) {
                            // read event.eventLevel
                            eventEventLevel = event.getEventLevel();
                            // read event.upgradeTimeStr
                            eventUpgradeTimeStr = event.getUpgradeTimeStr();
                        }
                }
                // 0xd covers event, type and invalidate-all, the inputs of the description. With a
                // null event the name stays null, so TextUtils.isEmpty reports true.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (event != null) {
                            // read event.driverName
                            eventDriverName = event.getDriverName();
                        }

                        // read TextUtils.isEmpty(event.driverName)
                        androidTextUtilsIsEmptyEventDriverName = TextUtils.isEmpty(eventDriverName);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidTextUtilsIsEmptyEventDriverName) {
                                // Bit 0x80 or 0x40 records which side of the description ternary
                                // is needed, so the concatenation below runs only when the name is
                                // non-empty.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }

        // Here the flag picks the arrow visibility. Example: flag 2 gives View.GONE, while any
        // other value, including the default 0, gives View.VISIBLE.
        if ((dirtyFlags & 0xbL) != 0 && (dirtyFlags & 0xaL) != 0) {
                // read flag == 2
                flagEqual2 = flag == 2;
                if(flagEqual2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read flag == 2 ? View.GONE : View.VISIBLE
                ivArrowVisibility = ((flagEqual2) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: name "A" and type "tow" give "A", then the fixed literal, then "tow".
        if ((dirtyFlags & 0x40L) != 0) {
                // read event.driverName + "\u7684" + type
                eventDriverNameType = eventDriverName + "\u7684" + type;
        }
        java.lang.String tvDescText = null;
        // An empty or null driver name gives an empty description instead of a concatenated
        // string.
        if ((dirtyFlags & 0xdL) != 0) {
                // read TextUtils.isEmpty(event.driverName) ? "" : event.driverName + "\u7684" + type
                tvDescText = androidTextUtilsIsEmptyEventDriverName ? "" : eventDriverNameType;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This is reached only when the flag changes or on a full rebind, because 0xa covers
            // just flag and invalidate-all.
            this.ivArrow.setVisibility(ivArrowVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Because 0xb includes the flag bit, a flag change alone re-reads the event strings
            // above and calls setEventLevel again with all three values.
            RescueViewModel.setEventLevel(this.tvEndPoint, eventEventLevel, eventUpgradeTimeStr, flag);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x8 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: event
        0x2L: flag
        0x4L: type
        0x8L: invalidate all
        0x10L: flag != 2
        0x20L: flag == 2
        0x40L: !TextUtils.isEmpty(event.driverName)
        0x80L: TextUtils.isEmpty(event.driverName)
    flag mapping end*/
}
