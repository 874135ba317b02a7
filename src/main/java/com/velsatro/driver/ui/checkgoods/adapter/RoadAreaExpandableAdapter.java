/*
 * Backs a two-level check list with up to two groups, standard goods and packages, where each
 * child row shows a name, a quantity with its unit and a check-status label. Tapping a label flips
 * the item between unchecked and checked, redraws the list, and saves the new state through
 * PackStatusDao under a key built from the item. mergeCheckStatusWithLocalData later rebuilds the
 * same keys to copy saved states onto freshly loaded lists, or to force every item to uncheckable.
 * The number and content of groups are worked out on each call from which of the two lists are
 * non-null, so getGroupCounts, getGroups, getChilds and the header titles must follow the same
 * order.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult;
import com.velsatro.driver.ui.legacy.adapter.BaseExpandAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 路区---分拣核货 标品 包装---adapter
 */
public class RoadAreaExpandableAdapter extends BaseExpandAdapter {
    //标品
    private List<RoadAreaDeptTaskListResult.StandardListBean> standardList;
    //包装
    private List<RoadAreaDeptTaskListResult.PackListBean> packList;
    /**
     * The list this adapter drives; header taps expand and collapse groups through it, so
     * setExpandableListView must be called before any header can be tapped.
     */
    private ExpandableListView mExpandableListView;
    /**
     * Ship location code that generateStandId appends to every standard-goods key.
     */
    private String mShipLocCode;
    /**
     * Supplies the batch, delivery time, warehouse, car group and chosen parameter that prefix
     * every standard-goods key; it must be set before any toggle, merge or updateCheckStatusToTwo
     * that builds a standard-goods key.
     */
    private CheckingCenterItemVo mCheckingCenterItemVo;

    public void setExpandableListView(ExpandableListView expandableListView) {
        mExpandableListView = expandableListView;
    }

    public void setShipLocCode(String shipLocCode) {
        mShipLocCode = shipLocCode;
    }

    public void setCheckingCenterItemVo(CheckingCenterItemVo checkingCenterItemVo) {
        mCheckingCenterItemVo = checkingCenterItemVo;
    }

    public RoadAreaExpandableAdapter(Context context, int groupLayoutId, int childLayoutId) {
        super(context, groupLayoutId, childLayoutId);
    }

    @Override
    public void convertParent(ViewHolderParent viewHolderParent, final Object groupItem, final int groupPosition) {
        if (groupItem == null) {
            return;
        }
        TextView txtTitle = (TextView) viewHolderParent.getView(R.id.tv_name);
        ImageView mIvArrow = (ImageView) viewHolderParent.getView(R.id.iv_arrow);

        //标品和包装标题
        if (groupPosition == 0 && standardList != null) {
            txtTitle.setText("标品");
        } else {
            txtTitle.setText("包裹");
        }
        //角标动画--展开收起
        viewHolderParent.getConvertView().setOnClickListener(v -> {
            // The arrow swings between 90 and 270 degrees: at 270 it animates back from 270 to 90,
            // while at 90 or any other angle, such as an arrow never turned, it animates from 90
            // to 270 over 240 ms.
            float rotation = mIvArrow.getRotation();
            float start = 90f;
            float end = 270f;
            if (rotation == start) {

            } else if (rotation == end) {
                //已转到end时反向转回
                start = end;
                end = 90f;
            }
            //开始动画
            ObjectAnimator.ofFloat(mIvArrow, "rotation", start, end).setDuration(240).start();
            //当前组展开
            if (mExpandableListView.isGroupExpanded(groupPosition)) {
                mExpandableListView.collapseGroup(groupPosition);
            } else {
                mExpandableListView.expandGroup(groupPosition, true);
            }
        });
    }


    @Override
    public void convertChild(ViewHolderChild viewHolderChild, final Object childItem, final int childPosition) {
        if (childItem == null) {
            return;
        }
        TextView txtTitle = (TextView) viewHolderChild.getView(R.id.tv_food_name);
        //商品核货状态
        TextView tvCheckStatus = (TextView) viewHolderChild.getView(R.id.tv_check_status);
        TextView tvSpec = (TextView) viewHolderChild.getView(R.id.tv_food_spec);
        if (childItem instanceof RoadAreaDeptTaskListResult.StandardListBean) {
            RoadAreaDeptTaskListResult.StandardListBean standardListBean = (RoadAreaDeptTaskListResult.StandardListBean) childItem;
            txtTitle.setText(standardListBean.name);
            //0未核货、1已核货、2不可核
            if (standardListBean.checkStatus == 0) {
                //未核货
                tvCheckStatus.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_important);
                tvCheckStatus.setText("未核货");
            } else {
                //已核货
                tvCheckStatus.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
                tvCheckStatus.setText("已核货");
            }
            // Shows the sorted quantity followed by the unit, for example a sortedNum of 12 with
            // unit "box" shows as 12box.
            tvSpec.setText(standardListBean.sortedNum + standardListBean.unit);
        } else if (childItem instanceof RoadAreaDeptTaskListResult.PackListBean) {
            RoadAreaDeptTaskListResult.PackListBean packListBean = (RoadAreaDeptTaskListResult.PackListBean) childItem;
            txtTitle.setText(packListBean.name);
            if (packListBean.checkStatus == 0) {
                //未核货
                tvCheckStatus.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_important);
                tvCheckStatus.setText("未核货");
            } else {
                //已核货
                tvCheckStatus.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
                tvCheckStatus.setText("已核货");
            }
            if (packListBean.physicalUnit == null) {
                //physicalUnit为null时改用unit,避免拼接出null
                tvSpec.setText(packListBean.sortedNum + packListBean.unit);
            } else {
                tvSpec.setText(packListBean.sortedNum + packListBean.physicalUnit);
            }
        }

        // The tap changes status 0 to 1 or 1 to 0 on the bean, redraws so the label updates, then
        // stores the new state under the item's key; an item with status 2 returns first, so
        // nothing is redrawn or stored.
        tvCheckStatus.setOnClickListener(v -> {
            PackStatusBean statusBean = new PackStatusBean();
            if (childItem instanceof RoadAreaDeptTaskListResult.StandardListBean) {
                RoadAreaDeptTaskListResult.StandardListBean standardListBean = (RoadAreaDeptTaskListResult.StandardListBean) childItem;
                // The key must equal the one mergeStandList builds, so that the saved state is
                // found again on the next merge.
                String standId = generateStandId(standardListBean);
                if (standardListBean.checkStatus == 0) {
                    standardListBean.checkStatus = 1;
                    statusBean.setId(standId);
                    statusBean.setStatus(1);
                } else if (standardListBean.checkStatus == 1) {
                    standardListBean.checkStatus = 0;
                    statusBean.setId(standId);
                    statusBean.setStatus(0);
                } else if (standardListBean.checkStatus == 2) {
                    return;
                }
            } else if (childItem instanceof RoadAreaDeptTaskListResult.PackListBean) {
                RoadAreaDeptTaskListResult.PackListBean packListBean = (RoadAreaDeptTaskListResult.PackListBean) childItem;
                String packListId = generatePackId(packListBean);
                if (packListBean.checkStatus == 0) {
                    packListBean.checkStatus = 1;
                    statusBean.setId(packListId);
                    statusBean.setStatus(1);
                } else if (packListBean.checkStatus == 1) {
                    packListBean.checkStatus = 0;
                    statusBean.setId(packListId);
                    statusBean.setStatus(0);
                } else if (packListBean.checkStatus == 2) {
                    return;
                }
            }
            //刷新页面
            notifyDataSetChanged();
            //更新数据库
            PackStatusDao.addItem(statusBean);
        });
    }


    @Override
    public int getGroupCounts() {
        //都为null，不显示分组标题
        if (packList == null && standardList == null) {
            return 0;
        } else if (packList == null || standardList == null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getChildrenCounts(int groupPosition) {
        if (groupPosition == 0) {
            if (getGroupCounts() == 1) {
                return packList == null ? standardList.size() : packList.size();
            } else if (getGroupCounts() == 2) {
                return standardList.size();
            } else {
                return 0;
            }
        } else if (groupPosition == 1) {
            return packList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroups(int groupPosition) {
        if (getGroupCounts() == 1) {
            return packList == null ? standardList : packList;
        } else if (getGroupCounts() == 2) {
            return groupPosition == 0 ? standardList : packList;
        }
        return null;
    }

    @Override
    public Object getChilds(int groupPosition, int childPosition) {
        //只有一组时优先取包装
        if (getGroupCounts() == 1) {
            if (packList != null) {
                return packList.get(childPosition);
            } else if (standardList != null) {
                return standardList.get(childPosition);
            } else {
                return null;
            }
        } else if (getGroupCounts() == 2) {
            if (groupPosition == 0) {
                return standardList.get(childPosition);
            } else if (groupPosition == 1) {
                return packList.get(childPosition);
            }
        }
        return null;
    }

    /**
     * Both list setters only replace the reference and do not redraw, so the caller must trigger a
     * refresh, and the group layout changes with which lists are null.
     */
    public void setStandardList(List<RoadAreaDeptTaskListResult.StandardListBean> standardList) {
        this.standardList = standardList;
    }

    public void setPackList(List<RoadAreaDeptTaskListResult.PackListBean> packList) {
        this.packList = packList;
    }

    /**
     * 返回是否核货完成
     */
    public boolean isCheckGoodsFinished() {
        if (standardList == null && packList == null) {
            return false;
        }
        boolean isCheckFinish = false;
        //两个都不为空
        if (standardList != null && !standardList.isEmpty() && packList != null && !packList.isEmpty()) {
            boolean isStandardChecked = true;
            for (RoadAreaDeptTaskListResult.StandardListBean standardItem : standardList) {
                if (standardItem.checkStatus == 0) {
                    isStandardChecked = false;
                    break;
                }
            }
            if (isStandardChecked) {
                for (RoadAreaDeptTaskListResult.PackListBean packItem : packList) {
                    if (packItem.checkStatus == 0) {
                        return false;
                    }
                }
                isCheckFinish = true;
            } else {
                isCheckFinish = false;
            }
        } else if (standardList != null && !standardList.isEmpty()) {
            //标品不为空
            for (RoadAreaDeptTaskListResult.StandardListBean standardItem : standardList) {
                if (standardItem.checkStatus == 0) {
                    return false;
                }
            }
            isCheckFinish = true;
        } else if (packList != null && !packList.isEmpty()) {
            //包装不为空
            for (RoadAreaDeptTaskListResult.PackListBean standardItem : packList) {
                if (standardItem.checkStatus == 0) {
                    return false;
                }
            }
            isCheckFinish = true;
        }
        return isCheckFinish;
    }

    /**
     * 将本地保存的核货状态刷新到服务器拿到的数据
     *
     * @param type type=1时全部置为不可核货并同步到本地；其他值用本地保存的状态更新服务器数据
     */
    public void mergeCheckStatusWithLocalData(int type) {
        // Builds the keys of every current item, loads the matching saved records in one query,
        // then either forces everything to 2 or copies saved states back onto the loaded beans. An
        // item that was never tapped has no saved record and keeps the status it arrived with.
        List<String> ids = new ArrayList<>();
        if (standardList != null && !standardList.isEmpty()) {
            List<String> standList = mergeStandList();
            if (standList != null && !standList.isEmpty()) {
                ids.addAll(standList);
            }
        }

        if (packList != null && !packList.isEmpty()) {
            List<String> packLists = mergePackList();
            if (packLists != null && !packLists.isEmpty()) {
                ids.addAll(packLists);
            }
        }
        // No items means no keys, so the store is not queried at all.
        if (ids.isEmpty()) {
            return;
        }
        List<PackStatusBean> itemList = PackStatusDao.getItem(ids);
        //批量标记过来
        if (type == 1) {
            //全部标记为不可核货
            if (standardList != null) {
                for (RoadAreaDeptTaskListResult.StandardListBean standardList : standardList) {
                    standardList.checkStatus = 2;
                }
            }
            if (packList != null) {
                for (RoadAreaDeptTaskListResult.PackListBean packList : packList) {
                    packList.checkStatus = 2;
                }
            }

            if (itemList != null && !itemList.isEmpty()) {
                //同步数据
                for (PackStatusBean item : itemList) {
                    item.setStatus(2);
                }
                PackStatusDao.saveList(itemList);
            }
        } else {
            if (itemList == null || itemList.isEmpty()) {
                return;
            }
            // Each saved record is applied to at most one bean, the first one whose key matches.
            for (PackStatusBean bean : itemList) {
                updateNetDataWithLocalData(bean);
            }
        }
    }

    /**
     * 用本地保存的核货状态更新 StandardListBean---PackListBean 中对应项
     */
    private void updateNetDataWithLocalData(PackStatusBean packStatusBean) {
        // Linear search, standard goods first and packages only if none matched; a record whose
        // key matches no bean is ignored, and the record's id must be non-null for the comparison.
        if (packStatusBean == null) {
            return;
        }
        boolean isStandard = false;
        if (standardList != null) {
            for (RoadAreaDeptTaskListResult.StandardListBean standardListBean : standardList) {
                String standId = generateStandId(standardListBean);
                if (packStatusBean.getId().equals(standId)) {
                    standardListBean.checkStatus = packStatusBean.getStatus();
                    isStandard = true;
                    break;
                }
            }
        }
        //标品没找到再去包装里找
        if (!isStandard && packList != null) {
            for (RoadAreaDeptTaskListResult.PackListBean packListBean : packList) {
                String packId = generatePackId(packListBean);
                if (packStatusBean.getId().equals(packId)) {
                    packListBean.checkStatus = packStatusBean.getStatus();
                    break;
                }
            }
        }
    }


    /**
     * 服务器适配成本地标准数据--标品
     *
     * @return 返回服务器适配成本地保存数据的 id---PackStatusBean中的id
     */
    private List<String> mergeStandList() {
        // Produces keys in list order; callers only reach here after checking that standardList is
        // non-null and non-empty.
        List<String> list = new ArrayList<>();
        for (RoadAreaDeptTaskListResult.StandardListBean standardListBean : standardList) {
            String standId = generateStandId(standardListBean);
            list.add(standId);
        }
        return list;
    }

    /**
     * 服务器适配成本地标准数据--包装
     *
     * @return 返回服务器适配成本地保存数据的 id---PackStatusBean中的id
     */
    private List<String> mergePackList() {
        // Same as mergeStandList but for packages, using generatePackId; callers check packList
        // first.
        List<String> list = new ArrayList<>();
        for (RoadAreaDeptTaskListResult.PackListBean packListBean : packList) {
            String packId = generatePackId(packListBean);
            list.add(packId);
        }
        return list;
    }


    /**
     * 生成适配本地保存数据的id
     */
    private String generateStandId(RoadAreaDeptTaskListResult.StandardListBean standardListBean) {
        // The key is the plain concatenation, with no separators, of the batch fields,
        // mShipLocCode and the skuId, so the same SKU under a different batch, delivery time,
        // warehouse, car group or ship location gets its own saved state.
        return mCheckingCenterItemVo.getFBatchDelivery() + mCheckingCenterItemVo.getDeliveryTime()
                + mCheckingCenterItemVo.getWarehouseId() + mCheckingCenterItemVo.getCarGroupId()
                + mCheckingCenterItemVo.chooseParam() + mShipLocCode + standardListBean.skuId;
    }


    /**
     * 生成适配本地保存数据的id
     */
    private String generatePackId(RoadAreaDeptTaskListResult.PackListBean packListBean) {
        // The package key is the bean's toString text, so a saved state is found again only if a
        // freshly loaded bean renders the same text.
        return packListBean.toString();
    }

    /**
     * 把checkStatus皆变为2--置为不可核态
     */
    public void updateCheckStatusToTwo() {
        // Ends in the same state as mergeCheckStatusWithLocalData(1): in-memory items are set to 2
        // first, then only already-saved records are rewritten. It does not redraw.
        if (standardList != null && !standardList.isEmpty()) {
            for (RoadAreaDeptTaskListResult.StandardListBean bean : standardList) {
                bean.checkStatus = 2;
            }

        }
        if (packList != null && !packList.isEmpty()) {
            for (RoadAreaDeptTaskListResult.PackListBean bean : packList) {
                bean.checkStatus = 2;
            }
        }
        List<String> ids = new ArrayList<>();
        if (standardList != null && !standardList.isEmpty()) {
            List<String> standList = mergeStandList();
            if (standList != null && !standList.isEmpty()) {
                ids.addAll(standList);
            }
        }

        if (packList != null && !packList.isEmpty()) {
            List<String> packLists = mergePackList();
            if (packLists != null && !packLists.isEmpty()) {
                ids.addAll(packLists);
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        List<PackStatusBean> itemList = PackStatusDao.getItem(ids);
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (PackStatusBean bean : itemList) {
            bean.setStatus(2);
        }
        PackStatusDao.saveList(itemList);
    }
}
