/*
 * Runs a voice-input screen. Once RECORD_AUDIO is granted, it creates one speech recognizer,
 * starts listening straight away, and appends each recognized fragment to a text view. When the
 * final result arrives, or an error other than the two silence codes occurs, the collected text is
 * returned with RESULT_OK as the "result" extra and the screen closes. If that text is empty, the
 * screen goes back to a ready-to-speak state instead of returning. The speech button switches
 * between listening and stopped, and it loses its listener while recognition finishes.
 */
package com.velsatro.driver.react.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.telbevik.react.bridge.utils.GsonUtil;
import com.telbevik.react.bridge.utils.LogUtils;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.react.domain.SpeechBean;
import com.velsatro.driver.react.ui.voiceview.VoiceLineView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SpeechActivity extends AppCompatActivity {

    TextView speechButton;
    VoiceLineView voiceLineView;
    TextView speechingText;
    TextView speechingRecommendWords;
    ConstraintLayout speeching;
    ImageView imgClose;
    /**
     * The permission requested from onCreate, and checked again in onRequestPermissionsResult to
     * decide how to handle a denial.
     */
    public String perm = Manifest.permission.RECORD_AUDIO;
    /**
     * Stays null until the permission is granted, so the speech button has no listener before
     * then; onDestroy releases it and sets it back to null.
     */
    private SpeechRecognizer speechRecognizer;
    public static final String LOG_TAG = "SearchSpeechFragment";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_voice_bottom);
        // init has to run first because the grant callback reaches initSpeechRecognizer, which
        // uses speechButton and the other views assigned in init.
        init();
        requestPermissions(perm);
    }

    private void init() {
        speechButton = findViewById(R.id.speechButton);
        voiceLineView = findViewById(R.id.voiceLineView);
        speechingText = findViewById(R.id.speechingText);
        speechingRecommendWords = findViewById(R.id.speechingRecommendWords);
        speeching = findViewById(R.id.speeching);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 请求权限，并在请求到权限之后调用 初始化语音识别组件;
     *
     * @param permName
     */
    private void requestPermissions(String permName) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The callback gets true only on a grant; a denial does nothing here and leaves the screen
        // with no recognizer and no button listener.
        rxPermissions.request(permName).subscribe(granted -> {
            if (granted) {
                initSpeechRecognizer();
            }
        });
    }

    /**
     * 初始化语音识别组件
     */
    private void initSpeechRecognizer() {
        // Keeps a second recognizer from being created if a grant is reported more than once.
        if (speechRecognizer != null) {
            return;
        }
        speechRecognizer = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                // A nonzero code means initialization failed; only the voice animation is stopped,
                // and the recognizer reference stays set.
                if (code != 0) {
                    LogUtils.d("语音搜索组件初始化失败，错误码：" + code);
                    toggleSpeechView(false);
                }
            }
        });
        // The parameter values are millisecond counts passed as strings; for example, 30000 + ""
        // yields "30000", which is 30 seconds.
        speechRecognizer.setParameter("speech_timeout", 30000 + "");//设置音频输入最大时间
        speechRecognizer.setParameter("vad_eos", 10000 + "");//设置尾点
        speechRecognizer.setParameter("timeout", 20000 + ""); //无语音超时时间，单位ms
        // The listener is attached only now, so a tap can never reach a null speechRecognizer.
        speechButton.setOnClickListener(speechClickListener);
        showSpeeching();
        // Listening starts as soon as the screen opens; the button's first tap then stops it.
        speechRecognizer.startListening(recognizerListener);
    }


    void onImageClose() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array carries no decision, so nothing is done.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initSpeechRecognizer();
            return;
        }
        //权限被拒绝了
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
            //第一次只拒绝了，可以继续弹窗
            requestPermissions(perm);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
            //不再提示 跳转设置中的授权页面
            new AlertDialog.Builder(this)
                    .setMessage("语音录入需要开启录音权限，请在权限设置中开启该权限")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in system settings through a package:
                            // URI; this activity stays open behind it.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * 切换语音识别开启状态
     *
     * @param isStartSpeech 为false时停止语音动画
     */
    private void toggleSpeechView(boolean isStartSpeech) {
        // Only the stop case acts; passing true leaves the views unchanged.
        if (!isStartSpeech) {
            //停止语音录入
            voiceLineView.stopVoiceAnim();
        }
    }

    /**
     * 语音识别监听器
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtils.v(LOG_TAG, "recognizerListener onVolumeChanged");
            // Drives the waveform from the recognizer's reported volume.
            voiceLineView.setVolume(volume);
        }

        @Override
        public void onBeginOfSpeech() {
            LogUtils.v(LOG_TAG, "recognizerListener onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.v(LOG_TAG, "recognizerListener onEndOfSpeech");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {

            // Each result is JSON in which ws holds segments; the first candidate cw[0].w of each
            // segment is concatenated. For example, segments whose first candidates are "你" and
            // "好" add "你好".
            if (recognizerResult != null && recognizerResult.getResultString() != null) {
                StringBuilder buffer = new StringBuilder();
                LogUtils.v(LOG_TAG, recognizerResult.getResultString());
                SpeechBean jsonResult = GsonUtil.fromJson(recognizerResult.getResultString(), SpeechBean.class);
                if (jsonResult.ws != null) {
                    for (SpeechBean.Word word : jsonResult.ws) {
                        if (word.cw != null && word.cw.length > 0) {
                            buffer.append(word.cw[0].w);
                        }
                    }
                    // The new text is appended to what is already shown, so successive results
                    // build up; this text view is the only place the recognized string is stored.
                    speechingRecommendWords.setText(speechingRecommendWords.getText() + buffer.toString());
                }
            }

            // The last result hands the collected text to SendData, which returns it or resets the
            // screen if it is empty.
            if (isLast) {
                SendData();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            int errorCode = speechError.getErrorCode();
            LogUtils.v(LOG_TAG, "errorCode = " + errorCode);
            // These two codes only restore the button for another try, without returning or
            // showing a toast; any other error first goes through SendData, then shows the error
            // description and code.
            if (errorCode == 10118 || errorCode == 20007) {
                //未监听到音频，恢复为可再次点击说话的状态
                showStartSpeeching();
                return;
            }
            SendData();
            ToastUtils.showLongToast(speechError.getErrorDescription() + "错误码：" + speechError.getErrorCode());
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtils.v(LOG_TAG, "recognizerListener onEvent");
        }
    };

    /**
     * 语音输入按钮监听器
     */
    private View.OnClickListener speechClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap while listening stops capture and waits for the final onResult; otherwise
            // listening starts again with the same listener.
            if (speechRecognizer.isListening()) {
                //正在监听中,点击则停止监听
                showStopSpeeching();
                // showStopSpeeching has already removed the button listener, so the button stays
                // inert until showStartSpeeching attaches it again.
                speechRecognizer.stopListening();
            } else {
                //停止监听状态,点击开始监听
                showSpeeching();
                speechRecognizer.startListening(recognizerListener);
            }
        }
    };

    /**
     * 显示正在识别
     */
    private void showSpeeching() {
        // Puts the screen into the listening state: the button shows the stop label and the
        // waveform is visible and animating.
        speechButton.setText("说完了");
        speechingText.setText("请说出你想输入的内容");
        speeching.setVisibility(View.VISIBLE);
        voiceLineView.setVisibility(View.VISIBLE);
        voiceLineView.startVoiceAnim();
    }

    private void showStopSpeeching() {
        speechingText.setText("识别中...");
        // The disabled background and the removed listener together stop repeat taps while the
        // final result is pending.
        speechButton.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
        speechButton.setOnClickListener(null);
    }

    /**
     * 开始识别
     */
    private void showStartSpeeching() {
        // Reached on the silence error codes and when SendData finds no text; it restores the
        // enabled background and the click listener.
        speechingText.setText("未检测到声音，请重新说话");
        speechButton.setText("按一下说话");
        speechButton.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
        speechButton.setOnClickListener(speechClickListener);
    }

    /**
     * 将语音转换后的文字作为结果返回
     */
    private void SendData() {
        Intent intent = new Intent();
        // A null text counts as empty.
        String speechingRecommendWordsString = speechingRecommendWords.getText() != null ? speechingRecommendWords.getText().toString() : "";
        // With no recognized text, the screen resets instead of returning an empty result, and the
        // activity stays open.
        if (speechingRecommendWordsString.length() < 1) {
            showStartSpeeching();
            return;
        }
        // The caller reads the recognized text from the "result" extra after this activity
        // finishes.
        intent.putExtra("result", speechingRecommendWordsString);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
