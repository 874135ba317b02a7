/*
 * Carries an additional-task result made of a numeric code, a title, a message, an action type
 * with its content, and a button label. All fields are plain values with getters and setters, and
 * no logic ties them together. The class implements the BaseEntity from the common package by its
 * fully qualified name, not the BaseEntity in this package.
 */
package com.velsatro.driver.ui.entity;

public class BaseAddtionTaskResult implements com.velsatro.driver.common.entity.BaseEntity {

    /**
     * Defaults to 0 when the source does not set it.
     */
    private int addtionCode;
    private String addtionTitle;
    private String addtionMessage;
    private String actionType;
    private String actionContent;
    private String buttonName;

    public int getAddtionCode() {
        return addtionCode;
    }

    public void setAddtionCode(int addtionCode) {
        this.addtionCode = addtionCode;
    }

    public String getAddtionTitle() {
        return addtionTitle;
    }

    public void setAddtionTitle(String addtionTitle) {
        this.addtionTitle = addtionTitle;
    }

    public String getAddtionMessage() {
        return addtionMessage;
    }

    public void setAddtionMessage(String addtionMessage) {
        this.addtionMessage = addtionMessage;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
