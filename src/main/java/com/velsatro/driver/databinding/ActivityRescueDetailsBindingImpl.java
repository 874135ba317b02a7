/*
 * Binds the rescue-details layout to a RescueViewModel, keeping the swipe-refresh spinner in step
 * with the model's mIsRefreshing flag and driving the included toolbar binding. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes values to the views. The included toolbar
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

public class ActivityRescueDetailsBindingImpl extends ActivityRescueDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are used; the toolbar layout included under the root (slot 0) is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // tab and vp are found by id and placed in slots 3 and 4; slot 1, the swipe container, is
        // not located through this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRescueDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRescueDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: local field 0 is vm.mIsRefreshing and 1 is the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (MSwipeRefreshLayout) bindings[1]
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used while mapping are cleared on the views this binding updates; the root's tag is
        // set separately by setRootTag.
        this.mboundView0.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x8 alone falls within the 0xd mask in
                // executeBindings, so a full invalidate re-reads the refresh state. When run from
                // the constructor it also replaces the all-ones initial value.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows nothing
        // was stored.
        if (BR.vm == variableId) {
            setVm((RescueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RescueViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks vm itself as replaced, so the next pass re-registers on the new model's
            // mIsRefreshing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMIsRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMIsRefreshing(ObservableBoolean VmMIsRefreshing, int fieldId) {
        // Only the catch-all property id marks the field dirty; any other id from the
        // ObservableBoolean returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is outside the 0xd mask, so a toolbar change alone leaves the swipe
                    // container untouched; the toolbar is still rebound at the end of
                    // executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change arriving during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RescueViewModel vm = mVm;
        ObservableBoolean vmMIsRefreshing = null;
        boolean vmMIsRefreshingGet = false;

        // 0xd = 0x1 | 0x4 | 0x8, meaning the refresh flag changed, vm was replaced, or a full
        // invalidate happened. For example, setVm with a model whose flag is true gives 0x4, which
        // passes this check, and setRefreshing(true) follows.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.mIsRefreshing
                    vmMIsRefreshing = vm.mIsRefreshing;
                }
                // With a null vm this passes null, dropping any earlier observation, and the
                // spinner is then set to false.
                updateRegistration(0, vmMIsRefreshing);


                if (vmMIsRefreshing != null) {
                    // read vm.mIsRefreshing.get()
                    vmMIsRefreshingGet = vmMIsRefreshing.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.swipeContainer.setRefreshing(vmMIsRefreshingGet);
        }

        // Runs the included toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mIsRefreshing
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
