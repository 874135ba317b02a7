/*
 * Shows the delivery task list for one selected day, with delivery tasks and replenishment tasks
 * mixed in one RecyclerView. Each load asks the ViewModel for tasks by the bill number from the
 * launching Intent and by curTime. The date picker, pull-to-refresh and every resume all trigger a
 * load. LiveData observers then rebuild the list, stop the refresh spinner, or open one of the
 * print screens for the adapter's current row. On first show it may also prompt for background
 * location permission.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.databinding.DeliverActivityTaskListBinding;
import com.velsatro.driver.plugin.deliver.adapter.DeliverTaskListAdapter;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryTaskListResponse;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPopPrintActivity;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverTaskListViewModel;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentTaskBean;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.delivery.activity.DriverTransferActivity;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = RouterActivityPath.PSRW.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_TASK_LIST, url = "https://gateway.example/taskList")
public class DeliverTaskListActivity extends BaseActivity<DeliverActivityTaskListBinding, DeliverTaskListViewModel> {
    public static final String EXTRA_TASK_BILLNO = "taskbillNo";
    public static final String DISTRIBUTE_TYPE = "distributeType";
    public static final int WAYBILL_SWITCH = 1;

    private String taskbillNo;
    /**
     * Start of the selected day in epoch millis, sent with every task-list request. initView sets
     * it to today, and only the date picker changes it afterwards.
     */
    private long curTime;
    private DeliverTaskListAdapter mAdapter;
    public static final String DELIVERY_TASK = "deliveryTaskInfo";
    /**
     * Single backing list of MultiItemEntity rows, shared by delivery and replenishment tasks and
     * reused across responses.
     */
    private List<MultiItemEntity> taskListInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_task_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // May be null when the Intent carries no such extra; it is passed to the ViewModel
        // unchanged.
        taskbillNo = getIntent().getStringExtra(EXTRA_TASK_BILLNO);
        binding.flDeliverTaskListTitleLayout.initTitle(getString(R.string.deliver_title_task_list));
        binding.flDeliverTaskListTitleLayout.setRightImg(R.drawable.deliver_task_tranship, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DriverTransferActivity.class);
                startActivity(intent);
            }
        });
        // The picker opens at today's date, not at the day currently selected.
        binding.llDeliveryTimeLayout.setOnClickListener(v -> showDatePickerDialog(this));

        binding.srlDeliverTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the current bill number and selected day; the
                // refreshLiveData observer stops the spinner.
                viewModel.getDeliverTaskList(taskbillNo, curTime);
            }
        });

        //设置今天的时间
        String datatime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        binding.tvDeliveryTime.setText(datatime);
        // Formatting now as yyyy-MM-dd and parsing it back drops hours, minutes and seconds, so
        // curTime marks the start of today.
        curTime = TimeUtils.string2Millis(datatime, "yyyy-MM-dd");
        LogUtils.d("Test", curTime);
        showBackgroundLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the print or transfer screens shows fresh
        // data. The work service is started on each resume as well.
        loadData();
        WorkServiceUtils.startWorkService(this);
    }

    @Override
    protected void initData() {
        // The label list is fetched only here, while the task list is also reloaded in onResume.
        viewModel.getWaybillLabelList();
        loadData();
    }

    private void loadData() {
        viewModel.getDeliverTaskList(taskbillNo, curTime);
    }

    @Override
    protected void initViewObservable() {
        viewModel.taskListLiveData.observe(this, new Observer<DeliveryTaskListResponse>() {
            @Override
            public void onChanged(DeliveryTaskListResponse deliveryTaskListResponse) {
                setTaskListData(deliveryTaskListResponse);
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Ends the pull-to-refresh animation whatever Boolean arrives.
                binding.srlDeliverTaskList.finishRefresh();
            }
        });

        viewModel.printTastLiveData.observe(this, new Observer<List<PrintReceiveBillInfo>>() {
            @Override
            public void onChanged(List<PrintReceiveBillInfo> printReceiveBillInfos) {
                // Print navigation targets the row the adapter marks as current. The cast expects
                // a DeliveryTaskInfo at that position, and nothing opens when the item is null.
                DeliveryTaskInfo deliveryTaskInfo = (DeliveryTaskInfo) mAdapter.getItem(mAdapter.getCurPosition());
                if (null != deliveryTaskInfo) {
                    DeliverTaskPrintActivity.goFromDeliverTaskList(DeliverTaskListActivity.this, printReceiveBillInfos, deliveryTaskInfo);
                }
            }
        });

        viewModel.printTastPopLiveData.observe(this, new Observer<List<DeliverPopPrintEntity>>() {
            @Override
            public void onChanged(List<DeliverPopPrintEntity> printPopInfos) {
                showPopPrintDialog(printPopInfos);
            }
        });
    }

    private void setTaskListData(DeliveryTaskListResponse deliveryTaskListResponse) {
        // Cleared and refilled in place, never replaced, so the instance handed to the adapter
        // when it is first created is the one refilled later.
        if (taskListInfos == null) {
            taskListInfos = new ArrayList<>();
        }
        if (taskListInfos.size() > 0) {
            taskListInfos.clear();
        }
        // Delivery tasks are added before replenishment tasks, so they lead the list. A null or
        // empty list in the response adds nothing.
        List<DeliveryTaskInfo> deliveryTaskInfos = deliveryTaskListResponse.getTaskList();
        if (null != deliveryTaskInfos && deliveryTaskInfos.size() > 0) {
            for (DeliveryTaskInfo taskInfo : deliveryTaskInfos) {
                taskListInfos.add(taskInfo);
            }
        }

        List<RepleishmentTaskBean> supplementTaskInfos = deliveryTaskListResponse.getReplenishTaskList();
        if (null != supplementTaskInfos && supplementTaskInfos.size() > 0) {
            for (RepleishmentTaskBean taskInfo : supplementTaskInfos) {
                taskListInfos.add(taskInfo);
            }
        }

        // The first response creates the adapter and a vertical layout manager; later responses
        // only call notifyDataSetChanged on the refilled list.
        if (null == mAdapter) {
            mAdapter = new DeliverTaskListAdapter(taskListInfos, viewModel, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            binding.rvDeliverTaskList.setLayoutManager(linearLayoutManager);
            binding.rvDeliverTaskList.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    private View getFooterView() {
        // With a null parent, the root layout params of the footer layout are not applied.
        View footer = LayoutInflater.from(this).inflate(R.layout.deliver_list_normal_footer_view, null, false);
        return footer;
    }

    private void showPopPrintDialog(List<DeliverPopPrintEntity> printPopInfos) {
        ArrayList<String> tuanName = null;
        // Names are collected in the order of printPopInfos, so the wheel index chosen below maps
        // straight back to its entity. For null or empty input, tuanName stays null.
        if (null != printPopInfos && printPopInfos.size() > 0) {
            tuanName = new ArrayList<>();
            for (DeliverPopPrintEntity entity : printPopInfos) {
                tuanName.add(entity.getCustomerName());
            }
        }
        DialogUtils.showBottomWheelDialog(mContext, "请选择你要打印的团", tuanName, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int i, String result) {
                // i indexes printPopInfos directly; for example, picking the third name yields
                // printPopInfos.get(2).
                DeliverPopPrintEntity deliverPopPrintEntity = printPopInfos.get(i);
                DeliveryTaskInfo deliveryTaskInfo = (DeliveryTaskInfo) mAdapter.getItem(mAdapter.getCurPosition());
                if (null != deliveryTaskInfo) {
                    DeliverTaskPopPrintActivity.goFromDeliverTaskList(DeliverTaskListActivity.this, deliverPopPrintEntity, deliveryTaskInfo);
                }
            }
        });
    }

    public void showDatePickerDialog(Activity activity) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, (datePicker, year, month, day) -> {
            // DatePicker months are zero-based, hence month + 1. Fields are not zero-padded, so
            // month index 2 with day 7 gives text like year-3-7.
            String date = String.format("%d-%d-%d", year, month + 1, day);
            binding.tvDeliveryTime.setText(date);
            Date date1 = TimeUtils.string2Date(date, "yyyy-MM-dd");
            // curTime becomes the start of the picked day and immediately drives a new task-list
            // request.
            curTime = date1.getTime();
            LogUtils.d("Test", curTime);
            viewModel.getDeliverTaskList(taskbillNo, curTime);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 获取后台定位权限
     */
    private void showBackgroundLocationPermission() {
        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so nothing is asked at API level P
        // and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return;
        }
        // A stored 1 means the prompt already led to a request, so the dialog is not shown again.
        if (1 == GlobalHelper.getBackLocationPermission()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {//已获取了后台定位权限
            return;
        }
        // Explains the choice before the system dialog appears; the permission request itself runs
        // only when the right button is tapped.
        DialogBuilder builder = new DialogBuilder(this);
        builder.title = "建议您在获取位置权限中选择“始终允许”，便于为您提供更优质的导航服务。";
        builder.rightButtonText = "确认";
        builder.rightButtonAction(() -> {
            rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(aBoolean -> {
                // The flag is set to 1 whatever the result, so the prompt is not repeated even
                // after a denial.
                GlobalHelper.setBackLocationPermission(1);
                LogUtils.d("Test", "requestPermission = " + aBoolean);
            });
        });
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(builder);
    }
}
