/*
 * Mutable data holder for one line row, used as an element of the lineList in SiteAllLineListResp
 * and SiteLineCustomerResp. It carries display text for the line and its driver, optional quota
 * entries, a button list and a nested SiteCustomerInfo list, plus view state such as the select
 * flag. Every amount and count except confirmLine and noConfirmWaybills is held as a string, and
 * no method here derives or validates a value.
 */
package com.velsatro.driver.newui.line.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class SiteLineInfo implements BaseEntity {
    //站线id
    @NonNull
    private String lineId;
    //站线名称
    @NonNull
    private String lineName;
    //站线颜色
    @NonNull
    private String lineColor;
    //站线司机姓名
    @Nullable
    private String driver;
    //客户数量
    @Nullable
    private String customerCount;
    //货款金额
    @Nullable
    private String moneyNum;
    //预估运费
    @Nullable
    private String forecastFreight;
    //载货定额
    @Nullable
    private List<SubQuotas> subQuotas;
    //按钮信息
    @NonNull
    private List<HandlerButton> buttons = new ArrayList<>();
    //子类数据
    @NonNull
    private List<SiteCustomerInfo> customerList = new ArrayList<>();

    //唯一id识别符
    @Nullable
    private String unique;

    //线路作业点击事件
    @Nullable
    private String actionType;
    /**
     * Paired with actionType; both are nullable strings, and no code here interprets either value.
     */
    @Nullable
    private String actionContent;

    //是否选中
    private boolean select;

    //是否加载出可用线路
    private int confirmLine;
    //待处理订单量
    private int noConfirmWaybills;

    @NonNull
    public String getLineId() {
        return lineId;
    }

    public void setLineId(@NonNull String lineId) {
        this.lineId = lineId;
    }

    @NonNull
    public String getLineName() {
        return lineName;
    }

    public void setLineName(@NonNull String lineName) {
        this.lineName = lineName;
    }

    @NonNull
    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(@NonNull String lineColor) {
        this.lineColor = lineColor;
    }

    @Nullable
    public String getDriver() {
        return driver;
    }

    public void setDriver(@Nullable String driver) {
        this.driver = driver;
    }

    @Nullable
    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(@Nullable String customerCount) {
        this.customerCount = customerCount;
    }

    @Nullable
    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(@Nullable String moneyNum) {
        this.moneyNum = moneyNum;
    }

    @Nullable
    public String getForecastFreight() {
        return forecastFreight;
    }

    public void setForecastFreight(@Nullable String forecastFreight) {
        this.forecastFreight = forecastFreight;
    }

    @Nullable
    public List<SubQuotas> getSubQuotas() {
        return subQuotas;
    }

    public void setSubQuotas(@Nullable List<SubQuotas> subQuotas) {
        this.subQuotas = subQuotas;
    }

    /**
     * Returns the stored list, not a copy, so callers that add buttons change this row; the same
     * holds for getCustomerList and getSubQuotas.
     */
    @NonNull
    public List<HandlerButton> getButtons() {
        return buttons;
    }

    public void setButtons(@NonNull List<HandlerButton> buttons) {
        this.buttons = buttons;
    }

    @NonNull
    public List<SiteCustomerInfo> getCustomerList() {
        return customerList;
    }

    /**
     * Accepts any list, including null despite the annotation, and keeps the caller's reference,
     * so later edits to that list show through getCustomerList.
     */
    public void setCustomerList(@NonNull List<SiteCustomerInfo> customerList) {
        this.customerList = customerList;
    }

    @Nullable
    public String getUnique() {
        return unique;
    }

    public void setUnique(@Nullable String unique) {
        this.unique = unique;
    }

    @Nullable
    public String getActionType() {
        return actionType;
    }

    public void setActionType(@Nullable String actionType) {
        this.actionType = actionType;
    }

    @Nullable
    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(@Nullable String actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * select starts false and changes only through setSelect; nothing here keeps it in step with
     * other rows.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Plain int defaulting to 0; no code in this class gives particular values a meaning.
     */
    public int getConfirmLine() {
        return confirmLine;
    }

    public void setConfirmLine(int confirmLine) {
        this.confirmLine = confirmLine;
    }

    public int getNoConfirmWaybills() {
        return noConfirmWaybills;
    }

    public void setNoConfirmWaybills(int noConfirmWaybills) {
        this.noConfirmWaybills = noConfirmWaybills;
    }
}
