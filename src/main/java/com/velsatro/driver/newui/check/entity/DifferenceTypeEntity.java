/*
 * Difference type with an integer id and a name, both fixed at construction and exposed read-only.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 差异类型
 */
public class DifferenceTypeEntity implements BaseEntity {

    private int id;//类型id
    private String name;//类型名称

    public DifferenceTypeEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
