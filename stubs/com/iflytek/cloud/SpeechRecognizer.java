// Stand-in for iFlytek MSC's SpeechRecognizer: there is no microphone here, so a listening session hears nothing and
// ends with the SDK's no-speech error (10118) after the front silence time ("vad_bos", 5 s by default) or when stopped.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final int ERROR_NO_SPEECH = 10118;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private RecognizerListener mListener;
    private final Runnable mNoSpeech = this::stopListening;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.mHandler.post(() -> listener.onInit(0));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    /**
     * Unlike the SDK, this never calls back with speech-begin, volume or a result.
     */
    public int startListening(RecognizerListener listener) {
        mHandler.removeCallbacks(mNoSpeech);
        mListener = listener;
        String bos = mParams.get("vad_bos");
        mHandler.postDelayed(mNoSpeech, bos != null ? Long.parseLong(bos) : 5000);
        return 0;
    }

    /**
     * The SDK would then await the recognition result; here the no-speech error is posted instead.
     */
    public void stopListening() {
        RecognizerListener listener = mListener;
        mListener = null;
        mHandler.removeCallbacks(mNoSpeech);
        if (listener != null) mHandler.post(() -> listener.onError(new SpeechError(ERROR_NO_SPEECH, "No speech was heard")));
    }

    public void cancel() {
        mListener = null;
        mHandler.removeCallbacks(mNoSpeech);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    public boolean isListening() {
        return mListener != null;
    }
}
