package com.velsatro.driver.ui.main.entity;

/**
 * 上传手机应用包名参数
 */
public class UploadPhonePackageParams {
}
