/*
 * Describes one node of a reason tree: its code, its parent's code, a display name, a level, and a
 * list of child nodes of the same type, plus a selection flag. The adapters display the name.
 * Getters return the stored values as they are, so childVo is null for a node whose children were
 * never set.
 */
package com.velsatro.driver.ui.dialog.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class ChoiceReasonEntity implements BaseEntity {

    private String code;
    private String parentCode;
    private String afsName;
    private int afsLevel;
    private List<ChoiceReasonEntity> childVo;

    /**
     * The adapters in this package track selection by row index and do not read this flag.
     */
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getAfsName() {
        return afsName;
    }

    public void setAfsName(String afsName) {
        this.afsName = afsName;
    }

    public int getAfsLevel() {
        return afsLevel;
    }

    public void setAfsLevel(int afsLevel) {
        this.afsLevel = afsLevel;
    }

    public List<ChoiceReasonEntity> getChildVo() {
        return childVo;
    }

    public void setChildVo(List<ChoiceReasonEntity> childVo) {
        this.childVo = childVo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
