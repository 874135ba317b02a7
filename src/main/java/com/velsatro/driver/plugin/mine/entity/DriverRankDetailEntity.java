/*
 * Holds a driver ranking table: column headers plus two blocks of rows, each row a list of cell
 * strings. There are no setters, so the fields can only be filled reflectively.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 司机排行详情
 */
public class DriverRankDetailEntity implements BaseEntity {

    private List<TitleBean> titleList;//表头
    /**
     * Each inner list is one row of cell text.
     */
    private List<List<String>> topRankList;//前几名
    private List<List<String>> underRankList;//本人及之后

    public List<TitleBean> getTitleList() {
        return titleList;
    }

    public List<List<String>> getTopRankList() {
        return topRankList;
    }

    public List<List<String>> getUnderRankList() {
        return underRankList;
    }

    /**
     * One column header; its width stays a string and is not parsed here.
     */
    public static class TitleBean implements BaseEntity {
        private String name;//列名
        private String width;//列宽

        public String getName() {
            return name;
        }

        public String getWidth() {
            return width;
        }
    }
}
