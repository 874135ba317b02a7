/*
 * Drives the rescue-details layout. The binding exposes its RecyclerView and commit TextView, and
 * shows or hides that TextView from the int flag variable. setFlag stores the value, sets dirty
 * bit 0x1, notifies observers of BR.flag and requests a rebind. invalidateAll instead sets bit 0x2
 * for a full pass. executeBindings takes and clears those bits under the lock, and if either is
 * set it makes tvCommit VISIBLE when flag is 0 and GONE otherwise. Because the constructor calls
 * invalidateAll, the first pass runs even before setFlag is called, using the default flag value
 * of 0.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;

public class FragmentRescueDetailsBindingImpl extends FragmentRescueDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv is mapped by id, to slot 2. tvCommit takes slot 1 through its binding tag
        // because it carries an expression.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRescueDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvCommit and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRescueDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find tvCommit, because it is not reached
        // by id.
        this.tvCommit.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "null" flag for a full rebind. Bit 0x1 is reserved for changes to
                // flag.
                mDirtyFlags = 0x2L;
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
        // The cast unboxes the value, so a null or non-Integer value throws instead of being
        // ignored. Any other id returns false.
        if (BR.flag == variableId) {
            setFlag((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(int Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flag);
        // Unlike invalidateAll, this only marks flag dirty, yet executeBindings still recomputes
        // visibility from it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a setFlag that lands in between sets a
        // new bit and gets its own pass.
        int flag = mFlag;
        boolean flagInt0 = false;
        int flagInt0ViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the flag bit and the full-rebind bit. For example, setFlag(0) gives
        // 0x1, which yields VISIBLE, and setFlag(2) yields GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read flag == 0
                flagInt0 = (flag) == (0);
                // read flag == 0 ? View.VISIBLE : View.GONE
                flagInt0ViewVISIBLEViewGONE = ((flagInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvCommit.setVisibility(flagInt0ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
