/*
 * Merchant pickup details: the receiver, the merchant name and the pickup orders, whose PickUpBean
 * entries are the parent rows of the pickup list adapter.
 */
package com.velsatro.driver.newui.pickup.entity;

import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 商户取件详情
 */
public class PickUpDetailsResp implements BaseEntity {
    private String receiverName;//收货人
    private String customerName;//商户名称
    private List<PickUpBean> pickUps;//取件单列表

    public String getReceiverName() {
        return receiverName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<PickUpBean> getPickUps() {
        return pickUps;
    }
}
