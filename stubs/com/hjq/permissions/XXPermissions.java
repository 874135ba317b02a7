// Stand-in for XXPermissions: grant state as Android reports it.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class XXPermissions {
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A permission is denied for good when it is not granted and Android would no longer explain it. */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(activity, p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }
}
