/*
 * Resolves the append goods detail views into eleven slots and otherwise does almost nothing:
 * there is no include and no observed field, and no expressions run. mDirtyFlags only records that
 * a pass is due. invalidateAll sets it, and executeBindings clears it.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.R;

public class ActivityAppendGoodsDetailBindingImpl extends ActivityAppendGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings that this layout embeds no other binding layouts.
        sIncludes = null;
        // Ten ids map to slots 1 to 10; slot 0 is the root, which is llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_appendgoods_detail_title_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.rl_rep, 3);
        sViewsWithIds.put(R.id.etAward, 4);
        sViewsWithIds.put(R.id.tv_tip_upload, 5);
        sViewsWithIds.put(R.id.gv_appendgoods_detail_imgs, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.llButtonContainer, 8);
        sViewsWithIds.put(R.id.tvTotalPrice, 9);
        sViewsWithIds.put(R.id.tvOK, 10);
    }
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppendGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAppendGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the id map, not the parameter order: etAward is slot 4, the title
        // bar slot 1, and the OK text slot 10.
        super(bindingComponent, root, 0
            , (com.velsatro.driver.ui.widget.ClearEditText) bindings[4]
            , (com.velsatro.driver.ui.view.TitleBarView) bindings[1]
            , (com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a single bit is used, since nothing but a full invalidation can make this
                // binding dirty.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
