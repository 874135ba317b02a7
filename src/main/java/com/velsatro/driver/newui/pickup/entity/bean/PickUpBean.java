package com.velsatro.driver.newui.pickup.entity.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 取件单
 */
public class PickUpBean extends BaseNode implements BaseEntity {
    private String pickUpNo;//取件单号
    private int status;//状态 1待取件
    private String reason;//异常原因
    private List<PickUpGoodsBean> pickUpDetails;//商品明细
    private int position;//序号
    private boolean select;//是否选中

    public String getPickUpNo() {
        return pickUpNo;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<PickUpGoodsBean> getPickUpDetails() {
        return pickUpDetails;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return (List) pickUpDetails;
    }
}
