/*
 * Home page banners, where each item has an image address and a click action given as a type and a
 * content string.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerResp implements BaseEntity {

    private List<BannerItem> bannerList;

    public List<BannerItem> getBannerList() {
        return bannerList;
    }

    /**
     * One banner; what actionType and actionContent trigger is left to the code that reads them.
     */
    public static class BannerItem implements BaseEntity {
        private String imageUrl;//图片地址
        private String actionType;//点击事件类型
        private String actionContent;//点击事件内容

        public String getImageUrl() {
            return imageUrl;
        }

        public String getActionType() {
            return actionType;
        }

        public String getActionContent() {
            return actionContent;
        }
    }
}
