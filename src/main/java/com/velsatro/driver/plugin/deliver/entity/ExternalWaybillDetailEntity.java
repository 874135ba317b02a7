/*
 * Holds the detail of an external waybill: its goods lines as ExternalOiInfo entries and a list of
 * image strings, both stored and returned as given and null until set. The nested
 * ExternalWaybillStepEntity carries three time strings for shipping, delivery and image upload.
 * Its fields are public and also have getters and setters, so it can be filled either way.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;
import java.util.List;

public class ExternalWaybillDetailEntity implements Serializable {

    /*
      Oi
     */
    private List<ExternalOiInfo> oiList;


    /*
      图片
     */
    private List<String> imgList;


    public List<ExternalOiInfo> getOiList() {
        return oiList;
    }

    public void setOiList(List<ExternalOiInfo> oiList) {
        this.oiList = oiList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * A static nested class, so it can be created and serialized without an enclosing
     * ExternalWaybillDetailEntity; its times are raw strings and are never parsed.
     */
    public static class ExternalWaybillStepEntity implements Serializable {
        /*
          发件时间
         */
        public String shipmentTime;

        /*
          派件时间
         */
        public String deliveredTime;

        /*
          上传图片时间
         */
        public String uploadImageTime;


        public String getShipmentTime() {
            return shipmentTime;
        }

        public void setShipmentTime(String shipmentTime) {
            this.shipmentTime = shipmentTime;
        }

        public String getDeliveredTime() {
            return deliveredTime;
        }

        public void setDeliveredTime(String deliveredTime) {
            this.deliveredTime = deliveredTime;
        }

        public String getUploadImageTime() {
            return uploadImageTime;
        }

        public void setUploadImageTime(String uploadImageTime) {
            this.uploadImageTime = uploadImageTime;
        }
    }


}
