/*
 * Looks for other processes running under this app's Linux user as a sign that its sandbox is
 * shared. getUidMsg derives the user name from /proc/self/cgroup. checkByHasSameUid then scans ps
 * output for rows carrying that name and counts those whose data directory exists and whose name
 * does not contain DivideOneSelfConfig.PROCESS_NAME.
 */
package com.telbevik.android.sdk.mcsplitmonitor.control;

import android.os.Process;
import android.text.TextUtils;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.config.LinuxCommandUtils;
import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * 检测UID
 */
public class CheckPhoneUID {

    /**
     * 检测UID
     *
     * @return 是否存在同UID的其他应用进程
     */
    public boolean checkByHasSameUid() {
        String uidMsg = getUidMsg();// 查询uid
        // Empty command output ends the check as not abnormal, so a device where cat or ps gives
        // nothing yields false.
        if (TextUtils.isEmpty(uidMsg)) return false;
        String psMsg = LinuxCommandUtils.exec("ps");// 执行相关指令
        if (TextUtils.isEmpty(psMsg)) return false;
        boolean result = false;
        if (MCSMFRLog.isDebuggable()) {
            DivideOneSelfConfig.divideMsgArray.add("\n ----------------Here's The UID Analysis------------ \n");
            DivideOneSelfConfig.divideMsgArray.add("UID:" + uidMsg + "\n");
            DivideOneSelfConfig.divideMsgArray.add("PS:\n" + psMsg + "\n");
        }
        String[] psArray = psMsg.split("\n");
        if (psArray != null && psArray.length > 0) {
            String info = "";
            int count = 0;
            for (int i = 0; i < psArray.length; i++) {
                // The user name must equal a whole whitespace-separated column, so u0_a12 does not
                // match a row containing u0_a123.
                if (Arrays.asList(psArray[i].trim().split("\\s+")).contains(uidMsg)) {
                    int index = psArray[i].lastIndexOf(" ");
                    // The process name is the text after the last space of the row; with no space,
                    // or one only at the start, the whole row is used.
                    String processName = psArray[i].substring(index <= 0 ? 0 : index + 1, psArray[i].length());
                    String dataPath = String.format("/data/data/%s", processName, Locale.CHINA);
                    File base = new File(dataPath);
                    // Rows whose name has no /data/data directory are skipped entirely.
                    if (base.exists()) {
                        info += "Process：    [ " + processName + " ]\nInformation：[ " + psArray[i] + " ]\n";
                        // This app's own processes, and any whose name merely contains
                        // PROCESS_NAME, are listed in info but not counted.
                        if (!processName.contains(DivideOneSelfConfig.PROCESS_NAME)) {
                            ++count;
                        }
                    }
                }
            }
            if (MCSMFRLog.isDebuggable()) {
                DivideOneSelfConfig.divideMsgArray.add("*********************\n");
                DivideOneSelfConfig.divideMsgArray.add("Count:" + count + " , Process Information :\n" + info);
                DivideOneSelfConfig.divideMsgArray.add("*********************\n");
            }
            if (count > 0)
                result = true;
            if (result) {
                DivideOneSelfConfig.divideMsgArray.add("\n Abnormal Information :\n" + info + "\n");
                DivideOneSelfConfig.addExceptionMsg("ABNORMAL_UID", info);
            }
            if (MCSMFRLog.isDebuggable())
                DivideOneSelfConfig.divideMsgArray.add("\n ----------------Above Is UID Analysis------------ \n");
        }
        return result;
    }

    //---------------以下为工具方法---------------------
    private String getUidMsg() {
        String cgroup = LinuxCommandUtils.exec("cat /proc/self/cgroup");
        if (cgroup == null || cgroup.length() == 0)
            return null;
        String res = null;
        // Example: for cgroup text ending in uid_10123/pid_4567, the substring starts four
        // characters past uid and stops at /pid, giving 10123; subtracting FIRST_APPLICATION_UID
        // (10000) yields u0_a123, the form ps prints for app users.
        int uidIndex = cgroup.lastIndexOf("uid");
        int endIndex = cgroup.lastIndexOf("/pid");
        if (uidIndex < 0)
            return null;
        // Without a /pid marker the value runs to the end of the text, and the newline removal
        // below trims it.
        if (endIndex <= 0)
            endIndex = cgroup.length();
        res = cgroup.substring(uidIndex + 4, endIndex);
        try {
            res = res.replaceAll("\n", "");
            if (isNumber(res)) {
                return String.format("u0_a%d", Integer.valueOf(res) - Process.FIRST_APPLICATION_UID);
            }
        } catch (Exception ex) {
            MCSMFRLog.e(ex);
        }
        return null;
    }

    private boolean isNumber(String res) {
        if (res == null || res.length() == 0)
            return false;
        for (int i = 0; i < res.length(); ++i) {
            if (!Character.isDigit(res.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
