/*
 * Builds the request body for confirming pickups from a task bill number and a list of pickup
 * beans. convert nests public-field objects: one PickUpParams per bean and one PickUpGoodsParams
 * per goods detail, with each goods value turned into text.
 */
package com.velsatro.driver.newui.pickup.entity.param;

import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PickUpAffirmParams {

    public String taskbillNo;

    public List<PickUpParams> pickUps;

    /**
     * Bean order and detail order are kept as given. An empty bean list yields an empty pickUps
     * list, not null.
     */
    public static PickUpAffirmParams convert(String taskbillNo, List<PickUpBean> beans) {

        PickUpAffirmParams params = new PickUpAffirmParams();
        params.taskbillNo = taskbillNo;

        List<PickUpParams> pickUps = new ArrayList<>();

        for (PickUpBean bean : beans) {
            PickUpParams pickUpParams = new PickUpParams();
            // The list is created before the loop, so a bean without details still sends an empty
            // list.
            pickUpParams.pickUpDetails = new ArrayList<>();
            pickUpParams.pickUpNo = bean.getPickUpNo();
            for (PickUpGoodsBean goodsBean : bean.getPickUpDetails()) {
                PickUpGoodsParams goodsParams = new PickUpGoodsParams();
                // Each goods value goes through String.valueOf whatever its getter returns, so
                // every field in the body is text.
                goodsParams.detailType = String.valueOf(goodsBean.getDetailType());
                goodsParams.omcItmeId = String.valueOf(goodsBean.getOmcItmeId());
                goodsParams.packingId = String.valueOf(goodsBean.getPackingId());
                goodsParams.returnNum = String.valueOf(goodsBean.getReturnNum());
                pickUpParams.pickUpDetails.add(goodsParams);
            }
            pickUps.add(pickUpParams);
        }

        params.pickUps = pickUps;
        return params;
    }

    public static class PickUpParams {

        public String pickUpNo;

        public List<PickUpGoodsParams> pickUpDetails;
    }

    public static class PickUpGoodsParams {
        public String omcItmeId;
        public String packingId;
        public String detailType;
        public String returnNum;
    }
}
