/*
 * Runs the face SDK's liveness capture screen and returns its outcome to the caller through
 * setResult. On creation it asks for camera, phone-state and storage permissions. Once all three
 * are held, init tunes the face tracker. On a successful, completed detection the best image's
 * Base64 text is returned with the status. On any of the three timeout statuses the status is
 * returned with an empty result. Both outcomes use RESULT_OK and finish the activity.
 */
package com.zalrelin.face;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 活体检测采集界面
 */
public class FaceDetectExpActivity extends FaceDetectActivity {
    /**
     * All three must be granted before the tracker is configured; the same array is rechecked
     * after each permission response.
     */
    public String[] perm = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(perm);
    }

    private void init() {
        // Tracker settings pass fixed values to the SDK: minimum face size 400, quality checking
        // on, illumination threshold 20, Euler angle thresholds of 20 on each axis, and liveness
        // verification on.
        FaceSDKManager.getInstance().getFaceTracker().set_min_face_size(400);
        FaceSDKManager.getInstance().getFaceTracker().set_isCheckQuality(true);
        FaceSDKManager.getInstance().getFaceTracker().set_illum_thr(20.f);//设定光照阈值
        FaceSDKManager.getInstance().getFaceTracker().set_eulur_angle_thr(20, 20, 20);
        FaceSDKManager.getInstance().getFaceTracker().set_isVerifyLive(true);
    }

    /**
     * Overrides the parent hook with an empty body, so captured images are only returned through
     * onDetectCompletion.
     */
    @Override
    public void saveImage(HashMap<String, String> base64ImageMap) {
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message,
            HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        // mIsCompletion comes from the parent screen; an OK status alone does not end the
        // activity.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Intent intent = new Intent();
            // Only the image under the key bestImage0 is returned; the others in the map are
            // dropped.
            intent.putExtra("result", base64ImageMap.get("bestImage0"));
            intent.putExtra("status", status);
            setResult(RESULT_OK, intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // A timeout also reports RESULT_OK, so callers tell it apart by the status extra and
            // the empty result. Other statuses fall through and the screen stays open.
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("result", "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> requestPers = new ArrayList<>();
        // A denied permission is asked for again only when the system says a rationale can still
        // be shown. A permanently denied one is not re-requested, and since hasPermissions then
        // fails, init does not run.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // 同意
            } else {
                boolean requestAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (requestAgain) {
                    requestPers.add(permission);
                }
            }
        }
        if (!requestPers.isEmpty()) {
            String[] pers = new String[requestPers.size()];
            requestPers.toArray(pers);
            requestPermissions(pers);
        } else if (EasyPermissions.hasPermissions(this, perm)) {
            init();
        }

    }

    /**
     * Request code 100 and the prompt text are handed to EasyPermissions. If everything is already
     * granted, the tracker is configured immediately.
     */
    public void requestPermissions(String[] perms) {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "应用程序正常运行需要开启以下权限，去开启？",
                    100, perms);
        } else {
            init();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
