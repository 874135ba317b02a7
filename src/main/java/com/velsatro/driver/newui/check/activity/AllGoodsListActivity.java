/*
 * Shows all goods of one check task as a single sorted list that can be filtered by goods class.
 * Resume, pull-to-refresh and a successful diff commit each call loadData, which asks the view
 * model for goods grouped by type. setGoodsTypeListData receives the observed result, merges
 * type-3 rows by SKU through summarize, flattens and sorts them, applies the class filter and
 * hands them to the adapter as one group. The class-picker dialog reuses the stored goodList and
 * filterClassName to re-filter without reloading. The indicator text shows the total and unchecked
 * counts, and is recomputed whenever the adapter reports a change.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.CheckActivityGoodsListBinding;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsTypeEntity;
import com.velsatro.driver.newui.check.model.DirectSendCheckViewModel;
import com.velsatro.driver.newui.check.utils.CheckAllGoodsCompartor;
import com.velsatro.driver.newui.delivery.entity.LabelEntity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_SHOW_ALL_GOODS, url = "https://gateway.example/check/showAllGoods")
public class AllGoodsListActivity extends BaseActivity<CheckActivityGoodsListBinding, DirectSendCheckViewModel> implements CheckGoodsListAdapter.OnNotifyTitleViewListener, CheckGoodsListAdapter.OnCommitDiffCompleteListener {

    private CheckingCenterItemVo mCheckLine;
    private ShipAreaBean mAreaBean;
    private ShipLineBean mLineBean;
    private CheckSecondTypeBean mSecondTypeBean;
    private CheckGoodsListAdapter mAdapter;
    /**
     * Entry code from the intent; it is -1 when the extra is absent. Value 4 selects adapter mode
     * 4 and any other value selects mode 3.
     */
    private int startFrom;
    /**
     * Current class filter. The all-goods label turns filtering off, and it is seeded in initData
     * so filterGoodListByClassName never compares against null.
     */
    private String filterClassName;
    /**
     * Picker options: the all-goods label first, then each distinct non-empty class name in
     * sorted-list order, rebuilt on every load.
     */
    private ArrayList<String> filterClassList;
    /**
     * Flattened, summarized list from the last load. It is null before any load and after an empty
     * result, and the dialog checks for that.
     */
    private List<CheckGoodsBean> goodList;

    /**
     * SKU id to the raw sorted items that summarize merged into one row, handed to the adapter
     * together with the list. The first item of a SKU starts a new list and later ones are
     * appended to it.
     */
    private Map<String, List<CheckGoodsBean>> goodsNoSummMap = new HashMap<>();

    /**
     * These extra keys must match the ones read in initView: checkLine is read back as a
     * Parcelable, the three beans as Serializable.
     */
    public static void goFrom(Context context, CheckingCenterItemVo checkLine, ShipLineBean lineBean, ShipAreaBean areaBean, CheckSecondTypeBean checkSecondTypeBean, int from) {
        Intent intent = new Intent(context, AllGoodsListActivity.class);
        intent.putExtra("check_line_result", checkLine);
        intent.putExtra("extra_check_line", lineBean);
        intent.putExtra("extra_check_area", areaBean);
        intent.putExtra("extra_check_sencond_type_bean", checkSecondTypeBean);
        intent.putExtra("extra_start_from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_goods_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startFrom = getIntent().getIntExtra("extra_start_from", -1);
        mCheckLine = getIntent().getParcelableExtra("check_line_result");
        mAreaBean = (ShipAreaBean) getIntent().getSerializableExtra("extra_check_area");
        mLineBean = (ShipLineBean) getIntent().getSerializableExtra("extra_check_line");
        mSecondTypeBean = (CheckSecondTypeBean) getIntent().getSerializableExtra("extra_check_sencond_type_bean");
        binding.titlebarGoodsList.initTitle("商品汇总");
        binding.srlGoodsList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGoodsList.setLayoutManager(layoutManager);
        // 分割线
        binding.rvGoodsList.addItemDecoration(new RecycleDividerItemDecoration(this,
                1, SizeUtils.dp2px(1.0f),
                getResources().getColor(R.color.divider_color)));


        // The guard means the adapter, its mode, listeners and parameters are set up only once for
        // this activity instance.
        if (mAdapter == null) {
            // 从入口 4 进入使用模式 4，其余使用模式 3
            int model = 4;
            if (4 != startFrom) {
                model = 3;
            }
            mAdapter = new CheckGoodsListAdapter(model);
            mAdapter.setOnNotifyTitleViewListener(this);
            mAdapter.setOnCommitDiffCompleteListener(this);
            mAdapter.setParams(mCheckLine, mAreaBean, mLineBean);
            mAdapter.setViewModel(viewModel);
            if (mSecondTypeBean != null) {
                mAdapter.setCheckVerifyMethod(mSecondTypeBean.getClassId());
            }
            binding.rvGoodsList.setAdapter(mAdapter);
        }

        binding.llClass.setOnClickListener(v -> showFilterClassNameDialog());
        binding.titlebarGoodsList.getTitleTv().setText("商品汇总");
    }

    @Override
    protected void initData() {
        // Seeding the filter with the all-goods label makes the first load show everything and
        // gives the picker at least one option.
        filterClassName = "全部商品";
        filterClassList = new ArrayList<>();
        filterClassList.add("全部商品");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume does the first load and refreshes the list when the user
        // returns from another screen.
        loadData();
    }

    private void loadData() {
        // Numeric ids and flags are turned into strings with + "". mCheckLine, mLineBean and
        // mAreaBean must be non-null here because their getters are called directly.
        viewModel.getCheckGoodsList(mCheckLine.getTaskbillNo(), mCheckLine.getfBatchDelivery() + "",
                mCheckLine.getDeliveryTime(), mCheckLine.getCarGroupId() + "", mCheckLine.chooseParam() + "",
                mLineBean.getShipLineId(), mSecondTypeBean, mLineBean ,mAreaBean.getShippingAreaName());
    }

    @Override
    protected void initViewObservable() {
        //商品清单
        viewModel.goodsTypeLiveData.observe(this, goodsTypeList -> setGoodsTypeListData(goodsTypeList));
        viewModel.taskStatus.observe(this, taskStatus -> {
            if (mAdapter != null) {
                mAdapter.setTaskStatus(taskStatus);
            }
        });

        // Any emission, whatever its value, ends the pull-to-refresh spinner.
        viewModel.onRefreshLiveData.observe(this, aBoolean -> {
            binding.srlGoodsList.setRefreshing(false);
        });
    }

    private void setGoodsTypeListData(List<CheckGoodsTypeEntity> goodsTypeList) {
        // On a null or empty result the adapter data is cleared and notified directly, and the
        // empty view is shown. The indicator drops to zero counts, and goodList becomes null so
        // the dialog skips re-filtering.
        if (goodsTypeList == null || goodsTypeList.size() == 0) {
            goodList = null;
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
            setAllTitleView(null);
            return;
        }
        // Summarizing before flattening makes merged type-3 SKUs appear only once in the flat
        // list.
        goodsTypeList = summarize(goodsTypeList);
        goodList = new ArrayList<>();


        for (CheckGoodsTypeEntity typeEntity : goodsTypeList) {
            List<CheckGoodsBean> goodsBeans = typeEntity.getGoodsList();
            for (CheckGoodsBean goodsBean : goodsBeans) {
                goodList.add(goodsBean);
            }
        }
        Collections.sort(goodList, new CheckAllGoodsCompartor());

        // The options are rebuilt from scratch, and the contains check keeps each class once. For
        // example, classes A, B, A give [all, A, B].
        filterClassList.clear();
        filterClassList.add("全部商品");
        for (CheckGoodsBean checkGoodsBean : goodList) {
            if (!TextUtils.isEmpty(checkGoodsBean.getGoodsClassName()) && !filterClassList.contains(checkGoodsBean.getGoodsClassName())) {
                filterClassList.add(checkGoodsBean.getGoodsClassName());
            }
        }

        // The current selection is reapplied, so a chosen class persists across reloads. If that
        // class no longer occurs, the list comes out empty.
        List<CheckGoodsBean> filteredGoodList = filterGoodListByClassName(goodList);

        setAllTitleView(filteredGoodList);
        setGoodsAdapter(filteredGoodList);
    }

    /**
     * Wraps the goods in one type-1 group entity with a fixed label, so the adapter always shows a
     * single header. setList replaces any earlier data.
     */
    private void setGoodsAdapter(List<CheckGoodsBean> goodData) {
        List<CheckGoodsTypeEntity> entityList = new ArrayList<>();
        CheckGoodsTypeEntity checkGoodsTypeEntity = new CheckGoodsTypeEntity(1, "包裹", new ArrayList<>());
        checkGoodsTypeEntity.getGoodsList().clear();
        checkGoodsTypeEntity.getGoodsList().addAll(goodData);
        entityList.add(checkGoodsTypeEntity);
        mAdapter.setList(entityList);
        mAdapter.setGoodsNoSummMap(goodsNoSummMap);
    }

    /**
     * Finds the first entity whose goods type is 3 and remembers its index i; if there is none,
     * the list is returned unchanged. That entity's goods are merged by SKU id, with sorted
     * (isSort 1) and unsorted items kept in separate maps, so one SKU can give one row of each
     * kind. The rebuilt entity goes back at index i. Both the input list and that entity are
     * changed in place.
     */
    private List<CheckGoodsTypeEntity> summarize(List<CheckGoodsTypeEntity> goodList) {
        CheckGoodsTypeEntity checkGoodsTypeEntity = null;
        int i = 0;
        for (CheckGoodsTypeEntity typeEntity : goodList) {
            if (typeEntity.getGoodsType() == 3) {
                checkGoodsTypeEntity = typeEntity;
                break;
            }
            i++;
        }

        if (checkGoodsTypeEntity == null) {
            return goodList;
        }
        goodList.remove(checkGoodsTypeEntity);

        Map<String, CheckGoodsBean> tempGoodsMapHasSort = new HashMap<>();
        Map<String, CheckGoodsBean> tempGoodsMapNoSort = new HashMap<>();
        List<CheckGoodsTypeEntity> entityList = new ArrayList<>();
        for (CheckGoodsBean checkGoodsBean : checkGoodsTypeEntity.getGoodsList()) {
            if (checkGoodsBean.getIsSort() == 1) { // 分拣商品
                if (!tempGoodsMapHasSort.containsKey(checkGoodsBean.getSkuId())) {
                    tempGoodsMapHasSort.put(checkGoodsBean.getSkuId(), checkGoodsBean);

                    List<CheckGoodsBean> tmpGoodsList = new ArrayList<>();
                    tmpGoodsList.add(checkGoodsBean);
                    goodsNoSummMap.put(checkGoodsBean.getSkuId(), tmpGoodsList);
                } else {
                    List<CheckGoodsBean> tmpGoodsList = goodsNoSummMap.get(checkGoodsBean.getSkuId());
                    tmpGoodsList.add(checkGoodsBean);
                    goodsNoSummMap.put(checkGoodsBean.getSkuId(), tmpGoodsList);

                    // The accumulated row is cloned, updated and stored again under the same SKU.
                    // Example: sortedNum "2" with checkCount 2, plus sortedNum "3" with checkCount
                    // 1, gives sortedNum "5", checkCount 3 and check type 0.
                    CheckGoodsBean summarizedCheckBean = tempGoodsMapHasSort.get(checkGoodsBean.getSkuId()).clone();
                    // sortedNum is kept as a string and parsed on each merge, so a non-numeric
                    // value throws NumberFormatException.
                    summarizedCheckBean.setSortedNum(String.valueOf(Integer.parseInt(summarizedCheckBean.getSortedNum()) + Integer.parseInt(checkGoodsBean.getSortedNum())));
                    summarizedCheckBean.setCheckCount(summarizedCheckBean.getCheckCount() + checkGoodsBean.getCheckCount());

                    // A fully checked row is marked type 1 and its count is capped. Example: a
                    // check total of 6 against sortedNum 5 is stored as 5.
                    if (summarizedCheckBean.getCheckCount() >= Integer.parseInt(summarizedCheckBean.getSortedNum())) {
                        summarizedCheckBean.setCheckType(1);
                        summarizedCheckBean.setCheckCount(Integer.parseInt(summarizedCheckBean.getSortedNum()));
                    } else {
                        summarizedCheckBean.setCheckType(0);
                    }
                    summarizedCheckBean.setLabels(mergeLabels(summarizedCheckBean.getLabels(), checkGoodsBean.getLabels()));
                    tempGoodsMapHasSort.put(checkGoodsBean.getSkuId(), summarizedCheckBean);
                }

            } else {
                if (!tempGoodsMapNoSort.containsKey(checkGoodsBean.getSkuId())) {
                    tempGoodsMapNoSort.put(checkGoodsBean.getSkuId(), checkGoodsBean);

                    List<CheckGoodsBean> tmpGoodsList = new ArrayList<>();
                    tmpGoodsList.add(checkGoodsBean);
                } else {
                    // Unsorted items merge the same way, but they are not recorded in
                    // goodsNoSummMap.
                    CheckGoodsBean summarizedCheckBean = tempGoodsMapNoSort.get(checkGoodsBean.getSkuId()).clone();
                    summarizedCheckBean.setSortedNum(String.valueOf(Integer.parseInt(summarizedCheckBean.getSortedNum()) + Integer.parseInt(checkGoodsBean.getSortedNum())));
                    summarizedCheckBean.setCheckCount(summarizedCheckBean.getCheckCount() + checkGoodsBean.getCheckCount());

                    if (summarizedCheckBean.getCheckCount() >= Integer.parseInt(summarizedCheckBean.getSortedNum())) {
                        summarizedCheckBean.setCheckType(1);
                        summarizedCheckBean.setCheckCount(Integer.parseInt(summarizedCheckBean.getSortedNum()));
                    } else {
                        summarizedCheckBean.setCheckType(0);
                    }
                    summarizedCheckBean.setLabels(mergeLabels(summarizedCheckBean.getLabels(), checkGoodsBean.getLabels()));
                    tempGoodsMapNoSort.put(checkGoodsBean.getSkuId(), summarizedCheckBean);
                }
            }
        }

        // Sorted rows are added first, then unsorted ones, but HashMap order is arbitrary, so the
        // final sort by CheckGoodsBean's natural order decides the sequence.
        checkGoodsTypeEntity.getGoodsList().clear();
        for (CheckGoodsBean checkGoodsBean : tempGoodsMapHasSort.values()) {
            checkGoodsTypeEntity.getGoodsList().add(checkGoodsBean);
        }
        for (CheckGoodsBean checkGoodsBean : tempGoodsMapNoSort.values()) {
            checkGoodsTypeEntity.getGoodsList().add(checkGoodsBean);
        }
        Collections.sort(checkGoodsTypeEntity.getGoodsList());

        goodList.add(i, checkGoodsTypeEntity);
        return goodList;
    }

    /**
     * Union of two label lists keyed by name; when a name appears in both, the entry from the
     * first list wins. Result order follows HashMap iteration, not input order. If a loop fails,
     * for example on a null list, the first list is returned when non-null, otherwise the second.
     */
    private List<LabelEntity> mergeLabels(List<LabelEntity> labels, List<LabelEntity> otherLabels) {
        List<LabelEntity> labelEntities = new ArrayList<>();
        try {
            Map<String, LabelEntity> labelEntityMap = new HashMap<>();
            for (LabelEntity labelEntity : labels) {
                labelEntityMap.put(labelEntity.getName(), labelEntity);
            }
            for (LabelEntity labelEntity : otherLabels) {
                if (!labelEntityMap.containsKey(labelEntity.getName())) {
                    labelEntityMap.put(labelEntity.getName(), labelEntity);
                }
            }
            for (LabelEntity labelEntity : labelEntityMap.values()) {
                labelEntities.add(labelEntity);
            }
        } catch (Exception e) {
            return labels != null ? labels : otherLabels;
        }
        return labelEntities;
    }

    /**
     * Sums the per-group goods and unchecked counts and shows them in the two-line title through
     * setTitleText.
     */
    private void setTitleView(List<CheckGoodsTypeEntity> goodsTypeList) {
        int allCount = 0;
        int unCheckCount = 0;
        if (goodsTypeList != null && goodsTypeList.size() > 0) {
            for (CheckGoodsTypeEntity entity : goodsTypeList) {
                allCount += entity.getGoodsCount();
                unCheckCount += entity.getUnCheckCount();
            }
        }
        String tmp = String.format(getString(R.string.check_total_already_count), String.valueOf(allCount), String.valueOf(unCheckCount));
        setTitleText(tmp);
    }

    /**
     * The total is the list size, and the unchecked count is the number of items with check type
     * 0. Null or empty input shows 0 and 0.
     */
    private void setAllTitleView(List<CheckGoodsBean> goodsTypeList) {
        int unCheckCount = 0;
        int allCount = 0;
        if (goodsTypeList != null && goodsTypeList.size() > 0) {
            for (CheckGoodsBean checkGoodsBean : goodsTypeList) {
                if (checkGoodsBean.getCheckType() == 0) {
                    unCheckCount += 1;
                }
            }

            allCount = goodsTypeList.size();
        }
        String tmp = String.format(getString(R.string.check_total_already_count), String.valueOf(allCount), String.valueOf(unCheckCount));
        binding.tvIndicator.setText(tmp);
    }

    @Override
    public void onNotifyTitleView(int groupNumber) {
        List<CheckGoodsTypeEntity> goodsTypeList = new ArrayList<>();
        List<BaseNode> baseNodeList = mAdapter.getData();
        for (BaseNode node : baseNodeList) {
            if (node instanceof CheckGoodsTypeEntity) {
                CheckGoodsTypeEntity entity = (CheckGoodsTypeEntity) node;
                goodsTypeList.add(entity);
            }
        }
        int allCount = 0;
        int unCheckCount = 0;
        if (goodsTypeList != null && goodsTypeList.size() > 0) {
            for (CheckGoodsTypeEntity entity : goodsTypeList) {
                allCount += entity.getGoodsCount();
                unCheckCount += entity.getUnCheckCount();
            }
        }
        String tmp = String.format(getString(R.string.check_total_already_count), String.valueOf(allCount), String.valueOf(unCheckCount));
        binding.tvIndicator.setText(tmp);
    }

    /**
     * 点击核对
     */
    @Override
    public void clickGoodsCheck(int position) {
        // Re-sorts the clicked item's group and moves its row. toPosition is the parent position
        // plus the item's 1-based index in the re-sorted list. Example: with the parent at 0, an
        // item at row 3 that sorts first gets toPosition 1, moves from 3 to 1, and rows 0 to 1 are
        // refreshed. If the key is never matched, toPosition ends at parent plus group size.
        int parentPosition = mAdapter.findParentNode(position);
        CheckGoodsTypeEntity checkGoodsTypeEntity = (CheckGoodsTypeEntity) mAdapter.getItem(parentPosition);
        List<CheckGoodsBean> tmpGoodList = checkGoodsTypeEntity.getGoodsList();
        Collections.sort(tmpGoodList);

        CheckGoodsBean checkGoodBean = (CheckGoodsBean) mAdapter.getItem(position);
        int toPosition = parentPosition;
        for (CheckGoodsBean bean : tmpGoodList) {
            toPosition++;
            if (bean.getUniqueKey().equals(checkGoodBean.getUniqueKey())) {
                break;
            }
        }

        if (toPosition < 0) {
            toPosition = 0;
        }

        // Group children are replaced with the re-sorted list before the move notification, so the
        // adapter data already matches the new order.
        mAdapter.nodeReplaceChildData(checkGoodsTypeEntity, tmpGoodList);

        mAdapter.notifyItemMoved(position, toPosition);

        int temp = Math.abs(parentPosition - toPosition);
        mAdapter.notifyItemRangeChanged(parentPosition, temp + 1);
    }

    @Override
    public void onClickCommitDiffSuccess() {
        loadData();
    }

    @Override
    public void onDestroy() {
        // The refresh event for the check type list is posted before teardown, so its subscribers
        // can reload.
        EventBusUtils.post(new EventMessage<>(EventCode.EVENT_REFRESH_CHECK_TYPE_LIST));
        super.onDestroy();
    }

    /**
     * Builds a two-line title with the all-goods label above the given text, setting proportion
     * 0.75 after the append.
     */
    private void setTitleText(String title) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("全部商品\n");
        builder.append(title);
        builder.setProportion(.75f);

        CharSequence charSequence = builder.create();
        binding.titlebarGoodsList.getTitleTv().setText(charSequence);
    }


    private List<CheckGoodsBean> filterGoodListByClassName(List<CheckGoodsBean> goodList) {
        // The all-goods selection returns the same list instance. Otherwise a new list holds only
        // the items whose class name matches exactly, and empty class names never match.
        if (filterClassName.equals("全部商品")) {
            return goodList;
        }
        List<CheckGoodsBean> tmpGoodList = new ArrayList<>();
        for (CheckGoodsBean checkGoodsBean : goodList) {
            if (!TextUtils.isEmpty(checkGoodsBean.getGoodsClassName()) && checkGoodsBean.getGoodsClassName().equals(filterClassName)) {
                tmpGoodList.add(checkGoodsBean);
            }
        }
        return tmpGoodList;
    }

    private void showFilterClassNameDialog() {
        DialogUtils.showBottomWheelDialog(this, "请选择商品类型", filterClassList, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int item, String value) {
                // The selection and label are stored even before data arrives, so the next load
                // applies the filter.
                filterClassName = value;
                binding.tvClassName.setText(value);

                // 商品数据尚未加载
                if (goodList == null) {
                    return;
                }
                // The list is re-sorted and filtered from the full goodList, not from the previous
                // filtered result, so switching classes never loses items.
                Collections.sort(goodList, new CheckAllGoodsCompartor());
                List<CheckGoodsBean> tmpGoodList = filterGoodListByClassName(goodList);
                setAllTitleView(tmpGoodList);

                setGoodsAdapter(tmpGoodList);
            }
        });
    }

}
