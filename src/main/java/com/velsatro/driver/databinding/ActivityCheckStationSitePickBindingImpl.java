/*
 * Binds the site-pick screen's layout: a root LinearLayout holding an included toolbar binding, a
 * swipe-refresh container, a tab strip and a view pager. The setters for vm, host and param each
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and pushes only the affected values into the swipe container. The view
 * model's isRefreshing ObservableBoolean is watched as local field 0 and the toolbar binding as
 * local field 1, so their changes also set bits and lead to the same pass.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ActivityCheckStationSitePickBindingImpl extends ActivityCheckStationSitePickBinding {

    /**
     * Five binding slots; slot 0, the root, contains the toolbar include, which is inflated from
     * R.layout.toolbar into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Views located by id rather than by a binding tag: tab goes to slot 3 and vp to slot 4,
        // while slot 1, the swipe container, is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckStationSitePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckStationSitePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are declared, index 0 for vm.isRefreshing and index 1 for
        // the toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.velsatro.driver.ui.view.MSwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.velsatro.driver.databinding.ToolbarBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that marked these views for mapping have served their purpose and are cleared.
        this.mboundView0.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone stands for everything: every mask in executeBindings includes it,
                // so a full invalidation re-reads isRefreshing and re-installs the refresh
                // handler.
                mDirtyFlags = 0x20L;
        }
        // The contained toolbar is invalidated as well, because its bindings run separately
        // through executeBindingsOn.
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
        // Ids 26, 10 and 19 are the same ones that setVm, setHost and setParam pass to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (26 == variableId) {
            setVm((com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel) variable);
        }
        else if (10 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setParam((com.velsatro.driver.ui.checkgoods.entity.SitePickParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel Vm) {
        this.mVm = Vm;
        // Bit 0x4 marks vm and feeds both the 0x25 isRefreshing mask and the 0x3c refresh-handler
        // mask; the field itself is written before the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable java.lang.String Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x8 marks host, and only the refresh-handler mask 0x3c includes it, so changing
            // host never re-reads isRefreshing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable com.velsatro.driver.ui.checkgoods.entity.SitePickParam Param) {
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x10 marks param, which, like host, only affects the refresh handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so both bindings observe on one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which watched object changed, 0 for isRefreshing and 1 for the
        // toolbar; the boolean result tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshing(androidx.databinding.ObservableBoolean VmIsRefreshing, int fieldId) {
        // Only field id 0, a change of the whole object, marks the value dirty; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under one lock, so a setter running during this pass sets
        // fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel vm = mVm;
        java.lang.String host = mHost;
        com.velsatro.driver.ui.checkgoods.entity.SitePickParam param = mParam;
        androidx.databinding.ObservableBoolean vmIsRefreshing = null;
        boolean jboolDynamicVmIsRefreshing = false;

        // 0x3d is every input bit except the toolbar's 0x2, so a change to the toolbar alone skips
        // all reads here.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 combines full refresh, vm and isRefreshing. Example: after setHost alone the
            // flags are 0x8, which passes 0x3d but fails 0x25, so isRefreshing is not read and
            // setRefreshing is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshing
                        vmIsRefreshing = vm.isRefreshing;
                    }
                    // Registers a listener on the current ObservableBoolean as local field 0; when
                    // vm is null, null is passed and any earlier registration is dropped.
                    updateRegistration(0, vmIsRefreshing);


                    // A null vm or null isRefreshing leaves the value at false, so the container
                    // is told to stop refreshing.
                    if (vmIsRefreshing != null) {
                        // read vm.isRefreshing.get()
                        jboolDynamicVmIsRefreshing = vmIsRefreshing.get();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.swipeContainer.setRefreshing(jboolDynamicVmIsRefreshing);
        }
        // 0x3c covers full refresh, vm, host and param; a change to any of them re-installs the
        // refresh callback with all three current values, even when some are null.
        if ((dirtyFlags & 0x3cL) != 0) {

            com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel.setOnRefresh(this.swipeContainer, param, host, vm);
        }
        // The toolbar's pending work runs after this layout's own updates.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshing
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm
        flag 3 (0x8L): host
        flag 4 (0x10L): param
        flag 5 (0x20L): null
    flag mapping end*/
}
