/*
 * Builds intents for the dialer and for launching another installed app. Both carry the new-task
 * flag, so a non-activity context can start them.
 */
package com.velsatro.driver.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.velsatro.driver.common.App;

/**
 * 常用 Intent
 */
public class IntentUtils {

    /** 拨号页 */
    public static Intent getDialIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** 打开其他应用 */
    public static Intent getLaunchAppIntent(String packageName) {
        // Null when the package is not installed or has no launcher activity, so callers must
        // check before starting it.
        Intent intent = App.INSTANCE.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
