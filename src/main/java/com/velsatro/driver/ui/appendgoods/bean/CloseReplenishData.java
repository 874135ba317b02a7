package com.velsatro.driver.ui.appendgoods.bean;

import java.io.Serializable;

/**
 * @Decs: TODO <关闭补货数据>
 */
public class CloseReplenishData implements Serializable {
}
