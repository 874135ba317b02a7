/*
 * Shows the picked-goods difference list for one route and batch and lets the driver act on each
 * item. Route parameters arrive as intent extras, are copied into fields in initView, and are
 * passed to every view-model request. initData asks for the cancel reasons and the item list;
 * LiveData observers store the reasons, fill the shared datasList through setData, and reload the
 * list after each successful take, cancel or adjust call. Item buttons dispatch through
 * onItemChildClick, and the commit button filters deliverable items and opens the delivery screen.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.CheckActivityDifferenceListBinding;
import com.velsatro.driver.newui.check.adapter.CheckDiffListAdapter;
import com.velsatro.driver.newui.check.entity.CheckDifferenceReasonEntity;
import com.velsatro.driver.newui.check.model.CheckDiffViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 差异处理(已拣差异)列表页面
 */
@Route(path = RouterActivityPath.HHZX.HHZX_CHECK_DIFF_LIST)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIFF_LIST, url = "https://tms-gateway.example/check/diff/list")
public class CheckDifferenceListActivity extends BaseActivity<CheckActivityDifferenceListBinding, CheckDiffViewModel> implements OnItemChildClickListener {
    /**
     * These route fields are filled once in initView from the extras written by goFrom; a missing
     * extra leaves the field null, and that null is passed on to the view-model calls.
     */
    private String sortingCenterId;//配送中心编号
    private String deliveryDate;//配送日期
    private String shipLineId;//配送线路id
    private String batchId;//批次
    private String routeId;//历史批次线路id
    private String shippingAreaId;//分区编号
    /**
     * Used only by the adjust call and the two cancel-style calls, not by list loading.
     */
    private String taskbillNo;

    private CheckDiffListAdapter mAdapter;
    /**
     * Stays null until reasonListLiveData first emits; showDiffReasonsDialog refuses to open the
     * reason picker while it is null or empty.
     */
    private List<CheckDifferenceReasonEntity> reasonsList;
    /**
     * The adapter is built over this same list instance, so setData refills it in place instead of
     * replacing it.
     */
    private List<DiffXianResult> datasList = new ArrayList<>();

    /**
     * The extra keys written here must match the keys read back in initView, or the matching field
     * ends up null.
     */
    public static void goFrom(Context context, String sortingCenterId, String deliveryDate, String shipLineId, String batchId, String routeId, String shippingAreaId, String taskbillNo) {
        Intent intent = new Intent(context, CheckDifferenceListActivity.class);
        intent.putExtra("sortingCenterId", sortingCenterId);
        intent.putExtra("deliveryDate", deliveryDate);
        intent.putExtra("shipLineId", shipLineId);
        intent.putExtra("batchId", batchId);
        intent.putExtra("routeId", routeId);
        intent.putExtra("shippingAreaId", shippingAreaId);
        intent.putExtra("taskbillNo", taskbillNo);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_difference_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sortingCenterId = getIntent().getStringExtra("sortingCenterId");//配送中心编号
        deliveryDate = getIntent().getStringExtra("deliveryDate");//配送日期
        shipLineId = getIntent().getStringExtra("shipLineId");//配送线路id
        batchId = getIntent().getStringExtra("batchId");//批次
        routeId = getIntent().getStringExtra("routeId");//历史批次线路id
        shippingAreaId = getIntent().getStringExtra("shippingAreaId");//分区编号
        taskbillNo = getIntent().getStringExtra("taskbillNo");

        // Submitting does not call the server; it only collects deliverable items from the adapter
        // and passes them to the delivery screen.
        findViewById(R.id.btnCheckDiffCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                List<DiffXianResult> deliveryGoods = getDeliveryGoods();
                // With nothing deliverable, a toast is shown and no navigation happens.
                if (deliveryGoods.size() == 0) {
                    ToastUtils.showShortToast("暂无可交货的商品");
                    return;
                }

                //跳转到交货页面
                CheckDifferenceDeliveryActivity.goFrom(CheckDifferenceListActivity.this, sortingCenterId, deliveryGoods);
            }
        });
        // A pull-down repeats both startup requests, so a reason list that failed to load can be
        // fetched again this way, as the toast in showDiffReasonsDialog suggests.
        binding.srlCheckDiffList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getCheckDiffReasonList();
                loadData();
            }
        });

        //adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvCheckDiffList.setLayoutManager(mLayoutManager);
        // Draws a 1dp divider in the border colour between rows.
        binding.rvCheckDiffList.addItemDecoration(
                new RecycleDividerItemDecoration(mContext,
                        LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.border_color)));
        // From here on, the list shown is datasList, and clicks on buttons inside a row come back
        // to onItemChildClick.
        mAdapter = new CheckDiffListAdapter(datasList);
        mAdapter.setOnItemChildClickListener(this);
        binding.rvCheckDiffList.setAdapter(mAdapter);

        //点击多货区
        binding.titlebarCheckDiffList.setRightText("多货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCRouterUtils.navigation("https://crm-mobile.example/knowledges/driver/10193?system_type=11");
            }
        });


    }

    /**
     * The two requests run independently, so the reasons and the list may arrive in either order.
     */
    @Override
    protected void initData() {
        //获取差异已拣差异原因列表
        viewModel.getCheckDiffReasonList();
        //获取已拣差异商品列表数据
        loadData();

    }

    /**
     * The view-model argument order is batch, date, history route, centre, area, line, which
     * differs from the goFrom order, so any new parameter must be placed carefully.
     */
    private void loadData(){
        viewModel.getDiffList(
                batchId, deliveryDate, routeId, sortingCenterId, shippingAreaId, shipLineId);
    }

    @Override
    protected void initViewObservable() {
        //下拉刷新
        viewModel.onRefreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgress) {
                // The spinner is stopped whatever Boolean arrives; the value itself is not read.
                binding.srlCheckDiffList.setRefreshing(false);

                // An empty list after a refresh also gets the empty view, on top of the one
                // setData sets.
                if (datasList.size() == 0) {
                    //设置空视图
                    mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(CheckDifferenceListActivity.this));
                }
            }
        });
        //获取已拣差异原因列表结果
        viewModel.reasonListLiveData.observe(this, new Observer<List<CheckDifferenceReasonEntity>>() {
            @Override
            public void onChanged(List<CheckDifferenceReasonEntity> reasonsList) {
                CheckDifferenceListActivity.this.reasonsList = reasonsList;
            }
        });
        //获取已拣差异商品列表
        viewModel.diffXianLiveData.observe(this, new Observer<List<DiffXianResult>>() {
            @Override
            public void onChanged(List<DiffXianResult> list) {
                setData(list);
            }
        });

        //领货确认结果
        viewModel.confirmTakeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each action observer reloads the list only on a true result; on false the rows
                // stay as they were.
                if (aBoolean) {
                    //领货成功
                    loadData();
                }

            }
        });
        //撤销已报差异结果
        viewModel.confirmCancelLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    //撤销已报差异成功
                    loadData();
                }
            }
        });
        //调量出库结果
        viewModel.diffAdjustLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    //调量出库成功
                    loadData();
                }
            }
        });


    }

    /**
     * 处理接口返回的列表数据
     *
     * @param list
     */
    private void setData(List<DiffXianResult> list) {
        // A null or empty result clears the old rows first, so stale items never remain beside the
        // empty view.
        if (list == null || list.size() == 0) {
            datasList.clear();
            mAdapter.notifyDataSetChanged();
            //设置空视图
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(CheckDifferenceListActivity.this));
            return;
        }

        // Clear then addAll keeps the adapter's list instance while swapping its contents.
        if (datasList.size() > 0) {
            datasList.clear();
        }
        datasList.addAll(list);

        // datasList is handed back to the adapter so the rows are shown again from the refilled
        // list.
        mAdapter.setList(datasList);
    }

    //item 内child控键的点击
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Each row button is routed by its view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.tvTakeGoods://领货确认
                requestConfirmTake(position);
                break;
            case R.id.tvReportDiff: //进行差异上报
                // The report screen is opened for a result, and onActivityResult reloads the list
                // when it returns RESULT_OK.
                DiffXianResult item = mAdapter.getItem(position);
                CheckDifferenceDetailReportActivity.startActivityForResult(this, sortingCenterId, item);
                break;
            case R.id.tvRevocation: //撤销已报差异
                showDiffReasonsDialog(position);
                break;
            case R.id.tvStockRemoval://调量出库
                showStockRemovalDialog(position);
                break;
            case R.id.tvOfflineTakeGoods://线下发货
                offLineTakeGoods(position);
                break;
        }
    }

    /**
     * Sends the whole row item with the centre and task bill number; success comes back on
     * diffAdjustLiveData and triggers a reload.
     */
    private void diffAdjust(int position) {
        DiffXianResult item = mAdapter.getItem(position);
        viewModel.diffAdjust(item,sortingCenterId,taskbillNo);
    }

    /**
     * 调量出库d提示框 弹窗
     *
     * @param position
     */
    private void showStockRemovalDialog(int position) {
        // The adjust request is sent only from the dialog's right button; closing the dialog any
        // other way sends nothing.
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext).message("调量出库请带原包裹出库，交付时可按商户需求调量！").rightButtonAction(() -> {
            diffAdjust(position);
        }));
    }

    /**
     * Builds the option list from the row status: 0 and 10 offer the exception report only when
     * the item has timed out, plus cancel; 20 always offers take, report and cancel. Any other
     * status leaves the list empty.
     */
    private void showOptionDialog(int position) {
        ArrayList<String> titles = new ArrayList<>();


        DiffXianResult bean = mAdapter.getItem(position);
        int statusCode = StringUtil.string2Integer(bean.status);
        if (statusCode == 0) {
            //待报差异
            if(bean.isTimeout()){
                titles.add("异常报缺");
            }
            titles.add("撤销已报差异");

        } else if (statusCode == 10) {
            //待领货
            if(bean.isTimeout()){
                titles.add("异常报缺");
            }
            titles.add("撤销已报差异");

        } else if (statusCode == 20) {
            //带配送

            titles.add("领货确认");
            titles.add("异常报缺");
            titles.add("撤销已报差异");
        }
        DialogUtils.showBottomChoiceDialog(mContext, "请选择操作", titles, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int index, String text) {
                // Options are matched by their text, so these labels must stay identical to the
                // ones added above.
                if ("领货确认".equals(text)) {
                    //领货确认
                    requestConfirmTake(position);
                } else if ("异常报缺".equals(text)) {
                    //异常报缺
                    CheckDifferenceDetailReportActivity.startActivityForResult(CheckDifferenceListActivity.this, sortingCenterId, bean);
                } else if ("撤销已报差异".equals(text)) {
                    //撤销已报差异
                    showDiffReasonsDialog(position);
                }
            }
        });

    }

    /**
     * 点击领货确认 调用 领货确认接口
     *
     * @param position
     */
    private void requestConfirmTake(int position) {
        // Only the row's detail ids, the centre and the ship line are sent; the result comes back
        // on confirmTakeLiveData.
        DiffXianResult item = mAdapter.getItem(position);
        viewModel.getCheckDiffConfirmTake(
                item.checkDiffDetailIds,
                sortingCenterId,
                shipLineId);
    }

    /**
     * 点击撤销已报差异 弹窗
     *
     * @param position
     */
    private void showDiffReasonsDialog(int position) {
        //撤销已报差异
        ArrayList<String> options = new ArrayList<>();
        // The names are added in reasonsList order, so the wheel index picked later maps straight
        // back to the same reason entity.
        if (reasonsList != null && reasonsList.size() > 0) {
            for (CheckDifferenceReasonEntity entity : reasonsList) {
                options.add(entity.getName());
            }

            DialogUtils.showBottomWheelDialog(CheckDifferenceListActivity.this, "请选择撤销原因", options, new BottomWheelDialog.OnClickWheelConfirmListener() {
                @Override
                public void onWheelSelected(int index, String selectedText) {
                    // The index is used on reasonsList as it is when the wheel is confirmed, which
                    // relies on it not changing while the dialog is open.
                    requestCheckDiffCancel(position, reasonsList.get(index));
                }
            });

        } else {
            // Without loaded reasons, no cancel request can be built, so the user is asked to pull
            // down to refresh.
            ToastUtils.showShortToast("请下拉列表，尝试重新获取撤销原因！");
        }

    }

    /**
     * 点击 线下发货
     *
     * @param position
     */
    private void offLineTakeGoods(int position) {
        // Uses the same cancel call as a reported-difference revocation, but with an empty reason
        // text and a final argument of 10 instead of 0.
        DiffXianResult item = mAdapter.getItem(position);
        viewModel.getCheckDiffConfirmCancel(item, sortingCenterId,
                shipLineId, taskbillNo, "", item.packageCode,
                10);


    }

    /**
     * 点击撤销已报差异 进行 撤单接口 请求
     *
     * @param position
     */
    private void requestCheckDiffCancel(int position, CheckDifferenceReasonEntity entity) {
        //撤销已报差异Id
        DiffXianResult item = mAdapter.getItem(position);
        // The reason sent is the code and the name joined with no separator: code "A1" and name
        // "Wrong item" give "A1Wrong item".
        viewModel.getCheckDiffConfirmCancel(item, sortingCenterId,
                shipLineId, taskbillNo, entity.getCode() + entity.getName(),item.packageCode,
                0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK coming back from the report request triggers a reload; cancelled or
        // other results leave the list untouched.
        if (RESULT_OK == resultCode) {
            if (CheckDifferenceDetailReportActivity.REQUEST_CODE_DIFF_REPORT == requestCode) {
                //刷新列表数据
                loadData();
            }
        }
    }


    /**
     * Works on the adapter's current rows and drops any item whose noStockStartTime is above zero,
     * then keeps only diffType "2" or "3". For example, diffType "3" with noStockStartTime 0 is
     * kept, the same item with noStockStartTime 5 is dropped, and diffType "1" is always dropped.
     */
    public List<DiffXianResult> getDeliveryGoods() {
        //获取可交货的商品列表
        List<DiffXianResult> deliveryDatas = new ArrayList<>();
        List<DiffXianResult> data = mAdapter.getData();
        for (DiffXianResult result : data) {
            if (result.noStockStartTime > 0) {
                //不是少货报缺类型的商品允许交货
                continue;
            }
            if ("2".equals(result.diffType) || "3".equals(result.diffType)) {
                deliveryDatas.add(result);
            }
        }

        return deliveryDatas;
    }
}
