/*
 * All merchants of a site, with a title, the merchant list, action buttons and navigation bar
 * buttons. Each getter returns its field as held, so any of them may be null.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 站点全部商户
 */
public class SiteAllCustomerListResp implements BaseEntity {
    //标题
    private String titleName;
    //商户列表
    private List<SiteCustomerInfo> customerList;
    //操作按钮
    private List<HandlerButton> handleButtons;
    //导航栏按钮
    private List<NavigationButton> navigationButtons;

    public String getTitleName() {
        return titleName;
    }

    public List<SiteCustomerInfo> getCustomerList() {
        return customerList;
    }

    public List<HandlerButton> getHandleButtons() {
        return handleButtons;
    }

    public List<NavigationButton> getNavigationButtons() {
        return navigationButtons;
    }
}
