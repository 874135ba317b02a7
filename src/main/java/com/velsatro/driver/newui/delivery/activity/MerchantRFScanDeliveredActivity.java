/*
 * Delivers goods by scan code, with the code entered into a text field and sent either by the
 * Enter key or by the confirm button. Both paths copy the text into code and call query, which
 * posts it to the delivery service along with the task bill and waybill numbers taken from the
 * intent. The response switches between the success and error panels, plays a matching sound with
 * a short vibration, and clears the field for the next scan. The camera icon swaps to the camera
 * scan screen with the same numbers. A single MediaPlayer, created in initData and released in
 * onDestroy, plays every sound.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DeliveryActivityMerchantRfScanBinding;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.ScanDeliveryResp;
import com.velsatro.driver.newui.delivery.viewmodel.MerchantDeliveredViewModel;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_SCAN_RF, url = "https://tms-gateway.example/deliver/rfScanDeliverd")
public class MerchantRFScanDeliveredActivity extends BaseActivity<DeliveryActivityMerchantRfScanBinding, MerchantDeliveredViewModel> implements View.OnClickListener {

    private String taskbillNo;
    private String waybillNos;

    public static final String INTENT_TASKBILL_NO = "intent_taskbillNo";
    public static final String INTENT_WAYBILL_NOS = "intent_waybillNos";
    /**
     * initData overwrites both URIs with ones built from the installed package name, so only their
     * resource parts carry over from these initial values.
     */
    protected Uri uriSuccess = Uri.parse("android.resource://com.velsatro.driver.rap/2131820556");
    protected Uri uriFailed = Uri.parse("android.resource://com.velsatro.driver.rap/2131820555");
    protected MediaPlayer mediaPlayer;
    /**
     * Holds the scan text last submitted, assigned just before each call to query.
     */
    private String code;
    /**
     * Created lazily on the first query and reused for every later scan.
     */
    private DeliverApiService service;

    @Override
    protected int getLayoutId() {
        return R.layout.delivery_activity_merchant_rf_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.initTitle("扫码交货", view -> {
            finish();
        });
        // Opens the camera scan screen with the same task bill and waybill numbers and finishes
        // this one, so the two scan screens replace each other instead of stacking.
        binding.titleBar.setRightImg(R.drawable.icon_camera, view -> {
            MerchantScanDeliveredActivity.startActivity(MerchantRFScanDeliveredActivity.this, taskbillNo, waybillNos);
            finish();
        });
        // Takes focus at once, so input lands in the field without a tap first.
        binding.edtCode.setFocusable(true);
        binding.edtCode.setFocusableInTouchMode(true);
        binding.edtCode.requestFocus();
        binding.edtCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down event, so one key press sends one request and
                // the key-up does not send a second. Returning false lets the field still handle
                // the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    code = binding.edtCode.getText().toString();
                    LogUtils.d("Test", "点击进行请求 = " + code);
                    query();
                }
                return false;
            }
        });
        // Keeps the screen on for the whole scanning session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.llDelete.setOnClickListener(this);
        binding.btnConfim.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        taskbillNo = getIntent().getStringExtra(INTENT_TASKBILL_NO);
        waybillNos = getIntent().getStringExtra(INTENT_WAYBILL_NOS);
        // Builds the resource URIs from the runtime package name so that they point into the
        // installed app.
        uriSuccess = Uri.parse("android.resource://" + AppUtils.getAppPackageName(this) + "/2131820556");
        uriFailed = Uri.parse("android.resource://" + AppUtils.getAppPackageName(this) + "/2131820555");
        // This one player is reused for both sounds, and setDataSource resets it before each play.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Sound and vibration run before the null check, so a success result without data still gives
     * feedback but leaves the earlier detail texts on screen.
     */
    private void showSuccessView(ScanDeliveryResp data) {
        binding.tvDefaultHint.setVisibility(View.GONE);
        binding.clSuccess.setVisibility(View.VISIBLE);
        binding.clError.setVisibility(View.GONE);
        playSuccessVoice();
        if (data == null)
            return;
        binding.tvSku.setText(StringUtil.getNoNull(data.getOiName()));
        binding.tvPackage.setText(StringUtil.getNoNull("包裹码：" + data.getPackCode()));
        // Weight and unit are joined with no space between them, so a weight of 12.5 and a unit of
        // kg show as 12.5kg after the label.
        binding.tvReality.setText(StringUtil.getNoNull("实收：" + data.getReceiveWeight() + data.getUnit()));
    }

    private void showErrorView(String msg) {
        binding.tvDefaultHint.setVisibility(View.GONE);
        binding.clSuccess.setVisibility(View.GONE);
        binding.clError.setVisibility(View.VISIBLE);
        playFailedVoice();
        binding.tvError.setText(StringUtil.getNoNull(msg));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The confirm button follows the same path as the Enter key.
        if (id == R.id.btnConfim) {
            code = binding.edtCode.getText().toString();
            query();
        } else if (id == R.id.llDelete) {
            binding.edtCode.setText("");
        } else if (id == R.id.tvHelp) {
            MCRouterUtils.navigation("https://crm-mobile.example/knowledges/driver/10196?system_type=11");
        }
    }

    /**
     * Each request always sends receiveType 1 along with the current value of code, even when that
     * value is an empty string.
     */
    private void query() {
        if (service == null) {
            service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo", taskbillNo);
        params.put("waybillNos", waybillNos);
        params.put("scanContent", code);
        params.put("receiveType", 1);

        // Loading starts on subscribe and is dismissed on both terminate and dispose, so the
        // dialog closes whether the request finishes or is cut off by the DESTROY binding.
        service
                .scanDelivery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading("扫码识别中..."))
                .doOnTerminate(() -> dismissLoading())
                .doOnDispose(() -> dismissLoading())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new McSubscriber<BaseResult<ScanDeliveryResp>>() {
                    // Any network or parsing failure shows a generic error and clears the field.
                    @Override
                    public void onError(Throwable e) {
                        showErrorView("数据错误");
                        binding.edtCode.setText("");
                    }

                    // Overridden without calling super, so McSubscriber's own onSubscribe handling
                    // does not run.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<ScanDeliveryResp> tBaseResult) {
                        // A ret of 1 counts as success, and any other value shows the server's
                        // message on the error panel.
                        if (tBaseResult.getRet() == 1) {
                            showSuccessView(tBaseResult.getData());
                        } else {
                            showErrorView(tBaseResult.getMessage());
                        }
                        // The field is cleared in both branches, so the next scan starts from an
                        // empty field.
                        binding.edtCode.setText("");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Stops any sound still playing, then resets the player to idle, because setDataSource is only
     * accepted in that state. It then loads the new URI and prepares it synchronously. Exceptions
     * are printed and swallowed.
     */
    private void setDataSource(MediaPlayer mediaPlayer, Uri res) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, res);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playSuccessVoice() {
        setDataSource(mediaPlayer, uriSuccess);
        mediaPlayer.start();
        setVibrator();
    }

    protected void playFailedVoice() {
        setDataSource(mediaPlayer, uriFailed);
        mediaPlayer.start();
        setVibrator();
    }

    /**
     * Vibrates for 200 ms when the service is available and skips the vibration otherwise.
     */
    private void setVibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources once the activity is destroyed.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    public static void startActivity(Context context, String taskbillNo, String waybillNos) {
        Intent intent = new Intent(context, MerchantRFScanDeliveredActivity.class);
        intent.putExtra(INTENT_TASKBILL_NO, taskbillNo);
        intent.putExtra(INTENT_WAYBILL_NOS, waybillNos);
        context.startActivity(intent);
    }
}
