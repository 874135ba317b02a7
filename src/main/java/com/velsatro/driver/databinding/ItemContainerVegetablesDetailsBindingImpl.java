/*
 * Fills one goods line of a container. tvName gets the goods name, and tvAmount gets pack weight,
 * unit and pack unit joined together. tvNo shows the code, or empty text when the code is null,
 * and is visible only for packaged goods. setDetails stores the entry and sets flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings snapshots and clears those flags under the lock,
 * and when either flag is set it derives the visibility and texts, then writes all four view
 * properties in one block.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.R;

public class ItemContainerVegetablesDetailsBindingImpl extends ItemContainerVegetablesDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, into slot 4; slots 1 to 3 hold the name, number and
        // amount text views.
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemContainerVegetablesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, then name, number, amount and divider, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContainerVegetablesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes every property, including tvNo's visibility,
        // before any entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 reaches setDetails, and a value of the wrong type fails the cast; any other id
        // returns false.
        if (5 == variableId) {
            setDetails((com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean Details) {
        this.mDetails = Details;
        // ORed in under the lock, so a flag set while a pass is running is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so setter calls made after this
        // point start a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean details = mDetails;
        java.lang.String detailsPackUnit = null;
        java.lang.String detailsUnit = null;
        int detailsVISIBLEDetailsIsPackageGONE = 0;
        boolean detailsIsPackage = false;
        java.lang.String detailsPackWeightDetailsUnitDetailsPackUnit = null;
        java.lang.String detailsName = null;
        boolean detailsCodeNull = false;
        java.lang.String detailsCode2 = null;
        java.lang.String detailsPackWeight = null;
        java.lang.String detailsPackWeightDetailsUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves isPackage false and every string null, so tvNo is hidden
                // with empty text, the name is null and the amount reads nullnullnull.
                if (details != null) {
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.isPackage()
                    detailsIsPackage = details.isPackage();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.code
                    detailsCode2 = details.getCode();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.packUnit
                    detailsPackUnit = details.getPackUnit();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.name
                    detailsName = details.getName();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.unit
                    detailsUnit = details.getUnit();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.packWeight
                    detailsPackWeight = details.getPackWeight();
                }
            // These bits are set on the local copy only, recording which isPackage branch applies;
            // the stored flags are not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsIsPackage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read details.isPackage() ? View.VISIBLE : View.GONE
                detailsVISIBLEDetailsIsPackageGONE = detailsIsPackage ? android.view.View.VISIBLE : android.view.View.GONE;

                // A null code is noted here so the text can fall back to an empty string below; a
                // non-null code, even an empty one, passes through as it is.
                if (detailsCode2 ==  null) {
                    detailsCodeNull = true;
                }

                // read details.packWeight + details.unit
                detailsPackWeightDetailsUnit = detailsPackWeight + detailsUnit;
            // Amount example: packWeight 2.5, unit kg and packUnit bag give 2.5kgbag, since the
            // pieces are joined with no separator.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsCodeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (details.packWeight + details.unit) + details.packUnit
                detailsPackWeightDetailsUnitDetailsPackUnit = detailsPackWeightDetailsUnit + detailsPackUnit;
        }
        // Declared outside the block so it stays null when the mask test fails.
        java.lang.String detailsCodeAmountDetailsCodeEmptyNullDetailsCode = null;

        // Code A12 gives the text A12 and a null code gives empty text; visibility is decided
        // separately by isPackage, so a packaged line with no code shows an empty visible field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detailsCodeNull) {
                    // read ""
                    detailsCodeAmountDetailsCodeEmptyNullDetailsCode = "";
                }
                else {
                    // read details.code
                    detailsCodeAmountDetailsCodeEmptyNullDetailsCode = detailsCode2;
                }
        }
        // All four view properties change in this one block, so the text and the visibility stay
        // consistent.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, detailsPackWeightDetailsUnitDetailsPackUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, detailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, detailsCodeAmountDetailsCodeEmptyNullDetailsCode);
            // VISIBLE when isPackage is true and GONE otherwise, so on lines that are not packaged
            // the number takes no space.
            this.tvNo.setVisibility(detailsVISIBLEDetailsIsPackageGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
        flag 2 (0x4L): details.isPackage() false
        flag 3 (0x8L): details.isPackage() true
        flag 4 (0x10L): details.code == null false
        flag 5 (0x20L): details.code == null true
    flag mapping end*/
}
