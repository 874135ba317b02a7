/*
 * Runs shell commands and reads system properties for the detectors, catching failures and
 * returning null, so callers need only a null or empty check. exec feeds one command line to a
 * fresh sh process and collects its standard output.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

/**
 * Linux命令工具类
 */
public class LinuxCommandUtils {

    /**
     * Get system properties
     */
    public static String getProperty(String key) {
        // SystemProperties is not public API, so it is reached by reflection; any failure,
        // including a missing class or method, yields null.
        try {
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return result != null ? (String) result : null;
        } catch (Exception e) {
            MCSMFRLog.e(e);
        } catch (Throwable t) {

        }
        return null;
    }


    /**
     * 执行相关指令
     *
     * @param commend 通过sh执行的指令
     * @return 指令输出，出错时为null
     */
    public static String exec(String commend) {
        Process process = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        String stdout = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());
            // Writing the command with a newline and then closing stdin makes the shell run that
            // one command and exit, which lets the read below reach end of stream.
            out.write(commend.getBytes());
            out.write('\n');
            out.flush();
            out.close();
            // Only standard output is read. If an exception occurs before this assignment, stdout
            // stays null and null is returned.
            stdout = getStrFromBufferInputSteam(in);
            process.waitFor();
        } catch (Exception ex) {
            MCSMFRLog.e(ex);
        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {
                    MCSMFRLog.e(ioe);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    MCSMFRLog.e(ioe);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return stdout;
    }

    /**
     * Reads in 512-byte chunks until read returns -1; returns an empty string for a null stream,
     * and whatever was read so far if reading fails.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream in) {
        if (null == in) {
            return "";
        }
        int bufSize = 512;
        byte[] buffer = new byte[bufSize];
        StringBuilder outStr = new StringBuilder();
        int length = -1;

        try {
            do {
                length = in.read(buffer);
                if (length > 0) {
                    String tmpstr = new String(buffer, 0,
                            length);
                    outStr.append(tmpstr);
                }
            } while (length != -1);
        } catch (Exception e) {
            MCSMFRLog.e(e);
        }
        return outStr.toString();
    }
}
