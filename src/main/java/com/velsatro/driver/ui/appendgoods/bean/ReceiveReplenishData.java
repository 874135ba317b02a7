package com.velsatro.driver.ui.appendgoods.bean;

import java.io.Serializable;

/**
 * @Decs: TODO <用于记录司机拖着需要更新的bean，方便更新>
 */
public class ReceiveReplenishData implements Serializable {
}
