package com.velsatro.driver.ui.check.direct.entry;

import java.io.Serializable;

/**
 * 直发核货线路信息
 */
public class DirectInfo implements Serializable {
}
