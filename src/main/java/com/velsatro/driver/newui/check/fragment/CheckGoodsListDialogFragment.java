/*
 * Shows the goods of one second-level category as a full-screen dialog anchored to the bottom,
 * with the goods grouped into CheckGoodsTypeEntity nodes under a header that gives total and
 * unchecked counts. The dialog shares a DirectSendCheckViewModel scoped to the host activity.
 * onViewCreated reads the arguments, builds the adapter, subscribes to the view model's LiveData
 * and starts getCheckGoodsListFromDB. After that, onResume, pull-to-refresh and a committed diff
 * each call getCheckGoodsList with the same parameters. Each goodsTypeLiveData emission replaces
 * the adapter list and recomputes the header. Adapter callbacks recount the header and move a
 * clicked goods row to its sorted slot.
 */
package com.velsatro.driver.newui.check.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsTypeEntity;
import com.velsatro.driver.newui.check.model.DirectSendCheckViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.Collections;
import java.util.List;

public class CheckGoodsListDialogFragment extends RxDialogFragment implements CheckGoodsListAdapter.OnNotifyTitleViewListener, CheckGoodsListAdapter.OnCommitDiffCompleteListener {
    public static final String EXTRA_GOODS_LIST_TITLE ="extra_goods_list_title";
    /**
     * A value of 4 selects adapter type 4, and any other value, including the default 0, gives
     * type 0.
     */
    private int startFrom;
    private ConstraintLayout clGoodsListTitle;
    private TextView tvGoodsListTitle;
    private TextView tvGoodsListCheckCount;
    private ImageView ivGoodsListColse;

    private MSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Read from the arguments in initViews, then passed to both view-model loads and used for the
     * title text and the adapter's verify method.
     */
    private CheckSecondTypeBean secondTypeBean;

    private CheckGoodsListAdapter mAdapter;
    private DirectSendCheckViewModel viewModel;
    /**
     * mCheckLine, mAreaBean and mLineBean must all be present in the arguments, because loadData
     * dereferences all three.
     */
    private CheckingCenterItemVo mCheckLine;
    private ShipAreaBean mAreaBean;
    private ShipLineBean mLineBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_dialog_goods_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 使用 ViewModelProviders 创建 DirectSendCheckViewModel
        viewModel = ViewModelProviders.of(getActivity()).get(DirectSendCheckViewModel.class);
        viewModel.injectLifecycleProvider(viewModel.getLifecycleProvider());
        // initViews must run first, since it reads secondTypeBean and creates mAdapter, and the
        // observers and the load below both use them.
        initViews(view);
        initDataObserver();
        viewModel.getCheckGoodsListFromDB(this.secondTypeBean);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is set up after the dialog exists: bottom gravity, push-from-bottom
        // animation, a transparent background so the layout's own background shows, and full width
        // and height.
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_anim_push_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so showing the dialog triggers both the
        // DB load from onViewCreated and this load.
        loadData();
    }

    private void initViews(View view) {
        // Arguments are required, and a missing int key gives 0, so startFrom then falls back to
        // adapter type 0.
        startFrom = getArguments().getInt("extra_start_from");
        mCheckLine = getArguments().getParcelable("check_line_result");
        mAreaBean = (ShipAreaBean) getArguments().getSerializable("extra_check_area");
        mLineBean = (ShipLineBean) getArguments().getSerializable("extra_check_line");
        secondTypeBean = (CheckSecondTypeBean) getArguments().getSerializable("extra_check_sencond_type_bean");

        clGoodsListTitle = view.findViewById(R.id.clGoodsListTitle);
        tvGoodsListTitle = view.findViewById(R.id.tvGoodsListMerchant);
        tvGoodsListCheckCount = view.findViewById(R.id.tvGoodsListCheckTip);
        // Both the close icon and the whole title bar dismiss the dialog.
        view.findViewById(R.id.ivGoodsListClose).setOnClickListener(v -> dismiss());
        clGoodsListTitle.setOnClickListener(v -> dismiss());

        // 下拉刷新
        mRefreshLayout = view.findViewById(R.id.srlGoodsList);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses loadData, and the spinner is stopped by the
                // onRefreshLiveData observer, not here.
                loadData();
            }
        });

        mRecyclerView = view.findViewById(R.id.rvGoodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a divider 1dp high, converted to pixels, in divider_color between rows.
        mRecyclerView.addItemDecoration(new RecycleDividerItemDecoration(getContext(),
                1, SizeUtils.dp2px(1f), getResources().getColor(R.color.divider_color)));

        tvGoodsListTitle.setText(StringUtil.getNoNull(secondTypeBean.getCategoryName()));
        // adapter 初始化
        int type = 0;
        // Only startFrom 4 switches the adapter to type 4; for example, startFrom 2 still yields
        // type 0.
        if (4 == startFrom) {
            type = 4;
        }
        mAdapter = new CheckGoodsListAdapter(type);
        // Listeners, line params and the view model are handed over before setAdapter, so they are
        // in place when rows are first bound.
        mAdapter.setOnNotifyTitleViewListener(this);
        mAdapter.setOnCommitDiffCompleteListener(this);
        mAdapter.setParams(mCheckLine, mAreaBean, mLineBean);
        mAdapter.setViewModel(viewModel);
        if(null != secondTypeBean){
            // The verify method comes from the category's class id and is set only when
            // secondTypeBean is non-null.
            mAdapter.setCheckVerifyMethod(secondTypeBean.getClassId());
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initDataObserver() {
        // 订阅 商品品类liveData
        viewModel.goodsTypeLiveData.observe(this, new Observer<List<CheckGoodsTypeEntity>>() {
            @Override
            public void onChanged(List<CheckGoodsTypeEntity> data) {
                setGoodsTypeListData(data);
            }
        });
        viewModel.taskStatus.observe(this, status -> {
            if (mAdapter != null) {
                mAdapter.setTaskStatus(status);
            }
        });
        // Any emission, true or false, stops the refresh spinner, because the value itself is
        // ignored.
        viewModel.onRefreshLiveData.observe(this, aBoolean -> {
            mRefreshLayout.setRefreshing(false);
        });
    }

    private void loadData() {
        // The check line's numeric fields are sent as strings via String.valueOf, and the area
        // contributes only its shipping area name.
        viewModel.getCheckGoodsList(mCheckLine.getTaskbillNo(),String.valueOf(mCheckLine.getfBatchDelivery())
                ,mCheckLine.getDeliveryTime(),String.valueOf(mCheckLine.getCarGroupId()),String.valueOf(mCheckLine.chooseParam())
                ,mLineBean.getShipLineId(), secondTypeBean, mLineBean, mAreaBean.getShippingAreaName());
    }

    private void setGoodsTypeListData(List<CheckGoodsTypeEntity> data) {
        // Null and empty results are handled the same way: the adapter is cleared, the header
        // shows 0 and 0, and the empty view is installed.
        if (data == null || data.size() == 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setTitleView(null);
            View goods_empty_layout = RecyclerViewHelper.addRecycleViewEmptyView(getContext());
            mAdapter.setEmptyView(goods_empty_layout);
        }else {
            // The header is computed from the incoming groups before they go into the adapter.
            setTitleView(data);
            mAdapter.setList(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums over the groups. For example, a group of 5 goods with 2 unchecked and a group of 3
     * goods with 0 unchecked show 8 total and 2 unchecked, passed in that order to the format
     * string.
     */
    private void setTitleView(List<CheckGoodsTypeEntity> data) {
        int allCount = 0, unCheckCount =0;
        if (data !=null && data.size() >0) {
            for (CheckGoodsTypeEntity entity : data) {
                allCount += entity.getGoodsCount();
                unCheckCount += entity.getUnCheckCount();
            }
        }

        tvGoodsListCheckCount.setText(String.format(getString(R.string.check_total_already_count),
                String.valueOf(allCount), String.valueOf(unCheckCount)));
    }

    // 接口回调：通知界面更新数量到界面
    @Override
    public void onNotifyTitleView(int itemPositon) {
        // Gives the same sums as setTitleView but reads the adapter's current nodes. The
        // instanceof test skips the child goods nodes, so each goods item is counted once, through
        // its group.
        int allCount = 0, unCheckCount = 0;
        List<BaseNode> dataList = mAdapter.getData();
        for (BaseNode node : dataList) {
            if (node instanceof CheckGoodsTypeEntity) {
                CheckGoodsTypeEntity entity = (CheckGoodsTypeEntity) node;
                allCount += entity.getGoodsCount();
                unCheckCount += entity.getUnCheckCount();
            }
        }

        tvGoodsListCheckCount.setText(String.format(getString(R.string.check_total_already_count),
                String.valueOf(allCount), String.valueOf(unCheckCount)));
    }

    @Override
    public void clickGoodsCheck(int itemPosition) {
        // Gives the adapter position of the group that owns the clicked child.
        int groupPositon = mAdapter.findParentNode(itemPosition);
        CheckGoodsTypeEntity entity = (CheckGoodsTypeEntity) mAdapter.getItem(groupPositon);
        List<CheckGoodsBean> data = entity.getGoodsList();
        // Sorts the group's own list in place by CheckGoodsBean's natural order, so the order
        // stored in the entity changes too.
        Collections.sort(data);

        // Starting at the group position, the loop adds one per child until the clicked item's
        // unique key matches, which gives the item's position after sorting. For example, a group
        // at 3 with the item now second ends at 5; if no key matches, the result is the group
        // position plus the list size.
        int clickTargetPosition = groupPositon;
        CheckGoodsBean clickBean = (CheckGoodsBean) mAdapter.getItem(itemPosition);
        // 找相同的目标点击商品Bean
        for (CheckGoodsBean childGoodsBean : data) {
            clickTargetPosition++;
            if (childGoodsBean.getUniqueKey().equals(clickBean.getUniqueKey())) {
                break;
            }
        }

        if (clickTargetPosition < 0)
            clickTargetPosition = 0;

        // Swaps in the sorted children, animates the move, then rebinds the rows from the group
        // through the target. For example, group 3 with target 5 rebinds 3 rows, positions 3 to 5.
        mAdapter.nodeReplaceChildData(entity, data);
        mAdapter.notifyItemMoved(itemPosition, clickTargetPosition);
        mAdapter.notifyItemRangeChanged(groupPositon, Math.abs(groupPositon - clickTargetPosition)+1);
    }

    @Override
    public void onDestroy() {
        // Posts the category-list refresh event however the dialog was closed, so subscribers
        // reload once it is gone.
        EventBusUtils.post(new EventMessage<>(EventCode.EVENT_REFRESH_CHECK_TYPE_LIST));
        LogUtils.i("CheckGoodsListDialogFragment", "onDestroy---->");
        super.onDestroy();
    }

    @Override
    public void onClickCommitDiffSuccess() {
        // A committed diff triggers a reload so the rows and header counts reflect it.
        loadData();
    }
}
