/*
 * Backs an expandable list where each group is a merchant's check status and each child is one of
 * its goods, all read from the list passed to setCompanyConfirmList. Tapping a group's status
 * badge flips it between 0 (unchecked) and 1 (checked), redraws, and writes the new status to
 * PackStatusDao under a key that generateCompanyId builds from the CheckingCenterItemVo plus the
 * merchant id. mergeCheckStatusWithLocalData and updateCheckStatusToTwo reconcile the in-memory
 * statuses with stored rows, and status 2 locks a group against further taps.
 * setCheckingCenterItemVo must be called before any tap, merge or lock, since every stored key is
 * derived from it.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult.CompanyConfirmListBean;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult.CompanyGoodsListBean;
import com.velsatro.driver.ui.legacy.adapter.BaseExpandAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家核货
 */
public class MerchantExpandableAdapter extends BaseExpandAdapter {

    /**
     * Source of the prefix in every storage key; it has to be the same item for the current screen
     * so that rebuilt keys match the rows stored earlier.
     */
    private CheckingCenterItemVo mCheckingCenterItemVo;
    /**
     * Group data held by reference; each entry's checkStatus is rewritten in place by taps, merges
     * and locks, so the caller's bean objects change too.
     */
    private List<CompanyConfirmListBean> mCompanyConfirmList;

    public MerchantExpandableAdapter(Context _context, int _layoutIdForParent, int _layoutIdForChild) {
        super(_context, _layoutIdForParent, _layoutIdForChild);
    }

    @Override
    public void convertParent(ViewHolderParent viewHolder, Object groupData, int groupPosition) {
        // A null group returns before any view is set, so the row keeps whatever it last showed.
        if (groupData == null) {
            return;
        }

        CompanyConfirmListBean confirmListBean = (CompanyConfirmListBean) groupData;
        TextView companyNameView = (TextView) viewHolder.getView(R.id.tv_company_name);
        TextView checkStatusView = (TextView) viewHolder.getView(R.id.tv_check_status);
        // Shown as companyId#companyName, e.g. 12#Store.
        companyNameView.setText(confirmListBean.companyId + "#" + confirmListBean.companyName);
        // Only 0 reads as unchecked; 1 and 2 both get the checked label and the other background.
        if (confirmListBean.checkStatus == 0) {
            checkStatusView.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_important);
            checkStatusView.setText("未核货");
        } else {
            checkStatusView.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
            checkStatusView.setText("已核货");
        }
        // The listener captures this row's bean, so a tap edits that bean directly and the redraw
        // below picks up the new label.
        checkStatusView.setOnClickListener(view -> {
            String companyId = generateCompanyId(mCheckingCenterItemVo, confirmListBean);
            PackStatusBean packStatusBean = new PackStatusBean();
            packStatusBean.setId(companyId);
            // Toggle 0 to 1 or 1 to 0 in memory and mirror the new value into the bean that gets
            // stored.
            if (confirmListBean.checkStatus == 0) {
                confirmListBean.checkStatus = 1;
                packStatusBean.setStatus(1);
            } else if (confirmListBean.checkStatus == 1) {
                confirmListBean.checkStatus = 0;
                packStatusBean.setStatus(0);
            } else if (confirmListBean.checkStatus == 2) {
                return;
            }
            // Redraw first so the badge flips, then persist under the merchant's key so a later
            // merge can restore this choice.
            notifyDataSetChanged();
            PackStatusDao.addItem(packStatusBean);
        });
    }

    @Override
    public void convertChild(ViewHolderChild viewHolder, Object childData, int childPosition) {
        if (childData == null) {
            return;
        }

        CompanyGoodsListBean goodsListBean = (CompanyGoodsListBean) childData;
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_food_name);
        TextView perNumView = (TextView) viewHolder.getView(R.id.tv_unit_number);
        TextView countView = (TextView) viewHolder.getView(R.id.tv_package_num);
        TextView containerNumView = (TextView) viewHolder.getView(R.id.tv_container_number);
        nameView.setText(goodsListBean.name);
        // Package goods show weight and unit, plus the sorted count and physical unit in brackets
        // when a physical unit exists, e.g. packWeight 5, unit kg, sortedNum 2, physicalUnit bag
        // gives 5kg(2bag); the %d slot needs sortedNum to be an integer type.
        if (goodsListBean.isPackage == 1) {
            if (goodsListBean.physicalUnit != null) {
                perNumView.setText(String.format("%s%s(%d%s)", goodsListBean.packWeight,
                        goodsListBean.unit, goodsListBean.sortedNum, goodsListBean.physicalUnit));
            } else {
                perNumView.setText(goodsListBean.packWeight + goodsListBean.unit);
            }

            // The package number view is shown here and hidden again in the else branch, since
            // child views are reused across rows.
            countView.setVisibility(View.VISIBLE);
            countView.setText("包裹编号:" + StringUtil.afterNumberString(goodsListBean.code, 3));

        } else {
            countView.setVisibility(View.GONE);
            // Non-package goods show only the sorted count and unit, e.g. 3 and box give 3box.
            perNumView.setText(goodsListBean.sortedNum + goodsListBean.unit);
        }
        containerNumView.setText("容器编号：" + goodsListBean.ctnCode);
    }

    @Override
    public int getGroupCounts() {
        // Zero groups until setCompanyConfirmList supplies a list.
        return mCompanyConfirmList != null ? mCompanyConfirmList.size() : 0;
    }

    @Override
    public int getChildrenCounts(int groupPosition) {
        // Each guard gives zero children: for a missing list, a null group, or a group without a
        // goods list.
        if (mCompanyConfirmList == null) {
            return 0;
        }
        if (mCompanyConfirmList.get(groupPosition) == null) {
            return 0;
        }
        if (mCompanyConfirmList.get(groupPosition).companyGoodsList != null) {
            return mCompanyConfirmList.get(groupPosition).companyGoodsList.size();
        }
        return 0;
    }

    @Override
    public Object getGroups(int groupPosition) {
        return mCompanyConfirmList != null ? mCompanyConfirmList.get(groupPosition) : null;
    }

    @Override
    public Object getChilds(int groupPosition, int childPosition) {
        if (mCompanyConfirmList == null) {
            return 0;
        }
        if (mCompanyConfirmList.get(groupPosition) == null) {
            return null;
        }
        if (mCompanyConfirmList.get(groupPosition).companyGoodsList != null) {
            return mCompanyConfirmList.get(groupPosition).companyGoodsList.get(childPosition);
        }
        return null;
    }

    /**
     * Stores the reference only; no redraw is triggered here.
     */
    public void setCompanyConfirmList(List<CompanyConfirmListBean> companyConfirmList) {
        mCompanyConfirmList = companyConfirmList;
    }

    public void setCheckingCenterItemVo(CheckingCenterItemVo checkingCenterItemVo) {
        mCheckingCenterItemVo = checkingCenterItemVo;
    }

    public boolean isCheckGoodsFinished() {
        // An absent or empty list counts as not finished; otherwise finished means no group is
        // still 0, so 1 and 2 both count as done.
        if (mCompanyConfirmList == null || mCompanyConfirmList.isEmpty()) {
            return false;
        }
        for (CompanyConfirmListBean confirmListBean : mCompanyConfirmList) {
            if (confirmListBean.checkStatus == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 合并本地数据库和网络返回的核货状态
     * <p>
     * mode == 1  --> 网络数据和本地数据的核货状态全部改为2并存库
     * 其他情况    --> 用本地数据覆盖网络数据
     */
    public void mergeCheckStatusWithLocalData(int mode) {
        // Keys come one per merchant in list order; with no merchants nothing is read or changed.
        List<String> companyIds = getCompanyIds();
        if (companyIds == null || companyIds.isEmpty()) {
            return;
        }
        // Only merchants that already have a stored row come back from the store.
        List<PackStatusBean> items = PackStatusDao.getItem(companyIds);
        // Mode 1 locks everything: memory and stored rows all become 2, so later taps are ignored;
        // merchants without a stored row get none created.
        if (mode == 1) {
            if (mCompanyConfirmList != null && !mCompanyConfirmList.isEmpty()) {
                //将网络返回的核货状态改成已核货
                for (CompanyConfirmListBean confirmListBean : mCompanyConfirmList) {
                    confirmListBean.checkStatus = 2;
                }
            }

            if (items != null && !items.isEmpty()) {
                //将数据库的备案状态改也成已核货
                for (PackStatusBean packStatusBean : items) {
                    packStatusBean.setStatus(2);
                }
            }
            PackStatusDao.saveList(items);
            return;
        }
        // Any other mode copies each stored status onto the matching merchant, so a toggle made
        // earlier survives a fresh network load; merchants with no stored row keep the network
        // value.
        for (PackStatusBean packStatusBean : items) {
            updateNetDataWithLocalData(packStatusBean);
        }
    }

    /*根据本地数据库数据修改网络数据核货状态*/
    private void updateNetDataWithLocalData(PackStatusBean packStatusBean) {
        // Linear search by rebuilt key; the first merchant whose key matches takes the stored
        // status and the search stops.
        for (CompanyConfirmListBean confirmBean : mCompanyConfirmList) {
            String companyId = generateCompanyId(mCheckingCenterItemVo, confirmBean);
            if (packStatusBean.getId().equals(companyId)) {
                confirmBean.checkStatus = packStatusBean.getStatus();
                break;
            }
        }
    }

    /*通过网络返回的商家id得到CompanyIdS*/
    private List<String> getCompanyIds() {
        if (mCompanyConfirmList == null || mCompanyConfirmList.isEmpty()) {
            return null;
        }

        List<String> companyIds = new ArrayList<>();
        for (CompanyConfirmListBean confirmListBean : mCompanyConfirmList) {
            String companyId = generateCompanyId(mCheckingCenterItemVo, confirmListBean);
            companyIds.add(companyId);
        }
        return companyIds;
    }

    public String generateCompanyId(CheckingCenterItemVo checkingCenterItemVo,
                                    CompanyConfirmListBean confirmListBean) {
        // Plain concatenation of the checking-center fields and the merchant id with no separator,
        // so the same inputs always give the same key for storing and lookup.
        return checkingCenterItemVo.chooseParam() + checkingCenterItemVo.getDeliveryTime()
                + checkingCenterItemVo.getFBatchDelivery() + checkingCenterItemVo.getCarGroupId()
                + confirmListBean.companyId;
    }

    /**
     * 将核货状态全部设为2，之后不能点击修改
     */
    public void updateCheckStatusToTwo() {
        // Memory is locked first, so this part runs even when the stored step below is skipped.
        if (mCompanyConfirmList != null && !mCompanyConfirmList.isEmpty()) {
            //将网络返回的核货状态改成已核货
            for (CompanyConfirmListBean confirmListBean : mCompanyConfirmList) {
                confirmListBean.checkStatus = 2;
            }
        }

        List<String> companyIds = getCompanyIds();
        if (companyIds == null || companyIds.isEmpty()) {
            return;
        }

        // Only rows already in the store are set to 2 and saved; no rows are added and no redraw
        // is triggered.
        List<PackStatusBean> items = PackStatusDao.getItem(companyIds);

        //本地核货状态也改为2
        for (PackStatusBean packStatusBean : items) {
            packStatusBean.setStatus(2);
        }
        PackStatusDao.saveList(items);
    }
}
