/*
 * Builds the send-check binding around an included header. The header binding is created from a
 * nested layout and observed as local field 0. Invalidation, the pending check and the lifecycle
 * owner are all forwarded to it. When the header reports a whole-binding change, a local flag is
 * set and a rebind is requested. executeBindings then clears the flags and runs the header's own
 * pending bindings.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class DirectActivitySendCheckBindingImpl extends DirectActivitySendCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the four slots of this layout. The root in slot 0 contains one include tagged
        // "direct_layout_check_header". Its binding goes into slot 1 and is inflated from
        // R.layout.direct_layout_check_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"direct_layout_check_header"},
            new int[] {1},
            new int[] {R.layout.direct_layout_check_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views take slots 2 and 3, after the header's slot 1.
        sViewsWithIds.put(R.id.freshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a pending rebind is reported until invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DirectActivitySendCheckBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, header 1, freshLayout 2 and recyclerView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DirectActivitySendCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes ViewDataBinding track the header as field 0.
        // onFieldChange depends on that index.
        super(bindingComponent, root, 1
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[2]
            , (com.velsatro.driver.databinding.DirectLayoutCheckHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full invalidation of this binding. The header is invalidated
                // too, so both rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the header still has its own work, even when this
        // binding's flags are zero.
        if (header.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so any lifecycle-aware bindings inside the header follow the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header, as registered by the count of 1 passed to the parent
                // constructor.
                return onChangeHeader((com.velsatro.driver.databinding.DirectLayoutCheckHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.velsatro.driver.databinding.DirectLayoutCheckHeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole header changed. Setting 0x1 and returning true makes
            // ViewDataBinding request a rebind of this parent. Any other field id returns false
            // and requests nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass after this binding's flags are
        // cleared, so header views update together with the parent.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
