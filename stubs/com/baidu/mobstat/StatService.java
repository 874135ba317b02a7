// Stand-in for Baidu mobile statistics' StatService: statistics are not sent anywhere here.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

public class StatService {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
