/*
 * Shows the replenishment orders of one task and drives each order's next action. initViews reads
 * the task number and entry type from the arguments and wires the adapter callbacks; initData,
 * pull-to-refresh, events and returned results all call loadData. Responses arrive through the
 * view model's LiveData observed in initViewObservable, which refills the shared list, passes the
 * excess ratios to the adapter and toggles the auto-close hint. Confirming, collecting money and
 * closing each go through a dialog that calls the view model, and its success signal reloads the
 * list.
 */
package com.velsatro.driver.ui.appendgoods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.FragmentAppendTaskListBinding;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemPrintTimesDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemPrintTimesBean;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskAppendGoodsPrintActivity;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsDetailActivity;
import com.velsatro.driver.ui.appendgoods.activity.ReceiveMoneyActivity2;
import com.velsatro.driver.ui.appendgoods.adapter.AppendGoodsTaskListAdapter;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData;
import com.velsatro.driver.ui.appendgoods.constant.ReplenishmentConstant;
import com.velsatro.driver.ui.appendgoods.model.AppendGoodsTaskListModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Decs:补货列表
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_REPLENISHMENT_DETAIL_ADJUST, url = "https://tms-gateway.example/replenishmentGoodsAdjust")
public class AppendGoodsTaskListFragment extends BaseFragment<FragmentAppendTaskListBinding, AppendGoodsTaskListModel> {


    private AppendGoodsTaskListAdapter mAdapter;
    /**
     * Cleared and refilled in place on each list result. This same list object is given to the
     * adapter's constructor.
     */
    private List<AppendGoodsTaskData.ReplenishOrdersBean> mAppendGoodsTaskList = new ArrayList<>();
    //补货任务编号
    private String mReplenishTaskNo;
    /**
     * Passed when the print screen is opened for a result. onActivityResult checks only for
     * resultCode 101 and ignores this request code.
     */
    private static final int PRINT_REQUEST_CODE = 300;//立即打印请求码
    /**
     * Replaced by every list result, even when that result's data is null.
     * showReceiveConfirmDialog reads the excess ratios from it.
     */
    private AppendGoodsTaskData mAppendGoodsTaskData;
    /**
     * 跳转入口 个人中心-->1  代收单列表进入-->0
     */
    private int fromType;



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_append_task_list;
    }



    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
        // Registration here pairs with the unregister in onDestroy. While registered,
        // onEventMainThread reloads the list for each RefreshWaybillEvent.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        mReplenishTaskNo = bundle.getString("replenishTaskNo");
        // Defaults to 0 when the argument is absent, which makes loadData use the standard list
        // request.
        fromType = bundle.getInt("extra_task_no_type", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new RecycleDividerItemDecoration(getContext(), 1, SizeUtils.dp2px(10f), getResources().getColor(R.color.page_bg_color)));
        mAdapter = new AppendGoodsTaskListAdapter(getActivity(), mAppendGoodsTaskList);
        binding.recyclerView.setAdapter(mAdapter);

        //设置item按钮点击事件
        mAdapter.setOnReplenishStatusListener((position, obj) -> {
            // The first callback argument selects the action: 0 runs confirm or collect, and any
            // other value starts closing. The status is bucketed first: 1 to 149 means awaiting
            // confirmation, 150 to 389 means ready to collect, 390 and above means done, and 0
            // means closed. For example, status 200 takes the collect path, while done or closed
            // orders do nothing on action 0.
            int replenishment_status = ReplenishmentConstant.getReplenishStatus(obj.status);
            //0--》-》-》-》-》 补货或收款
            if (position == 0) {
                //等待确认
                if (replenishment_status == ReplenishmentConstant.RS_UNREPLENISHMENT) {
                    showConfirmDialog(obj);
                }
                //待收货 //收款
                else if (replenishment_status == ReplenishmentConstant.RS_RECEIVEED_TASK) {
                    //校验是否录入实补信息
                    if (!mAdapter.isRecordReplenishInfo(obj)) {
                        showReceiveConfirmDialog(obj);
                    } else {
                        // The int customer id is passed as text, so 42 becomes "42". These order
                        // fields travel with the calculated amount, so the money result stays tied
                        // to the order that was tapped.
                        getOrderMoney(obj.replenishOrderNo, obj.replenishTaskNo, obj.orderPaymentType, obj.receiveCustomerName, obj.receiveCustomerId + "", obj.isNoCashPay);
                    }
                }
            }
            //1--》-》-》-》-》关闭补货
            else {
                // Closing is refused once replenishment info has been recorded.
                if (mAdapter.isRecordReplenishInfo(obj)) {
                    ToastUtils.showShortToast("已经录入补货信息，不能取消");
                    return;
                }
                // Stored for showReasonDialog, which runs later when the reasons arrive and closes
                // this order. A second close tap before then replaces it.
                curOrderBean = obj;
                ArrayList<AppendGoodsTaskData.ReplenishOrderItemsBean> replenishOrderItems = obj.replenishOrderItems;
                if (replenishOrderItems != null && replenishOrderItems.size() > 0) {
                    String originOmcItemId = replenishOrderItems.get(0).originOmcItemId;
                    // Reasons are fetched using only the first item's origin id; they come back
                    // through reasonsLiveData.
                    viewModel.getAdjustReasons(originOmcItemId);
                }else{
                    ToastUtils.showShortToast("获取调整原因失败，请点击重试");
                }
            }
        });

        //设置item打印点击事件
        mAdapter.setPrintListener((view, obj) -> DeliverBluetoothPrintActivity.goFromDeliverTaskList(getActivity(), "3", obj));


        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::loadData);

        // Tapping hides the hint only until the next list result, which shows it again if
        // autoCloseTime is set.
        binding.rlHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlHint.setVisibility(View.GONE);
            }
        });


    }


    @Override
    public void initData() {
        loadData();
    }


    /**
     * Both requests use the same task number. fromType 1 (personal-centre entry) uses the home
     * variant, and any other value uses the standard one; results return through
     * mAppendGoodsResult.
     */
    private void loadData() {
        //补货列表
        if (1 == fromType) {
            viewModel.getReplenishOrderListHome(mReplenishTaskNo);
        } else {
            viewModel.getReplenishOrderList(mReplenishTaskNo);

        }
    }

    @Override
    public void initViewObservable() {
        //补货列表
        viewModel.mAppendGoodsResult.observe(this, mAppendGoodsTaskData -> {
            // The refresh spinner is stopped before the data is checked, so it stops even when the
            // response has no orders.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            this.mAppendGoodsTaskData = mAppendGoodsTaskData.getData();
            // A null data object or order list leaves the previous rows, ratios and hint
            // unchanged.
            if (this.mAppendGoodsTaskData != null && this.mAppendGoodsTaskData.replenishOrders != null) {
                mAppendGoodsTaskList.clear();
                mAppendGoodsTaskList.addAll(this.mAppendGoodsTaskData.replenishOrders);
                mAdapter.notifyDataSetChanged();

                // The ratios are handed over after notifyDataSetChanged, and then the adapter is
                // set again. Setting it again rebinds every row, so the rows see the new ratios.
                mAdapter.setMaxExceedPriceRatio(this.mAppendGoodsTaskData.maxExceedPriceRatio);
                mAdapter.setMaxExceedNumRatio(this.mAppendGoodsTaskData.maxExceedNumRatio);
                binding.recyclerView.setAdapter(mAdapter);

                String autoCloseTime = this.mAppendGoodsTaskData.autoCloseTime;
                // A null or empty value hides the hint; any other value is shown as-is.
                if (TextUtils.isEmpty(autoCloseTime)) {
                    binding.rlHint.setVisibility(View.GONE);
                } else {
                    binding.rlHint.setVisibility(View.VISIBLE);
                    binding.tvHint.setText(autoCloseTime);
                }

            }
        });
        //领取补货
        viewModel.mReceiveSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtils.showShortToast("领取成功");
                loadData();
            }
        });


        //不补成功后重新加载列表
        viewModel.mUnreplenish.observe(this, aBoolean -> {
            if (aBoolean) {
                loadData();
            }
        });

        /**
         * 立即打印数据返回
         */
        viewModel.mPrintReceiveBillInfo.observe(this, (receiveBullInfo) -> {
            // Print history is looked up by waybill number. A previous print only triggers a
            // warning toast, and the print screen still opens.
            WaybillItemPrintTimesBean waybillItemPrintTimesBean = WaybillItemPrintTimesDao.queryByWaybillNo(receiveBullInfo.getWaybillNo());
            if (waybillItemPrintTimesBean != null && waybillItemPrintTimesBean.getWaybillPrintTimes() > 0) {
                ToastUtils.showShortToast("该运单已打印，请检查是否再次打印");
            }
            // Opened for a result. A returned resultCode of 101 makes onActivityResult reload the
            // list.
            DeliverTaskAppendGoodsPrintActivity.goFromDeliverTaskList(getActivity(), receiveBullInfo, PRINT_REQUEST_CODE);
        });

        //返回计算后的金额
        viewModel.mCalculateDataOrder.observe(this, calculateMoneyDataWithOrder -> {
            // A ret of 1 means success; any other value shows the server message. The money screen
            // receives the order fields carried in the wrapper, not the list's current state.
            if (calculateMoneyDataWithOrder.calculateMoneyDataBaseResult.getRet() == 1) {
                //跳转收款页面
                ReceiveMoneyActivity2.go(getActivity(), calculateMoneyDataWithOrder.calculateMoneyDataBaseResult.getData(),
                        calculateMoneyDataWithOrder.orderNo, calculateMoneyDataWithOrder.taskNo, calculateMoneyDataWithOrder.orderPaymentType,
                        calculateMoneyDataWithOrder.receiveCustomerName, calculateMoneyDataWithOrder.customerId, calculateMoneyDataWithOrder.isNoCashPay);
            } else {
                ToastUtils.showShortToast(calculateMoneyDataWithOrder.calculateMoneyDataBaseResult.getMessage());
            }

        });

        //刷新结束
        viewModel.mRefreshFinished.observe(this, aBoolean -> binding.refreshLayout.setRefreshing(false));


        //显示调整原因
        viewModel.reasonsLiveData.observe(this, reasonsEntity -> {
            showReasonDialog(reasonsEntity);
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 获取收款金额
     */
    private void getOrderMoney(String replenishOrderNo, String replenishTaskNo, int orderPaymentType, String receiveCustomerName, String customerId, int isNoCashPay) {
        viewModel.getOrderMoney(replenishOrderNo, replenishTaskNo, orderPaymentType, receiveCustomerName, customerId, isNoCashPay);
    }

    /**
     * 立即打印
     *
     * @param taskNo
     */
    public void getReceiveBillData(String taskNo) {
        // The bill data comes back through mPrintReceiveBillInfo, whose observer opens the print
        // screen.
        viewModel.getReceiveBillData(taskNo);
    }

    /**
     * 显示关闭原因dialog
     */
    private void showReasonDialog(List<ChoiceReasonEntity> reasonsEntity) {
        // The wheel labels are built in the same order as reasonsEntity, so the selected position
        // indexes straight back into it.
        ArrayList<String> closeReplenishReason = new ArrayList<>();
        for (ChoiceReasonEntity obj : reasonsEntity) {
            closeReplenishReason.add(obj.getAfsName());
        }
        DialogUtils.showBottomWheelDialog(getActivity(), "请选择不补原因", closeReplenishReason,
                new BottomWheelDialog.OnClickWheelConfirmListener() {
                    @Override
                    public void onWheelSelected(int position, String text) {

                        ChoiceReasonEntity obj = reasonsEntity.get(position);
                        // Closes curOrderBean, the order stored when close was tapped, with the
                        // chosen reason's code and name. The mUnreplenish observer reloads the
                        // list when it receives true.
                        viewModel.closeReplenishOrder(curOrderBean, obj.getCode(), obj.getAfsName());
                    }
                });


    }

    /**
     * Assigned only in the close branch of the item callback and read only by showReasonDialog.
     */
    private AppendGoodsTaskData.ReplenishOrdersBean curOrderBean;

    private void showConfirmDialog(AppendGoodsTaskData.ReplenishOrdersBean bean) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(getActivity())
                .title("确认为该商户补货吗？")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // Claims the order. The mReceiveSuccess observer shows a toast and reloads
                        // the list when it receives true.
                        viewModel.receiveReplenishOrder(bean);
                    }
                }));
    }

    /**
     * 录入实补信息订单
     */
    private void showReceiveConfirmDialog(AppendGoodsTaskData.ReplenishOrdersBean bean) {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(getActivity())
                .title("请录入实补信息后再收款")
                .leftButtonText("取消")
                .rightButtonText("录入")
                .rightButtonAction(new Runnable() {
                    // Opens the detail screen with the order and the task-wide excess ratios taken
                    // from mAppendGoodsTaskData.
                    @Override
                    public void run() {
                        //跳转补货明细页面
                        AppendGoodsDetailActivity.go(getActivity(),
                                bean,
                                mAppendGoodsTaskData.maxExceedPriceRatio,
                                mAppendGoodsTaskData.maxExceedNumRatio
                        );
                    }
                })
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any result with code 101 reloads the list, whatever the request code.
        if (resultCode == 101) {
            //关闭刷新，重新加载数据
            loadData();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshWaybillEvent event) {
        // Events are delivered on the main thread, so the reload and the view updates that follow
        // run where views can be touched.
        loadData();
    }
}
