/*
 * Callback that reports update progress and a final success flag.
 */
package com.velsatro.driver.react;

public interface UpdateProgressListener {
    /**
     * 更新的进度
     *
     * @param progress
     */
    void updateProgressChange(int progress);

    /**
     * 下载完成
     */
    void complete(boolean success);
}
