/*
 * Holds five private string fields with no accessors or methods.
 */
package com.velsatro.driver.ui.upload.entity;

class UploadFileCommonParam {
    private String userNo;
    private String cityId;
    private String fileName;
    private String clientId;
    private String sortingCenterId;


}
