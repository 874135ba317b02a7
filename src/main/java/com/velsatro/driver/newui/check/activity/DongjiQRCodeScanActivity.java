/*
 * Drives a loop of scanning a package code and checking it against a ship line's goods. A
 * newline-terminated code from the input field or the check button goes to query, which sends it
 * with the line's sorting-centre, date, batch and route values to the goods API. The reply either
 * shows an error panel, or is matched against locally stored goods through CheckDBHelper, marked
 * checked and shown as a success or "already checked" panel. A 5-second timeout and the
 * scanCompleted flag keep to one request at a time. Each reply's voice message is also queued for
 * speech, and analytics events are logged.
 */
package com.velsatro.driver.newui.check.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.CheckActivityDongjiScanBinding;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsListResp;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongjiQRCodeScanActivity extends BaseActivity<CheckActivityDongjiScanBinding, BaseViewModel> implements View.OnClickListener {


    /**
     * Created in initData and used by query for the timeout and the delayed speech, so initData
     * must run before any query; onDestroy clears all of its pending callbacks.
     */
    private Handler handler;
    /**
     * Intent extras sent as request parameters; shipLineId and shipmentAreaId are also parsed as
     * longs for analytics, and shipLineUniqueKey selects this line's goods in the local database.
     */
    private String shipLineId;
    private String shipLineCode;
    private String shipmentAreaId;
    private String shipLineUniqueKey;
    /**
     * Supplies the sorting centre, delivery date, batch, route and task-bill values for every
     * query, so it must be present in the intent before a scan.
     */
    private CheckingCenterItemVo mCheckLineResult;

    /**
     * True when no request is in flight. query sets it false before subscribing, and the reply,
     * error, completion or timeout sets it true again.
     */
    private boolean scanCompleted = true;
    private CheckGoodsApiService service;
    /**
     * Handle of the in-flight request, kept so the timeout and onDestroy can cancel it; it is
     * nulled once a result or error arrives.
     */
    private Disposable mDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_dongji_scan;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the initial panel visible and hides the error and result panels until the first
        // reply arrives.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
        binding.linearError.setVisibility(View.GONE);
        binding.linearInitial.setVisibility(View.VISIBLE);
        binding.linearCheck.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(this);
        binding.btnScannerClear.setOnClickListener(view -> {
            binding.etScannerInput.setText("");
        });
        binding.btnScannerCheck.setOnClickListener(view -> {
            query(binding.etScannerInput.getText().toString());
        });
        // The hardware scanner types into this focused field, so it must hold focus from the start
        // for scans to land here.
        binding.etScannerInput.setFocusable(true);
        binding.etScannerInput.setFocusableInTouchMode(true);
        binding.etScannerInput.requestFocus();
        binding.etScannerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // A scan ends with a newline, so a newline in the text means a full code has arrived.
            // Clearing the field with setText("") calls this again with empty text, which contains
            // no newline and so sends no second query.
            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d("Test", "s = " + editable.toString());
                if (editable.toString().contains("\n")) {
                    String s = binding.etScannerInput.getText().toString();
                    query(s);

                }
            }
        });
        // Keeps the display awake so the screen is ready for the next scan.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        handler = new Handler();
        mCheckLineResult = getIntent().getParcelableExtra("checkLineResult");
        shipLineId = getIntent().getStringExtra("shipLineId");
        shipLineCode= getIntent().getStringExtra("shipLineCode");
        shipLineUniqueKey= getIntent().getStringExtra("shipLineUniqueKey");
        shipmentAreaId = getIntent().getStringExtra("shipmentAreaId");
    }


    /**
     * Posted 5 seconds after each query. If no reply has reset scanCompleted by then, it cancels
     * the request, which runs doOnDispose and hides the loading dialog, then frees the flag for
     * the next scan.
     */
    private class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            if (!scanCompleted) {
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
                scanCompleted = true;
                ToastUtils.showShortToast(R.string.scan_code_timeout);
            }
        }
    }


    private void query(String pack) {
        LogUtils.i("执行query------>");
        // Strips the scanner's newline, so "ABC123\n" is sent as "ABC123".
        String finalPack = pack.contains("\n") ? pack.replace("\n", "") : pack;
        // 5 * 1000L gives a 5000 ms window before TimeOutRunnable runs; each reply path removes
        // this callback.
        handler.postDelayed(timeOutRunnable, 5 * 1000L);
        if (service == null) {
            service = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        }
        // A second scan while a request is pending only shows a toast and returns, so at most one
        // request runs at a time.
        if (scanCompleted) {
            scanCompleted = false;
        } else {
            ToastUtils.showShortToast("您的扫描过于频繁，请稍后再试。");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The request values come from the intent's check-line object and ids, so the same line
        // fields go out with every scan.
        map.put("sortingCenterId", String.valueOf(mCheckLineResult.chooseParam()));
        map.put("packCode", finalPack);
        map.put("deliveryDate", mCheckLineResult.getDeliveryTime());
        map.put("batchId", String.valueOf(mCheckLineResult.getFBatchDelivery()));
        map.put("routeId", String.valueOf(mCheckLineResult.getCarGroupId()));
        map.put("shipLineId", shipLineId);
        map.put("shipLineCode", shipLineCode);
        // The network call runs on the IO scheduler and results arrive on the main thread, where
        // the views are updated; the loading dialog is shown on subscribe and hidden on terminate
        // or dispose.
        service.getScanGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading("扫码识别中..."))
                .doOnTerminate(() -> dismissLoading())
                .doOnDispose(() -> dismissLoading())
                .subscribe(new McSubscriber<BaseResult<CheckGoodsListResp>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stores the handle so TimeOutRunnable and onDestroy can cancel this
                        // request.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(BaseResult<CheckGoodsListResp> result) {
                        LogUtils.i("onNext---11--->");
                        // Frees the flag and cancels the timeout first, so a slow UI branch below
                        // cannot trip the 5-second toast.
                        scanCompleted = true;
                        mDisposable = null;
                        handler.removeCallbacks(timeOutRunnable);
                        // A ret of 1 marks success; any other value clears the input and shows a
                        // retry toast.
                        if (result.getRet() == 1) {
                            CheckGoodsListResp resp = result.getData();

                            List<CheckGoodsBean> list = resp != null ? resp.getGoodsList() : null;
                            if (resp != null) {
                                // Speaks the reply's voice message after 300 ms, whatever the list
                                // holds, so a wrong or unsorted package also gets a spoken prompt.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scanToSpeak(resp.getVoiceMsg());
                                    }
                                }, 300);
                            }
                            // An empty or missing goods list is shown as the wrong-goods error
                            // panel.
                            if (list == null || list.isEmpty()) {
                                queryError();
                            } else {
                                CheckGoodsBean bean = list.get(0);
                                // The first item decides the case: isSort 0 means sorting is not
                                // finished, so the unsorted error is shown and logged; otherwise
                                // the list is matched locally.
                                if (bean.getIsSort() == 0) {
                                    sortVisible();
                                    mcAnalysisNoSort(bean);
                                } else {
                                    querySucceed(list, pack);
                                }
                            }
                        } else {
                            binding.etScannerInput.setText("");
                            ToastUtils.showShortToast("请求失败，请重试");
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Resets the same state as onNext, so a stream that completes without an
                        // item still frees the next scan.
                        scanCompleted = true;
                        mDisposable = null;
                        handler.removeCallbacks(timeOutRunnable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // On a network or parsing failure the scan is freed, the input cleared and
                        // a retry toast shown.
                        scanCompleted = true;
                        mDisposable = null;
                        handler.removeCallbacks(timeOutRunnable);
                        binding.etScannerInput.setText("");
                        ToastUtils.showShortToast("请求失败，请重试");
                    }
                });
    }

    /**
     * Builds a voice message that expires 5 minutes after now, in seconds: at nowTime 1000 the
     * validity is 1300. The id is the current second, and pushAndClearMsg queues it. The float
     * service is then started on the current foreground activity with 3 and then 2.
     */
    public void scanToSpeak(String msg) {
        long nowTime = System.currentTimeMillis() / 1000;
        VoiceMessage voiceMessage = new VoiceMessage();
        voiceMessage.setMessageContent(msg);
        voiceMessage.setValidityTime(nowTime + 5 * 60);//声音消息过期5分钟
        voiceMessage.setSlientMessageId(String.valueOf(nowTime));
        voiceMessage.setPriority(0);
        VoiceMessageManage.getInstance().pushAndClearMsg(voiceMessage);
        Activity currentActivity = DriverAppManager.getAppManager().currentActivity();
        VoiceFloatService.startService(currentActivity, 3);
        VoiceFloatService.startService(currentActivity, 2);
    }

    /**
     * Shown when the scanned goods are not found among this line's unchecked local goods, so the
     * panel warns against scanning again. For goodsType 3 the single waybill and customer fields
     * are hidden and one row per list entry is added instead.
     */
    private void queryExcess(List<CheckGoodsBean> dataList) {
        CheckGoodsBean bean = dataList.get(0);
        binding.linearError.setVisibility(View.GONE);
        binding.linearInitial.setVisibility(View.GONE);
        binding.linearCheck.setVisibility(View.VISIBLE);
        binding.linearExcess.setVisibility(View.GONE);
        binding.tvCheckLabel.setText("已核过，不要重复扫码");
        binding.tvCheckLabel.setTextColor(getResources().getColor(R.color.warning_color));
        binding.tvGoodsName.setText(bean.getName());
        int companySeq = bean.getCompanySeq();
        // A company sequence of 0 is shown as blank rather than "0".
        if (companySeq != 0) {
            binding.tvWaybillSeq.setText(String.valueOf(companySeq));
        } else {
            binding.tvWaybillSeq.setText("");
        }
        binding.tvCustomer.setText(StringUtil.getNoNull(bean.getCompanyName()));
        if (bean.getGoodsType() == 3) {
            binding.llWaybillSeq.setVisibility(View.GONE);
            binding.tvCustomer.setVisibility(View.GONE);
            binding.llExcessCustomer.removeAllViews();
            binding.llExcessCustomer.setVisibility(View.VISIBLE);
            addCustomer(dataList);
        } else {
            binding.llWaybillSeq.setVisibility(View.VISIBLE);
            binding.tvCustomer.setVisibility(View.VISIBLE);
            binding.llExcessCustomer.removeAllViews();
            binding.llExcessCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per entry showing its sequence with "#", the customer name, and the sorted
     * count followed by its unit (for example "3" and "箱" give "3箱"). The caller clears the
     * container first so rows do not pile up across scans.
     */
    private void addCustomer(List<CheckGoodsBean> dataList) {
        for (CheckGoodsBean checkGoodsBean : dataList) {
            RelativeLayout customerView = (RelativeLayout) View.inflate(this, R.layout.check_layout_scan_customer, null);
            TextView tvCCustomerSeq = customerView.findViewById(R.id.tvCCustomerSeq);
            TextView tvCCustomer = customerView.findViewById(R.id.tvCCustomer);
            TextView tvCCount = customerView.findViewById(R.id.tvCCount);
            tvCCustomerSeq.setText(checkGoodsBean.getCompanySeq() + "#");
            tvCCustomer.setText(checkGoodsBean.getCompanyName());
            tvCCount.setText(checkGoodsBean.getSortedNum() + StringUtil.getNoNull(checkGoodsBean.getValuationUnit()));
            binding.llExcessCustomer.addView(customerView);
        }
    }

    /**
     * Clears the input and shows the error panel for goods whose sorting is not finished.
     */
    private void sortVisible() {
        binding.etScannerInput.setText("");
        binding.linearError.setVisibility(View.VISIBLE);
        binding.linearInitial.setVisibility(View.GONE);
        binding.linearCheck.setVisibility(View.GONE);
        binding.linearExcess.setVisibility(View.GONE);
        binding.tvErrorTitle.setText("核货失败");
        binding.tvErrorContent.setText("该商品暂未分拣完成，请稍候再核");
    }

    private void queryError() {
        binding.etScannerInput.setText("");
        binding.linearError.setVisibility(View.VISIBLE);
        binding.linearInitial.setVisibility(View.GONE);
        binding.linearCheck.setVisibility(View.GONE);
        binding.linearExcess.setVisibility(View.GONE);
        binding.tvErrorTitle.setText("错货");
        binding.tvErrorContent.setText("包裹属于其他司机，请15分钟内放到绿通处");
    }

    /**
     * Fills the result panel for a successful check and hides the per-customer rows used by the
     * goodsType 3 view.
     */
    private void checkVisible(CheckGoodsBean bean) {
        binding.linearError.setVisibility(View.GONE);
        binding.linearInitial.setVisibility(View.GONE);
        binding.linearCheck.setVisibility(View.VISIBLE);
        binding.linearExcess.setVisibility(View.GONE);
        binding.tvGoodsName.setText(bean.getName());
        int companySeq = bean.getCompanySeq();
        if (companySeq != 0) {
            binding.tvWaybillSeq.setText(String.valueOf(companySeq));
        } else {
            binding.tvWaybillSeq.setText("");
        }
        binding.tvCustomer.setText(StringUtil.getNoNull(bean.getCompanyName()));
        binding.tvCheckLabel.setText("核货成功");
        binding.tvCheckLabel.setTextColor(getResources().getColor(R.color.important_color));
        binding.llExcessCustomer.removeAllViews();
        binding.llExcessCustomer.setVisibility(View.GONE);

    }

    /**
     * Clears the input, then takes one of two paths by the first item's itemType. When nothing
     * matches locally, queryExcess shows the already-checked panel. Otherwise the matched bean's
     * check state is saved, the success panel is shown and the check is logged.
     */
    private void querySucceed(List<CheckGoodsBean> dataList, String pack) {
        binding.etScannerInput.setText("");
        CheckGoodsBean bean = null;
        CheckGoodsBean firstItem = dataList.get(0);
        // For itemType 3 each scan adds one to checkCount, and the goods count as checked only
        // when the count reaches sortedNum. With sortedNum "3", the third scan sets checkType to
        // 1. sortedNum must parse as an integer or this throws.
        if (firstItem.getItemType() == 3) {
            bean = checkStandardGood(firstItem.getBarCode(), dataList);
            if (bean == null) {
                queryExcess(dataList);
                return;
            } else {
                bean.setCheckCount(bean.getCheckCount() + 1);
                if (bean.getCheckCount() == Integer.parseInt(bean.getSortedNum())) {
                    bean.setCheckType(1);
                }
            }
        } else {
            // Any other item type is looked up by its code in this line's stored goods and is
            // fully checked by one scan: checkCount jumps to sortedNum and the item is added
            // through CheckGoodsDao.
            bean = CheckDBHelper.queryGoodsByCode(shipLineUniqueKey, firstItem.getCode(), firstItem);
            if (bean == null) {
                queryExcess(dataList);
                return;
            } else {
                bean.setCheckCount(Integer.parseInt(bean.getSortedNum()));
                bean.setCheckType(1);
                CheckGoodsDao.addItem(bean);
            }
        }
        if (bean == null) return;
        // Writes the updated check type to the local database before updating the screen, so the
        // state is kept even if logging fails.
        CheckDBHelper.setCheckGoodsCheckType(bean);
        checkVisible(bean);
        mcAnalysisCheck(bean);
    }


    /**
     * Matching is done by CheckDBHelper over the whole reply list within this ship line's stored
     * goods.
     */
    private CheckGoodsBean checkStandardGood(String scanCode, List<CheckGoodsBean> dataList) {
        return CheckDBHelper.checkStandardGood(shipLineUniqueKey, dataList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Posts a refresh event on every exit so listeners for that event code can reload check
        // state changed here. It then cancels any pending request and drops the pending timeout
        // and speech callbacks so none of them touch the finished screen.
        EventBusUtils.post(new EventMessage<>(EventCode.EVENT_REFRESH_CHECK_TYPE_LIST));
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private Runnable inputRun = new Runnable() {
        @Override
        public void run() {
            String s = binding.etScannerInput.getText().toString();
            query(s);
        }
    };
    /**
     * Kept as one instance so removeCallbacks in the reply paths cancels the same runnable that
     * query posted.
     */
    private Runnable timeOutRunnable = new TimeOutRunnable();


    /**
     * Logs a successful check event. shipmentAreaId, shipLineId, ssuId and skuId are parsed as
     * numbers here; a null or non-numeric value throws, which is caught and printed, so only the
     * event is lost and the check still stands.
     */
    public void mcAnalysisCheck(CheckGoodsBean checkGoodsBean) {
        try {
            Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, "https://tms-gateway.example/checkDirectSendDetailsScan", McAnalysisIds.MODULE_ID_CHECK_BLUETOOTH_GOODS_SCAN);
            McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
            builder.setTaskbillNo(StringUtil.getNoNull(mCheckLineResult.getTaskbillNo()))
                    .setShipmentAreaId(Long.parseLong(shipmentAreaId))
                    .setShipmentLineId(Long.parseLong(shipLineId))
                    .setVerifyMethod(0)
                    .setGoodsType(checkGoodsBean.getGoodsType())
                    .setVerifyTime(System.currentTimeMillis() / 1000)
                    .setVerifyStatus(1)
                    .setGoodsCode(checkGoodsBean.getCode())
                    .setCustomerId(checkGoodsBean.getCompanyId())
                    .setSsuId(Integer.parseInt(checkGoodsBean.getSsuId()))
                    .setSkuId(Integer.parseInt(checkGoodsBean.getSkuId()));

            McAnalysisEventUtils.mcEventClick(mustParams, builder.creatParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an unsorted-goods scan with the driver's name and id, the time in milliseconds and the
     * goods code and name. Unlike mcAnalysisCheck, nothing here is caught.
     */
    public void mcAnalysisNoSort(CheckGoodsBean checkGoodsBean) {
        Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, "https://tms-gateway.example/checkDirectSendDetailsScan", McAnalysisIds.MODULE_ID_CHECK_SCAN_NO_SORT);
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("driver_name", UserHelper.getUserName());
        customParams.put("driver_id", UserHelper.getUserId());
        customParams.put("system_time", System.currentTimeMillis());
        customParams.put("goods_code", checkGoodsBean.getCode());
        customParams.put("crm_sku_name", checkGoodsBean.getName());
        McAnalysisEventUtils.mcEventClick(mustParams, customParams);
    }

}
