// Stand-in for Tencent Bugly's CrashReport: a crash-reporting service, which this host cannot reach; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
