/*
 * Judges whether the app runs inside another app's storage by inspecting the absolute path of its
 * files directory. Both public checks strip the /data/user/0/ or /data/data/ prefix and look at
 * the first remaining segment, which for a normal install is the app's own package. One flags a
 * match against the listed packages; the other flags anything that is not the own package. A
 * flagged result is also recorded in the shared finding text under its own title.
 */
package com.telbevik.android.sdk.mcsplitmonitor.control;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

/**
 * 判断当前app的文件目录
 */
public class CheckPhoneFilePath {
    /**
     * 检测文件路径
     *
     * @param context 应用上下文
     * @return 是否异常
     */
    public boolean isVirtualApp(Context context) {
        String virtualFilePath = context.getFilesDir().getAbsolutePath();
        boolean result = false;
        if (virtualFilePath != null && virtualFilePath.length() > 0) {
            if (virtualFilePath.startsWith(DivideOneSelfConfig.FILE_PATH_ONE) || virtualFilePath.startsWith(DivideOneSelfConfig.FILE_PATH_TWO)) {
                if (virtualFilePath.startsWith(DivideOneSelfConfig.FILE_PATH_ONE) || virtualFilePath.startsWith(DivideOneSelfConfig.FILE_PATH_TWO)) {
                    // 13 and 11 are the lengths of the two prefixes; for example
                    // /data/user/0/com.example.app/files becomes com.example.app/files, whose
                    // first segment com.example.app is then looked up in VIRTUAL_PKGS.
                    String file = virtualFilePath.startsWith(DivideOneSelfConfig.FILE_PATH_ONE) ? virtualFilePath.substring(13) : virtualFilePath.substring(11);
                    result = checkPkg(file);
                } else {
                    result = true;
                }
            }
        }
        if (result) {//检测到分身用户，上报信息
            DivideOneSelfConfig.addExceptionMsg("ABNORMAL_APP_DIVIDE_PATH", virtualFilePath);
        }
        return result;
    }

    /**
     * 检测文件路径
     *
     * @param context 应用上下文
     * @return 是否异常
     */
    public boolean checkVirtualApp(Context context) {
        String filePath = context.getFilesDir().getAbsolutePath();
        if (MCSMFRLog.isDebuggable()) {
            DivideOneSelfConfig.divideMsgArray.add("Current APP full path：" + filePath + "\n");
        }
        boolean result = false;
        if (filePath != null && filePath.length() > 0) {
            if (filePath.startsWith(DivideOneSelfConfig.FILE_PATH_ONE) || filePath.startsWith(DivideOneSelfConfig.FILE_PATH_TWO)) {
                String file = filePath.startsWith(DivideOneSelfConfig.FILE_PATH_ONE) ? filePath.substring(13) : filePath.substring(11);
                result = checkpackageName(context, file);
            } else {
                // A files directory outside both prefixes counts as abnormal here, whereas
                // isVirtualApp returns false for such a path.
                result = true;
            }
        }
        if (result) {//检测到分身用户，上报信息
            DivideOneSelfConfig.addExceptionMsg("ABNORMAL_APP_FILE_PATH", filePath);
        }
        return result;
    }

    //---------------以下为工具方法---------------------

    private boolean checkpackageName(Context context, String path) {
        // Returns true (abnormal) for an empty path or a parsing failure; only a first segment
        // equal to the own package name gives false.
        if (!TextUtils.isEmpty(path) && path.length() > 0) {
            try {
                String[] paths = path.split("/");
                if (paths[0].equals(context.getPackageName())) {
                    return false;
                }
            } catch (Exception e) {
                MCSMFRLog.e(e);
            }
        }
        return true;
    }

    private boolean checkPkg(String path) {
        try {
            String[] paths = path.split("/");
            for (String pkg : DivideOneSelfConfig.VIRTUAL_PKGS) {
                if (paths[0].equals(pkg)) {
                    return true;
                }
            }
        } catch (Exception e) {
            MCSMFRLog.e(e);
        }
        return false;
    }
}
