/*
 * Holds a list result made of a status code and two lists: packaged items (PackListBean, each with
 * an optional list of ComplexDetailBean details) and standard items (StandardListBean). All of
 * them are parcelable, so the whole tree can move between Android components. clone() copies the
 * outer object and rebuilds both lists from per-element clones, so a caller can change checkStatus
 * on the copy's beans without touching the original's beans. PackListBean and StandardListBean
 * each carry a public checkStatus that is written to the parcel and used in equals. PackListBean
 * also derives display strings from its own fields.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.CheckNullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 肉类复核乘单 列表结果
 */
public class CheckStationMeatListResult implements Parcelable, Cloneable {

    /**
     * A plain int that clone and the parcel copy as-is. toString prints it under the label
     * isRemoteCheckedDone.
     */
    private int status;
    private List<PackListBean> packList;
    private List<StandardListBean> standardList;


    /**
     * Copies one level deep. Object.clone copies the outer fields, then packList and standardList
     * are replaced by fresh ArrayLists filled with element clones. When a source list fails
     * CheckNullUtil.checkNonNull, its copy is an empty list, so the clone never holds a null list
     * even if the original does. Each cloned PackListBean still shares its complexList with the
     * original, because PackListBean.clone gets that field only from Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CheckStationMeatListResult checkStationMeatListResult = (CheckStationMeatListResult) super.clone();
        // 列表内部深克隆
        List<PackListBean> packList = new ArrayList<>();

        if (CheckNullUtil.checkNonNull(this.packList)) {
            for (PackListBean packBean :
                    this.packList) {
                packList.add(packBean.clone());
            }
        }
        // Assigned after the loop so the clone stops sharing the original's list instance, which
        // Object.clone had copied by reference.
        checkStationMeatListResult.packList = packList;

        List<StandardListBean> sslist = new ArrayList<>();
        if (CheckNullUtil.checkNonNull(this.standardList)) {
            for (StandardListBean standardBean : this.standardList) {
                sslist.add(standardBean.clone());
            }
        }
        checkStationMeatListResult.standardList = sslist;
        return checkStationMeatListResult;
    }

    /**
     * Leaves status at 0 and both lists null until the setters or a parcel fill them.
     */
    public CheckStationMeatListResult() {
    }

    /**
     * Relies on the lists' toString. None of the beans override toString, so each element prints
     * as its class name and hash code.
     */
    @Override
    public String toString() {
        return "CheckStationMeatListResult{" +
                "isRemoteCheckedDone=" + status +
                ", packList=" + packList +
                ", standardList=" + standardList +
                '}';
    }

    /**
     * Reads status first and then the two lists, in the order writeToParcel writes them. Both
     * methods must change together.
     */
    protected CheckStationMeatListResult(Parcel in) {
        status = in.readInt();
        packList = in.createTypedArrayList(PackListBean.CREATOR);
        standardList = in.createTypedArrayList(StandardListBean.CREATOR);
    }

    /**
     * Android calls this to rebuild the object, or an array of it, when reading a Parcel.
     */
    public static final Creator<CheckStationMeatListResult> CREATOR = new Creator<CheckStationMeatListResult>() {
        @Override
        public CheckStationMeatListResult createFromParcel(Parcel in) {
            return new CheckStationMeatListResult(in);
        }

        @Override
        public CheckStationMeatListResult[] newArray(int size) {
            return new CheckStationMeatListResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(packList);
        dest.writeTypedList(standardList);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus (int status) {
        this.status = status;
    }


    /**
     * Returns the live field, so edits through it change this object. clone() gives lists whose
     * beans can be changed independently.
     */
    public List<PackListBean> getPackList() {
        return packList;
    }

    public void setPackList(List<PackListBean> packList) {
        this.packList = packList;
    }

    public List<StandardListBean> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<StandardListBean> standardList) {
        this.standardList = standardList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One packaged item. unionKey and checkStatus decide equality, ssuId decides whether it counts
     * as a package in getPackUnit, and complexList holds its detail lines.
     */
    public static class PackListBean implements Parcelable, Cloneable {

        private String code;
        private String companyId;
        private String companyName;
        private String companySeq;
        private String name;
        private String packWeight;
        private String physicalUnit;
        private String sortedNum;
        private String ssuId;
        private String unionKey;
        private String unit;
        private String containerCode;
        /**
         * Goes first in the parcel, before every string field. A null list stays null across the
         * round trip.
         */
        private List<ComplexDetailBean> complexList;


        private String skuId;
        private String class1Id;

        public List<ComplexDetailBean> getComplexList() {
            return complexList;
        }

        /**
         * 此包裹是否已经核对完成
         */
        public int checkStatus = 0;


        public void setComplexList(List<ComplexDetailBean> complexList) {
            this.complexList = complexList;
        }

        /**
         * Reads complexList first, then the fourteen strings, then checkStatus, exactly matching
         * writeToParcel. Any mismatch shifts every later value into the wrong field.
         */
        protected PackListBean(Parcel in) {
            complexList = in.createTypedArrayList(ComplexDetailBean.CREATOR);
            code = in.readString();
            companyId = in.readString();
            companyName = in.readString();
            companySeq = in.readString();
            name = in.readString();
            packWeight = in.readString();
            physicalUnit = in.readString();
            sortedNum = in.readString();
            ssuId = in.readString();
            unionKey = in.readString();
            unit = in.readString();
            containerCode = in.readString();
            skuId = in.readString();
            class1Id = in.readString();
            checkStatus = in.readInt();
        }


        /**
         * A bean counts as a package only when ssuId is non-empty. TextUtils.isEmpty treats null
         * as empty, so a null ssuId also means not a package.
         */
        private boolean isPackage() {
            return !TextUtils.isEmpty(this.ssuId);
        }

        /**
         * Two pack beans are equal only when both unionKey and checkStatus match, so the same item
         * before and after checking compares unequal. The other bean's unionKey is dereferenced,
         * so it must be non-null. Any argument that is not a PackListBean, including null, gives
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PackListBean){
                PackListBean p = (PackListBean) obj;
                return p.unionKey.equals(this.unionKey) && p.checkStatus == this.checkStatus;
            }
            return false;
        }

        /**
         * Object.clone copies every field, including checkStatus and the complexList reference.
         * The clone therefore starts with the same check state and shares complexList with this
         * bean, so later edits to that list show in both.
         */
        @Override
        public PackListBean clone() {
            PackListBean clone = null;
            try {
                clone = (PackListBean) super.clone();
                clone.code = this.code;
                clone.companyId = this.companyId;
                clone.companyName = this.companyName;
                clone.companySeq = this.companySeq;
                clone.name = this.name;
                clone.packWeight = this.packWeight;
                clone.physicalUnit = this.physicalUnit;
                clone.sortedNum = this.sortedNum;
                clone.ssuId = this.ssuId;
                clone.unionKey = this.unionKey;
                clone.unit = this.unit;
                clone.containerCode = this.containerCode;
                clone.skuId = this.skuId;
                clone.class1Id = this.class1Id;
            } catch (CloneNotSupportedException c) {
                c.printStackTrace();
            }
            return clone;

        }

        /**
         * 包装单位
         */
        public String getPackUnit() {
            // Returns an empty string for non-packages and for packages whose trimmed unit equals
            // physicalUnit. Otherwise it wraps sortedNum and physicalUnit in parentheses. For
            // example, with ssuId set, unit "box", sortedNum "10" and physicalUnit "kg", it
            // returns "(10kg)"; with unit "kg " it trims to "kg" and returns "". unit must be
            // non-null whenever ssuId is non-empty, because it is trimmed before the comparison.
            // physicalUnit is compared untrimmed.
            if (this.isPackage()) {
                if (this.unit.trim().equals(this.physicalUnit)) {
                    // 单位与物理单位相同时不显示包装单位
                    return "";
                } else {
                    // String.format prints a null argument as the text null, so a null sortedNum
                    // with physicalUnit "kg" yields "(nullkg)".
                    return String.format("(%s%s)", this.sortedNum, this.physicalUnit);
                }
            } else {
                return "";
            }
        }

        public static final Creator<PackListBean> CREATOR = new Creator<PackListBean>() {
            @Override
            public PackListBean createFromParcel(Parcel in) {
                return new PackListBean(in);
            }

            @Override
            public PackListBean[] newArray(int size) {
                return new PackListBean[size];
            }
        };

        /**
         * This write order defines the parcel layout that the Parcel constructor reads back:
         * complexList, then the strings, then checkStatus.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(complexList);
            dest.writeString(code);
            dest.writeString(companyId);
            dest.writeString(companyName);
            dest.writeString(companySeq);
            dest.writeString(name);
            dest.writeString(packWeight);
            dest.writeString(physicalUnit);
            dest.writeString(sortedNum);
            dest.writeString(ssuId);
            dest.writeString(unionKey);
            dest.writeString(unit);
            dest.writeString(containerCode);
            dest.writeString(skuId);
            dest.writeString(class1Id);
            dest.writeInt(checkStatus);
        }


        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getCode() {
            return code;
        }

        //保留后三位
        public String subCode() {
            // Keeps the last three characters of code, so "A12345" gives "345". A null or empty
            // code, or one of up to three characters, is returned unchanged, so this method can
            // return null.
            if (!TextUtils.isEmpty(this.code) && this.code.length() > 3) {
                return code.substring(code.length() - 3, this.code.length());
            } else {
                //长度不超过三位
                return this.code;
            }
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

        public String getSsuId() {
            return ssuId;
        }

        public void setSsuId(String ssuId) {
            this.ssuId = ssuId;
        }

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public String getClass1Id() {
            return class1Id;
        }

        public void setClass1Id(String class1Id) {
            this.class1Id = class1Id;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One standard item. Unlike PackListBean, its equality also requires matching names. Its
     * checkStatus is set locally, carried through the parcel and compared in equals.
     */
    public static class StandardListBean implements Parcelable, Cloneable {

        private String name;
        private String num;
        private String skuId;
        private String unionKey;
        private String unit;
        //本地复核所用
        public int checkStatus = 0;

        /**
         * Equal when name, unionKey and checkStatus all match. The other bean's name and unionKey
         * are dereferenced, so both must be non-null. Any argument that is not a StandardListBean
         * gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof StandardListBean){
                StandardListBean s = (StandardListBean) obj;
                return s.name.equals(this.name) && s.unionKey.equals(this.unionKey) && s.checkStatus == this.checkStatus;
            }
            return false;
        }

        /**
         * Reads the five strings in the order name, num, skuId, unionKey, unit, then checkStatus,
         * which is the same order writeToParcel uses.
         */
        protected StandardListBean(Parcel in) {
            name = in.readString();
            num = in.readString();
            skuId = in.readString();
            unionKey = in.readString();
            unit = in.readString();
            checkStatus = in.readInt();
        }

        /**
         * Object.clone copies every field, checkStatus included, so a cloned bean starts in the
         * same check state. CheckStationMeatListResult.clone relies on this when it copies
         * standardList element by element.
         */
        @Override
        public StandardListBean clone() {
            StandardListBean clone = null;
            try {
                clone = (StandardListBean) super.clone();
                clone.name = this.name;
                clone.num = this.num;
                clone.skuId = this.skuId;
                clone.unionKey = this.unionKey;
                clone.unit = this.unit;
            } catch (CloneNotSupportedException c) {
                c.printStackTrace();
            }
            return clone;
        }


        public static final Creator<StandardListBean> CREATOR = new Creator<StandardListBean>() {
            @Override
            public StandardListBean createFromParcel(Parcel in) {
                return new StandardListBean(in);
            }

            @Override
            public StandardListBean[] newArray(int size) {
                return new StandardListBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(num);
            dest.writeString(skuId);
            dest.writeString(unionKey);
            dest.writeString(unit);
            dest.writeInt(checkStatus);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }


        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A detail line stored in PackListBean.complexList. It is parcelable but not Cloneable, so a
     * cloned pack shares these objects with the original.
     */
    public static class ComplexDetailBean implements Parcelable {


        private String skuId;
        private String sortedNum;
        private String name;
        private String code;
        private String physicalUnit;
        private String unit;
        private String class1Id;
        private String companyId;
        private String companySeq;
        private String packWeight;
        private String companyName;
        private String ssuId;
        private String unionKey;

        /**
         * Reads its thirteen strings in the order writeToParcel writes them. Unlike the pack and
         * standard beans, this type carries no check status in the parcel.
         */
        protected ComplexDetailBean(Parcel in) {
            skuId = in.readString();
            sortedNum = in.readString();
            name = in.readString();
            code = in.readString();
            physicalUnit = in.readString();
            unit = in.readString();
            class1Id = in.readString();
            companyId = in.readString();
            companySeq = in.readString();
            packWeight = in.readString();
            companyName = in.readString();
            ssuId = in.readString();
            unionKey = in.readString();
        }

        public static final Creator<ComplexDetailBean> CREATOR = new Creator<ComplexDetailBean>() {
            @Override
            public ComplexDetailBean createFromParcel(Parcel in) {
                return new ComplexDetailBean(in);
            }

            @Override
            public ComplexDetailBean[] newArray(int size) {
                return new ComplexDetailBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(sortedNum);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(physicalUnit);
            dest.writeString(unit);
            dest.writeString(class1Id);
            dest.writeString(companyId);
            dest.writeString(companySeq);
            dest.writeString(packWeight);
            dest.writeString(companyName);
            dest.writeString(ssuId);
            dest.writeString(unionKey);
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSortedNum() {
            return sortedNum;
        }

        public void setSortedNum(String sortedNum) {
            this.sortedNum = sortedNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhysicalUnit() {
            return physicalUnit;
        }

        public void setPhysicalUnit(String physicalUnit) {
            this.physicalUnit = physicalUnit;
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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanySeq() {
            return companySeq;
        }

        public void setCompanySeq(String companySeq) {
            this.companySeq = companySeq;
        }

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSsuId() {
            return ssuId;
        }

        public void setSsuId(String ssuId) {
            this.ssuId = ssuId;
        }

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
