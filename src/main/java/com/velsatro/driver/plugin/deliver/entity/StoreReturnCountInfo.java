/*
 * Serializable holder pairing two ints with one DeliveryWaybillInfo reference.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

public class StoreReturnCountInfo implements Serializable {
    public int type;
    public int returnCount;
    public DeliveryWaybillInfo info;
}
