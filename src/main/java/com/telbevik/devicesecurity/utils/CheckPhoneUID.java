/*
 * Detects cloning by process ownership. It derives the app's user name (u0_aN) from its own cgroup
 * path, lists processes with ps, and returns true when a process under that user name has a
 * /data/data directory that is not this app's. Every failure, including empty command output,
 * gives false.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通过UID分析分身针对进程修改
 */
public class CheckPhoneUID {

    /**
     * 检测相同UID启动的APP数量大于1
     * @param context
     * @return
     */
    public boolean checkByHasSameUid(Context context) {
        try {
            int count = 0;
            String msg = getUidMsg();
            if (TextUtils.isEmpty(msg)) {
                return false;
            }
            //获取所有进程
            String exec = LinuxCommandUtils.exec("ps");
            if (TextUtils.isEmpty(exec)) {
                return false;
            }
            String[] arr = exec.split("\n");
            if (arr != null && arr.length > 0) {
                if (TextUtils.isEmpty(context.getPackageName())) {
                    return false;
                }
                String result = "";
                // Word boundaries stop u0_a15 from matching a line that shows u0_a155; quote makes
                // the name match literally.
                Pattern uidPattern = Pattern.compile("\\b" + Pattern.quote(msg) + "\\b");
                for (int i = 0; i < arr.length; i++) {
                    if (uidPattern.matcher(arr[i]).find()) {
                        // The process name is the last space-separated token; a line with no space
                        // is used whole.
                        int last = arr[i].lastIndexOf(" ");
                        String processName = arr[i].substring(last <= 0 ? 0 : last + 1, arr[i].length());
                        // Only names with an existing /data/data directory are counted. A name
                        // that contains this app's package name is not counted.
                        if (new File(String.format("/data/data/%s", processName, Locale.CHINA)).exists()) {
                            result += "Process：    [ " + processName + " ]\nInformation：[ " + arr[i] + " ]\n";
                            if (!processName.contains(context.getPackageName())) {
                                count++;
                            }
                        }
                    }
                }
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

    /**
     * 获取UID，例如u0_a155（uid减去10000）
     *
     * @return
     */
    private String getUidMsg() {
        String execute = LinuxCommandUtils.exec("cat /proc/self/cgroup");
        if (execute == null || execute.length() == 0) {
            return null;
        }
        int uidIndex = execute.lastIndexOf("uid");
        int pidIndex = execute.lastIndexOf("/pid");
        if (uidIndex < 0) {
            return null;
        }
        if (pidIndex <= 0) {
            pidIndex = execute.length();
        }
        // For a cgroup line ending "/uid_10155/pid_1234", +4 skips "uid_" and the text up to
        // "/pid" is "10155". That becomes u0_a155 after subtracting Process.FIRST_APPLICATION_UID
        // (10000). If "/pid" comes before that start, substring throws outside the try, and
        // checkByHasSameUid returns false.
        String uidMsg = execute.substring(uidIndex + 4, pidIndex);
        try {
            //去掉换行
            uidMsg = uidMsg.replaceAll("\n", "");

            // A value too large for int makes valueOf throw; this is logged and returns null.
            if (isNumber(uidMsg)) {
                String uid = "u0_a%d";
                //根据规则的到uid
                return String.format(uid, Integer.valueOf(uidMsg) - Process.FIRST_APPLICATION_UID);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    /**
     * 判断输入的字符串是否为数字
     *
     * @param content
     * @return
     */
    private boolean isNumber(String content) {
        if (content == null || content.length() == 0) {
            return false;
        }
        for (int i = 0; i < content.length(); i++) {
            if (!Character.isDigit(content.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
