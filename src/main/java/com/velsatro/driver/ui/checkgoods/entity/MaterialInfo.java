package com.velsatro.driver.ui.checkgoods.entity;

/**
 * 物料
 */
public class MaterialInfo {
}
