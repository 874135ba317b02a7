/*
 * Immutable result of one pick, built by MCPictureSelector. path holds the source URI string or
 * camera file path, and androidQToPath the local file that was measured. compressPath holds the
 * compressed copy, or null when compression was off or failed. Width and height are -1 for a file
 * that could not be decoded, and the cut and original accessors always report none.
 */
package com.telbevik.picture.lib.entity;

/**
 * 选中的图片：原路径、应用私有目录下的副本路径（Android Q 起可直接当文件用）、压缩后路径、宽高、大小
 */
public class LocalMedia {

    private final String path;
    private final String androidQToPath;
    private final String compressPath;
    private final int width;
    private final int height;
    private final long size;

    public LocalMedia(String path, String androidQToPath, String compressPath, int width, int height, long size) {
        this.path = path;
        this.androidQToPath = androidQToPath;
        this.compressPath = compressPath;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /**
     * 不裁剪
     */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /**
     * 不提供原图选项
     */
    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
