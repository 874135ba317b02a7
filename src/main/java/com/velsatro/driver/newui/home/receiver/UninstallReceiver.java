/*
 * Reacts to package-removed and package-added broadcasts by logging the event and showing a long
 * toast with the intent's data string, which for these actions carries the affected package as a
 * package: URI.
 */
package com.velsatro.driver.newui.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velsatro.driver.common.utils.LogUtils;

public class UninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than these two fall through with no effect.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
            LogUtils.i("UninstallReceiver", "卸载软件");
            Toast.makeText(context, "卸载了：" + intent.getDataString(), Toast.LENGTH_LONG).show();
        }else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
            LogUtils.i("UninstallReceiver", "安装软件");
            Toast.makeText(context, "安装软件：" + intent.getDataString(), Toast.LENGTH_LONG).show();
        }
    }
}
