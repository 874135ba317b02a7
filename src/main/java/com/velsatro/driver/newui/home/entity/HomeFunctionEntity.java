/*
 * Home page function module with a name and an icon address. As a tree node it is a leaf, because
 * getChildNode returns null.
 */
package com.velsatro.driver.newui.home.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 首页功能模块
 */
public class HomeFunctionEntity extends BaseNode implements BaseEntity {

    private String moduleName;//模块名称
    private String iconUrl;//模块图标

    public String getModuleName() {
        return moduleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
