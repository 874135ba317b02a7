/*
 * Read-only wrapper around the list of ranking overview items; with no setter, the list is filled
 * reflectively.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 司机排行概览
 */
public class DriverRankOverviewEntity implements BaseEntity {

    private List<DriverRankItemEntity> overViewList;

    public List<DriverRankItemEntity> getOverViewList() {
        return overViewList;
    }
}
