/*
 * Scans a code with the camera or takes one typed into a keyboard dialog, posts it with the task
 * bill and waybill numbers from the launching intent to the delivery scan endpoint, and shows a
 * success or error panel with a matching sound. A camera result pauses continuous scanning, calls
 * query and posts NetWorkRunnable 1500 ms later. Scanning resumes only when both the request has
 * finished (scanCompleted) and that delay has passed (shortestTime), whichever comes last, and not
 * while the quantity dialog is showing. The keyboard dialog pauses scanning while shown and
 * resumes it on dismiss. onDestroy removes the pending runnable and disposes any request still
 * running.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.check.activity.BaseQRCodeScanActivity;
import com.velsatro.driver.newui.check.dialog.KeyboardDialog;
import com.velsatro.driver.newui.delivery.entity.ScanDeliveryResp;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.view.TitleBarView;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_SCAN, url = "https://tms-gateway.example/deliver/scanDelivered")
public class MerchantScanDeliveredActivity extends BaseQRCodeScanActivity<BaseViewModel> implements View.OnClickListener {

    /**
     * Intent extra keys, written by startActivity and read back in initData.
     */
    public static final String INTENT_TASKBILL_NO = "intent_taskbillNo";
    public static final String INTENT_WAYBILL_NOS = "intent_waybillNos";

    private ImageView ivFlashlight, ivBatch;
    private LinearLayout linearFlashlight, linearKeyBoard;
    private ConstraintLayout clSuccess, clError;
    private FrameLayout scanContainerLayout;
    private TextView tvError, tvReality, tvPackage, tvSku;
    private TitleBarView titleBar;

    /**
     * Manual code entry; its confirm sets code and sends it with receiveType 3.
     */
    private KeyboardDialog mKeyboardDialog;
    /**
     * Quantity dialog; while it is showing, neither the request callbacks nor NetWorkRunnable
     * resume scanning.
     */
    private KeyboardDialog batchKeyDialog;
    private boolean isLight;
    private boolean hasCamera;
    /**
     * Created in initData; netWorkRunnable is posted to it after each camera scan.
     */
    private Handler handler;
    private Runnable netWorkRunnable = new NetWorkRunnable();
    /**
     * Set true by NetWorkRunnable once the 1500 ms delay has passed, and reset to false at the
     * start of every query.
     */
    private boolean shortestTime = false;
    private boolean batchCheck = false;//批量盘点

    private String code;
    private Disposable mDisposable;
    /**
     * Set true when the current request ends with onNext or onError, and reset to false at the
     * start of every query.
     */
    private boolean scanCompleted = false;
    private boolean voiceSwicth = true;
    private String taskbillNo;
    private String waybillNos;
    /**
     * Created lazily on the first query and reused for later scans.
     */
    private  DeliverApiService service;

    @Override
    protected int getLayoutId() {
        return R.layout.delivery_activity_merchant_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
        findViews(savedInstanceState);
        linearKeyBoard.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);
        linearFlashlight.setOnClickListener(this);
        initKeyDialog();
        initbatchKeyDialog();
        // Keeps the screen on so the camera preview does not go dark between scans.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initViewObservable() {

    }

    private void findViews(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        titleBar.initTitle("扫码交货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightImg(R.drawable.icon_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the RF scan page with the same task bill and waybill numbers, then
                // finishes this page so back does not return to it.
                MerchantRFScanDeliveredActivity.startActivity(MerchantScanDeliveredActivity.this, taskbillNo, waybillNos);
                finish();
            }
        });
        // The base class prepares scanView here, so it must run before scanView is added to fill
        // the container below.
        initScanView(savedInstanceState);
        scanContainerLayout = findViewById(R.id.scanview);
        FrameLayout.LayoutParams fillLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scanContainerLayout.addView(scanView, fillLP);

        clSuccess = findViewById(R.id.clSuccess);
        clError = findViewById(R.id.clError);
        linearKeyBoard = findViewById(R.id.linearKeyBoard);

        ivFlashlight = findViewById(R.id.ivFlashlight);
        linearFlashlight = findViewById(R.id.linearFlashlight);
        ivBatch = findViewById(R.id.ivBatch);

        tvError = findViewById(R.id.tvError);
        tvReality = findViewById(R.id.tvReality);
        tvPackage = findViewById(R.id.tvPackage);
        tvSku = findViewById(R.id.tvSku);
    }

    private void initKeyDialog() {
        mKeyboardDialog = new KeyboardDialog(this);
        // Pausing on show and resuming on dismiss stops camera results from arriving while a code
        // is being typed.
        mKeyboardDialog.setOnDismissListener(dialogInterface -> resumeContinuouslyScan());
        mKeyboardDialog.setOnShowListener(dialogInterface -> pauseContinuouslyScan());
        mKeyboardDialog.setKeyBoardListener(new KeyboardDialog.KeyBoardListener() {
            @Override
            public void confirm(String content) {
                // The typed text goes into the shared code field, which query reads for
                // scanContent.
                code = content;
                onDialogConfirmClicked();
            }
        });
    }

    private void initbatchKeyDialog() {
        batchKeyDialog = new KeyboardDialog(this);
        batchKeyDialog.setTitle("请输入商品数量");
        batchKeyDialog.setOnDismissListener(dialogInterface -> resumeContinuouslyScan());
        batchKeyDialog.setOnShowListener(dialogInterface -> pauseContinuouslyScan());
    }

    /**
     * Manual-entry path. An empty input only shows a toast, while any other input is sent with
     * receiveType 3. Unlike onScanResult, this path posts no NetWorkRunnable.
     */
    private void onDialogConfirmClicked() {

        LogUtils.e("abc123", "接收后的数据为：" + code);
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入商品码");
            return;
        }

        query(3);
    }

    @Override
    protected void initData() {
        // The no-argument Handler is bound to the looper of the thread that runs initData.
        handler = new Handler();
        taskbillNo = getIntent().getStringExtra(INTENT_TASKBILL_NO);
        waybillNos = getIntent().getStringExtra(INTENT_WAYBILL_NOS);
    }

    @Override
    public void onScanResult(String result) {
        // Runs on the UI thread because query and the handler touch views and shared state.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(result)) return;
            // Paused before the request so that no further codes are decoded while this one is in
            // flight.
            pauseContinuouslyScan();
            code = result;
            query(2);
            // Worked example: if the request ends at 300 ms, onNext sees shortestTime false and
            // does not resume, and the runnable resumes at 1500 ms. If the request takes 2000 ms,
            // the runnable only sets shortestTime, and onNext resumes at 2000 ms.
            handler.postDelayed(netWorkRunnable, 1500);
        });

    }

    private void query(int type) {
        LogUtils.i("query---->" + code);
        if (service==null) {
            service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        }
        // Both gates are reset before the request starts, so a runnable or callback left from an
        // earlier scan sees the state of this one.
        shortestTime = false;
        scanCompleted = false;

        Map<String, Object> params = new HashMap();
        params.put("taskbillNo", taskbillNo);
        params.put("waybillNos", waybillNos);
        params.put("scanContent", code);
        // 2 is sent for camera scans and 3 for keyboard entry.
        params.put("receiveType", type);
        // The request runs on the io scheduler and is observed on the main thread. The loading
        // indicator is shown on subscribe and hidden both on termination and on dispose, so
        // cancelling in onDestroy also hides it.
        service.scanDelivery(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading("扫码识别中..."))
                .doOnTerminate(() -> {
                    dismissLoading();
                })
                .doOnDispose(() -> {
                    dismissLoading();
                })
                .subscribe(new McSubscriber<BaseResult<ScanDeliveryResp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a request that is still running.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResult<ScanDeliveryResp> baseResult) {
                        scanCompleted = true;
                        mDisposable = null;
                        // Resumes only if the minimum delay has already passed and the quantity
                        // dialog is closed; otherwise NetWorkRunnable resumes scanning later.
                        if (shortestTime && !batchKeyDialog.isShowing()) {
                            resumeContinuouslyScan();
                        }
                        // ret 1 means success. Any other value shows the server's message in the
                        // error panel.
                        if (baseResult.getRet() == 1) {
                            showSuccessView(baseResult.getData());
                        } else {
                            showErrorView(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        scanCompleted = true;
                        mDisposable = null;
                        if (shortestTime && !batchKeyDialog.isShowing()) {
                            resumeContinuouslyScan();
                        }
                        // Network or parsing failures show a fixed error text instead of a server
                        // message.
                        showErrorView("数据错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 播报
     *
     * @param content 播报内容
     */
    public void scanToSpeak(String content) {
        if (!TextUtils.isEmpty(content) && voiceSwicth) {
            // Time in seconds. The message stays valid for 300 s, and its id is that seconds
            // value, so two messages in the same second share an id.
            long currentTime = System.currentTimeMillis() / 1000;
            VoiceMessage voiceMessage = new VoiceMessage();
            voiceMessage.setMessageContent(content);
            voiceMessage.setValidityTime(300 + currentTime);
            voiceMessage.setSlientMessageId(String.valueOf(currentTime));
            voiceMessage.setPriority(0);
            VoiceMessageManage.getInstance().pushAndClearMsg(voiceMessage);
            Activity activity = DriverAppManager.getAppManager().currentActivity();
            VoiceFloatService.startService(activity,3);
            VoiceFloatService.startService(activity,2);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.linearKeyBoard:
                if (mKeyboardDialog != null) mKeyboardDialog.show();
                break;
            case R.id.ivFlashlight:
            case R.id.linearFlashlight:
                // switchLight toggles the torch in both branches; the branch only picks the icon
                // for the new state, so turning the torch on shows the _p icon.
                if (isLight) {
                    switchLight();
                    ivFlashlight.setBackgroundResource(R.drawable.icon_flashlight_n);
                } else {
                    switchLight();
                    ivFlashlight.setBackgroundResource(R.drawable.icon_flashlight_p);
                }
                isLight = !isLight;
                break;
        }
    }

    // 网络请求Runnable
    private class NetWorkRunnable implements Runnable {
        @Override
        public void run() {
            // Marks the delay as elapsed even while the request is pending, so a later onNext or
            // onError can resume scanning.
            shortestTime = true;
            //请求已完成且数量弹窗未显示时，继续扫描
            if (scanCompleted && !batchKeyDialog.isShowing()) {
                resumeContinuouslyScan();
            }
        }
    }

    private void showSuccessView(ScanDeliveryResp resp) {
        // The success panel is shown and the sound played before the null check, so a null body
        // still shows the panel with the texts from the previous scan.
        clSuccess.setVisibility(View.VISIBLE);
        clError.setVisibility(View.GONE);
        playSuccessVoice();
        if (resp==null){
            return;
        }
        tvSku.setText(StringUtil.getNoNull(resp.getOiName()));
        tvPackage.setText(StringUtil.getNoNull("包裹码：" + resp.getPackCode()));
        // Weight and unit are joined with no space; for example 2.5 and "kg" give "实收：2.5kg".
        tvReality.setText(StringUtil.getNoNull("实收：" + resp.getReceiveWeight() + resp.getUnit()));

    }

    private void showErrorView(String mes) {
        clSuccess.setVisibility(View.GONE);
        clError.setVisibility(View.VISIBLE);
        playFailedVoice();
        tvError.setText(StringUtil.getNoNull(mes));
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
        // Removing the runnable stops it from running against this activity after it is destroyed.
        if (handler != null) {
            handler.removeCallbacks(netWorkRunnable);
        }
        // Cancels an unfinished request so its callbacks do not update destroyed views.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();

    }

    /**
     * 返回键先关闭键盘弹窗
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the manual keyboard dialog is closed here. Otherwise back is handled by the
            // superclass, which finishes the page.
            if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
                mKeyboardDialog.dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Launches the page with the two extras that initData reads.
     */
    public static void startActivity (Context context,String taskbillNo,String waybillNos){
        Intent intent=new Intent(context,MerchantScanDeliveredActivity.class);
        intent.putExtra(MerchantScanDeliveredActivity.INTENT_TASKBILL_NO, taskbillNo);
        intent.putExtra(MerchantScanDeliveredActivity.INTENT_WAYBILL_NOS, waybillNos);
        context.startActivity(intent);
    }
}
