/*
 * Writes log text into date-named folders under the configured log path and removes old entries.
 * writeMsg asks getLogFile for today's target file, appends the message, then runs
 * removeFileByTime on the base path, so expiry is checked on every write. getLogFile names files
 * date-index.mclog inside a yyyy-MM-dd folder and moves to the next index once the newest file
 * reaches the size cap. removeFileByTime deletes direct children of the base path by last-modified
 * age, recursing into folders through deleteFile.
 */
package com.velsatro.driver.ui.logger.util;

import com.velsatro.driver.common.utils.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoggerFileUtils {
    public static final String TAG = "LoggerFileUtils";

    /**
     * 返回日志文件夹的路径
     * 存放的日志文件格式:filePath/yyyy-MM-dd/yyyy-MM-dd-number.mclog
     */
    public static String getFileFolderPath() {
        // Same pattern and locale as getLogFile, so this resolves to the folder that getLogFile
        // creates for the same day.
        String folderName = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date());
        String basePath = LoggerConfigHelper.getInstance().getFilePath();
        return basePath + "/" + folderName;
    }

    public static String getFileFolderPath(String folderName) {
        return LoggerConfigHelper.getInstance().getFilePath() + "/" + folderName;
    }

    /**
     * 在日志文件中写入数据
     */
    public static void writeMsg(String msg) {
        LoggerConfig config = LoggerConfigHelper.getInstance();
        FileWriter fileWriter = null;
        try {
            File file = getLogFile(config.getFilePath(), config.getMaxFileSize());
            // Opens in append mode so earlier lines in the chosen file are kept; the writer is
            // closed here on success, or in the catch on IOException.
            fileWriter = new FileWriter(file, true);
            //写入
            LoggerUtils.checkNotNull(fileWriter);
            LoggerUtils.checkNotNull(msg);
            fileWriter.append(msg);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e1) {
                    /* fail */
                }
            }
        }
        // Runs after the write whether or not the write failed, scanning the base folder each
        // time.
        removeFileByTime(config.getFilePath(), config.getDeleteDay());//删除过期的文件
    }

    /**
     * 按照日期，文件存储
     *
     * @param maxFileSize 单个日志文件大小
     */
    public static File getLogFile(String path, long maxFileSize) {
        String folderName = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date());
        LoggerUtils.checkNotNull(path);
        LoggerUtils.checkNotNull(folderName);
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File newFolder = new File(path + "/" + folderName);
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }
        File resultFile = null;
        File validFile = null;
        File existsFile = null;
        int fileIndex = 0;
        // Walks indices from 0 up to the first missing file. Example with a cap of 2,097,152: if
        // -0 and -1 exist, the loop stops at -2 with existsFile set to -1. It reuses -1 if -1 is
        // shorter than the cap, otherwise it returns -2 as a new file. With no files, -0 is
        // returned.
        do {
            resultFile = new File(newFolder, String.format("%s-%s.mclog", folderName, fileIndex));
            if (resultFile.exists()) {
                fileIndex++;
                existsFile = resultFile;
            } else if (existsFile != null) {
                /*文件已经存在*/
                if (existsFile.length() < maxFileSize) {
                    validFile = existsFile;
                    break;
                } else {
                    validFile = resultFile;
                    break;
                }
            } else {
                validFile = resultFile;
                break;
            }
        } while (true);
        return validFile;
    }

    public static void removeFileByTime(String path, long deleteDay) {
        LogUtils.d(TAG, "dirPath " + path);
        // Lists only direct children, which in writeMsg's layout are the per-day folders; a
        // missing or unreadable path yields an empty list.
        List<File> fileList = getDirAllFile(new File(path));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentDate = new Date(System.currentTimeMillis());

        try {
            // Formatting and reparsing cuts both now and each file time to whole minutes, so ages
            // are compared at minute precision; if parsing fails, now keeps its full millisecond
            // value.
            String data = sdf.format(new Date(System.currentTimeMillis()));
            currentDate = sdf.parse(data);
        } catch (Exception e) {
            LogUtils.d(TAG, "dataformat exeption e " + e.toString());
        }
        LogUtils.d(TAG, "getNeedRemoveFile  dirPath = " + path);
        for (File f : fileList) {
            try {
                String data1 = sdf.format(new Date(f.lastModified()));
                Date date = sdf.parse(data1);
                long time = date.getTime();
                //超过这个时间的删除
                if (deleteDay <= currentDate.getTime() - time) {
                    deleteFile(f);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "dataformat exeption e " + e.toString());
            }
        }
    }

    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        // Directories are emptied recursively first, because File.delete removes only empty
        // directories.
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static List<File> getDirAllFile(File dir) {
        List<File> fileList = new ArrayList<File>();
        File[] files = dir.listFiles();
        if (files == null) {
            return fileList;
        }
        for (File f : files) {
            fileList.add(f);
        }
        // Sorted oldest first by lastModified; the set returned is the same whatever the order.
        fileSortByTime(fileList);
        return fileList;
    }

    public static void fileSortByTime(List<File> fileList) {
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return Long.compare(lhs.lastModified(), rhs.lastModified());
            }
        });
    }
}
