/*
 * Fills one company row of the vegetable check list. tvNo shows the company's sequence text, and
 * tvStoreInfo shows the company id, a hash sign and the company name. setCompany stores the value
 * and sets dirty flag 0x1, and invalidateAll sets flag 0x2. executeBindings takes and clears the
 * flags under the lock before reading the company and writing both texts. The background view, the
 * group and the items container are only looked up; nothing here writes to them.
 */
package com.velsatro.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.R;

public class ItemCheckVegetablesBindingImpl extends ItemCheckVegetablesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id into slots 3 to 5, while the two bound text views take
        // slots 1 and 2.
        sViewsWithIds.put(R.id.vBgStoreInfo, 3);
        sViewsWithIds.put(R.id.groupStoreInfo, 4);
        sViewsWithIds.put(R.id.llItemsContainer, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCheckVegetablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, then the five row views in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCheckVegetablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNo.setTag(null);
        this.tvStoreInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still passes the 0x3 test, so the next pass
                // rewrites both texts from the current company.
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
        // Only id 1 reaches setCompany, and a value of the wrong type fails the cast; other ids
        // return false.
        if (1 == variableId) {
            setCompany((com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompany(@Nullable com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setCompany call during this pass
        // leaves its flag set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean company = mCompany;
        java.lang.String stringValueOfcompanyCompanyId = null;
        // Starts at 0, so a null company still yields a numeric prefix.
        long companyCompanyId2 = 0;
        java.lang.String companySeq = null;
        java.lang.String companyCompanyName = null;
        java.lang.String company_company_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Id 42 with name Green Market gives 42#Green Market, because string concatenation
                // turns the long into text. A null company leaves the id at 0 and both strings
                // null, so tvStoreInfo reads 0#null and tvNo gets null.
                if (company != null) {
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.companyName
                    company_company_name = company.getCompanyName();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.companySeq
                    companySeq = company.getCompanySeq();
                    // read com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.companyId
                    companyCompanyId2 = company.getCompanyId();
                }


                // read (company.companyId) + "#"
                stringValueOfcompanyCompanyId = companyCompanyId2 + "#";


                // read ((company.companyId) + "#") + company.companyName
                companyCompanyName = stringValueOfcompanyCompanyId + company_company_name;
        }
        // Both texts are written in one block under the same mask, so they always change together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, companySeq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreInfo, companyCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
