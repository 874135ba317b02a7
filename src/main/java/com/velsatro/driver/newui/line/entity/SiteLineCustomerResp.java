/*
 * Data holder for the customer-line view: the same text header values as SiteAllLineListResp, two
 * optional HandlerButton entries, a MapLine list and a SiteLineInfo list, both lists starting
 * empty. Nothing here computes or checks a value.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Four fields are public as well as having accessors, so callers can replace the buttons or either
 * list without going through a setter; the three strings stay private.
 */
public class SiteLineCustomerResp implements BaseEntity {
    //线路数量
    @Nullable
    private String lineCount;
    //货损比例
    @Nullable
    private String costPercentage;
    //每趟负载上限
    @Nullable
    private String eachCapacity;
    //搜索按钮信息
    @Nullable
    public HandlerButton searchButton;
    //提交线路按钮信息
    @Nullable
    public HandlerButton submitLineButton;
    //可变站线数据
    @NonNull
    public List<MapLine> siteLines = new ArrayList<>();
    //可变列表数据
    @NonNull
    public List<SiteLineInfo> lineList = new ArrayList<>();

    /**
     * Returns the stored list rather than a copy, so edits by the caller change this object;
     * getLineList behaves the same way.
     */
    @NonNull
    public List<MapLine> getSiteLines() {
        return siteLines;
    }

    public void setSiteLines(@NonNull List<MapLine> siteLines) {
        this.siteLines = siteLines;
    }

    @NonNull
    public List<SiteLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(@NonNull List<SiteLineInfo> lineList) {
        this.lineList = lineList;
    }

    @Nullable
    public HandlerButton getSearchButton() {
        return searchButton;
    }

    public void setSearchButton(@Nullable HandlerButton searchButton) {
        this.searchButton = searchButton;
    }

    @Nullable
    public String getLineCount() {
        return lineCount;
    }

    public void setLineCount(@Nullable String lineCount) {
        this.lineCount = lineCount;
    }

    @Nullable
    public String getCostPercentage() {
        return costPercentage;
    }

    public void setCostPercentage(@Nullable String costPercentage) {
        this.costPercentage = costPercentage;
    }

    @Nullable
    public String getEachCapacity() {
        return eachCapacity;
    }

    public void setEachCapacity(@Nullable String eachCapacity) {
        this.eachCapacity = eachCapacity;
    }

    @Nullable
    public HandlerButton getSubmitLineButton() {
        return submitLineButton;
    }

    public void setSubmitLineButton(@Nullable HandlerButton submitLineButton) {
        this.submitLineButton = submitLineButton;
    }
}
