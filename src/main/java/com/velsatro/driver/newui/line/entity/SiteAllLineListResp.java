/*
 * Plain data holder for the all-lines list: a header of optional text values, an optional list of
 * HandlerButton actions, and a SiteLineInfo list that starts empty.
 * LineAllLineViewModel.getAllLine publishes one instance through its lineListRespMutableLiveData.
 * Nothing here derives or validates a value.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric-looking header values stay strings, so nothing here parses them or checks their format.
 * lineList is the only field given a starting value, so a new instance returns an empty list from
 * getLineList while every other getter returns null until set.
 */
public class SiteAllLineListResp implements BaseEntity {
    //标题名称
    @Nullable
    private String titleName;
    //标题子文案
    @Nullable
    private String subTitleName;
    //线路数量
    @Nullable
    private String lineCount;
    //货损比例
    @Nullable
    private String costPercentage;
    //每趟负载上限
    @Nullable
    private String eachCapacity;

    //列表操作按钮
    @Nullable
    private List<HandlerButton> handleButtons;

    //全部列表数据
    @NonNull
    private List<SiteLineInfo> lineList = new ArrayList<>();


    @Nullable
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(@Nullable String titleName) {
        this.titleName = titleName;
    }

    @Nullable
    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(@Nullable String subTitleName) {
        this.subTitleName = subTitleName;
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

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this response directly.
     */
    @NonNull
    public List<SiteLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(@NonNull List<SiteLineInfo> lineList) {
        this.lineList = lineList;
    }

    @Nullable
    public List<HandlerButton> getHandleButtons() {
        return handleButtons;
    }

    public void setHandleButtons(@Nullable List<HandlerButton> handleButtons) {
        this.handleButtons = handleButtons;
    }
}
