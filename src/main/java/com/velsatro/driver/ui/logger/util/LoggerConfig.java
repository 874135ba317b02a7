/*
 * Holds the logger's settings: log folder, zip folder, expiry age, per-file size cap, a storage
 * threshold and a flush threshold. A nested Builder supplies them, and its fields start from the
 * ConfigDefault values. Callers create a Builder, override what they need and call build, which
 * copies each Builder field into a fresh LoggerConfig through its setters. The config itself is a
 * plain mutable holder; LoggerConfigHelper keeps the shared instance that the file utilities read.
 */
package com.velsatro.driver.ui.logger.util;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SDCardHelper;

public class LoggerConfig {
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    /**
     * Expiry age in milliseconds, not days; the Builder turns days into milliseconds by
     * multiplying by DAYS.
     */
    public long getDeleteDay() {
        return deleteDay;
    }

    public void setDeleteDay(long deleteDay) {
        this.deleteDay = deleteDay;
    }

    public long getMinSDCard() {
        return minSDCard;
    }

    public void setMinSDCard(long minSDCard) {
        this.minSDCard = minSDCard;
    }

    /**
     * Size cap in bytes for one log file; LoggerFileUtils.getLogFile moves to a new numbered file
     * once the newest one reaches it.
     */
    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getBufferMaxSize() {
        return bufferMaxSize;
    }

    public void setBufferMaxSize(int bufferMaxSize) {
        this.bufferMaxSize = bufferMaxSize;
    }

    //文件存储目录
    private String filePath;
    private String zipFilePath;//压缩文件存储的文件夹
    //文件过期日期
    private long deleteDay;
    //SDcard存储空间判断(无效)
    private long minSDCard;
    //单个文件大小
    private long maxFileSize;

    //超出此值将会自动执行flush
    private int bufferMaxSize;

    /**
     * 默认的配置
     */
    public static class ConfigDefault {
        /**
         * 默认日志缓存
         */
        public static final int DEFAULT_BUFFER_MAX_SIZE = 10 * 1024;


        /**
         * 一天的毫秒数
         */
        public static final long DAYS = 1000 * 60 * 60 * 24;
        private static final long M = 1024 * 1024 * 2;
        /**
         * 日志存储文件夹
         */
        public static final String FILE_FOLDER_NAME = "zhLog";
        /**
         * Both folder names go under the SD base directory, then the package name, then /file/, to
         * form the default paths below. Those paths are computed when ConfigDefault is first
         * initialized, which the Builder's field initializers trigger, so App.INSTANCE must
         * already be set by then.
         */
        public static final String ZIP_FOLD_NAME = "zhLogZip";
        /**
         * 默认日志存储文件路径
         */
        private static String DEFAULT_FILE_FOLDER_PATH = SDCardHelper.getSDCardBaseDir() +
                "/" + App.INSTANCE.getPackageName() + "/file/" + FILE_FOLDER_NAME;
        /**
         * 默认的压缩文件夹路径
         */
        private static String DEFAULT_ZIP_FOLDER_PATH = SDCardHelper.getSDCardBaseDir() +
                "/" + App.INSTANCE.getPackageName() + "/file/" + ZIP_FOLD_NAME;
        /**
         * 默认过期时间   7天
         */
        private static long DEFAULT_DELETE_DAY = 7 * DAYS;
        /**
         * 默认最小的SDcard 存储大小    100M
         */
        private static long DEFAULT_MIN_SDCARD_SIZE = 1024 * 1024 * 100;
        /**
         * 默认单个文件大小
         */
        private static long DEFAULT_MAX_FILE_SIZE = 1024 * 1024 * 2;
    }

    /**
     * 建造者模式
     */
    public static class Builder {
        /**
         * Defaults from ConfigDefault: 7 days is 604,800,000 ms, 2 MB is 2,097,152 bytes per file,
         * 10 KB is 10,240 for the buffer, and 100 MB is 104,857,600 for minSDCard.
         */
        String filePath = LoggerConfig.ConfigDefault.DEFAULT_FILE_FOLDER_PATH;
        String zipFilePath = ConfigDefault.DEFAULT_ZIP_FOLDER_PATH;
        //日志过期时间
        long deleteDay = ConfigDefault.DEFAULT_DELETE_DAY;


        //单个日志文件大小   (由于每次写入时，判断文件大小，超出值时间重命名文件，重新存储)
        long maxFileSize = ConfigDefault.DEFAULT_MAX_FILE_SIZE;
        //SDcard存储空间    暂没有应用
        long minSDCard = ConfigDefault.DEFAULT_MIN_SDCARD_SIZE;
        //超出此值将会自动执行flush
        int bufferMaxSize = ConfigDefault.DEFAULT_BUFFER_MAX_SIZE;

        /**
         * 设置日志文件存储地址
         */
        public Builder setFilePath(String path) {
            LogUtils.i("LoggerConfig", "setFilePath---->path" + path);
            this.filePath = path;
            LogUtils.i("LoggerConfig", "filePath---->" + this.filePath);
            return this;
        }

        public Builder setZipFilePath(String path) {
            this.zipFilePath = path;
            return this;
        }

        /**
         * 设置日志文件过期时间，单位为天
         */
        public Builder setDeleteDay(long time) {
            // Turns days into milliseconds, e.g. 3 becomes 3 × 86,400,000 = 259,200,000;
            // removeFileByTime compares this directly against a file's age in milliseconds.
            this.deleteDay = time * ConfigDefault.DAYS;
            return this;
        }

        /**
         * 设置最小SD卡存储空间
         */
        public Builder setMinSDCard(long size) {
            this.minSDCard = size;
            return this;
        }

        /**
         * 单个文件大小暂不可设置，始终使用默认值
         */
        public Builder setMaxFileSize(long size) {
            // The argument is ignored, so maxFileSize keeps its 2,097,152-byte default.
            return this;
        }

        /**
         * 超出此值将会自动执行flush
         */
        public void setBufferMaxSize(int maxBuffer) {
            // Unlike the other setters this returns nothing, so it cannot sit inside a chain; call
            // it as its own statement on the Builder before build.
            this.bufferMaxSize = maxBuffer;
        }

        /**
         * 建立LoggerConfig
         */
        public LoggerConfig build() {
            LogUtils.i("LoggerConfig", "build---->");
            // Each build makes a new instance, so changing the Builder afterwards does not affect
            // configs already built.
            LoggerConfig config = new LoggerConfig();
            config.setFilePath(filePath);
            LogUtils.i("LoggerConfig", "filePath---->" + config.getFilePath());
            config.setMinSDCard(minSDCard);
            config.setDeleteDay(deleteDay);
            config.setMaxFileSize(maxFileSize);
            config.setZipFilePath(zipFilePath);
            config.setBufferMaxSize(bufferMaxSize);
            return config;
        }
    }
}
