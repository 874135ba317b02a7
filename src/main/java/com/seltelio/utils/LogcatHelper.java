package com.seltelio.utils;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 把本进程的 logcat 输出写入文件，供分享、上传
 */
public class LogcatHelper {

    private static LogcatHelper instance;
    private final String fileDir;
    private final String fileName;
    private Thread logDumper;

    private LogcatHelper(Context context, String dir, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        fileDir = new File(root, dir).getAbsolutePath();
        fileName = name;
    }

    public static synchronized LogcatHelper getInstance(Context context, String dir, String name) {
        if (instance == null) {
            instance = new LogcatHelper(context, dir, name);
        }
        return instance;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFilePath() {
        return new File(fileDir, fileName).getAbsolutePath();
    }

    /**
     * 开始抓取 logcat
     *
     * @param filter logcat 过滤规则，如 "TAG:w *:S"
     */
    public synchronized void start(String filter) {
        if (logDumper != null && logDumper.isAlive()) {
            return;
        }
        logDumper = new Thread(() -> dump(filter), "seltelio-logcat");
        logDumper.start();
    }

    private void dump(String filter) {
        List<String> command = new ArrayList<>(Arrays.asList("logcat", "-v", "time", "--pid=" + Process.myPid()));
        command.addAll(Arrays.asList(filter.trim().split("\\s+")));
        java.lang.Process process = null;
        try {
            new File(fileDir).mkdirs();
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                 FileWriter writer = new FileWriter(getFilePath(), true)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    writer.write(line + "\n");
                    writer.flush();
                }
            }
        } catch (IOException e) {
            SeltelioLogUtils.e("logcat dump failed: " + e.getMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
