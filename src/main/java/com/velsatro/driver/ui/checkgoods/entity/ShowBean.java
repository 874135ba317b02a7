/*
 * Holds one display row for a checking list. A row is built either from a standard-goods bean
 * (type 5) or from a pack bean (type 0), or is marked as a header carrying a location code. The
 * two static build methods copy the fields each source supplies and set type and unionKey, which
 * equals and getShowCode then read. Instances travel between components as Parcelable, and the
 * Parcel constructor and writeToParcel keep one field order.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShowBean implements Parcelable {
    private String physicalUnit;
    private String sortedNum;
    public int checkStatus = 0;
    public boolean isHeader = false;
    /**
     * 唯一id
     */
    public String unionKey;

    /**
     * 0:包装，显示code 后三位
     * 5:标品，显示条码
     */
    public int type;
    /**
     * header的配置货位
     */
    public String shipLocCode;
    /**
     * This flag must match in equals together with isHeader, so the same item shown once with and
     * once without a location code counts as two distinct rows.
     */
    public boolean shouldShowLocCode = false;

    private String unit;
    private String class1Id;
    private String code;
    private String companyId;
    private String companyName;
    private String companySeq;
    private String name;
    private String packWeight;
    private String skuId;
    private String ssuId;
    private String barcode;

    /**
     * The no-argument constructor leaves every String null, type at 0 and both booleans false.
     * Since type 0 means pack, a bean made this way shows codes the pack way until type is
     * changed.
     */
    public ShowBean() {

    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public void setSortedNum(String sortedNum) {
        this.sortedNum = sortedNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getClass1Id() {
        return class1Id;
    }

    public void setClass1Id(String class1Id) {
        this.class1Id = class1Id;
    }

    public String getCode() {
        return code;
    }

    /**
     * 内码规则: 包装取最后三位，否则取条码
     *
     * @return
     */
    public String getShowCode() {
        // Example: type 0 with code "120045" yields "045". A code shorter than three characters,
        // or any type other than 0, falls through to barcode. The pack build never sets barcode,
        // so such a pack row returns null unless setBarcode is called.
        if (type == 0 && !TextUtils.isEmpty(code) && code.length() >= 3) {
            return code.substring(code.length() - 3);
        }
        return barcode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSsuId() {
        return ssuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Builds a type 5 row from a standard-goods bean. The code argument becomes unionKey, not the
     * code field, so getCode stays null and getShowCode returns the barcode. Company fields, pack
     * weight, physical unit and ssuId are not copied and stay null.
     */
    public static ShowBean build(CheckingTaskListResult.GoodsListBean.StandardListBean bean,
                                 boolean isHeader,
                                 boolean shouldShowLocCode,
                                 String shipLocCode,
                                 String code) {
        ShowBean showBean = new ShowBean();
        showBean.isHeader = isHeader;
        showBean.unionKey = code;
        showBean.checkStatus = bean.checkStatus;
        showBean.shipLocCode = shipLocCode;
        showBean.type = 5;
        showBean.shouldShowLocCode = shouldShowLocCode;
        showBean.setBarcode(bean.getBarcode());
        showBean.setClass1Id(bean.getClass1Id());
        showBean.setName(bean.getName());
        showBean.setSortedNum(bean.getSortedNum());
        showBean.setUnit(bean.getUnit());
        showBean.setSkuId(bean.getSkuId());

        return showBean;
    }


    /**
     * Builds a type 0 row from a pack bean. The pack's code fills both unionKey and code, so
     * getShowCode returns the code's last three characters. Barcode is not copied and stays null.
     */
    public static ShowBean build(CheckingTaskListResult.GoodsListBean.PackListBean bean,
                                 boolean isHeader,
                                 boolean shouldShowLocCode,
                                 String shipLocCode) {
        ShowBean showBean = new ShowBean();
        showBean.isHeader = isHeader;
        showBean.shipLocCode = shipLocCode;
        showBean.type = 0;
        showBean.checkStatus = bean.checkStatus;
        showBean.unionKey = bean.getCode();
        showBean.shouldShowLocCode = shouldShowLocCode;
        showBean.setClass1Id(bean.getClass1Id());
        showBean.setPhysicalUnit(bean.getPhysicalUnit());
        showBean.setSortedNum(bean.getSortedNum());
        showBean.setUnit(bean.getUnit());
        showBean.setCode(bean.getCode());
        showBean.setCompanyId(bean.getCompanyId());
        showBean.setCompanyName(bean.getCompanyName());
        showBean.setCompanySeq(bean.getCompanySeq());
        showBean.setName(bean.getName());
        showBean.setPackWeight(bean.getPackWeight());
        showBean.setSkuId(bean.getSkuId());
        showBean.setSsuId(bean.getSsuId());


        return showBean;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs all of these: the same isHeader, the same shouldShowLocCode, a non-empty
        // unionKey on the argument that equals this one, and the same type. An argument with a
        // null or empty unionKey never matches, not even the object itself. checkStatus, name,
        // shipLocCode and the other data fields are ignored, so a row whose status changed still
        // equals its older copy.
        boolean equal = false;
        if (obj instanceof ShowBean) {
            ShowBean bean = (ShowBean) obj;
            if (bean.isHeader == this.isHeader
                    && bean.shouldShowLocCode == this.shouldShowLocCode) {

                if (!TextUtils.isEmpty(bean.unionKey)) {
                    if (bean.unionKey.equals(this.unionKey)) {
                        if (bean.type == this.type) {
                            equal = true;
                        }
                    }
                }
            }
        }
        return equal;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read onto the wrong value.
     */
    protected ShowBean(Parcel in) {
        physicalUnit = in.readString();
        sortedNum = in.readString();
        unit = in.readString();
        class1Id = in.readString();
        code = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        companySeq = in.readString();
        name = in.readString();
        packWeight = in.readString();
        skuId = in.readString();
        ssuId = in.readString();
        barcode = in.readString();
        checkStatus = in.readInt();
        unionKey = in.readString();
        type = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, because writeToParcel
        // writes it with writeByte.
        isHeader = in.readByte() != 0;
        shipLocCode = in.readString();
        shouldShowLocCode = in.readByte() != 0;
    }

    public static final Creator<ShowBean> CREATOR = new Creator<ShowBean>() {
        @Override
        public ShowBean createFromParcel(Parcel in) {
            return new ShowBean(in);
        }

        @Override
        public ShowBean[] newArray(int size) {
            return new ShowBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(physicalUnit);
        dest.writeString(sortedNum);
        dest.writeString(unit);
        dest.writeString(class1Id);
        dest.writeString(code);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(companySeq);
        dest.writeString(name);
        dest.writeString(packWeight);
        dest.writeString(skuId);
        dest.writeString(ssuId);
        dest.writeString(barcode);
        dest.writeInt(checkStatus);
        dest.writeString(unionKey);
        dest.writeInt(type);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(shipLocCode);
        dest.writeByte((byte) (shouldShowLocCode ? 1 : 0));

    }
}
