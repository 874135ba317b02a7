/*
 * Concrete binding for the merchant map layout. A static table assigns the 26 views that have ids
 * to slots 2 to 27, mapBindings fills a 28-slot array from the view tree, and the constructor
 * casts each slot to the parent's field type before marking the binding dirty. Slots 0 and 1, the
 * CoordinatorLayout root and a FrameLayout, have no id entry and are kept in private fields. With
 * no variables or observed fields, each rebind only resets the dirty flag.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class DeliverActivityMerchantMapBindingImpl extends DeliverActivityMerchantMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    /**
     * Kept only so its tag can be cleared; the parent exposes no field for it.
     */
    private final FrameLayout contentLayout;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Numbering starts at 2 because slots 0 and 1 go to the root and content containers.
        sparseIntArray.put(R.id.ivMerchantMapBack, 2);
        sViewsWithIds.put(R.id.ivMerchantMapNotify, 3);
        sViewsWithIds.put(R.id.clMerchantMapMerchantCardContainer, 4);
        sViewsWithIds.put(R.id.cvMerchantMapMerchantMore, 5);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantMore, 6);
        sViewsWithIds.put(R.id.cvMerchantMapMyLocation, 7);
        sViewsWithIds.put(R.id.ivMerchantMapMyLocation, 8);
        sViewsWithIds.put(R.id.clMerchantMapMerchantCard, 9);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantNewUserTip, 10);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantSeq, 11);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantName, 12);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantDistance, 13);
        sViewsWithIds.put(R.id.tflMerchantMapTags, 14);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantStatus, 15);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantSendTime, 16);
        sViewsWithIds.put(R.id.llMerchantMapMerchantPhone, 17);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantPhone, 18);
        sViewsWithIds.put(R.id.llMerchantMapMerchantNavigation, 19);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantNavigation, 20);
        sViewsWithIds.put(R.id.llMerchantMapMerchantTakeCount, 21);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantTakeCount, 22);
        sViewsWithIds.put(R.id.llMerchantMapMerchantReplenishmentCount, 23);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantReplenishmentCount, 24);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantParkRecommend, 25);
        sViewsWithIds.put(R.id.tvMerchantMapMerchantDetail, 26);
        sViewsWithIds.put(R.id.ivMerchantMapMerchantOperationGuide, 27);
    }

    public DeliverActivityMerchantMapBindingImpl(DataBindingComponent component, View root) {
        // 28 is the highest slot 27 plus one; a new id at slot 28 needs this raised.
        this(component, root, mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    private DeliverActivityMerchantMapBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows the parent's parameters, so the slots jump around: 9 and 4 for the two
        // card layouts, 5 and 7 for the cards, then 2, 27, 8 and 3 for the images.
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[14]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds it by its tag; that tag is
        // cleared here, as the root's was.
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
