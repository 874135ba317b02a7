package com.seltelio.bean;

/**
 * 配置接口的返回：data 与上传接口返回的数据相同（cip、stm、rate、excludeType、expireAt）
 */
public class SeltelioConfigBean extends SeltelioBaseResult<SeltelioUploadResult.DataBean> {
}
