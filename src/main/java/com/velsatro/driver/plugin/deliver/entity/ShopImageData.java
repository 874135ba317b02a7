package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * 商户门头照
 */
public class ShopImageData implements Serializable {
    private String picUrl;//图片地址，多张以逗号分隔

    public String getPicUrl() {
        return picUrl;
    }
}
