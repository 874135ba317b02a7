/*
 * Groups a confirmation result into route-level lists (packs and standard goods under one
 * shipLocCode) and per-company lists of goods, all as public fields with no accessors. Every
 * nested class implements Serializable, so the whole tree can be serialized together.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class RoadAreaDeptTaskListResult implements Serializable {

    public int status;
    public String shipLocCode;
    public RouteConfirmListBean routeConfirmList;
    public List<CompanyConfirmListBean> companyConfirmList;


    public static class CompanyConfirmListBean implements Serializable {

        public int companyId;
        public int companySeq;
        public int checkStatus;
        public String companyName;
        public List<CompanyGoodsListBean> companyGoodsList;
    }


    public static class RouteConfirmListBean implements Serializable {

        public String shipLocCode;
        public List<PackListBean> packList;
        public List<StandardListBean> standardList;
    }


    public static class CompanyGoodsListBean implements Serializable {

        public int sortedNum;
        public int skuId;
        public String name;
        public String packWeight;
        public String physicalUnit;
        public String barcode;
        public String ctnCode;
        public int isPackage;
        public String code;
        public String unit;
        public int class1Id;
        public int ssuId;
    }


    /**
     * Unlike the other nested classes, this one defines toString, so joining or displaying a pack
     * as text yields only its code.
     */
    public static class PackListBean implements Serializable {
        /**
         * 内码规则
         */
        public long code;
        public int sortedNum;
        public int companyId;
        public String name;
        public String physicalUnit;
        public int packWeight;
        public int companySeq;
        public int skuId;
        public int class1Id;
        public int ssuId;
        public int checkStatus;
        public String unit;




        @Override
        public String toString() {
            // Concatenating with an empty string turns the long into its decimal text, so code
            // 120045 gives "120045". Leading zeros are not kept, so 45 gives "45", not "045".
            return code+"";
        }
    }


    public static class StandardListBean implements Serializable {

        public int sortedNum;
        public int skuId;
        public String name;
        public String barcode;
        public String unit;
        public int class1Id;
        public int checkStatus;

    }
}
