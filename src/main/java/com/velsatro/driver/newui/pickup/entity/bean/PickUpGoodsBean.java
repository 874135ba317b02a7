/*
 * Holds the data for one goods line of a pick-up: requested and actual quantities, name, unit,
 * detail type, packing id, status and return type. It is a leaf node in the node list. The
 * constants give the values that the view holder compares detailType and returnType with. The view
 * holder reads these fields to bind a row and writes returnNum back as the driver edits it.
 */
package com.velsatro.driver.newui.pickup.entity.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 商品明细
 */
public class PickUpGoodsBean extends BaseNode implements BaseEntity {
    /**
     * Only RETURN_TYPE_ENABLE is tested by the view holder, and any other value leaves the field
     * disabled.
     */
    public final static int RETURN_TYPE_ENABLE = 1;
    public final static int RETURN_TYPE_UNABLE = 2;
    public final static int DETAIL_TYPE_GOODS = 1;//单品
    /**
     * Wrappage quantities are shown and entered as whole numbers; single goods allow two decimal
     * places.
     */
    public final static int DETAIL_TYPE_WRAPPAGE = 2;//整包
    private long omcItmeId;//商品id
    /**
     * Kept as a double even for wrappage, where the view holder shows it truncated to an int.
     */
    private double returnApplyNum;//应取件数
    /**
     * Overwritten by the view holder as the driver types, and set to 0 when the entry is empty or
     * cannot be parsed.
     */
    private double returnNum;//实取件数
    private String ciName;//取件品名
    private String ciUnit;//取件单位
    private int detailType;//类型
    private long packingId;//包装id
    private int status;//状态
    private int returnType;//1=可以修改,2=不可以修改

    public long getOmcItmeId() {
        return omcItmeId;
    }

    public void setOmcItmeId(long omcItmeId) {
        this.omcItmeId = omcItmeId;
    }

    public double getReturnApplyNum() {
        return returnApplyNum;
    }

    public void setReturnApplyNum(double returnApplyNum) {
        this.returnApplyNum = returnApplyNum;
    }

    public double getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(double returnNum) {
        this.returnNum = returnNum;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiUnit() {
        return ciUnit;
    }

    public void setCiUnit(String ciUnit) {
        this.ciUnit = ciUnit;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public long getPackingId() {
        return packingId;
    }

    public void setPackingId(long packingId) {
        this.packingId = packingId;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes this a leaf, so the node list nests nothing below a goods line.
        return null;
    }
}
