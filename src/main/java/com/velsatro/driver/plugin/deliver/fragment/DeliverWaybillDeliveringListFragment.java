/*
 * Shows the waybills of one delivery task that are not yet finished and drives the driver's
 * actions on them. The task comes from the fragment arguments. The list is read from the local
 * store through the view model, or fetched from the server when that read returns false. Each list
 * goes through setData, which drops status "3" and binds the rest to the adapter. Adapter button
 * taps reach onConfirmBtnClicked, which picks a flow by the view tag: starting delivery
 * (optionally after a photo), collecting money, or the pre-delivery check. Starting delivery waits
 * for one Baidu location fix and then calls viewModel.startDelivered. Its result arrives on
 * waybillStartLiveData, which sets the new status, saves it and may record a driving route from
 * another waybill to this one.
 */
package com.velsatro.driver.plugin.deliver.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DeliverFragmentWaybillDeliveringBinding;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.adapter.DeliverWaybillListAdapter;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.RouteLineBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.StoreReturnCountInfo;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryBeforeCheckResp;
import com.velsatro.driver.plugin.deliver.listener.RoutePlanResultListener;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillListViewModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.delivery.activity.ReceiveMoneyActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配送中运单
 */
public class DeliverWaybillDeliveringListFragment extends BaseFragment<DeliverFragmentWaybillDeliveringBinding, DeliverWaybillListViewModel>
        implements DeliverWaybillListAdapter.OnConfirmBtnClickListener {

    /**
     * Set in onAttach by a cast, so the host activity must be a DeliverWaybillListActivity or
     * attaching throws ClassCastException.
     */
    private DeliverWaybillListActivity mActivity;

    private DeliveryTaskInfo mTaskInfo;

    /**
     * Time of the last confirm-button tap, rejected taps included. It is seeded in initViews, so a
     * tap within 2000 ms of view creation is also rejected.
     */
    private long clickTime;

    private DeliverWaybillListAdapter mAdapter;

    private long mCurTime;

    /**
     * True while the list shows the order from showSortList. It is passed to getWaybillList, so a
     * pull-to-refresh keeps the chosen ordering.
     */
    private boolean isRecommend;

    /**
     * One search instance for the fragment's whole life. Each route request replaces its result
     * listener, and onDestroy releases it.
     */
    RoutePlanSearch mRoutePlan = RoutePlanSearch.newInstance();

    /**
     * Created and started in initLocationClient, which runs from initViews, so it exists before
     * any requestLocation call.
     */
    private LocationClient mLocationClient = null;

    /**
     * Matched in onActivityResult to tell a camera result from a print result.
     */
    private final static int ACTIVITY_REQUEST_CODE_CAMERA = 1001;
    /**
     * File the camera writes to. openCamera sets it and compressCameraPic reads it after the
     * camera returns.
     */
    private File tempFile;
    /**
     * Waybill the pending camera or payment flow acts on. openCamera, receiveMoneyNew and
     * clickReceiveMoney set it; onActivityResult and the updateOiDetailLiveData observer read it
     * when their results come back.
     */
    private DeliveryWaybillInfo mCurWaybillInfo;
    /**
     * A single listener, so a location fix always applies to the waybill most recently passed to
     * requestLocation.
     */
    private final DeliverBDLocationListener mBDLocationListener = new DeliverBDLocationListener();


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (DeliverWaybillListActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the route search that was created with the fragment.
        mRoutePlan.destroy();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.deliver_fragment_waybill_delivering;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {

        clickTime = System.currentTimeMillis();
        // The fragment must be created with arguments holding a DeliveryTaskInfo under this key;
        // most later calls dereference mTaskInfo.
        mTaskInfo = (DeliveryTaskInfo) getArguments().getSerializable("extra_task_info");

        // Pull-to-refresh always goes to the server through loadData, never to the local store.
        binding.llWaybillDeliveringContent.srlLayoutCommon.setOnRefreshListener(refreshLayout -> loadData());
        binding.llWaybillDeliveringContent.rvLayoutCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires the list analytics event once when a drag begins, not on every scroll
                // frame.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    mActivity.waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST,mActivity.createPageAnalysisParams());
                }
            }
        });
        binding.btnDeliverChangeSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_SORT,mActivity.createPageAnalysisParams());
                // Toggles between two orders. While the sorted list is shown, a tap goes back to
                // the stored order; otherwise it asks for the sorted list. The button text and
                // toast name the order a tap would switch to.
                if (isRecommend) {
                    ToastUtils.showShortToast("推荐排序");
                    binding.btnDeliverChangeSort.setText("推荐排序");
                    viewModel.loadDataFromDb(mTaskInfo.getTaskBillNo(), mTaskInfo.getDistributeType());
                    isRecommend = false;
                } else {
                    ToastUtils.showShortToast("默认排序");
                    binding.btnDeliverChangeSort.setText("默认排序");
                    viewModel.showSortList(mTaskInfo.getTaskBillNo());
                    isRecommend = true;
                }
            }
        });

        // Location starts here, well before any delivery is started, so the first fix can arrive
        // with no waybill set.
        initLocationClient();
    }

    @Override
    public void initData() {
        // With no task in the arguments nothing loads; otherwise a false result from the local
        // read triggers a network load.
        if (mTaskInfo != null && !viewModel.loadDataFromDb(mTaskInfo.getTaskBillNo(), mTaskInfo.getDistributeType())) {
            loadData();
        }
    }

    /**
     * 刷新界面
     */
    public void loadData() {

        viewModel.getWaybillList(mTaskInfo.getTaskBillNo(), isRecommend);
    }

    @Override
    public void initViewObservable() {
        // Only a true value stops the refresh spinner.
        viewModel.refreshLiveData.observe(this, isRefresh -> {
            if (isRefresh) {
                binding.llWaybillDeliveringContent.srlLayoutCommon.setRefreshing(false);
            }
        });

        viewModel.waybillListLiveData.observe(this, this::setData);

        // Wraps the single print record in a list and opens the print screen with the waybill
        // print request code.
        viewModel.printWaybillLiveData.observe(this, info -> {
            List<PrintReceiveBillInfo> printReceiveBillInfos = new ArrayList<>();
            printReceiveBillInfos.add(info);
            DeliverTaskPrintActivity.goFromDeliverTaskList(getActivity(), printReceiveBillInfos, null, DeliverTaskPrintActivity.ACTIVITY_REQUEST_CODE_PRINT_WAYBILL);
        });

        // Maps the start result to a local status. IsDriverCollection "0" with IsEnableDelivery 0
        // gives "3"; "0" with any other IsEnableDelivery gives "385". A null, empty or any other
        // IsDriverCollection gives "2". For example, "1" gives "2".
        viewModel.waybillStartLiveData.observe(this, info -> {
            if (!TextUtils.isEmpty(info.getIsDriverCollection()) && info.getIsDriverCollection().equals("0")) {
                if (info.getIsEnableDelivery() == 0) {//大客户账期
                    info.setWaybillStatus("3");//已送达
                } else {
                    info.setWaybillStatus("385");//待交付（新版）
                }
            } else {
                info.setWaybillStatus("2");//待收款
            }

            // The adapter is redrawn before the change is persisted, and the loadData call at the
            // end then replaces the list with fresh data.
            mAdapter.notifyDataSetChanged();
            viewModel.updateWaybillInfoDb(info);
            //开启路径采集
            if (1 == (DeliveryHelper.getRoadCollect())) {
                requestRoadPlan(info);
            }
            if(info.getIsEnableDelivery() == 0){//大客指账期
                // Type 0 marks this return-count request as coming from a delivery start, and the
                // storeReturnInfo observer branches on it.
                viewModel.getWayBillReturnCount(UserHelper.getCityId() + "", info, 0);
            }
            loadData();
        });

        viewModel.updateOiDetailLiveData.observe(this, prepayRes -> {
            // Opens the payment screen only when a payment flow has set mCurWaybillInfo.
            if (mCurWaybillInfo != null) {
                ReceiveMoneyActivity.goFrom(getActivity(), prepayRes, mCurWaybillInfo);
            }
        });

        viewModel.storeReturnInfo.observe(this, info -> {
            // Type 0, after a delivery start, covers online orders (source 3, payment type 2).
            // With no returns it offers adjust or collect; with returns it sends the driver to the
            // detail page; for other orders it does nothing. Type 1, from the old collect button,
            // shows a choice dialog for online orders and goes straight to receiveMoney otherwise.
            if (info.type == 0) {
                if (info.returnCount <= 0 && info.info!=null && info.info.getAppOrderSource() == 3 && info.info.getOrderPaymentType() == 2) {
                    DialogUtils.showNormalCustomerDialog(getActivity(), "", "在线支付的订单，请在交付后立即完成商品调整和收款", "去调整", () -> {
                        DeliverWaybillDetailActivity.goFromWaybillList(getActivity(), info.info);
                    }, "去收款", () -> {
                        receiveMoney(info);
                    });
                } else if (info.returnCount > 0 && info.info.getAppOrderSource() == 3 && info.info.getOrderPaymentType() == 2) {
                    DialogUtils.showSingleBtnDialog(getActivity(), "此运单中有商品已被客户发起售后调整，请按照应配送量交付，完成后立即确认收款", "去查看", new Runnable() {
                        @Override
                        public void run() {
                            DeliverWaybillDetailActivity.goFromWaybillList(getActivity(), info.info);
                        }
                    });
                }
            } else {
                if (info.info.getAppOrderSource() == 3 && info.info.getOrderPaymentType() == 2) {//在线支付
                    DialogUtils.showNormalCustomerDialog(getActivity(), "", "此运单中有多个商品已被客户发起售后调整，请仔细核对后完成收款并拉货入库", "去查看", () -> {
                        DeliverWaybillDetailActivity.goFromWaybillList(getActivity(), info.info);
                    }, "去收款", () -> {
                        receiveMoney(info);
                    });
                } else {
                    receiveMoney(info);
                }
            }
        });

        //妥投前校验
        viewModel.beforeCheckLiveData.observe(this, new Observer<DeliveryBeforeCheckResp>() {
            @Override
            public void onChanged(DeliveryBeforeCheckResp deliveryBeforeCheckResp) {
                if (deliveryBeforeCheckResp != null) {
                    if (deliveryBeforeCheckResp.getCode() == 0) {
                        // Code 0 means the check passed. The waybill to complete is read back from
                        // beforeCheckInfoLiveData rather than passed with the response.
                        viewModel.completeContract(viewModel.beforeCheckInfoLiveData.getValue());
                    } else {
                        // A non-zero code shows the server message. The cancel choice does
                        // nothing, and the continue choice completes the contract just as a
                        // passing check does.
                        DialogUtils.showNormalCustomerDialog(getActivity(), "", StringUtil.getNoNull(deliveryBeforeCheckResp.getMsg()), "取消", () -> {


                        }, "继续妥投", () -> {
                            viewModel.completeContract(viewModel.beforeCheckInfoLiveData.getValue());
                        });
                    }
                }
            }
        });

        //妥投结果
        viewModel.deliveryLiveData.observe(this, new Observer<DeliveryBeforeCheckResp>() {
            @Override
            public void onChanged(DeliveryBeforeCheckResp deliveryBeforeCheckResp) {
                if (deliveryBeforeCheckResp != null) {
                    if (deliveryBeforeCheckResp.getCode() == 0) {
                        ToastUtils.showShortToast("妥投成功");
                        // After success the whole activity refreshes rather than just this list.
                        mActivity.refreshData();
                    } else {
                        DialogUtils.showNormalDialog(getActivity(), "妥投失败", StringUtil.getNoNull(deliveryBeforeCheckResp.getMsg()), new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
            }
        });
    }

    private void receiveMoney(StoreReturnCountInfo info) {
        // Waybills with transfer status "1" are refused here and again in clickReceiveMoney.
        if ("1".equals(info.info.getTransportStatus())) {//已转出
            showToast("运单已转出");
            return;
        }
        clickReceiveMoney(info.info);
    }

    /**
     * Newer payment path: it asks for the waybill amount through getWaybillMoney instead of
     * building prepay parameters.
     */
    private void receiveMoneyNew(DeliveryWaybillInfo info) {
        if ("1".equals(info.getTransportStatus())) {//已转出
            ToastUtils.showShortToast("运单已转出");
            return;
        }
        // Stored before the request so the answer can be tied back to this waybill.
        mCurWaybillInfo = info;
        viewModel.getWaybillMoney(info);
    }

    private void setData(List<DeliveryWaybillInfo> data) {

        // A null list is shown as empty, and the tab label then drops the count.
        if (data == null) {

            data = new ArrayList<>();
        }

        //只显示未送和配送中的运单
        List<DeliveryWaybillInfo> allData = new ArrayList<>();
        for (DeliveryWaybillInfo waybillInfo : data) {
            // Every item needs a non-null status. Status "3" items are left out, and the others
            // are stamped with the task's distribute type.
            if (!waybillInfo.getWaybillStatus().equals("3")) {
                waybillInfo.setDistributeType(mTaskInfo.getDistributeType());
                allData.add(waybillInfo);
            }
        }

        // The first call builds the adapter, layout manager and divider. Later calls only replace
        // data, so the divider is never added twice.
        if (mAdapter != null) {
            mAdapter.replaceData(allData);
        } else {

            mAdapter = new DeliverWaybillListAdapter(allData, viewModel, this);
            mAdapter.setOnConfirmBtnListener(this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            binding.llWaybillDeliveringContent.rvLayoutCommon.setLayoutManager(mLayoutManager);
            binding.llWaybillDeliveringContent.rvLayoutCommon.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, SizeUtils.dp2px(15), R.color.border_color));
            binding.llWaybillDeliveringContent.rvLayoutCommon.setAdapter(mAdapter);
        }
        if (allData.size() > 0) {
            // The tab shows the filtered count. For example, five items with two at status "3"
            // read "配送中(3)".
            mActivity.setTabText(0, "配送中(" + allData.size() + ")");
        } else {
            mActivity.setTabText(0, "配送中");
        }

    }

    private void checkCameraPermissions(DeliveryWaybillInfo info) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The camera opens at once if permission is already granted; otherwise it opens only after
        // the user grants it.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            openCamera(info);
        } else {
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            openCamera(info);
                        } else {
                            ToastUtils.showLongToast("请求相机权限被拒绝，您将不能使用相机功能！");
                        }
                    });
        }
    }

    private void openCamera(DeliveryWaybillInfo criBean) {
        tempFile = CameraUtil.getTempPath();

        // A null temp path means no writable storage, so the camera is not opened.
        if (tempFile == null) {
            Toast.makeText(getContext(), R.string.ui_tip_no_sd, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = CameraUtil.openCameraIntent(getActivity(), tempFile);
        if (intent != null) {
            // The waybill is recorded only when the camera intent actually launches, so a failed
            // launch leaves the previous value.
            mCurWaybillInfo = criBean;
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CAMERA);
        } else {
            Toast.makeText(getContext(), R.string.ui_tip_permission_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // After a photo, the image is compressed and uploaded, then delivery starts for the
            // same waybill. If the camera is cancelled, delivery does not start.
            if (requestCode == ACTIVITY_REQUEST_CODE_CAMERA) {
                compressCameraPic();
                if (mCurWaybillInfo != null) {
                    clickStartDelivered(mCurWaybillInfo);
                }
            } else if (requestCode == DeliverTaskPrintActivity.ACTIVITY_REQUEST_CODE_PRINT_WAYBILL) {
                // Returning from the print screen redraws the list so print state shows.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressCameraPic() {
        // An empty or missing photo file is skipped, so no upload happens.
        String picPath = (tempFile != null && tempFile.length() > 0) ? tempFile.getPath() : null;
        if (!TextUtils.isEmpty(picPath)) {
            File compressedFile = CameraUtil.decodeSampleBitmapFromFile(picPath);
            Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getPath());
            Bitmap compressedBitmap = BitmapUtil.addTimeFlag(bitmap);
            // The photo is downsampled, stamped with the time and re-saved at quality 80. The
            // stamped bitmap is recycled once it is written.
            File file = CameraUtil.saveBitmap2File(compressedBitmap, 80);
            compressedBitmap.recycle();
            List<File> fileList = new ArrayList<>();
            fileList.add(file);
            if (mCurWaybillInfo != null) {
                // The upload is keyed by waybill number; with no current waybill the file is saved
                // but not uploaded.
                viewModel.uploadMerchantPhotos(mCurWaybillInfo.getWaybillNo(), fileList);
            }
        }
    }

    /**
     * 请求两点之间的路径规划
     */
    private void requestRoadPlan(DeliveryWaybillInfo waybillInfo) {

        // The task's items are read before this waybill's send time is updated, so the list holds
        // the earlier times. With no items, no route is recorded.
        List<WaybillItemBean> waybillItemBeans = WaybillItemDao.queryListOrderBySendTime(waybillInfo.getTaskbillNo(), false);

        if (waybillItemBeans == null || waybillItemBeans.isEmpty()) {

            return;
        }

        WaybillItemBean deliveredWaybillBean = WaybillItemDao.queryByWaybillNo(waybillInfo.getTaskbillNo(), waybillInfo.getWaybillNo());
        long deliveredSendTime = System.currentTimeMillis();


        //保存正要配送的运单发送时间
        if (deliveredWaybillBean != null) {
            // The delivery start time is saved against this waybill and also becomes the route's
            // delivered time.
            deliveredWaybillBean.setSendTime(deliveredSendTime);
            WaybillItemDao.updateItem(deliveredWaybillBean);
        }

        // The first item in the list supplies the route's start point, from its stored item JSON.
        WaybillItemBean destinationWaybillBean = waybillItemBeans.get(0);
        DeliveryWaybillInfo destinationWaybillInfo = JsonUtil.parseObject(destinationWaybillBean.getItemJson(), DeliveryWaybillInfo.class);

        long destinationSendTime = destinationWaybillBean.getSendTime();
        // If that item has no send time, no route is requested.
        if (destinationSendTime <= 0) {
            return;
        }

        //请求两点之间的路径规划
        setRoutePlanSearch(destinationWaybillInfo, waybillInfo, deliveredSendTime);
    }

    private void setRoutePlanSearch(DeliveryWaybillInfo destinationWaybillInfo, DeliveryWaybillInfo curWaybillInfo, long deliveredSendTime) {

        // The start is the first item's receiving point and the end is the current waybill's. Both
        // must be numeric strings, or Double.valueOf throws.
        String startLat = destinationWaybillInfo.getReceiveLatitude();
        String startLng = destinationWaybillInfo.getReceiveLongitude();
        String endLat = curWaybillInfo.getReceiveLatitude();
        String endLng = curWaybillInfo.getReceiveLongitude();

        //路径规划，搜索2点之间的路径
        LatLng startNode = new LatLng(Double.valueOf(startLat), Double.valueOf(startLng));
        LatLng endNode = new LatLng(Double.valueOf(endLat), Double.valueOf(endLng));


        // Carries the waybill, customer, delivered timestamp and raw coordinates to the result
        // listener along with the view model.
        RouteLineBean routeLineBean = new RouteLineBean();
        routeLineBean.setTaskbillNo(curWaybillInfo.getTaskbillNo());
        routeLineBean.setWayBillNo(curWaybillInfo.getWaybillNo());
        routeLineBean.setReceiveCustomerId(curWaybillInfo.getReceiveCustomerId());
        routeLineBean.setReceiveCustomerName(curWaybillInfo.getReceiveCustomerName());
        routeLineBean.setDeliveredTime(String.valueOf(deliveredSendTime));//传时间戳
        routeLineBean.setStartLat(startLat);
        routeLineBean.setStartLng(startLng);
        routeLineBean.setEndLat(endLat);
        routeLineBean.setEndLng(endLng);
        mRoutePlan.setOnGetRoutePlanResultListener(new RoutePlanResultListener(mTaskInfo, routeLineBean, viewModel));
        mRoutePlan.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(startNode)).to(PlanNode.withLocation(endNode)));
    }

    @Override
    public void onConfirmBtnClicked(int clickId, View view, final int position) {
        // clickTime is reset before the check, so rejected taps also restart the window. For
        // example, taps at 0 s, 1.5 s and 3 s: the 1.5 s tap is 1.5 s after the first and the 3 s
        // tap is 1.5 s after the second, so both are rejected.
        long clickInterval = System.currentTimeMillis() - clickTime;
        clickTime = System.currentTimeMillis();
        if (clickInterval <= 2000) {
            ToastUtils.showShortToast("您的点击过于频繁，请2S后再试！");
            return;
        }
        String keyFlag = (String) view.getTag();
        // The tag set by the adapter picks the flow. For "already_send", clickId 1 asks about a
        // photo first and any other id starts delivery at once.
        if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("already_send")) {//已发运
            if (clickId == 1) {//前往妥投
                showTakePhotoDialog(position);
            } else {//妥投
                clickStartDelivered(mAdapter.getItem(position));
            }
        } else if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("receive_money_old")) {//收款按钮
            DeliveryWaybillInfo deliveryWaybillInfo = mAdapter.getItem(position);
            // Type 1 marks this request as coming from the old collect button for the
            // storeReturnInfo observer.
            viewModel.getWayBillReturnCount(UserHelper.getCityId() + "", deliveryWaybillInfo, 1);
        } else if (keyFlag.equals("delivery")) {
            viewModel.beforeCheck(mAdapter.getItem(position));
        } else if (keyFlag.equals("receive_money_new")) {
            receiveMoneyNew(mAdapter.getItem(position));
        }
        // Analytics are logged for every tap that passed the time check, whichever flow ran.
        Map<String, Object> params = mActivity.createPageAnalysisParams();
        params.put("waybill_status",mAdapter.getItem(position).getWaybillStatus());
        params.put("waybill_no",mAdapter.getItem(position).getWaybillNo());
        mActivity.waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_ITEM_STATUS,params);
    }

    private void showTakePhotoDialog(int position) {
        // Both choices end in clickStartDelivered. Continue starts delivery at once, while photo
        // goes through permission, camera and onActivityResult first.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("是否需要拍照打点").create();
        SpannableStringBuilder msgCreate = SpannableStringUtils.getBuilder("拍照打点会增加司机积分").setForegroundColor(Color.parseColor("#D7962B")).create();
        DialogUtils.showNormalRightDialog(getActivity(), builder, msgCreate, "继续配送", new Runnable() {
            @Override
            public void run() {
                clickStartDelivered(mAdapter.getItem(position));
            }
        }, "拍照", new Runnable() {
            @Override
            public void run() {
                checkCameraPermissions(mAdapter.getItem(position));
            }
        });
    }

    private void showDriverNotifyDialog(DeliveryWaybillInfo deliveryWaybillInfo) {
        if (deliveryWaybillInfo.getOrderPaymentType() == 2) {//在线支付-弹出不可妥投提示弹窗
            DialogUtils.showNormalCustomerDialog(getActivity(), "", "在线支付的订单，请在半小时内尽快完成商品调整和收款", "去调整", new Runnable() {
                @Override
                public void run() {
                    clickReceiveMoney(deliveryWaybillInfo);
                }
            }, "去收款", new Runnable() {
                @Override
                public void run() {
                    DeliverWaybillDetailActivity.goFromWaybillList(getActivity(), deliveryWaybillInfo);
                }
            }, true);
        }
    }

    private void showCashDialog(DeliveryWaybillInfo info) {
        DialogUtils.showNormalDialog(getActivity(), "温馨提示", "大客户账期", new Runnable() {
            @Override
            public void run() {
                viewModel.offLinePay(info);
            }
        });
    }

    private void clickStartDelivered(DeliveryWaybillInfo waybillInfo) {
        // Transferred waybills are refused; otherwise delivery starts once a location fix arrives.
        if ("1".equals(waybillInfo.getTransportStatus())) {//已转出
            ToastUtils.showShortToast("运单已转出");
            return;
        }
        //请求定位
        requestLocation(waybillInfo);
    }

    private void clickReceiveMoney(DeliveryWaybillInfo waybillInfo) {
        if ("1".equals(waybillInfo.getTransportStatus())) {//已转出
            ToastUtils.showShortToast("运单已转出");
            return;
        }
        // Recorded so the updateOiDetailLiveData observer can open the payment screen for this
        // waybill.
        mCurWaybillInfo = waybillInfo;
        viewModel.updateOiDetail(viewModel.createPrepayParams(mCurWaybillInfo));
    }

    private void initLocationClient() {
        // Configured for high-accuracy fixes with GPS on, bd09ll coordinates, no cache and a 2000
        // ms interval, then started at once. The listener stops the client after every callback,
        // so each start gives one fix.
        mLocationClient = new LocationClient(mActivity);
        //声明LocationClient类实例并配置定位参数

        mLocationClient.registerLocationListener(mBDLocationListener);

        LocationClientOption option = new LocationClientOption();
        if (!option.isOpenGps()) {//自动打开GPS
            option.setOpenGps(true);
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");


        option.disableCache(true);

        //可选，设置发起定位请求的间隔，int类型，单位ms

        option.setScanSpan(2000);

        mLocationClient.setLocOption(option);
        //开始定位

        mLocationClient.start();
    }

    private void requestLocation(DeliveryWaybillInfo waybillInfo) {

        // The waybill is stored on the listener before starting, so the coming fix uses it.
        mBDLocationListener.setInfo(waybillInfo);
        // The client is restarted only when stopped. If it is still running, the pending waybill
        // is picked up by the next callback.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
            mLocationClient.requestLocation();
        }
    }

    class DeliverBDLocationListener implements BDLocationListener {

        /**
         * Waybill waiting for a location fix. It stays set after use, so a later fix with no new
         * request would apply to it again.
         */
        private DeliveryWaybillInfo info;

        public DeliveryWaybillInfo getInfo() {
            return info;
        }

        public void setInfo(DeliveryWaybillInfo info) {
            this.info = info;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                int errorCode = bdLocation.getLocType();
                // GPS, network and offline fixes are accepted; any other location type counts as a
                // failure.
                if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation) {
                    if (info != null) {
                        viewModel.startDelivered(info, bdLocation);
                    }
                } else {
                    ToastUtils.showShortToast("请求定位失败，请点击重试！");
                }
            } else {
                ToastUtils.showShortToast("请求定位失败，请点击重试！");
            }
            // Stops after every callback, success or failure, so the next requestLocation must
            // start the client again.
            mLocationClient.stop();
        }
    }
}
