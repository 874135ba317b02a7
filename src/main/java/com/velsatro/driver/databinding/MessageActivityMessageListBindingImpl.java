/*
 * Concrete binding for message_activity_message_list. mapBindings fills four slots: the root
 * LinearLayout in slot 0, the title in 1, the refresh layout in 2 and the list in 3. The private
 * constructor then casts them into the parent's fields. There are no variables or observables, so
 * binding reduces to a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings checks, each under the instance lock.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class MessageActivityMessageListBindingImpl extends MessageActivityMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the refresh layout maps to slot 2, and bindings[2] is passed as the third
        // constructor argument, srlMessageList.
        sViewsWithIds.put(R.id.fl_message_list_title_layout, 1);
        sViewsWithIds.put(R.id.srl_message_list, 2);
        sViewsWithIds.put(R.id.rv_message_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageActivityMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageActivityMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
            );
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a binding pass pending from the start.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are never changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flag is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
