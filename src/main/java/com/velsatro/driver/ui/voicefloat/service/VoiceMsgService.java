/*
 * Background service that fetches a voice message by id and hands it to the speaking pipeline. Its
 * start intent carries the message id; loadMsgData posts it to VoiceMsgApi on an IO thread, and on
 * the main thread queues the result in VoiceMessageManage and starts VoiceFloatService with the
 * open command.
 */
package com.velsatro.driver.ui.voicefloat.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.api.VoiceMsgApi;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VoiceMsgService extends Service {
    /**
     * The same key names the intent extra and the request body field.
     */
    private static final String MESSAGE_ID = "slientMessageId";
    private VoiceMsgApi voiceMsgApi;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                String msgId = intent.getStringExtra(MESSAGE_ID);
                // Null or empty ids make no request.
                if (!TextUtils.isEmpty(msgId)) {
                    loadMsgData(msgId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadMsgData(String msgId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(MESSAGE_ID, msgId);
        LogUtils.i("语音播报---msgId",msgId);

        // The Retrofit client is created on first use and reused for later requests.
        if (voiceMsgApi == null) {
            voiceMsgApi = RetrofitClient.createService(VoiceMsgApi.class, "https://tms-gateway.example/");
        }
        // handleGlobalError and ResultFunc turn the BaseResult response into a bare VoiceMessage
        // before subscription; the network call runs on IO and the callbacks on the main thread.
        voiceMsgApi.getVoiceMsg(paramsMap)
                .compose(RxBaseUtils.handleGlobalError())//错误处理
                .flatMap(new ResultFunc<VoiceMessage>())//转换格式
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoiceMessage>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoiceMessage entity) {
                        // Each fetched message is queued before the float service starts, so its
                        // open command finds a non-empty queue.
                        VoiceMessageManage.getInstance().pushVoiceMessage(entity);
                        VoiceFloatService.startService(DriverAppManager.getAppManager().currentActivity(), VoiceFloatService.VOICE_FLOAT_OPEN);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts this service with the given message id.
     */
    public static void startService(Context mContext, String msgId) {
        Intent intent = new Intent(mContext, VoiceMsgService.class);
        intent.putExtra(VoiceMsgService.MESSAGE_ID, msgId);
        mContext.startService(intent);
    }

}
