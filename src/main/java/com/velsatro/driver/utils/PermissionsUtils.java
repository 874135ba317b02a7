/*
 * Wraps runtime permission requests made through RxPermissions. The location and camera flows
 * first show a single-button explanation dialog, and only its confirm action clears a stored
 * GlobalHelper flag and runs the request. On denial they show a settings hint only if
 * XXPermissions reports the permission as permanently denied. The generic request shows a toast
 * for either outcome.
 */
package com.velsatro.driver.utils;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.XXPermissions;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 权限
 */
public class PermissionsUtils {

    /**
     * RxPermissions emits one combined result for the whole array, true only when every listed
     * permission is granted.
     */
    public static void getPermissions(Activity activity, String[] permisssions) {
        new RxPermissions(activity)
                .request(permisssions)
                .subscribe(granted -> {
                    if (granted) {
                        ToastUtils.showShortToast("权限请求成功");
                    } else {
                        ToastUtils.showLongToast("请前往手机设置中允许该权限");
                    }
                });
    }

    /**
     * 判断权限是否允许的
     *
     * @param permissionString 权限名
     * @return 是否已授权
     */
    public static boolean isGrantedPermissions(Activity activity, String permissionString) {
        // Only reports the current grant state; no prompt is shown.
        return new RxPermissions(activity)
                .isGranted(permissionString);
    }

    /**
     * 定位权限
     */
    public static void getLocationPermissions(Activity activity) {
        // The request runs only from the dialog's right-button action, so no permission prompt
        // appears until the user confirms the explanation.
        showLocationHintDialog(activity, new Runnable() {
            @Override
            public void run() {
                // Cleared before the request starts, whatever the user then chooses in the system
                // prompt.
                GlobalHelper.setSecretDialogShowLocation(false);
                RxPermissions rxPermissions = new RxPermissions(activity);
                String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                rxPermissions.request(permission)
                        .subscribe(granted -> {
                            if (granted) {
                                ToastUtils.showShortToast("权限申请成功");
                            } else {
                                //判断权限是不是已经永久拒绝了，如果是就提示前往设置页开启
                                if (XXPermissions.isPermanentDenied(activity, permission)) {
                                    ToastUtils.showLongToast("为确保准确送达，请前往设置页-【系统权限管理】模块开启您的定位权限");
                                }
                            }
                        });
            }
        });
    }
    /**
     * 定位权限弹窗
     */
    private static void showLocationHintDialog(Activity activity, Runnable rightBtn) {
        // Builds a title, message and a single right button whose action is rightBtn, and hands
        // them to DialogUtilsOptimize for display.
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.title("开启定位权限").message("为收集送达过程的相关信息，确保准确送达和配送过程中联系商户，需您授权示例配送获取您的相关权限").
                rightButtonText("确定").rightButtonAction(rightBtn);
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(dialogBuilder);
    }

    public static void getCameraPermissions(Activity activity) {
        PermissionsUtils.showCameraHintDialog(activity, new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown while setting up the request are printed and swallowed.
                try {
                    // The camera flow clears the same GlobalHelper flag as the location flow.
                    GlobalHelper.setSecretDialogShowLocation(false);
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    String[] permission = new String[]{Manifest.permission.CAMERA};
                    rxPermissions.request(permission)
                            .subscribe(granted -> {
                                if (granted) {
                                    ToastUtils.showShortToast("权限申请成功");
                                } else {
                                    //判断权限是不是已经永久拒绝了，如果是就提示前往设置页开启
                                    if (XXPermissions.isPermanentDenied(activity, permission)) {
                                        ToastUtils.showLongToast("请为确保正常使用相机，请前往设置页-【系统权限管理】模块开启您的相机权限");
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相机权限弹窗
     */
    private static void showCameraHintDialog(Activity activity, Runnable rightBtn) {
        // Same dialog shape as the location hint, with only the title changed.
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.title("开启相机权限").message("为收集送达过程的相关信息，确保准确送达和配送过程中联系商户，需您授权示例配送获取您的相关权限").
                rightButtonText("确定").rightButtonAction(rightBtn);
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(dialogBuilder);
    }
}
