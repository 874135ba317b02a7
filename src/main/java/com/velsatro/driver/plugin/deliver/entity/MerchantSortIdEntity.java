package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * 推荐配送顺序（按顺序返回的商户id）
 */
public class MerchantSortIdEntity implements Serializable {
    private String id;//商户id

    public String getId() {
        return id;
    }
}
