/*
 * Shows the unsorted goods for one delivery line in a full-width dialog pinned to the bottom of
 * the screen. On view creation it takes the DirectSendCheckViewModel shared with the host
 * activity, wires the views, observes the model's LiveData and requests the list. Pull-to-refresh
 * repeats the same request. Results reach setGoodsListData through goodsListLiveData, which fills
 * the adapter or shows an empty view and rewrites the header counts, and onRefreshLiveData stops
 * the refresh spinner. The fragment must be given the "check_line_result" and "extra_check_line"
 * arguments before its view is created.
 */
package com.velsatro.driver.newui.check.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.model.DirectSendCheckViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.List;

/**
 * 未分拣商品列表弹窗
 */
public class CheckGoodsListUnsortedDialogFragment extends RxDialogFragment {

	private ConstraintLayout clGoodsListTitle;
	private TextView tvGoodsListTitle;
	private TextView tvGoodsListCheckCount;
	private ImageView ivGoodsListColse;
	private MSwipeRefreshLayout mRefreshLayout;
	private RecyclerView mRecyclerView;
	private CheckGoodsListAdapter mAdapter;
	private DirectSendCheckViewModel viewModel;
	private CheckingCenterItemVo mCheckLine;

	private ShipLineBean mLineBean;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.check_dialog_goods_list, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The model is scoped to the activity, so it holds state that outlives this dialog. A new
		// observer gets the last list held there, which can appear before the fresh request
		// returns.
		viewModel = ViewModelProviders.of(getActivity()).get(DirectSendCheckViewModel.class);
		viewModel.injectLifecycleProvider(viewModel.getLifecycleProvider());
		// initViews must run before the observers are registered, because both observers use
		// mAdapter, the title views and mRefreshLayout.
		initViews(view);
		initDataObserver();
		loadData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The dialog window exists only once the view is built. The transparent background and
		// MATCH_PARENT size let the inflated layout decide the visible shape, and the push-bottom
		// animation matches the bottom gravity.
		Window window = getDialog().getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.ui_common_anim_push_bottom);
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews(View view) {
		clGoodsListTitle = view.findViewById(R.id.clGoodsListTitle);
		tvGoodsListTitle = view.findViewById(R.id.tvGoodsListMerchant);
		tvGoodsListCheckCount = view.findViewById(R.id.tvGoodsListCheckTip);
		// Tapping either the close icon or the title bar dismisses the dialog.
		view.findViewById(R.id.ivGoodsListClose).setOnClickListener((v) -> dismiss());
		clGoodsListTitle.setOnClickListener((v) -> dismiss());
		mRefreshLayout = view.findViewById(R.id.srlGoodsList);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadData();
			}
		});
		mRecyclerView = view.findViewById(R.id.rvGoodsList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(layoutManager);
		// The divider thickness is 1dp converted to pixels, so it looks the same on all screen
		// densities.
		mRecyclerView.addItemDecoration(new RecycleDividerItemDecoration(getContext(), 1, SizeUtils.dp2px(1f), getResources().getColor(R.color.divider_color)));
		mAdapter = new CheckGoodsListAdapter(1);
		mRecyclerView.setAdapter(mAdapter);
	}

	private void initDataObserver() {
		viewModel.goodsListLiveData.observe(this, data -> {
			setGoodsListData(data);
		});
		viewModel.onRefreshLiveData.observe(this, data -> {
			mRefreshLayout.setRefreshing(false);
		});
	}

	private void loadData() {
		// The arguments are read again on every load, refreshes included. Missing arguments make
		// this line fail.
		mCheckLine = getArguments().getParcelable("check_line_result");
		mLineBean = (ShipLineBean) getArguments().getSerializable("extra_check_line");
		// The numeric fields of the check line are turned into strings with String.valueOf before
		// they are passed on. The ship line id comes from the second argument.
		viewModel.getUnSortedGoodsList(String.valueOf(mCheckLine.getfBatchDelivery()), mCheckLine.getDeliveryTime(), String.valueOf(mCheckLine.getCarGroupId()), String.valueOf(mCheckLine.chooseParam()), mLineBean.getShipLineId());
	}

	private void setGoodsListData(List<CheckGoodsBean> data) {
		// When the list is null or empty, the old rows are cleared, both header counts drop to 0
		// and the shared empty layout is shown in their place.
		if (data == null || data.size() == 0) {
			mAdapter.getData().clear();
			mAdapter.notifyDataSetChanged();
			setTitleView(null);
			mAdapter.setEmptyView(addRecycleViewEmptyView());
			return;
		}
		mAdapter.setList(data);
		setTitleView(data);
	}

	private void setTitleView(List<CheckGoodsBean> data) {
		tvGoodsListTitle.setText("未分拣商品");
		int checkTotal = 0;
		int checkAlready = 0;
		// checkTotal is the list size, and checkAlready counts the entries whose checkType is 0.
		// For example, check types 0, 1 and 0 give the two values 3 and 2, which fill the format
		// string in that order.
		if (data != null && data.size() > 0) {
			checkTotal = data.size();
			for (CheckGoodsBean checkGoodsBean : data) {
				if (checkGoodsBean.getCheckType() == 0) checkAlready++;
			}
		}
		tvGoodsListCheckCount.setText(String.format(getString(R.string.check_total_already_count), String.valueOf(checkTotal), String.valueOf(checkAlready)));
	}

	public View addRecycleViewEmptyView() {
		// The layout is inflated with no parent, so the adapter gets a fresh detached view on each
		// call.
		return LayoutInflater.from(getActivity()).inflate(R.layout.ui_common_recyclerview_empty, null, false);
	}


}
