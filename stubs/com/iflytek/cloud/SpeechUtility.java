// Stand-in for iFlytek MSC's SpeechUtility (the speech service is not reachable here).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sInstance;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sInstance == null) sInstance = new SpeechUtility();
        return sInstance;
    }
}
