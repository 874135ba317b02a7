/*
 * Foreground service that shows a floating voice panel over an app activity and reads queued
 * messages aloud with TextToSpeech. Each start intent carries one of four commands: open the panel
 * and speak, speak only, close the panel, or stop. Speaking is a callback chain: onInit calls
 * playVoice, which pops one message from VoiceMessageManage and speaks it, and every onDone or
 * onError calls playVoice again until the queue is empty. The chain then dismisses the panel,
 * shuts the engine down and clears the voice-playing flag.
 */
package com.velsatro.driver.ui.voicefloat.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.velsatro.driver.common.ServiceUtils;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.voicefloat.PageVoiceFloat;
import com.velsatro.driver.ui.voicefloat.VoiceFloatListener;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;

import java.util.HashMap;
import java.util.Locale;

public class VoiceFloatService extends Service {
    private static final String TAG = "VoiceFloatService";
    /**
     * Intent extra keys; the second names the activity the panel attaches to.
     */
    private static final String VOICE_PLAY_TYPE = "VOICE_PLAY_TYPE";
    private static final String VOICE_ACTIVITY_CLASSNAME = "VOICE_ACTIVITY_CLASSNAME";
    /**
     * Command codes carried in the VOICE_PLAY_TYPE extra.
     */
    public static final int VOICE_FLOAT_CLOSE = 0;
    public static final int VOICE_FLOAT_OPEN = 1;
    public static final int VOICE_PLAY = 2;
    public static final int VOICE_STOP = 3;

    /**
     * The message being spoken, set by playVoice and shown in the panel when it is rebuilt.
     */
    private VoiceMessage currentVoiceMessage;
    private TextToSpeech mTextToSpeech;
    private TextToSpeechListener speechListener;
    private TtsProgress ttsProgress;
    private int voicePlayType;
    private PageVoiceFloat currentFloat;
    private String voiceActivityClassname;

    private String notificationId = "VoiceFloatService_id";
    private String notificationName = "VoiceFloatService_name";
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        startForegroundS();
    }

    /**
     * On Android O and later a started service must call startForeground, so this posts a
     * low-importance notification with id 1; creating an existing channel again is harmless, which
     * lets it run on every start.
     */
    private void startForegroundS(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(notificationId,notificationName, NotificationManager.IMPORTANCE_LOW));
            Notification notification=new Notification.Builder(getApplicationContext(),notificationId).build();
            startForeground(1,notification);
        }
    }

    /**
     * Dispatches on the command code; any exception, such as an intent with no extras, is caught
     * and printed so the service keeps running.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            startForegroundS();
            if (intent != null) {
                voicePlayType = intent.getExtras().getInt(VOICE_PLAY_TYPE);
                voiceActivityClassname = intent.getExtras().getString(VOICE_ACTIVITY_CLASSNAME, null);
                LogUtils.i("语音播报---voicePlayType", voicePlayType);
                LogUtils.i("语音播报---voiceActivityClassname", voiceActivityClassname);

                // Open closes any existing panel first; onStartCommand runs on the main thread, so
                // runOnUiThread dismisses it at once and openVoiceFloat builds a new one.
                if (voicePlayType == VOICE_FLOAT_OPEN) {
                    //打开语音浮层
                    closeVoiceFloat();
                    // With an empty queue nothing is shown and the voice-playing flag is cleared
                    // instead.
                    if (VoiceMessageManage.getInstance().getMessageSize() > 0) {
                        openVoiceFloat();
                        initTextToSpeech();
                    } else {
                        GlobalHelper.setVoicePlaying(false);
                    }
                } else if (voicePlayType == VOICE_FLOAT_CLOSE) {
                    //关闭语音浮层
                    closeVoiceFloat();

                } else if (voicePlayType == VOICE_PLAY) {
                    //语音播报
                    if (VoiceMessageManage.getInstance().getMessageSize() > 0) {
                        // If the engine already exists this does nothing, and newly queued
                        // messages are picked up by the running onDone chain.
                        initTextToSpeech();
                    } else {
                        GlobalHelper.setVoicePlaying(false);
                    }

                } else if (voicePlayType == VOICE_STOP) {
                    //语音播报停止
                    closeVoiceFloat();
                    stopTextToSpeech();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Creates the engine only once; speaking begins later, when onInit reports success.
     */
    private void initTextToSpeech() {
        try {
            if (mTextToSpeech == null) {
                speechListener = new TextToSpeechListener();
                mTextToSpeech = new TextToSpeech(this, speechListener);
                // Reacts only if onInit has already reported failure by the time the constructor
                // returns; otherwise onInit's own failure branch does the cleanup.
                if (speechListener.failed) stopTextToSpeech();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Stops speech, releases the engine and nulls it, so the next play or open command creates a
     * fresh engine through initTextToSpeech.
     */
    private void stopTextToSpeech() {
        try {
            if (mTextToSpeech != null) {
                mTextToSpeech.stop();
                mTextToSpeech.shutdown();//注意释放资源
                mTextToSpeech=null;
            }
            GlobalHelper.setVoicePlaying(false);
        } catch (Exception e) {
        }
    }


    /*打开浮层*/
    private void openVoiceFloat() {
        // Builds and shows the panel only when none exists, so repeat calls just refresh its text
        // and count; with no resolvable activity nothing is shown.
        try {
            Activity activity = getCurrentActivity();
            if (activity == null) return;
            if (currentFloat == null) {
                currentFloat = PageVoiceFloat.buildFloat(activity);
                currentFloat.show();
                GlobalHelper.setVoicePlaying(true);
                openFloatEvent();
            }

            if (currentVoiceMessage != null) {
                currentFloat.setMessage(currentVoiceMessage.getMessageContent());
            }
            currentFloat.setMsgCount(VoiceMessageManage.getInstance().getMessageSize());
            // Background play dismisses only the panel so speaking continues; close also stops
            // speech. Each action logs its own analytics event.
            currentFloat.setFloatListener(new VoiceFloatListener() {
                @Override
                public void backgroundPlay() {
                    LogUtils.d(TAG, "openVoiceFloat.backgroundPlay");
                    closeVoiceFloat();
                    backgroundFloatEvent();
                }

                @Override
                public void closeFloat() {
                    closeVoiceFloat();
                    stopTextToSpeech();
                    closeFloatEvent();
                }
            });

        } catch (Exception e) {
        }
    }

    /*关闭浮层*/
    private void closeVoiceFloat() {
        // Dismissal runs on the activity's UI thread; if no activity can be resolved, the panel
        // reference is kept.
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentFloat != null) {
                            currentFloat.dismiss();
                            currentFloat = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }



    /*语音播放*/
    private void playVoice() {
        // One step of the speaking chain: pops the next message, refreshes the panel and queues
        // the text. A missing engine or an empty queue ends the chain.
        try {
            Activity activity = getCurrentActivity();
            if (mTextToSpeech != null) {
                currentVoiceMessage = VoiceMessageManage.getInstance().popMessage();
                if (currentVoiceMessage != null) {
                    if (activity != null) {
                        // TTS progress callbacks can arrive off the main thread, so the panel
                        // update is posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (currentFloat != null) {
                                    currentFloat.setMessage(currentVoiceMessage.getMessageContent());
                                    currentFloat.setMsgCount(VoiceMessageManage.getInstance().getMessageSize());
                                }
                            }
                        });
                    }

                    HashMap<String, String> map = new HashMap<>();
                    // The message id becomes the utterance id, which makes the engine report
                    // onStart, onDone and onError for it.
                    map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, currentVoiceMessage.getSlientMessageId());
                    mTextToSpeech.speak(currentVoiceMessage.getMessageContent(), TextToSpeech.QUEUE_ADD, map);
                } else {
                    closeVoiceFloat();
                    stopTextToSpeech();
                }
            } else {
                closeVoiceFloat();
                stopTextToSpeech();
            }


        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTextToSpeech();

    }


    // 初始化语音合成监听
    class TextToSpeechListener implements TextToSpeech.OnInitListener {
        boolean failed;

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                // 设置使用中文朗读
                mTextToSpeech.setLanguage(Locale.CHINA);
                // 设置发音语调，1.0是常规
                mTextToSpeech.setPitch(1.0f);
                //设置语速
                mTextToSpeech.setSpeechRate(1.4f);

                ttsProgress = new TtsProgress();
                mTextToSpeech.setOnUtteranceProgressListener(ttsProgress);
                playVoice();


            } else {
                // Records the failure so initTextToSpeech can see it if this runs before the
                // constructor returns.
                failed = true;
                closeVoiceFloat();
                stopTextToSpeech();
            }
        }

    }

    /**
     * Keeps the queue draining: both completion and error move on to the next message, so one
     * failed utterance does not stop the rest.
     */
    class TtsProgress extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            LogUtils.i(TAG, "======onStart: " + utteranceId);
        }

        @Override
        public void onDone(String utteranceId) {
            LogUtils.i(TAG, "======onDone: " + utteranceId);
            playVoice();

        }

        @Override
        public void onError(String utteranceId) {
            LogUtils.i(TAG, "======onError: " + utteranceId);
            playVoice();
        }
    }


    /**
     * The three analytics events share page and page address and differ only in event id.
     */
    private void openFloatEvent() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_VOICE_ID, "https://tms-gateway.example/VoiceAnnouncements", McAnalysisIds.OPEN_FLOAT_ID), null);
    }

    private void backgroundFloatEvent() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_VOICE_ID, "https://tms-gateway.example/VoiceAnnouncements", McAnalysisIds.BACKGROUND_FLOAT_ID), null);
    }

    private void closeFloatEvent() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_VOICE_ID, "https://tms-gateway.example/VoiceAnnouncements", McAnalysisIds.CLOSE_FLOAT_ID), null);
    }




    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An empty or null class name falls back to the foreground activity; otherwise the named
     * activity is looked up, and it may be null.
     */
    private Activity getCurrentActivity() {
        Activity activity = null;
        if (TextUtils.isEmpty(voiceActivityClassname)) {
            activity = DriverAppManager.getAppManager().currentActivity();
        } else {
            activity = DriverAppManager.getAppManager().getActivityByClassName(voiceActivityClassname);
        }
        return activity;
    }

    /**
     * Passes an empty class name, so the panel attaches to whichever activity is current.
     */
    public static void startService(Context mContext, int playType) {
        Intent intent = new Intent(mContext, VoiceFloatService.class);
        intent.putExtra(VoiceFloatService.VOICE_PLAY_TYPE, playType);
        intent.putExtra(VoiceFloatService.VOICE_ACTIVITY_CLASSNAME, "");
        ServiceUtils.startService(mContext,intent);
    }

    public static void startService(Context mContext, int playType, String voiceActivityClassname) {
        Intent intent = new Intent(mContext, VoiceFloatService.class);
        intent.putExtra(VoiceFloatService.VOICE_PLAY_TYPE, playType);
        intent.putExtra(VoiceFloatService.VOICE_ACTIVITY_CLASSNAME, voiceActivityClassname);
        ServiceUtils.startService(mContext,intent);

    }


}
