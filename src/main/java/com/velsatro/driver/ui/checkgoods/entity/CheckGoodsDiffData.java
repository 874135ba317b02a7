package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

public class CheckGoodsDiffData {

    public List<StandardDiffBean> standardList;
    public List<PackDiffBean> packList;

    public static class StandardDiffBean {
        /**
         * diffType : 异常类型(custom_return.shortage:短货;custom_return.broken:少货;custom_return.exchange:异货)
         * differenceTime : 29622880
         * noStockStartTime : 1123
         * overTime : 1234
         * skuId : sk_2541377869832760212
         * ssuName : 猪肚鸡(500g)
         * qaStauts : valid
         * status : 0(0待提交 , 1审批中,2已完成)
         * unit :
         * checkDiffDetailIds :
         * diffNum : 100
         * totalNum : 100
         * replenishNum : 1
         * replenishShipLocCode : F1-01
         * approvalResult : 1 直播是否已拨打成功 1 是 0否
         * offlineNotice : 1 直播是否已线下通知 1 是 0否
         */

        public String diffType;
        public long differenceTime;
        public long noStockStartTime;
        public long overTime;
        public String skuId;
        public String ssuName;
        public String qaStauts;
        public String status;
        public String unit;
        public List<Integer> checkDiffDetailIds;
        public String diffNum;
        public String totalNum;
        public String replenishNum;
        public String replenishShipLocCode;
        public int approvalResult;
        public int offlineNotice;
    }

    public static class PackDiffBean {
        /**
         * approvalResult : 1
         * differenceTime : 1231312
         * noStockStartTime : 1
         * offlineNotice : 2
         * overTime : 12313123
         * skuId : sk_2541377869832760212
         * ssuName : 猪肚鸡(500g)
         * ssuId : ssu_2541377869832760212
         * companySeq : 1;25
         * companyId : 1
         * companyName : 1
         * qaStauts : 23
         * status : 0(0待提交 , 1审批中,2已完成)
         * diffType : custom_return: 短货
         * shipLocCode : F1-01
         * unit : 斤
         * packageCode : P1
         * physicalUnit :
         * weight : 2
         * newPackageCode : ,P2
         * newWeight : ,0.2
         * checkDiffDetailIds :
         * replenishShipLocCode : F1-01
         */

        public int approvalResult;
        public String companySeq;
        public String companyId;
        public String companyName;
        public String newPackageCode;
        public String newWeight;
        public String physicalUnit;
        public String packageCode;
        public long differenceTime;
        public String diffType;
        public long noStockStartTime;
        public String unit;
        public int offlineNotice;
        public long overTime;
        public String qaStauts;
        public String skuId;
        public String ssuId;
        public String ssuName;
        public String status;
        public List<Integer> checkDiffDetailIds;
        public String replenishShipLocCode;
        public String shipLocCode;
        public String weight;
    }
}
