/*
 * Wraps two low-level lookups: a reflective call to the hidden SystemProperties.get for a property
 * value, and running a shell command through sh to capture its standard output. Both return null
 * when the call fails.
 */
package com.telbevik.devicesecurity.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class LinuxCommandUtils {
    /**
     * 读取系统属性
     *
     * @param key 属性名
     * @return
     */
    public static String getProperty(String key) {
        try {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getMethod("get", String.class);
                // get is static, so the receiver is null. A missing class or method is logged and
                // null is returned.
                Object value = method.invoke((Object) null, key);
                if (value != null) {
                    return (String) value;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } catch (Throwable t) {
        }

        return null;
    }

    /**
     * 执行外部指令 返回指令结果
     *
     * @param command
     * @return
     */
    public static String exec(String command) {
        Process process = null;
        BufferedOutputStream outputStream = null;
        BufferedInputStream stream = null;
        String result = "";
        try {
            process = Runtime.getRuntime().exec("sh");
            outputStream = new BufferedOutputStream(process.getOutputStream());
            stream = new BufferedInputStream(process.getInputStream());
            // Redirecting stderr inside the shell keeps error text out of the captured result.
            outputStream.write("exec 2>/dev/null\n".getBytes());
            outputStream.write(command.getBytes());
            outputStream.write('\n');
            outputStream.flush();
            // Closing stdin makes the shell exit after the command, so the read below reaches end
            // of stream instead of blocking.
            outputStream.close();
            // Output is drained before waitFor so that a full pipe cannot block the child process
            // while this thread waits.
            result = getStrFromBufferInputSteam(stream);
            process.waitFor();
        } catch (Exception e) {
            LogUtils.e(e);
            // null means a failed launch or I/O error. A command that runs but prints nothing
            // returns an empty string instead.
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * 字节输入流转字符串
     *
     * @param bufferInputStream
     * @return
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream bufferInputStream) {
        if (null == bufferInputStream) {
            return "";
        }
        int BUFFER_SIZE = 512;
        // Chunks of up to 512 bytes are decoded with the default charset. A read of 0 loops again;
        // only end of stream stops the loop.
        byte[] buffer = new byte[BUFFER_SIZE];
        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                int read = bufferInputStream.read(buffer);
                if (read > 0) {
                    result.append(new String(buffer, 0, read));
                }
                if (read < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result.toString();
    }
}
