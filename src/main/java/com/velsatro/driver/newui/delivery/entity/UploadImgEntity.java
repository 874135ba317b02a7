/*
 * Describes one image-upload requirement: task and function labels, minimum and maximum image
 * counts, a requirement text, a sample image URL, the collected image strings and a list of
 * WarnInfoEntity tips. Accessors store and return values without checks.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.home.entity.WarnInfoEntity;

import java.util.List;

public class UploadImgEntity implements BaseEntity {

    private String imageFunction;
    /**
     * Nothing here ensures imageLimitMinNum is at most imageLimitMaxNum or that images holds
     * between the two; with both left at 0, a caller that enforces the limits would allow no
     * images.
     */
    private int imageLimitMaxNum;
    private int imageLimitMinNum;
    private String imageRequireDesc;
    private String imageSampleUrl;
    private String imageTask;
    private List<String> images;
    private List<WarnInfoEntity> imageTips;

    public String getImageTask() {
        return imageTask;
    }

    public void setImageTask(String imageTask) {
        this.imageTask = imageTask;
    }

    public String getImageFunction() {
        return imageFunction;
    }

    public void setImageFunction(String imageFunction) {
        this.imageFunction = imageFunction;
    }

    public String getImageSampleUrl() {
        return imageSampleUrl;
    }

    public void setImageSampleUrl(String imageSampleUrl) {
        this.imageSampleUrl = imageSampleUrl;
    }

    /**
     * Returns the stored list itself, so adding to it changes this entity's images directly.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getImageLimitMaxNum() {
        return imageLimitMaxNum;
    }

    public void setImageLimitMaxNum(int imageLimitMaxNum) {
        this.imageLimitMaxNum = imageLimitMaxNum;
    }

    public int getImageLimitMinNum() {
        return imageLimitMinNum;
    }

    public void setImageLimitMinNum(int imageLimitMinNum) {
        this.imageLimitMinNum = imageLimitMinNum;
    }

    public String getImageRequireDesc() {
        return imageRequireDesc;
    }

    public void setImageRequireDesc(String imageRequireDesc) {
        this.imageRequireDesc = imageRequireDesc;
    }

    public List<WarnInfoEntity> getImageTips() {
        return imageTips;
    }

    public void setImageTips(List<WarnInfoEntity> imageTips) {
        this.imageTips = imageTips;
    }

}
