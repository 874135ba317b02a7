/*
 * Response flag telling whether an image code is required.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 发送验证码前是否需要图形验证码
 */
public class CheckNeedImgCodeBean {
    public boolean need_img_code;
}
