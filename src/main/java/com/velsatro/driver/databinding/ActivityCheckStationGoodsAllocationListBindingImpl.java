/*
 * Maps the inflated view tree onto the binding's fields and copies the three variables into the
 * views. Each input owns a bit in mDirtyFlags: 0x1 toolbar changed, 0x2 data, 0x4 handler, 0x8
 * routeData, 0x10 full invalidation. A setter sets its bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and runs only the sections whose mask matches, so
 * the header, the out-of-stock text and the click listeners update independently. Clicks go
 * through two reusable listener objects that forward to the current ClickHandler.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.BR;

@SuppressWarnings("unchecked")
public class ActivityCheckStationGoodsAllocationListBindingImpl extends ActivityCheckStationGoodsAllocationListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 binding slots in all; the toolbar layout is included inside the view at
        // slot 1 (the inner ConstraintLayout), and its binding is stored at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {com.velsatro.driver.R.layout.toolbar});
        // Views that have ids but no binding expressions take slots 9 to 17; slots 0 to 7 hold the
        // root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsatro.driver.R.id.vSum, 9);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvStandardSum, 10);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvPackageSum, 11);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvStandardCheckSum, 12);
        sViewsWithIds.put(com.velsatro.driver.R.id.tvPackageCheckSum, 13);
        sViewsWithIds.put(com.velsatro.driver.R.id.groupSum, 14);
        sViewsWithIds.put(com.velsatro.driver.R.id.tv_check_goods_paper_use, 15);
        sViewsWithIds.put(com.velsatro.driver.R.id.rv, 16);
        sViewsWithIds.put(com.velsatro.driver.R.id.groupLack, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl mHandlerOnLackClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl1 mHandlerOnConfirmClickedAndroidViewViewOnClickListener;

    public ActivityCheckStationGoodsAllocationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-entry array with views and the nested
        // toolbar binding, located by tag or id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCheckStationGoodsAllocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (id 0) is the toolbar, matching onFieldChange; the casts pick
        // slots by position, for example slot 0 is the root swipe layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout) bindings[0]
            , (com.velsatro.driver.databinding.ToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Views found through their binding tags have those tags cleared once they are mapped.
        this.ivArrow4.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvCheckDone.setTag(null);
        this.tvHeadInfo.setTag(null);
        this.tvLack.setTag(null);
        this.tvLackInfo.setTag(null);
        this.vLack.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Schedules the first full binding, so the views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every section mask checked in executeBindings (0x12, 0x14,
                // 0x18), so all sections run; for example 0x10 & 0x14 = 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has a dirty bit or if the toolbar still has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by property id to the typed setter; the ids match those passed to
        // notifyPropertyChanged (3 data, 9 handler, 23 routeData), and any other id returns false
        // with the value ignored.
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult) variable);
        }
        else if (9 == variableId) {
            setHandler((com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler) variable);
        }
        else if (23 == variableId) {
            setRouteData((com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the field is stored before its bit is set, so the binding pass that follows
     * reads the new value; the views themselves are updated later in executeBindings.
     */
    public void setData(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which makes executeBindings re-read the handler and re-attach both click
     * listeners.
     */
    public void setHandler(@Nullable com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which makes executeBindings rebuild only the header text.
     */
    public void setRouteData(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo RouteData) {
        this.mRouteData = RouteData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on so the toolbar's lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; changes reported for any other id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velsatro.driver.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the toolbar sets bit 0x1; returning true tells the
     * base class to schedule a rebind.
     */
    private boolean onChangeToolbar(com.velsatro.driver.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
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
        // The bits are copied and cleared under the lock, so a setter that runs while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult data = mData;
        java.lang.String headInfo = null;
        com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler handler = mHandler;
        com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo routeData = mRouteData;
        java.lang.String dataOutOfStockJavaLangStringZero = null;
        java.lang.String dataOutOfStock = null;
        boolean dataOutOfStockJavaLangStringNull = false;
        com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl handlerOnLackClickedAndroidViewViewOnClickListener = null;
        com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl1 handlerOnConfirmClickedAndroidViewViewOnClickListener = null;

        // Runs when data changed (0x2) or everything is invalidated (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // With no data, dataOutOfStock stays null and the label falls back to "0".
                if (data != null) {
                    // read data.outOfStock
                    dataOutOfStock = data.getOutOfStock();
                }


                // read data.outOfStock == null
                dataOutOfStockJavaLangStringNull = (dataOutOfStock) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(dataOutOfStockJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read data.outOfStock == null ? "0" : data.outOfStock
            dataOutOfStockJavaLangStringZero = ((dataOutOfStockJavaLangStringNull) ? ("0") : (dataOutOfStock));
        }
        // Runs on a handler change or full invalidation; with a null handler both listener locals
        // stay null, so the views below lose their click listeners.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each listener object is created once and reused, and setValue only swaps the
                // handler it forwards to.
                if (handler != null) {
                    // read handler::onLackClicked
                    handlerOnLackClickedAndroidViewViewOnClickListener = (((mHandlerOnLackClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnLackClickedAndroidViewViewOnClickListener = new com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl()) : mHandlerOnLackClickedAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onConfirmClicked
                    handlerOnConfirmClickedAndroidViewViewOnClickListener = (((mHandlerOnConfirmClickedAndroidViewViewOnClickListener == null) ? (mHandlerOnConfirmClickedAndroidViewViewOnClickListener = new com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl.OnClickListenerImpl1()) : mHandlerOnConfirmClickedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Runs on a routeData change or full invalidation. The header is built by plain string
        // concatenation: date "D", batch "B" and task "T" give "D B T". A null routeData, or a
        // null field, becomes the text "null" in that position.
        if ((dirtyFlags & 0x18L) != 0) {
                java.lang.String routeDataBatchName = null;
                java.lang.String routeDataRealDate = null;
                java.lang.String routeDataTaskName = null;



                if (routeData != null) {
                    // read routeData.batchName
                    routeDataBatchName = routeData.getBatchName();
                    // read routeData.realDate
                    routeDataRealDate = routeData.getRealDate();
                    // read routeData.taskName
                    routeDataTaskName = routeData.getTaskName();
                }

                // read routeData.realDate + " "
                java.lang.String routeDataRealDateJavaLangObjectNull = (routeDataRealDate) + (" ");

                // read (routeData.realDate + " ") + routeData.batchName
                java.lang.String routeDataRealDateJavaLangObjectNullRouteDataBatchName = (routeDataRealDateJavaLangObjectNull) + (routeDataBatchName);

                // read ((routeData.realDate + " ") + routeData.batchName) + " "
                java.lang.String routeDataRealDateJavaLangObjectNullRouteDataBatchNameJavaLangObjectNull = (routeDataRealDateJavaLangObjectNullRouteDataBatchName) + (" ");

                // read (((routeData.realDate + " ") + routeData.batchName) + " ") + routeData.taskName
                headInfo = (routeDataRealDateJavaLangObjectNullRouteDataBatchNameJavaLangObjectNull) + (routeDataTaskName);
        }
        // The lack listener goes on four views (ivArrow4, tvLack, tvLackInfo, vLack) and the
        // confirm listener on tvCheckDone, all driven by the same handler bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.ivArrow4.setOnClickListener(handlerOnLackClickedAndroidViewViewOnClickListener);
            this.tvCheckDone.setOnClickListener(handlerOnConfirmClickedAndroidViewViewOnClickListener);
            this.tvLack.setOnClickListener(handlerOnLackClickedAndroidViewViewOnClickListener);
            this.tvLackInfo.setOnClickListener(handlerOnLackClickedAndroidViewViewOnClickListener);
            this.vLack.setOnClickListener(handlerOnLackClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadInfo, headInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLackInfo, dataOutOfStockJavaLangStringZero);
        }
        // Runs the toolbar's own pending bindings after this layout's views are updated.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that onClick forwards to; it is replaced on each rebind that touches the
         * handler.
         */
        private com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller ends up with a null listener instead of
         * one that forwards to nothing.
         */
        public OnClickListenerImpl setValue(com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onLackClicked.
            this.value.onLackClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onConfirmClicked and is attached
     * only to tvCheckDone.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
