/*
 * Home page category node whose children are its function modules.
 */
package com.velsatro.driver.newui.home.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 首页功能模块分类
 */
public class HomeFunctionTypeEntity extends BaseNode implements BaseEntity {

    private String moduleName;//分类名称
    private List<HomeFunctionEntity> moduleList;//分类下的功能模块

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // The raw List cast exposes the module list as BaseNode children and returns null if
        // moduleList was never set.
        return (List) moduleList;
    }
}
