/*
 * Base for scan screens: it builds a scan view that passes decoded text to the subclass's
 * onScanResult, forwards activity lifecycle calls to it, and gives success or failure feedback as
 * a sound plus a 200 ms vibration. scanView is created only in initScanView, while onStart through
 * onDestroy call it without a null check. A subclass must therefore call initScanView before the
 * activity starts.
 */
package com.velsatro.driver.newui.check.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.zalrelin.driver.scankit.McScanView;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.ui.base.BaseNormalActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.internal.StatusBarUtil;

public abstract class BaseQRCodeScanActivity<VM extends BaseViewModel> extends BaseNormalActivity<VM> {

    protected McScanView scanView;
    /**
     * These defaults are replaced in initView by URIs built from the runtime package name, using
     * the same resource ids.
     */
    protected Uri uriSuccess = Uri.parse("android.resource://com.velsatro.driver.rap/2131820556");
    protected Uri uriFailed = Uri.parse("android.resource://com.velsatro.driver.rap/2131820555");
    protected MediaPlayer mediaPlayer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        String stringSucessUri = "android.resource://" + AppUtils.getAppPackageName(this) + "/2131820556";
        String stringFailedUri = "android.resource://" + AppUtils.getAppPackageName(this) + "/2131820555";

        uriSuccess = Uri.parse(stringSucessUri);
        uriFailed = Uri.parse(stringFailedUri);

        // One player is reused for both sounds and released in onDestroy.
        mediaPlayer = new MediaPlayer();
    }

    protected void initScanView(Bundle savedInstanceState) {
        scanView = new McScanView.Builder().setContext(this).setNormalRect(true).build();
        scanView.setOnMcScanResultListener(new McScanView.OnMcScanResultListener() {
            @Override
            public void onScanResultSuccess(String scanResult) {
                onScanResult(scanResult);
            }
        });
    }

    protected void switchLight() {
        scanView.switchLight();
    }

    protected void pauseContinuouslyScan() {
        scanView.pauseContinuouslyScan();
    }

    protected void resumeContinuouslyScan() {
        scanView.resumeContinuouslyScan();
    }

    public abstract void onScanResult(String code);

    /**
     * Stops any playing sound, then resets the player, sets the new source and prepares it
     * synchronously. Any exception is printed and swallowed.
     */
    private void setDataSource(MediaPlayer mediaPlayer, Uri uri) {
        try {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playSuccessVoice() {
        setDataSource(mediaPlayer, uriSuccess);
        mediaPlayer.start();
        // Vibration follows the sound start, so feedback fires even when the sound cannot be
        // played.
        setVibrator();
    }

    protected void playFailedVoice() {
        setDataSource(mediaPlayer, uriFailed);
        mediaPlayer.start();
        setVibrator();
    }

    private void setVibrator() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);//获取系统震动服务
        if (vibrator != null) {
            // Vibrates for 200 ms when the service is available; otherwise the scan gives sound
            // feedback only.
            vibrator.vibrate(200);//设置震动时间
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        scanView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan view is destroyed after the superclass teardown, and the shared player is
        // released last.
        scanView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
