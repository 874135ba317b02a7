/*
 * Store record row in the sign-in detail list, tagged with item type 2 so a multi-type adapter can
 * pick its layout.
 */
package com.velsatro.driver.ui.signing.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 签到详情：门店记录
 */
public class SigningTaskDetailMerchantEntity implements MultiItemEntity {
    private String customerName;
    private String deliveredTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    @Override
    public int getItemType() {
        // Must stay different from the step row's type 1.
        return 2;//SignInTaskDetailAdapter.DETAIL_TYPE_MERCHANT
    }
}
