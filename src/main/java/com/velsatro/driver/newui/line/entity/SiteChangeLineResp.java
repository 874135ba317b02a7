/*
 * Wraps the line list that LineChangeLineViewModel.getChangeLineList publishes; the list starts as
 * null and may stay null, so callers must check it.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.Nullable;

import java.util.List;

public class SiteChangeLineResp {
    @Nullable
    private List<SiteChangeLineInfo> lineList;

    @Nullable
    public List<SiteChangeLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(@Nullable List<SiteChangeLineInfo> lineList) {
        this.lineList = lineList;
    }
}
