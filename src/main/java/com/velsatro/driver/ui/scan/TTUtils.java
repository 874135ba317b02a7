/*
 * Lazily created singleton that wraps one TextToSpeech engine bound to the application context.
 */
package com.velsatro.driver.ui.scan;

import android.speech.tts.TextToSpeech;

import com.velsatro.driver.common.App;

import java.util.Locale;

/**
 * 语音播报
 */
public class TTUtils {

    private static TTUtils instance;
    private final TextToSpeech textToSpeech;

    private TTUtils() {
        textToSpeech = new TextToSpeech(App.INSTANCE, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // The language is set only after initialisation reports success; on failure no
                // Chinese locale is applied.
                textToSpeech().setLanguage(Locale.CHINA);
            }
        });
    }

    private TextToSpeech textToSpeech() {
        return textToSpeech;
    }

    /**
     * Synchronized, so concurrent first calls create just one engine.
     */
    public static synchronized TTUtils getInstance() {
        if (instance == null) {
            instance = new TTUtils();
        }
        return instance;
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops any speech still pending, so only the latest text is heard.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
