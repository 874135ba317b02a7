/*
 * Models a nested tree of companies, each holding containers, each holding goods items, that is
 * Parcelable and deep-cloneable and derives check progress from the bottom up. A goods item's
 * checkStatus is summed by ContainerListBean.isChecked, which caches its result in the public
 * isChecked field; CompanyListBean.checkedStatus then sums those container results. Equality at
 * the result, company and container levels needs both child lists to pass
 * CheckNullUtil.checkNonNull, have equal sizes, and every child of the other object found in this
 * one's list. That recurses down to goods, where unionKey and checkStatus decide. Clones rebuild
 * the list at each level, so changing check state on a copy leaves the original's beans untouched.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckStationVegetableListResult implements Parcelable,Cloneable {

    /**
     * Plain int written first to the parcel and read back first; no code in this file derives or
     * checks its value.
     */
    private int status;

    private List<CompanyListBean> companyList;

    @Override
    public String toString() {
        return "CheckStationVegetableListResult{" +
                ", isRemoteCheckedDone=" + status +
                ", companyList=" + companyList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Only the company lists are compared and status is ignored, so two results that differ
        // only in status are equal. Both lists must pass checkNonNull and be the same size before
        // any element is looked at.
        if (o instanceof CheckStationVegetableListResult) {
            CheckStationVegetableListResult bean = (CheckStationVegetableListResult) o;
            boolean containerEquals = CheckNullUtil.checkNonNull(bean.getCompanyList())
                    && CheckNullUtil.checkNonNull(this.companyList)
                    && bean.getCompanyList().size() == this.companyList.size();

            if (containerEquals) {
                for (CheckStationVegetableListResult.CompanyListBean containBean :
                        bean.getCompanyList()
                        ) {
                    // contains calls CompanyListBean.equals, which compares containers and then
                    // goods, so one goods item with a different checkStatus makes the whole
                    // results unequal.
                    if (!this.companyList.contains(containBean)){
                        return false;
                    }
                }
                return true;
            }

        }
        // Reached when o is another type or when either company list fails the null or size check.
        return false;
    }

    @Override
    public CheckStationVegetableListResult clone() throws CloneNotSupportedException {
        // super.clone copies status and the list reference; the list is replaced below so the copy
        // does not share company beans with this object.
        CheckStationVegetableListResult bean = (CheckStationVegetableListResult) super.clone();
        List<CompanyListBean> companyList = new ArrayList<>();
        // A null company list gives the clone an empty list, not null, so the clone can differ
        // from the original in that case.
        if (CheckNullUtil.checkNonNull(this.companyList)) {
            for (CompanyListBean containBean :
                    this.companyList) {
                companyList.add(containBean.clone());

            }
        }
        bean.companyList = companyList;
        return bean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is written before the list; the Parcel constructor must read them in this same
        // order.
        dest.writeInt(this.status);
        dest.writeTypedList(this.companyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads status then the company list, mirroring writeToParcel.
     */
    protected CheckStationVegetableListResult(Parcel in) {
        this.status = in.readInt();
        this.companyList = in.createTypedArrayList(CompanyListBean.CREATOR);
    }

    public static final Creator<CheckStationVegetableListResult> CREATOR = new Creator<CheckStationVegetableListResult>() {
        @Override
        public CheckStationVegetableListResult createFromParcel(Parcel source) {
            return new CheckStationVegetableListResult(source);
        }

        @Override
        public CheckStationVegetableListResult[] newArray(int size) {
            return new CheckStationVegetableListResult[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    /**
     * One company with its containers; checkedStatus rolls up the check state of those containers.
     */
    public static class CompanyListBean implements Parcelable,Cloneable {
        private long companyId;
        private String companyName;
        private String companySeq;

        private List<ContainerListBean> containerList;

        @Override
        public boolean equals(Object o) {
            if (o instanceof CheckStationVegetableListResult.CompanyListBean) {
                CheckStationVegetableListResult.CompanyListBean bean = (CheckStationVegetableListResult.CompanyListBean) o;
                // Both companyId and companyName must match; companySeq is not compared. The name
                // is compared by calling equals on the other bean's name.
                boolean bExistCompnayId = bean.companyId == this.companyId && bean.companyName.equals(this.companyName);
                boolean containerEquals = CheckNullUtil.checkNonNull(bean.getContainerList())
                        && CheckNullUtil.checkNonNull(this.containerList)
                        && bean.getContainerList().size() == this.containerList.size();

                if (bExistCompnayId && containerEquals) {

                    for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean containBean :
                            bean.getContainerList()
                            ) {
                        // Each container of the other company must be found here through
                        // ContainerListBean.equals, which in turn compares the goods and their
                        // check state.
                        if (!this.containerList.contains(containBean)){
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public CompanyListBean clone() {
            CompanyListBean bean = null;
            try {
                // The class implements Cloneable, so super.clone does not throw here; the catch
                // returns null only if that ever changes.
                bean = (CompanyListBean) super.clone();

                // super.clone has already copied these string references; these lines reassign the
                // same values.
                bean.companySeq = this.companySeq;

                bean.companyName = this.companyName;

                // Containers are cloned one by one, so the copy gets its own isChecked fields and
                // goods beans. A null container list becomes an empty list in the copy.
                List<ContainerListBean> containerList = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(this.containerList)) {
                    for (ContainerListBean containBean :
                            this.containerList) {
                        containerList.add(containBean.clone());

                    }
                }
                bean.containerList = containerList;

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return bean;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CompanyListBean{")
                    .append("companyId=")
                    .append(companyId)
                    .append(", companyName='")
                    .append(companyName)
                    .append("'")
                    .append(", companySeq='")
                    .append(companySeq)
                    .append("'")
                    .append(", containerList=")
            ;
            // Container strings are appended back to back with no separator; a null list prints
            // null.
            if (this.containerList != null) {
                for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean bean : this.containerList) {
                    sb.append(bean.toString());
                }
            } else {
                sb.append("null");
            }
            sb.append("}");
            return sb.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is companyId, companyName, companySeq, containerList; the Parcel constructor
            // reads the same order.
            dest.writeLong(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.companySeq);
            dest.writeTypedList(this.containerList);
        }

        public CompanyListBean() {
        }

        protected CompanyListBean(Parcel in) {
            this.companyId = in.readLong();
            this.companyName = in.readString();
            this.companySeq = in.readString();
            this.containerList = in.createTypedArrayList(CompanyListBean.ContainerListBean.CREATOR);
        }

        // 1: all containers checked, 0: none, 300: partly, -100: no containers
        public int checkedStatus(){
            // Sums the value each container's isChecked() returns, which also refreshes that
            // container's cached isChecked field. Two containers both returning 1 give 2, equal to
            // size 2, so 1; one returning 1 and one 0 give 1, which is neither 2 nor 0, so 300;
            // both 0 give 0.
            if (CheckNullUtil.checkNonNull(this.containerList)){
                int checkedCount = 0;
                for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean bean :
                        this.containerList) {

                    checkedCount += bean.isChecked();
                }

                if (checkedCount == this.containerList.size()){
                    return 1;
                } else if (checkedCount == 0){
                    return 0;
                } else {
                    return 300;
                }

            }
            // Returned when the container list fails checkNonNull, without touching any container.
            return -100;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CompanyListBean> CREATOR = new Creator<CompanyListBean>() {
            @Override
            public CompanyListBean createFromParcel(Parcel source) {
                return new CompanyListBean(source);
            }

            @Override
            public CompanyListBean[] newArray(int size) {
                return new CompanyListBean[size];
            }
        };

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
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

        public List<ContainerListBean> getContainerList() {
            return containerList;
        }

        public void setContainerList(List<ContainerListBean> containerList) {
            this.containerList = containerList;
        }


        /**
         * One container with its goods; isChecked() derives its status from each item's
         * checkStatus.
         */
        public static class ContainerListBean implements  Parcelable,Cloneable {

            /**
             * Cached result of isChecked(), refreshed only when that method runs. It is not
             * written to the parcel, so a container rebuilt from a parcel holds 0 until
             * isChecked() is called.
             */
            public int isChecked;

            private String containerNo;

            private List<GoodsListBean> goodsList;

            @Override
            public boolean equals(Object o) {
                if (o instanceof CheckStationVegetableListResult.CompanyListBean.ContainerListBean) {
                    CheckStationVegetableListResult.CompanyListBean.ContainerListBean bean = (CheckStationVegetableListResult.CompanyListBean.ContainerListBean) o;
                    // containerNo must match, and both goods lists must pass checkNonNull and have
                    // equal size; isChecked is not compared.
                    boolean bExistCompnayId = bean.containerNo.equals(this.containerNo);
                    boolean goodsEquals = CheckNullUtil.checkNonNull(bean.getGoodsList())
                            && CheckNullUtil.checkNonNull(this.goodsList)
                            && this.goodsList.size() == bean.getGoodsList().size();

                    if (bExistCompnayId && goodsEquals) {
                        for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean containBean :
                                bean.getGoodsList()
                                ) {
                            boolean exist = false;
                            try {
                                // contains delegates to GoodsListBean.equals. Any exception from
                                // that comparison is logged and the containers are treated as
                                // unequal instead of the exception propagating.
                                exist = this.goodsList.contains(containBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("GoodsEquals","equals: exception",e);
                                return false;
                            }
                            if (!exist) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }

            // 1: all goods checked, 0: none, 300: partly, -100: no goods
            public int isChecked() {

                // Adds up checkStatus over all goods. With three items at 1, 1 and 0 the count is
                // 2, which is neither 3 nor 0, so the status is 300; all three at 1 gives 3, so 1.
                if (CheckNullUtil.checkNonNull(this.goodsList)){
                    int checkedCount = 0;
                    for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean bean :
                            this.goodsList) {

                        checkedCount += bean.checkStatus;
                    }

                    if (checkedCount == this.goodsList.size()){
                        this.isChecked = 1;
                    } else if (checkedCount == 0){
                        this.isChecked =  0;
                    } else {
                        this.isChecked =  300;
                    }

                } else {
                    // A goods list that fails checkNonNull sets -100 without looking at any item.
                    this.isChecked =  -100;
                }

                return isChecked;
            }

            @Override
            public ContainerListBean clone() {
                ContainerListBean bean = null;
                try {
                    // super.clone does not throw because the class implements Cloneable; it
                    // already copies containerNo and isChecked, which the next two lines reassign.
                    bean = (ContainerListBean) super.clone();
                    bean.containerNo = this.containerNo;
                    bean.isChecked = this.isChecked;
                    // Goods items are cloned individually, so setting checkStatus on the copy
                    // leaves the original's items unchanged.
                    List<GoodsListBean> goodsList = new ArrayList<>();
                    if (CheckNullUtil.checkNonNull(this.goodsList)) {
                        for (GoodsListBean containBean :
                                this.goodsList) {
                            goodsList.add(containBean.clone());

                        }
                    }
                    bean.goodsList = goodsList;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return bean;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("ContainerListBean{")
                        .append(", containerNo='")
                        .append(containerNo)
                        .append('\'')
                        .append(", goodsListSize=")
                ;

                // An empty goods list also prints null, the same as a null list.
                if (goodsList!= null && goodsList.size() > 0){

                    for (GoodsListBean bean :
                            goodsList) {
                        builder.append(bean.toString());
                    }

                } else {
                    builder.append("null");
                }

                builder.append('}');

                return builder.toString();
            }

            public ContainerListBean(){}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes only containerNo and goodsList, in the order the Parcel constructor reads
                // them back.
                dest.writeString(this.containerNo);
                dest.writeTypedList(this.goodsList);
            }

            protected ContainerListBean(Parcel in) {
                this.containerNo = in.readString();
                this.goodsList = in.createTypedArrayList(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean.CREATOR);
            }

            public static final Creator<ContainerListBean> CREATOR = new Creator<ContainerListBean>() {
                @Override
                public ContainerListBean createFromParcel(Parcel source) {
                    return new ContainerListBean(source);
                }

                @Override
                public ContainerListBean[] newArray(int size) {
                    return new ContainerListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public String getContainerNo() {
                return containerNo;
            }

            public void setContainerNo(String containerNo) {
                this.containerNo = containerNo;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods line inside a container; checkStatus is its check flag and unionKey is the
             * field equality relies on.
             */
            public static class GoodsListBean implements Parcelable,Cloneable {
                /**
                 * Starts at 0. ContainerListBean.isChecked reports all checked only when the sum
                 * of these values equals the item count, which holds when every item is 1.
                 */
                public int checkStatus = 0 ;

                private String code;
                private String name;
                private String packWeight;
                private String physicalUnit;
                private String skuId;
                private String sortedNum;
                private String ssuId;
                private String unionKey;
                private String unit;

                @Override
                public boolean equals(Object o) {
                    if (o instanceof CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean) {
                        CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean bean = (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean) o;
                        // Two items are equal only when unionKey and checkStatus both match, so an
                        // item compares unequal to its own copy once either one's check state
                        // changes.
                        return bean.unionKey.equals(this.unionKey)
                                && bean.checkStatus == this.checkStatus;
                    }
                    return false;
                }

                @Override
                public String toString() {
                    return "GoodsListBean{" +
                            "code='" + code + '\'' +
                            ", name='" + name + '\'' +
                            ", packWeight='" + packWeight + '\'' +
                            ", physicalUnit='" + physicalUnit + '\'' +
                            ", skuId='" + skuId + '\'' +
                            ", sortedNum='" + sortedNum + '\'' +
                            ", ssuId='" + ssuId + '\'' +
                            ", unionKey='" + unionKey + '\'' +
                            ", unit='" + unit + '\'' +
                            ", checkStatus=" + checkStatus +
                            '}';
                }

                @Override
                public GoodsListBean clone() {
                    GoodsListBean bean = null;
                    try {
                        // super.clone already copies every field, checkStatus, skuId and sortedNum
                        // included; the assignments below reassign the same references.
                        bean = (GoodsListBean) super.clone();
                        bean.code = this.code;
                        bean.name = this.name;
                        bean.packWeight = this.packWeight;
                        bean.physicalUnit = this.physicalUnit;
                        bean.ssuId = this.ssuId;
                        bean.unionKey = this.unionKey;
                        bean.unit = this.unit;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    return bean;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The nine strings go first and checkStatus last; the Parcel constructor must
                    // read them in exactly this order.
                    dest.writeString(this.code);
                    dest.writeString(this.name);
                    dest.writeString(this.packWeight);
                    dest.writeString(this.physicalUnit);
                    dest.writeString(this.skuId);
                    dest.writeString(this.sortedNum);
                    dest.writeString(this.ssuId);
                    dest.writeString(this.unionKey);
                    dest.writeString(this.unit);
                    dest.writeInt(this.checkStatus);
                }

                /**
                 * Reads the nine strings and then checkStatus, mirroring writeToParcel field for
                 * field.
                 */
                protected GoodsListBean(Parcel in) {
                    this.code = in.readString();
                    this.name = in.readString();
                    this.packWeight = in.readString();
                    this.physicalUnit = in.readString();
                    this.skuId = in.readString();
                    this.sortedNum = in.readString();
                    this.ssuId = in.readString();
                    this.unionKey = in.readString();
                    this.unit = in.readString();
                    this.checkStatus = in.readInt();
                }

                public static final Creator<CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean> CREATOR = new Creator<CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean>() {
                    @Override
                    public CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean createFromParcel(Parcel source) {
                        return new CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean(source);
                    }

                    @Override
                    public CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean[] newArray(int size) {
                        return new CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean[size];
                    }
                };

                public boolean isPackage() {
                    // TextUtils.isEmpty treats both null and "" as empty, so an item counts as
                    // packaged only when ssuId has at least one character.
                    return !TextUtils.isEmpty(this.ssuId);
                }

                // "(sortedNum physicalUnit)" for packaged goods whose unit differs from the physical unit
                public String getPackUnit() {
                    if (isPackage()) {
                        // For a packaged item with sortedNum "5", physicalUnit "kg" and a
                        // different unit, this branch is skipped and the result is "(5kg)"; a
                        // matching unit gives "".
                        if (unit.equals(physicalUnit)) {
                            return  "";
                        } else {
                            return String.format("(%s%s)",sortedNum,physicalUnit);
                        }
                    }
                    return  "";
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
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
            }
        }
    }
}
