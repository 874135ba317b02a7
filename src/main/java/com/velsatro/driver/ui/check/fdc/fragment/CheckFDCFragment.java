/*
 * Shows one tab of the goods check list, either the unchecked items (status 0) or the checked
 * items (status 1), inside CheckFDCActivity. It takes its status, request object and union key
 * from arguments or saved state. It builds a CheckFDCAdapter whose goods actions toggle pick
 * status, open recombined package details, or report and cancel shortages through
 * CheckSiteViewModel. The view model is obtained with the activity passed in, and both lists and
 * the result flags arrive on the same LiveData for both tabs, so each observer filters by
 * checkStatus. Reloads go back through the activity's loadData with its current CHECK_TYPE.
 */
package com.velsatro.driver.ui.check.fdc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.FragmentCheckSiteBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.fdc.activity.CheckFDCActivity;
import com.velsatro.driver.ui.check.fdc.adapter.CheckFDCAdapter;
import com.velsatro.driver.ui.check.fdc.viewholder.CheckFDCGoodsViewHolder;
import com.velsatro.driver.ui.check.site.viewmodel.CheckSiteViewModel;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.InputNumberDialog;
import com.velsatro.driver.ui.dialog.builder.AdjustNumBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFDCFragment extends BaseFragment<FragmentCheckSiteBinding, CheckSiteViewModel> {

    /**
     * 0 for the unchecked tab and 1 for the checked tab. It decides which list is shown, which
     * status a click sends and which reload flags this tab answers.
     */
    private int checkStatus;
    private CheckFDCAdapter mAdapter;
    private List<CheckRoadAreaPickListOwnResult.ContainerListBean> containerList = new ArrayList<>();
    private CheckingCenterItemVo extra;
    private String uKey;
    /**
     * Starts true and is updated from the view model's isClickable. While it is false, goods
     * clicks only show a toast instead of changing status.
     */
    private boolean isClickable = true;
    private CheckFDCActivity mActivity;

    /**
     * Arguments carry the status, request and union key; onSaveInstanceState uses the same keys,
     * and onCreate reads them back.
     */
    public static CheckFDCFragment newInstance(int checkStatus, CheckingCenterItemVo extra, String uKey) {
        CheckFDCFragment fragment = new CheckFDCFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_status", checkStatus);
        bundle.putParcelable("arg_req_param", extra);
        bundle.putString("extra_union_key", uKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to CheckFDCActivity. mActivity is used for refresh, for
        // obtaining the view model and for starting activities, so it is set before the fields are
        // restored.
        mActivity = (CheckFDCActivity)getActivity();
        if (savedInstanceState != null) {
            checkStatus = savedInstanceState.getInt("arg_status");
            extra = savedInstanceState.getParcelable("arg_req_param");
            uKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null) {
            checkStatus = getArguments().getInt("arg_status");
            extra = getArguments().getParcelable("arg_req_param");
            uKey = getArguments().getString("extra_union_key");
        }
    }

    @Override
    public void initViews() {
        initListView();
    }

    private void initListView() {
        // Pull to refresh reloads through the activity with its current mode, so it follows any
        // mode the menu switched to. The spinner is stopped by the loading observer below.
        binding.swipeContainer.setOnRefreshListener(() -> mActivity.loadData(mActivity.CHECK_TYPE));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.lv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The adapter is built only once, and the status and request passed here stay fixed for
        // its lifetime.
        if (mAdapter == null)
            mAdapter = new CheckFDCAdapter(new CheckFDCGoodsViewHolder.GrandChildItemClick() {
                @Override
                public void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean childChild) {
                    if(!isClickable){
                        ToastUtils.showShortToast("该线路已提交过核货");
                        return;
                    }
                    // The new status is the opposite of the tab's: an item on tab 0 is sent as 1,
                    // and an item on tab 1 is sent as 0.
                    viewModel.updateOwnPickStatus(childChild, checkStatus == 0 ? 1 : 0, uKey);
                }

                @Override
                public void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                    intent.putExtra("subGoodsList", subGoodsList);
                    mActivity.startActivity(intent);
                }

                @Override
                public void saveCheckingLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean child) {
                    // The sorted number is parsed as a float and cast to int, so a parsed 3.5
                    // gives 3. For item types 2 and 3 the limit is fixed at 1. The dialog's
                    // maximum and starting value are both this limit.
                    int sortedNum = (int) StringUtil.parseFloat(child.getSortedNum());
                    if (child.getType() == 2 || child.getType() == 3) {
                        sortedNum = 1;
                    }
                    DialogUtils.showInputNumberDialog(mActivity,
                            new AdjustNumBuilder(mActivity)
                            .setTitle("需要报缺的商品名称")
                            .setMaxNum(sortedNum)
                            .setNumTip("分拣数量" + sortedNum)
                            .setAdjustTip("请输入报缺的数量")
                            .setCurNum(sortedNum)
                            .setRightBtnText("报缺"), new InputNumberDialog.OnInputNumberCallbackListener() {
                        @Override
                        public void inputNumberCallback(String num) {
                            // The dialog returns the number as text, which is parsed to an int
                            // before the request is built.
                            saveLack(child, Integer.parseInt(num));
                        }
                    });
                }

                @Override
                public void cancelCheckingLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean child) {
                    cancelLack(child);
                }
            }, checkStatus,extra);
        binding.lv.setAdapter(mAdapter);
    }

    /**
     * Reports a shortage. The item is identified by skuId for type 1 or by packCode for types 2
     * and 3, with the other key left empty; any other type leaves both keys empty. Operator and
     * driver fields come from the logged-in user held by UserHelper.
     */
    private void saveLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean child, int lackNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("lackType", "4");
        params.put("siteId", extra.chooseParam());
        params.put("deliveryDate", extra.getDeliveryTime());
        params.put("routeId", extra.getCarGroupId());
        params.put("skuId", "");
        params.put("packCode", "");
        if (child.getType() == 1) {
            params.put("skuId", child.getSkuId());
        } else if (child.getType() == 2 || child.getType() == 3) {
            params.put("packCode", child.getCode());
        } else {
            int type = child.getType();
        }
        params.put("changeQty", lackNum);
        params.put("removeReason", "");
        params.put("operatorId", UserHelper.getUserId());
        params.put("operate", UserHelper.getUserName());
        params.put("driverName", UserHelper.getUserName());
        params.put("driverPhone", UserHelper.getPhone());
        params.put("batchId", extra.getFBatchDelivery());

        viewModel.saveCheckingLack(params, extra, checkStatus);
    }

    /**
     * Same request shape as saveLack, except that the change quantity is 0.
     */
    private void cancelLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean child) {
        Map<String, Object> params = new HashMap<>();
        params.put("lackType", "4");
        params.put("siteId", extra.chooseParam());
        params.put("deliveryDate", extra.getDeliveryTime());
        params.put("routeId", extra.getCarGroupId());
        params.put("skuId", "");
        params.put("packCode", "");
        if (child.getType() == 1) {
            params.put("skuId", child.getSkuId());
        } else if (child.getType() == 2 || child.getType() == 3) {
            params.put("packCode", child.getCode());
        } else {
            int type = child.getType();
        }
        params.put("changeQty", 0); // 调整量为0
        params.put("removeReason", "");
        params.put("operatorId", UserHelper.getUserId());
        params.put("operate", UserHelper.getUserName());
        params.put("driverName", UserHelper.getUserName());
        params.put("driverPhone", UserHelper.getPhone());
        params.put("batchId", extra.getFBatchDelivery());

        viewModel.cancelCheckingLack(params, extra, checkStatus);
    }


    @Override
    public void initViewObservable() {
        // Any non-null loading value, true or false, ends both the pull-to-refresh spinner and the
        // loading dialog.
        viewModel.loading.observe(this, aBoolean -> {
            if (aBoolean != null) {
                if (binding.swipeContainer.isRefreshing())
                    binding.swipeContainer.setRefreshing(false);
                dismissLoading();
            }
        });

        // 观察ViewModel中的数据变化，刷新RecyclerView数据
        viewModel.checkedSitePick.observe(this, checkRoadPickListResults -> {
            // Both tabs receive both lists, and each shows only the one matching its status.
            if(checkStatus==1){
                mAdapter.setList(checkRoadPickListResults);
            }
        });
        viewModel.uncheckedSitePick.observe(this, checkRoadPickListResults -> {
            if(checkStatus==0){
                mAdapter.setList(checkRoadPickListResults);
            }
        });

        // 自提核货成功，重新加载数据
        viewModel.isUpdateSuccess.observe(this, aBoolean -> {
            if (CheckNullUtil.checkNonNull(aBoolean)) {
                if (aBoolean) {
                    // After a successful status change, the view model reloads from its cached
                    // request instead of going through the activity.
                    viewModel.reloadCachedPickOwn();
                }
            }
        });

        viewModel.isClickable.observe(this,aBoolean -> {
            if (aBoolean != null) {
                // Only a false value is forwarded to the adapter; the click handler checks the
                // local flag.
                isClickable = aBoolean;
                if(!isClickable){
                    mAdapter.setClickable(isClickable);
                }
            }
        });
        viewModel.cancelLackCheckType.observe(this,aBoolean -> {
            // Each of the four shortage flags is acted on only by the tab whose status matches, so
            // one event leads to a single loadData call from this pair of tabs.
            if (aBoolean&&(checkStatus==1)) {
                mActivity.loadData(mActivity.CHECK_TYPE);
            }
        });
        viewModel.cancelLackUnCheckType.observe(this,aBoolean -> {
            if (aBoolean&&(checkStatus==0)) {
                mActivity.loadData(mActivity.CHECK_TYPE);
            }
        });

        viewModel.lackCheckType.observe(this,aBoolean -> {
            if (aBoolean&&(checkStatus==1)) {
                mActivity.loadData(mActivity.CHECK_TYPE);
            }
        });
        viewModel.lackUnCheckType.observe(this,aBoolean -> {
            if (aBoolean&&(checkStatus==0)) {
                mActivity.loadData(mActivity.CHECK_TYPE);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_check_site;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public CheckSiteViewModel initViewModel() {
        // The activity is passed instead of the fragment; this relies on mActivity having been set
        // in onCreate.
        return createViewModel(mActivity, CheckSiteViewModel.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the argument keys so that onCreate restores the same status, request and
        // key.
        outState.putInt("arg_status", checkStatus);
        outState.putParcelable("arg_req_param", extra);
        outState.putString("extra_union_key", uKey);
    }
}
