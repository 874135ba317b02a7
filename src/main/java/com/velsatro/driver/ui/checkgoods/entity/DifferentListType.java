/*
 * Serializable pair of a display name and an int id, both set once through the constructor and
 * left as public fields.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;

/**
 * 差异单列表
 */
public class DifferentListType implements Serializable {
    public DifferentListType(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String name;
    public int id;
}
