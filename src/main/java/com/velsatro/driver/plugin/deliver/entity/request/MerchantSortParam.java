package com.velsatro.driver.plugin.deliver.entity.request;

import java.util.List;

/**
 * 推荐配送顺序请求参数
 */
public class MerchantSortParam {
    private String taskbillNo;//任务单号
    private TaskParam store;//出发点
    private List<MerchantParam> shopList;//商户

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public void setStore(TaskParam store) {
        this.store = store;
    }

    public void setShopList(List<MerchantParam> shopList) {
        this.shopList = shopList;
    }

    public static class TaskParam {
        private String lat;
        private String lon;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

    public static class MerchantParam {
        private String id;//商户id
        private String lat;
        private String lon;

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
